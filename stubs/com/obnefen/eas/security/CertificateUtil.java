/*
 * Stands in for the application server: the server's certificate support. Reads the security
 * configuration, makes sure the configured store files exist, and creates key pairs with
 * self-signed certificates by running the JDK's keytool.
 */
package com.obnefen.eas.security;

import com.obnefen.eas.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Category;

public class CertificateUtil
{
	private static final Category log = Category.getInstance(CertificateUtil.class);

	/**
	 * Creates the file of every configured key store and trust store that does not exist yet: a
	 * key store with the configured initial key pair, a trust store empty.
	 */
	public static void init()
	{
		try
		{
			Properties config = config();
			List keyStores = stores(config, "keystores");
			for (int i = 0; i < keyStores.size(); i++)
			{
				SSLKeyStore ks = (SSLKeyStore)keyStores.get(i);
				if (!file(ks).exists())
				{
					generateKeyPair(ks, ks.getPassword(), config.getProperty("certificate.alias"), ks.getPassword(),
							config.getProperty("certificate.dname"), config.getProperty("certificate.keyalg"),
							Integer.parseInt(config.getProperty("certificate.keysize")),
							config.getProperty("certificate.sigalg"),
							Integer.parseInt(config.getProperty("certificate.validity")));
				}
			}
			List trustStores = stores(config, "truststores");
			for (int i = 0; i < trustStores.size(); i++)
			{
				SSLKeyStore ks = (SSLKeyStore)trustStores.get(i);
				if (!file(ks).exists())
				{
					KeyStore store = KeyStore.getInstance(ks.getType());
					store.load(null, null);
					save(store, ks, ks.getPassword());
				}
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot create the SSL store files: " + e.getMessage(), e);
		}
	}

	/** The server's initial security configuration (security-config.properties). */
	static Properties config() throws Exception
	{
		Properties config = new Properties();
		InputStream in = CertificateUtil.class.getResourceAsStream("security-config.properties");
		try
		{
			config.load(in);
		}
		finally
		{
			in.close();
		}
		return config;
	}

	/** The stores named by the space-separated list under key (keystores or truststores). */
	static List stores(Properties config, String key)
	{
		List stores = new ArrayList();
		String[] names = names(config.getProperty(key));
		for (int i = 0; i < names.length; i++)
		{
			String p = "store." + names[i] + ".";
			stores.add(new SSLKeyStore(names[i], config.getProperty(p + "path"), config.getProperty(p + "type"),
					config.getProperty(p + "password"), Boolean.valueOf(config.getProperty(p + "local")).booleanValue()));
		}
		return stores;
	}

	/** The names in a space-separated list; none for a missing or blank list. */
	static String[] names(String list)
	{
		if (list == null || list.trim().length() == 0)
			return new String[0];
		return list.trim().split("\\s+");
	}

	/** The store's file: a local path is relative to the configuration directory. */
	static File file(SSLKeyStore ks)
	{
		if (ks.isLocal())
			return new File(Util.getConfigDir(), ks.getPath());
		return new File(ks.getPath());
	}

	static KeyStore load(SSLKeyStore ks, String password) throws Exception
	{
		KeyStore store = KeyStore.getInstance(ks.getType());
		InputStream in = new FileInputStream(file(ks));
		try
		{
			store.load(in, password.toCharArray());
		}
		finally
		{
			in.close();
		}
		return store;
	}

	static void save(KeyStore store, SSLKeyStore ks, String password) throws Exception
	{
		File f = file(ks);
		f.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(f);
		try
		{
			store.store(out, password.toCharArray());
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Runs keytool -genkeypair on the store's file (created when missing). The passwords go to
	 * keytool through its environment, not its command line. A keytool failure (wrong store
	 * password, alias in use, unsupported algorithm) throws with keytool's message.
	 */
	static void generateKeyPair(SSLKeyStore ks, String storePassword, String alias, String keyPassword, String dname,
			String keyAlgorithm, int keySize, String signAlgorithm, int validityDays) throws Exception
	{
		File f = file(ks);
		f.getParentFile().mkdirs();
		String[] cmd = { new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-noprompt",
				"-keystore", f.getPath(), "-storetype", ks.getType(), "-storepass:env", "EAS_STOREPASS",
				"-keypass:env", "EAS_KEYPASS", "-alias", alias, "-dname", dname, "-keyalg", keyAlgorithm,
				"-keysize", String.valueOf(keySize), "-sigalg", signAlgorithm, "-validity", String.valueOf(validityDays) };
		ProcessBuilder pb = new ProcessBuilder(cmd);
		Map env = pb.environment();
		env.put("EAS_STOREPASS", storePassword);
		env.put("EAS_KEYPASS", keyPassword);
		pb.redirectErrorStream(true);
		Process p = pb.start();
		p.getOutputStream().close();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream in = p.getInputStream();
		byte[] buf = new byte[1024];
		for (int n = in.read(buf); n != -1; n = in.read(buf))
			output.write(buf, 0, n);
		in.close();
		if (p.waitFor() != 0)
		{
			// keytool prints its warnings too; its error is the line "keytool error: ...".
			String text = output.toString().trim();
			int i = text.indexOf("keytool error: ");
			if (i != -1)
				text = text.substring(i + "keytool error: ".length()).split("\\r?\\n")[0];
			throw new Exception(text);
		}
		log.info("Created key pair " + alias + " (" + dname + ") in " + f);
	}
}

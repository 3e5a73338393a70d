/*
 * Stands in for the application server: the server's security service. Holds the realms
 * (each registered as a SecurityRealmMO), the SSL key stores and trust stores, and the SSL
 * defaults, all read at boot from security-config.properties.
 */
package com.obnefen.eas.security;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.util.Util;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.management.MBeanServer;
import javax.security.auth.spi.LoginModule;

import org.apache.log4j.Category;

public class SecurityResourceMO implements SecurityResourceMOMBean
{
	private static final Category log = Category.getInstance(SecurityResourceMO.class);

	protected MBeanServer mbeanServer;
	protected Properties config;
	// realm name -> SecurityRealmMO
	protected Map realms = new TreeMap();
	protected String[] availableRealmClasses = new String[0];
	// store name -> SSLKeyStore
	protected Map keyStores = new LinkedHashMap();
	protected Map trustStores = new LinkedHashMap();

	/**
	 * Registers the security service and its realms in mbs, from security-config.properties,
	 * after making sure the configured store files exist.
	 */
	public static void boot(MBeanServer mbs)
	{
		try
		{
			Properties config = CertificateUtil.config();
			CertificateUtil.init();
			SecurityResourceMO mo = new SecurityResourceMO(mbs, config);
			mbs.registerMBean(mo, objectName("SecurityResourceMO", "default"));

			String[] names = CertificateUtil.names(config.getProperty("realms"));
			for (int i = 0; i < names.length; i++)
			{
				String p = "realm." + names[i] + ".";
				mo.createRealm(names[i], config.getProperty(p + "class"));
				SecurityRealmMO realm = (SecurityRealmMO)mo.realms.get(names[i]);
				realm.setDescription(config.getProperty(p + "description"));
				Properties prefs = new Properties();
				for (Iterator it = config.stringPropertyNames().iterator(); it.hasNext();)
				{
					String key = (String)it.next();
					if (key.startsWith(p + "pref."))
						prefs.setProperty(key.substring((p + "pref.").length()), config.getProperty(key));
				}
				realm.setExtraPrefs(prefs);
				FileBasedEASRealm principals = realm.getPrincipals();
				if (principals != null)
				{
					String[] users = CertificateUtil.names(config.getProperty(p + "users"));
					for (int j = 0; j < users.length; j++)
						principals.addUser(users[j], config.getProperty(p + "user." + users[j] + ".password"));
					String[] groups = CertificateUtil.names(config.getProperty(p + "groups"));
					for (int j = 0; j < groups.length; j++)
					{
						principals.addGroup(groups[j]);
						String[] members = CertificateUtil.names(config.getProperty(p + "group." + groups[j] + ".members"));
						for (int k = 0; k < members.length; k++)
							principals.addMember(groups[j], members[k]);
					}
				}
			}
			mo.scanForRealmClasses();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot boot the security service: " + e.getMessage(), e);
		}
	}

	public SecurityResourceMO(MBeanServer mbeanServer, Properties config)
	{
		this.mbeanServer = mbeanServer;
		this.config = config;
		List stores = CertificateUtil.stores(config, "keystores");
		for (int i = 0; i < stores.size(); i++)
			keyStores.put(((SSLKeyStore)stores.get(i)).getName(), stores.get(i));
		stores = CertificateUtil.stores(config, "truststores");
		for (int i = 0; i < stores.size(); i++)
			trustStores.put(((SSLKeyStore)stores.get(i)).getName(), stores.get(i));
	}

	protected static javax.management.ObjectName objectName(String type, String name)
	{
		return MBeanFactory.objectName(Util.getDomainName(), Util.getServerName(), type, name);
	}

	// ---------------------------------------------------------------- Realms

	public synchronized String[] getSecurityRealmNames()
	{
		return (String[])realms.keySet().toArray(new String[0]);
	}

	public synchronized String[] getAvailableRealmClasses()
	{
		return (String[])availableRealmClasses.clone();
	}

	/**
	 * The realm classes are the server's own file-based realm and every JAAS login module the
	 * class path provides (META-INF/services/javax.security.auth.spi.LoginModule).
	 */
	public synchronized void scanForRealmClasses()
	{
		Set found = new TreeSet();
		found.add(FileBasedEASRealm.class.getName());
		Iterator it = ServiceLoader.load(LoginModule.class, SecurityResourceMO.class.getClassLoader()).iterator();
		while (it.hasNext())
		{
			try
			{
				found.add(it.next().getClass().getName());
			}
			catch (ServiceConfigurationError e)
			{
				log.warn("Skipping a realm class: " + e.getMessage());
			}
		}
		availableRealmClasses = (String[])found.toArray(new String[0]);
	}

	public synchronized void createRealm(String name, String realmClass) throws Exception
	{
		if (realms.containsKey(name))
			throw new IllegalArgumentException("Realm " + name + " already exists");
		SecurityRealmMO realm = new SecurityRealmMO(realmClass);
		mbeanServer.registerMBean(realm, objectName("SecurityRealmMO", name));
		realms.put(name, realm);
	}

	public synchronized void removeRealm(String name) throws Exception
	{
		if (!realms.containsKey(name))
			throw new IllegalArgumentException("No realm " + name);
		mbeanServer.unregisterMBean(objectName("SecurityRealmMO", name));
		realms.remove(name);
	}

	// ------------------------------------------------ File-based realm principals

	/** The user store of the (first) realm of class FileBasedEASRealm. */
	protected synchronized FileBasedEASRealm fileRealm()
	{
		for (Iterator it = realms.values().iterator(); it.hasNext();)
		{
			FileBasedEASRealm principals = ((SecurityRealmMO)it.next()).getPrincipals();
			if (principals != null)
				return principals;
		}
		throw new IllegalStateException("The server has no file-based realm");
	}

	public void addUser(String user, String password)
	{
		fileRealm().addUser(user, password);
	}

	public void updateUser(String user, String password)
	{
		fileRealm().setPassword(user, password);
	}

	public void addGroup(String group)
	{
		fileRealm().addGroup(group);
	}

	public void addMember(String group, String user)
	{
		fileRealm().addMember(group, user);
	}

	public void removeMember(String group, String user)
	{
		fileRealm().removeMember(group, user);
	}

	public void removePrincipal(String name)
	{
		fileRealm().removePrincipal(name);
	}

	// ---------------------------------------------------------------- SSL stores

	public synchronized String[] getSSLKeyStoreNames()
	{
		return (String[])keyStores.keySet().toArray(new String[0]);
	}

	public synchronized String[] getSSLTrustStoreNames()
	{
		return (String[])trustStores.keySet().toArray(new String[0]);
	}

	public synchronized String[] getAllSSLKeyStoreNames()
	{
		List names = new ArrayList(keyStores.keySet());
		names.addAll(trustStores.keySet());
		return (String[])names.toArray(new String[0]);
	}

	/** A copy of the named key store's or trust store's configuration. */
	public synchronized SSLKeyStore getSSLKeyStore(String name)
	{
		SSLKeyStore ks = store(name);
		return new SSLKeyStore(ks.getName(), ks.getPath(), ks.getType(), ks.getPassword(), ks.isLocal());
	}

	public synchronized KeyStore getKeyStore(SSLKeyStore keyStore)
	{
		try
		{
			return CertificateUtil.load(keyStore, keyStore.getPassword());
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot read key store " + keyStore.getName() + ": " + e.getMessage(), e);
		}
	}

	/** Removes the store from the configuration; its file stays. */
	public synchronized void removeSSLKeyStore(String name)
	{
		store(name);
		keyStores.remove(name);
		trustStores.remove(name);
	}

	/**
	 * Creates a key pair with a self-signed certificate for dname under alias in the store,
	 * valid for validMonths months from today.
	 */
	public synchronized void addCertificate(String keyStoreName, String keyStorePassword, String alias, String certPassword,
			String dname, String keyAlgorithm, int keySize, String signAlgorithm, int validMonths) throws Exception
	{
		Calendar until = Calendar.getInstance();
		long now = until.getTimeInMillis();
		until.add(Calendar.MONTH, validMonths);
		int days = (int)((until.getTimeInMillis() - now) / (24L * 60 * 60 * 1000));
		CertificateUtil.generateKeyPair(store(keyStoreName), keyStorePassword, alias, certPassword, dname, keyAlgorithm,
				keySize, signAlgorithm, days);
	}

	public synchronized void removeCertificate(String keyStoreName, String keyStorePassword, String alias) throws Exception
	{
		SSLKeyStore ks = store(keyStoreName);
		KeyStore store = CertificateUtil.load(ks, keyStorePassword);
		if (!store.containsAlias(alias))
			throw new IllegalArgumentException("Key store " + keyStoreName + " has no entry " + alias);
		store.deleteEntry(alias);
		CertificateUtil.save(store, ks, keyStorePassword);
	}

	protected SSLKeyStore store(String name)
	{
		SSLKeyStore ks = (SSLKeyStore)keyStores.get(name);
		if (ks == null)
			ks = (SSLKeyStore)trustStores.get(name);
		if (ks == null)
			throw new IllegalArgumentException("No key store " + name);
		return ks;
	}

	// ---------------------------------------------------------------- SSL defaults

	public String getDefaultCrypt()
	{
		return config.getProperty("ssl.defaultCrypt");
	}

	public String getDefaultHash()
	{
		return config.getProperty("ssl.defaultHash");
	}

	public String getDefaultKeyExchange()
	{
		return config.getProperty("ssl.defaultKeyExchange");
	}

	public String getDefaultKeymanager()
	{
		return config.getProperty("ssl.defaultKeymanager");
	}

	public String getDefaultKeystoreFile()
	{
		return config.getProperty("ssl.defaultKeystoreFile");
	}

	public String getDefaultKeystorePassphrase()
	{
		return config.getProperty("ssl.defaultKeystorePassphrase");
	}

	public String getDefaultKeystoreType()
	{
		return config.getProperty("ssl.defaultKeystoreType");
	}

	public String getDefaultSslProtocol()
	{
		return config.getProperty("ssl.defaultSslProtocol");
	}

	public String getDefaultTruststoreFile()
	{
		return config.getProperty("ssl.defaultTruststoreFile");
	}

	public String getDefaultTruststorePassphrase()
	{
		return config.getProperty("ssl.defaultTruststorePassphrase");
	}

	public String getDefaultUsernameAttribute()
	{
		return config.getProperty("ssl.defaultUsernameAttribute");
	}

	public boolean isDefaultRequireConfidentiality()
	{
		return Boolean.valueOf(config.getProperty("ssl.defaultRequireConfidentiality")).booleanValue();
	}

	public boolean isDefaultRequireIntegrity()
	{
		return Boolean.valueOf(config.getProperty("ssl.defaultRequireIntegrity")).booleanValue();
	}

	public boolean isDefaultRequireTrustInClient()
	{
		return Boolean.valueOf(config.getProperty("ssl.defaultRequireTrustInClient")).booleanValue();
	}

	public boolean isDefaultRequireTrustInServer()
	{
		return Boolean.valueOf(config.getProperty("ssl.defaultRequireTrustInServer")).booleanValue();
	}
}

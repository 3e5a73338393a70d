/*
 * Stands in for the application server: one configured SSL key store or trust store (its
 * name, store file, type and password), with the loaded KeyStore when the console asks for it.
 */
package com.obnefen.eas.security;

import java.io.Serializable;
import java.security.KeyStore;

public class SSLKeyStore implements Serializable
{
	protected String name;
	protected String path;
	protected String type;
	protected String password;
	protected boolean local;
	// A KeyStore is not serializable; it is filled in where it is read.
	protected transient KeyStore keyStore;
	protected String link;

	/**
	 * @param local true when path is relative to the server's configuration directory
	 */
	public SSLKeyStore(String name, String path, String type, String password, boolean local)
	{
		this.name = name;
		this.path = path;
		this.type = type;
		this.password = password;
		this.local = local;
	}

	public String getName()
	{
		return name;
	}

	public String getPath()
	{
		return path;
	}

	public String getType()
	{
		return type;
	}

	public String getPassword()
	{
		return password;
	}

	public boolean isLocal()
	{
		return local;
	}

	public KeyStore getKeyStore()
	{
		return keyStore;
	}

	public void setKeyStore(KeyStore keyStore)
	{
		this.keyStore = keyStore;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}
}

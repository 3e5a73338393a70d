/*
 * Stands in for the application server: the command that removes a certificate (the entry of
 * an alias) from an SSL key store or trust store (SecurityResourceMO.removeCertificate), the
 * store opened with the password given.
 */
package com.obnefen.eas.toolcommands.ssl;

import com.obnefen.eas.api.commands.SSLRemoveCertificateCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class SSLRemoveCertificateCommandImpl extends AbstractCommand implements SSLRemoveCertificateCommand
{
	protected String name;
	protected String keyStoreName;
	protected String keyStorePassword;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setKeyStoreName(String keyStoreName)
	{
		this.keyStoreName = keyStoreName;
	}

	public void setKeyStorePassword(String keyStorePassword)
	{
		this.keyStorePassword = keyStorePassword;
	}

	public boolean validate()
	{
		return given(name) && given(keyStoreName) && given(keyStorePassword);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "removeCertificate", new String[] { keyStoreName, keyStorePassword, name });
		commandLog.log("SSLRemoveCertificateCommand keyStore=" + keyStoreName + " alias=" + name);
	}
}

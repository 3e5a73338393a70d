/*
 * Stands in for the application server: the command that removes an SSL key store or trust
 * store from the server's configuration (SecurityResourceMO.removeSSLKeyStore).
 */
package com.obnefen.eas.toolcommands.ssl;

import com.obnefen.eas.api.commands.SSLRemoveKeyStoreCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class SSLRemoveKeyStoreCommandImpl extends AbstractCommand implements SSLRemoveKeyStoreCommand
{
	protected String name;

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean validate()
	{
		return given(name);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "removeSSLKeyStore", new String[] { name });
		commandLog.log("SSLRemoveKeyStoreCommand name=" + name);
	}
}

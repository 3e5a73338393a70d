/*
 * Stands in for the application server: the command that removes a security realm
 * (SecurityResourceMO.removeRealm).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmRemoveCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmRemoveCommandImpl extends AbstractCommand implements RealmRemoveCommand
{
	protected String realmName;

	public void setRealmName(String realmName)
	{
		this.realmName = realmName;
	}

	public boolean validate()
	{
		return given(realmName);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "removeRealm", new String[] { realmName });
		commandLog.log("RealmRemoveCommand name=" + realmName);
	}
}

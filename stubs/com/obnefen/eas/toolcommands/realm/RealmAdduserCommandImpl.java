/*
 * Stands in for the application server: the command that adds a user with a password to the
 * file-based realm (SecurityResourceMO.addUser).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmAdduserCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmAdduserCommandImpl extends AbstractCommand implements RealmAdduserCommand
{
	protected String realmUser;
	protected String realmPassword;

	public void setRealmUser(String realmUser)
	{
		this.realmUser = realmUser;
	}

	public void setRealmPassword(String realmPassword)
	{
		this.realmPassword = realmPassword;
	}

	public boolean validate()
	{
		return given(realmUser) && given(realmPassword);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "addUser", new String[] { realmUser, realmPassword });
		commandLog.log("RealmAdduserCommand user=" + realmUser);
	}
}

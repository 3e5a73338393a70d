/*
 * Stands in for the application server: the command that changes a user's password in the
 * file-based realm (SecurityResourceMO.updateUser).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmUpdateuserCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmUpdateuserCommandImpl extends AbstractCommand implements RealmUpdateuserCommand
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
		invoke("SecurityResourceMO", "default", "updateUser", new String[] { realmUser, realmPassword });
		commandLog.log("RealmUpdateuserCommand user=" + realmUser);
	}
}

/*
 * Stands in for the application server: the command that removes a user or a group, by name,
 * from the file-based realm (SecurityResourceMO.removePrincipal).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmRemoveprincipalCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmRemoveprincipalCommandImpl extends AbstractCommand implements RealmRemoveprincipalCommand
{
	protected String user;

	public void setUser(String user)
	{
		this.user = user;
	}

	public boolean validate()
	{
		return given(user);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "removePrincipal", new String[] { user });
		commandLog.log("RealmRemoveprincipalCommand principal=" + user);
	}
}

/*
 * Stands in for the application server: the command that takes a user out of a group of the
 * file-based realm (SecurityResourceMO.removeMember).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmRemovememberCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmRemovememberCommandImpl extends AbstractCommand implements RealmRemovememberCommand
{
	protected String group;
	protected String user;

	public void setGroup(String group)
	{
		this.group = group;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public boolean validate()
	{
		return given(group) && given(user);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "removeMember", new String[] { group, user });
		commandLog.log("RealmRemovememberCommand group=" + group + " user=" + user);
	}
}

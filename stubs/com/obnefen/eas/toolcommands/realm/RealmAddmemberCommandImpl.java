/*
 * Stands in for the application server: the command that makes a user a member of a group of
 * the file-based realm (SecurityResourceMO.addMember).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmAddmemberCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmAddmemberCommandImpl extends AbstractCommand implements RealmAddmemberCommand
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
		invoke("SecurityResourceMO", "default", "addMember", new String[] { group, user });
		commandLog.log("RealmAddmemberCommand group=" + group + " user=" + user);
	}
}

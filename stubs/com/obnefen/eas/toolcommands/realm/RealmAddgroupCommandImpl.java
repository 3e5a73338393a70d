/*
 * Stands in for the application server: the command that adds a group to the file-based realm
 * (SecurityResourceMO.addGroup).
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmAddgroupCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class RealmAddgroupCommandImpl extends AbstractCommand implements RealmAddgroupCommand
{
	protected String group;

	public void setGroup(String group)
	{
		this.group = group;
	}

	public boolean validate()
	{
		return given(group);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "addGroup", new String[] { group });
		commandLog.log("RealmAddgroupCommand group=" + group);
	}
}

/*
 * Stands in for the application server: the command that changes a security realm's class,
 * description and extra preferences (attributes of SecurityRealmMO). Values not given (null)
 * are left as they are.
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmChangeCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

import java.util.Properties;

public class RealmChangeCommandImpl extends AbstractCommand implements RealmChangeCommand
{
	protected String realmName;
	protected String realmClass;
	protected String description;
	protected Properties extraPrefs;

	public void setRealmName(String realmName)
	{
		this.realmName = realmName;
	}

	public void setRealmClass(String realmClass)
	{
		this.realmClass = realmClass;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setExtraPrefs(Properties extraPrefs)
	{
		this.extraPrefs = extraPrefs;
	}

	public boolean validate()
	{
		return given(realmName);
	}

	public void execute() throws Exception
	{
		setAttributes();
		commandLog.log("RealmChangeCommand name=" + realmName);
	}

	protected void setAttributes() throws Exception
	{
		setAttribute("SecurityRealmMO", realmName, "RealmClass", realmClass);
		setAttribute("SecurityRealmMO", realmName, "Description", description);
		setAttribute("SecurityRealmMO", realmName, "ExtraPrefs", extraPrefs);
	}
}

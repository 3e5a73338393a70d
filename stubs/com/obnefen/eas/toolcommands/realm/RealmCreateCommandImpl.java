/*
 * Stands in for the application server: the command that creates a security realm of a realm
 * class (SecurityResourceMO.createRealm) and then gives it its description and extra
 * preferences, as the change command does.
 */
package com.obnefen.eas.toolcommands.realm;

import com.obnefen.eas.api.commands.RealmCreateCommand;

public class RealmCreateCommandImpl extends RealmChangeCommandImpl implements RealmCreateCommand
{
	public boolean validate()
	{
		return given(realmName) && given(realmClass);
	}

	public void execute() throws Exception
	{
		invoke("SecurityResourceMO", "default", "createRealm", new String[] { realmName, realmClass });
		setAttributes();
		commandLog.log("RealmCreateCommand name=" + realmName + " class=" + realmClass);
	}
}

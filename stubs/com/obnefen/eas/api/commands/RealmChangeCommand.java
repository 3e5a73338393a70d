/*
 * Stands in for the application server: the management tool command that changes a security
 * realm.
 */
package com.obnefen.eas.api.commands;

import java.util.Properties;

public interface RealmChangeCommand extends Command
{
	void setRealmName(String realmName);

	void setRealmClass(String realmClass);

	void setDescription(String description);

	void setExtraPrefs(Properties extraPrefs);
}

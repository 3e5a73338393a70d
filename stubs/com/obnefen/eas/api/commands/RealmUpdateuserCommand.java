/*
 * Stands in for the application server: the management tool command that changes a user's
 * password in the file-based realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmUpdateuserCommand extends Command
{
	void setRealmUser(String realmUser);

	void setRealmPassword(String realmPassword);
}

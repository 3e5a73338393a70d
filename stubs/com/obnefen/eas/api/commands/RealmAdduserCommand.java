/*
 * Stands in for the application server: the management tool command that adds a user to the
 * file-based realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmAdduserCommand extends Command
{
	void setRealmUser(String realmUser);

	void setRealmPassword(String realmPassword);
}

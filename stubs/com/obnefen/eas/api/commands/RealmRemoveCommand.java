/*
 * Stands in for the application server: the management tool command that removes a security
 * realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmRemoveCommand extends Command
{
	void setRealmName(String realmName);
}

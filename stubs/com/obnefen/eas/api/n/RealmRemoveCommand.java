/*
 * Stands in for the application server: the management tool command that removes a security
 * realm.
 */
package com.obnefen.eas.api.n;

public interface RealmRemoveCommand extends Command
{
	void setRealmName(String realmName);
}

/*
 * Stands in for the application server: the management tool command that adds a user to the
 * file-based realm.
 */
package com.obnefen.eas.api.n;

public interface eb extends Command
{
	void setRealmUser(String realmUser);

	void setRealmPassword(String realmPassword);
}

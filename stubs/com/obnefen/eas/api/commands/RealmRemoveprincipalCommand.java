/*
 * Stands in for the application server: the management tool command that removes a user or a
 * group (by name) from the file-based realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmRemoveprincipalCommand extends Command
{
	void setUser(String user);
}

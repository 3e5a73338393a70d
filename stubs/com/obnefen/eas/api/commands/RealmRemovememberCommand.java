/*
 * Stands in for the application server: the management tool command that removes a user from a
 * group of the file-based realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmRemovememberCommand extends Command
{
	void setGroup(String group);

	void setUser(String user);
}

/*
 * Stands in for the application server: the management tool command that adds a user to a
 * group of the file-based realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmAddmemberCommand extends Command
{
	void setGroup(String group);

	void setUser(String user);
}

/*
 * Stands in for the application server: the management tool command that adds a group to the
 * file-based realm.
 */
package com.obnefen.eas.api.commands;

public interface RealmAddgroupCommand extends Command
{
	void setGroup(String group);
}

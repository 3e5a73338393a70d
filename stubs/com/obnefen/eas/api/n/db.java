/*
 * Stands in for the application server: the management tool command that adds a user to a
 * group of the file-based realm.
 */
package com.obnefen.eas.api.n;

public interface db extends Command
{
	void setGroup(String group);

	void setUser(String user);
}

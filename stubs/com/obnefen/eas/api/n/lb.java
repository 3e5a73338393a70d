/*
 * Stands in for the application server: the management tool command that removes a user from a
 * group of the file-based realm.
 */
package com.obnefen.eas.api.n;

public interface lb extends Command
{
	void setGroup(String group);

	void setUser(String user);
}

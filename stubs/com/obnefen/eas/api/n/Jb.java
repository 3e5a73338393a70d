/*
 * Stands in for the application server: the management tool command that removes a thread pool.
 */
package com.obnefen.eas.api.n;

public interface Jb extends Command
{
	void setName(String name);
}

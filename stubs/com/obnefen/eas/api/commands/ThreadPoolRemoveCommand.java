/*
 * Stands in for the application server: the management tool command that removes a thread pool.
 */
package com.obnefen.eas.api.commands;

public interface ThreadPoolRemoveCommand extends Command
{
	void setName(String name);
}

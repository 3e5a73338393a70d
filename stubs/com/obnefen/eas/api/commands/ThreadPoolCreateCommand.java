/*
 * Stands in for the application server: the management tool command that creates a thread pool.
 */
package com.obnefen.eas.api.commands;

public interface ThreadPoolCreateCommand extends Command
{
	void setName(String name);

	void setDescription(String description);

	void setMaxThreadCount(int maxThreadCount);
}

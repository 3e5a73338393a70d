/*
 * Stands in for the application server: the management tool command that changes a thread pool.
 */
package com.obnefen.eas.api.commands;

public interface ThreadPoolChangeCommand extends Command
{
	void setName(String name);

	void setMaxThreadCount(int maxThreadCount);
}

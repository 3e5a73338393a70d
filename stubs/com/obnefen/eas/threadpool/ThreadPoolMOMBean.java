/*
 * Stands in for the application server: management interface of one thread pool.
 */
package com.obnefen.eas.threadpool;

public interface ThreadPoolMOMBean
{
	String getDescription();

	void setDescription(String description);

	int getMaxThreadCount();

	void setMaxThreadCount(int maxThreadCount);
}

/*
 * Stands in for the application server: one thread pool's settings, in memory.
 */
package com.obnefen.eas.threadpool;

public class ThreadPoolMO implements ThreadPoolMOMBean
{
	protected String description;
	protected int maxThreadCount;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public int getMaxThreadCount()
	{
		return maxThreadCount;
	}

	public void setMaxThreadCount(int maxThreadCount)
	{
		this.maxThreadCount = maxThreadCount;
	}
}

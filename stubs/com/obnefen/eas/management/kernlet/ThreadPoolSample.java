/*
 * Stands in for the application server: one sample the statistics kernlet took of a thread pool.
 */
package com.obnefen.eas.management.kernlet;

import java.io.Serializable;
import java.util.Date;

public class ThreadPoolSample implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected Date time;
	protected int maxThreadCount;

	public ThreadPoolSample(Date time, int maxThreadCount)
	{
		this.time = time;
		this.maxThreadCount = maxThreadCount;
	}

	/** When the sample was taken. */
	public Date getTime()
	{
		return time;
	}

	/** The pool's maximum thread count at that time. */
	public int getMaxThreadCount()
	{
		return maxThreadCount;
	}
}

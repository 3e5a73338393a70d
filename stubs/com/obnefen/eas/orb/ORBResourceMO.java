/*
 * Stands in for the application server: the ORB's settings (the thread pools it uses), in memory.
 */
package com.obnefen.eas.orb;

public class ORBResourceMO implements ORBResourceMOMBean
{
	protected String threadPoolName;
	protected String acceptorThreadPoolName;

	public String getThreadPoolName()
	{
		return threadPoolName;
	}

	public void setThreadPoolName(String threadPoolName)
	{
		this.threadPoolName = threadPoolName;
	}

	public String getAcceptorThreadPoolName()
	{
		return acceptorThreadPoolName;
	}

	public void setAcceptorThreadPoolName(String acceptorThreadPoolName)
	{
		this.acceptorThreadPoolName = acceptorThreadPoolName;
	}
}

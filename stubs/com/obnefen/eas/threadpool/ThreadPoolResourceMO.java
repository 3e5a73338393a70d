/*
 * Stands in for the application server: the thread pool resource; its pools are the
 * ThreadPoolMOs registered for the server.
 */
package com.obnefen.eas.threadpool;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;

import javax.management.MBeanServer;

public class ThreadPoolResourceMO implements ThreadPoolResourceMOMBean
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;

	public ThreadPoolResourceMO(MBeanServer mbeanServer, String domain, String server)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
	}

	public String[] getThreadPoolNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "ThreadPoolMO");
	}

	public void createThreadPool(String name)
	{
		MBeanFactory.register(mbeanServer, new ThreadPoolMO(), domain, server, "ThreadPoolMO", name);
	}

	public void removeThreadPool(String name)
	{
		MBeanFactory.unregister(mbeanServer, domain, server, "ThreadPoolMO", name);
	}
}

/*
 * Stands in for the application server: the JMS resource; its connection factories and
 * destinations are the JMSConnectionFactoryMOs and JMSDestinationMOs registered for the server.
 */
package com.obnefen.eas.jms.management;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;

import javax.management.MBeanServer;

public class JMSResourceMO implements JMSResourceMOMBean
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;

	public JMSResourceMO(MBeanServer mbeanServer, String domain, String server)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
	}

	public String[] getConnectionFactoryNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "JMSConnectionFactoryMO");
	}

	public String[] getDestinationNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "JMSDestinationMO");
	}

	/**
	 * @param kind "Queue" or "Topic"
	 */
	public void createConnectionFactory(String name, String kind)
	{
		JMSConnectionFactoryMO factory = new JMSConnectionFactoryMO();
		factory.setType(kind);
		MBeanFactory.register(mbeanServer, factory, domain, server, "JMSConnectionFactoryMO", name);
	}

	public void removeConnectionFactory(String name)
	{
		MBeanFactory.unregister(mbeanServer, domain, server, "JMSConnectionFactoryMO", name);
	}

	/**
	 * @param kind "Queue" or "Topic"
	 */
	public void createDestination(String name, String kind)
	{
		JMSDestinationMO destination = new JMSDestinationMO();
		destination.setType(kind);
		MBeanFactory.register(mbeanServer, destination, domain, server, "JMSDestinationMO", name);
	}

	public void removeDestination(String name)
	{
		MBeanFactory.unregister(mbeanServer, domain, server, "JMSDestinationMO", name);
	}
}

/*
 * Stands in for the application server: the HTTP resource; its endpoints are the HTTPEndpointMOs
 * registered for the server.
 */
package com.obnefen.eas.http;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;

import javax.management.MBeanServer;

public class HTTPResourceMO implements HTTPResourceMOMBean
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;

	public HTTPResourceMO(MBeanServer mbeanServer, String domain, String server)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
	}

	public String[] getEndpointNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "HTTPEndpointMO");
	}

	public void createEndpoint(String name)
	{
		MBeanFactory.register(mbeanServer, new HTTPEndpointMO(), domain, server, "HTTPEndpointMO", name);
	}

	public void removeEndpoint(String name)
	{
		MBeanFactory.unregister(mbeanServer, domain, server, "HTTPEndpointMO", name);
	}
}

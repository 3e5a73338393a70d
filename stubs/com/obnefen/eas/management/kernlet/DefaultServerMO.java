/*
 * Stands in for the application server: the server; its system containers and JVMs are the
 * J2EESystemContainerMOs and DefaultJVMMOs registered for it.
 */
package com.obnefen.eas.management.kernlet;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;

import javax.management.MBeanServer;

public class DefaultServerMO implements DefaultServerMOMBean
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;

	public DefaultServerMO(MBeanServer mbeanServer, String domain, String server)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
	}

	public String[] getSystemContainerNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "J2EESystemContainerMO");
	}

	public String[] getJavaVMNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "DefaultJVMMO");
	}
}

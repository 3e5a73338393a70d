/*
 * Stands in for the application server: the mail resource; its configurations are the
 * MailConfMOs registered for the server.
 */
package com.obnefen.eas.mail;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;

import javax.management.MBeanServer;

public class MailResourceMO implements MailResourceMOMBean
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;

	public MailResourceMO(MBeanServer mbeanServer, String domain, String server)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
	}

	public String[] getMailConfNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "MailConfMO");
	}
}

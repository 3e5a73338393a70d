/*
 * Stands in for the application server: its J2EE management service, which hands out the
 * MBean server the managed objects are registered in (this VM's platform MBean server).
 */
package com.obnefen.eas.ejb.container;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

public class J2EEManagementService
{
	public MBeanServer getMBeanServer()
	{
		return ManagementFactory.getPlatformMBeanServer();
	}
}

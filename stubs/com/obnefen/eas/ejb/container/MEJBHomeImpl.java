/*
 * Stands in for the application server's EJB container: the home of the J2EE Management EJB
 * (MEJB, JSR 77), bound in JNDI as ejb/mgmt/MEJB by stubs/jetty-env.xml. Making it boots the
 * server stand-in.
 */
package com.obnefen.eas.ejb.container;

import com.obnefen.eas.ejb.container.J2EEManagementService;
import com.obnefen.eas.management.kernlet.ServerBoot;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.management.j2ee.Management;
import javax.management.j2ee.ManagementHome;

public class MEJBHomeImpl implements ManagementHome
{
	public MEJBHomeImpl()
	{
		ServerBoot.boot();
	}

	public Management create()
	{
		return new MEJBImpl(new J2EEManagementService().getMBeanServer());
	}

	public void remove(Handle handle) throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public void remove(Object primaryKey) throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public EJBMetaData getEJBMetaData() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public HomeHandle getHomeHandle() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}
}

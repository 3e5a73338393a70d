/*
 * Stands in for the application server's EJB container: the home of the ManagementFacade session
 * bean, bound in JNDI by stubs/jetty-env.xml. Making it boots the server stand-in.
 */
package com.obnefen.eas.ejb.container;

import com.obnefen.eas.ejb.container.SessionContextImpl;
import com.obnefen.eas.management.kernlet.ServerBoot;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.facade.ManagementFacadeEJB;
import com.obnefen.eas.management3.facade.ManagementFacadeHome;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public class ManagementFacadeHomeImpl implements ManagementFacadeHome
{
	public ManagementFacadeHomeImpl()
	{
		ServerBoot.boot();
	}

	public ManagementFacade create()
	{
		ManagementFacadeEJB bean = new ManagementFacadeEJB();
		bean.setSessionContext(new SessionContextImpl());
		bean.ejbCreate();
		return (ManagementFacade) SessionBeanProxy.create(ManagementFacade.class, bean);
	}

	public void remove(Handle handle) throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public void remove(Object primaryKey) throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	/**
	 * Throws RemoteException here and in getHomeHandle, whereas a container's EJBHome returns the
	 * bean's EJBMetaData and a HomeHandle.
	 */
	public EJBMetaData getEJBMetaData() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public HomeHandle getHomeHandle() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}
}

/*
 * Stands in for the application server's EJB container: the home of the StatisticsFacade session
 * bean, bound in JNDI by stubs/jetty-env.xml. Making it boots the server stand-in.
 */
package com.obnefen.eas.ejb.container;

import com.obnefen.eas.ejb.container.SessionContextImpl;
import com.obnefen.eas.management.kernlet.ServerBoot;
import com.obnefen.eas.management3.facade.StatisticsFacade;
import com.obnefen.eas.management3.facade.StatisticsFacadeEJB;
import com.obnefen.eas.management3.facade.StatisticsFacadeHome;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public class StatisticsFacadeHomeImpl implements StatisticsFacadeHome
{
	public StatisticsFacadeHomeImpl()
	{
		ServerBoot.boot();
	}

	public StatisticsFacade create()
	{
		StatisticsFacadeEJB bean = new StatisticsFacadeEJB();
		bean.setSessionContext(new SessionContextImpl());
		bean.ejbCreate();
		return (StatisticsFacade) SessionBeanProxy.create(StatisticsFacade.class, bean);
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
	 * A container's EJBHome returns EJBMetaData here and a HomeHandle below; this stub throws
	 * RemoteException for both.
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

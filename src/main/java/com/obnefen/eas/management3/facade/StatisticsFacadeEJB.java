package com.obnefen.eas.management3.facade;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.ejb.container.SessionContextImpl;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.management.MBeanServer;

/**
 * Session bean reading the statistics the server's statistics kernlet recorded.
 */
public class StatisticsFacadeEJB implements SessionBean
{
	protected MBeanServer mbeanServer;
	protected SessionContext sessionContext;

	public StatisticsFacadeEJB()
	{
		super();
	}

	/**
	 * The samples of the named thread pool, oldest first; empty when its statistics were never
	 * enabled.
	 */
	public List getThreadpoolStatistics(String domain, String server, String name)
	{
		return new MBeanFactory(domain, server, getMBeanServer()).getStatisticsKernletMOMBean().getSamples(name);
	}

	public void ejbCreate()
	{
	}
	/**
	 * As in ManagementFacadeEJB: the MBean server is looked up once from the server's session
	 * context. The container calls setSessionContext before ejbCreate.
	 */
	public void setSessionContext(SessionContext sc)
	{
		sessionContext = sc;
		mbeanServer = ((SessionContextImpl) sessionContext).getJ2EEManagementService().getMBeanServer();
	}
	protected MBeanServer getMBeanServer()
	{
		return mbeanServer;
	}

	public void ejbRemove() throws EJBException, RemoteException
	{
	}
	public void ejbActivate() throws EJBException, RemoteException
	{
	}
	public void ejbPassivate() throws EJBException, RemoteException
	{
	}
}

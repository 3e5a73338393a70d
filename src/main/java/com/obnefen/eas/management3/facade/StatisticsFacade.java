package com.obnefen.eas.management3.facade;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Remote interface of StatisticsFacadeEJB, bound as java:comp/env/ejb/StatisticsFacade.
 */
public interface StatisticsFacade extends EJBObject
{
	/**
	 * The samples the server's statistics kernlet recorded for the named thread pool, oldest
	 * first (com.obnefen.eas.management.kernlet.ThreadPoolSample).
	 */
	public List getThreadpoolStatistics(String domain, String server, String name) throws RemoteException;
}

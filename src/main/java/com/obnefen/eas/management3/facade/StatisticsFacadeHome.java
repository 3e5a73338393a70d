package com.obnefen.eas.management3.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of StatisticsFacadeEJB, bound as java:comp/env/ejb/StatisticsFacade.
 */
public interface StatisticsFacadeHome extends EJBHome
{
	public StatisticsFacade create() throws CreateException, RemoteException;
}

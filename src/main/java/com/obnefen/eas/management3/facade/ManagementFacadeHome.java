package com.obnefen.eas.management3.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of ManagementFacadeEJB, bound as java:comp/env/ejb/ManagementFacade.
 */
public interface ManagementFacadeHome extends EJBHome
{
	public ManagementFacade create() throws CreateException, RemoteException;
}

/*
 * Stands in for the application server: the session context its EJB container gives a session
 * bean. Besides the javax.ejb.SessionContext methods (none of which this stand-in serves) it
 * hands out the server's J2EE management service.
 */
package com.obnefen.eas.ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

public class SessionContextImpl implements SessionContext
{
	protected J2EEManagementService managementService = new J2EEManagementService();

	public J2EEManagementService getJ2EEManagementService()
	{
		return managementService;
	}

	/**
	 * Every SessionContext method below throws this IllegalStateException, whereas an EJB
	 * container answers them; for instance, getCallerPrincipal gives the caller's Principal and
	 * getEJBObject gives the bean's remote object.
	 */
	protected IllegalStateException notServed()
	{
		return new IllegalStateException("Not served by the EJB container stand-in");
	}

	public EJBLocalObject getEJBLocalObject()
	{
		throw notServed();
	}

	public EJBObject getEJBObject()
	{
		throw notServed();
	}

	public MessageContext getMessageContext()
	{
		throw notServed();
	}

	public <T> T getBusinessObject(Class<T> businessInterface)
	{
		throw notServed();
	}

	public Class getInvokedBusinessInterface()
	{
		throw notServed();
	}

	public EJBHome getEJBHome()
	{
		throw notServed();
	}

	public EJBLocalHome getEJBLocalHome()
	{
		throw notServed();
	}

	public Properties getEnvironment()
	{
		throw notServed();
	}

	public Identity getCallerIdentity()
	{
		throw notServed();
	}

	public Principal getCallerPrincipal()
	{
		throw notServed();
	}

	public boolean isCallerInRole(Identity role)
	{
		throw notServed();
	}

	public boolean isCallerInRole(String roleName)
	{
		throw notServed();
	}

	public UserTransaction getUserTransaction()
	{
		throw notServed();
	}

	public void setRollbackOnly()
	{
		throw notServed();
	}

	public boolean getRollbackOnly()
	{
		throw notServed();
	}

	public TimerService getTimerService()
	{
		throw notServed();
	}

	public Object lookup(String name)
	{
		throw notServed();
	}
}

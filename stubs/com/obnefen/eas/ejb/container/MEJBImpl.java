/*
 * Stands in for the application server: the J2EE Management EJB (MEJB, JSR 77), doing each call
 * on the server's MBean server.
 */
package com.obnefen.eas.ejb.container;

import java.rmi.RemoteException;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.j2ee.ListenerRegistration;
import javax.management.j2ee.Management;

public class MEJBImpl implements Management
{
	protected MBeanServer mbeanServer;

	public MEJBImpl(MBeanServer mbeanServer)
	{
		this.mbeanServer = mbeanServer;
	}

	public Set queryNames(ObjectName name, QueryExp query)
	{
		return mbeanServer.queryNames(name, query);
	}

	public boolean isRegistered(ObjectName name)
	{
		return mbeanServer.isRegistered(name);
	}

	public Integer getMBeanCount()
	{
		return mbeanServer.getMBeanCount();
	}

	public MBeanInfo getMBeanInfo(ObjectName name) throws IntrospectionException, InstanceNotFoundException, ReflectionException
	{
		return mbeanServer.getMBeanInfo(name);
	}

	public Object getAttribute(ObjectName name, String attribute)
		throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException
	{
		return mbeanServer.getAttribute(name, attribute);
	}

	public AttributeList getAttributes(ObjectName name, String[] attributes) throws InstanceNotFoundException, ReflectionException
	{
		return mbeanServer.getAttributes(name, attributes);
	}

	public void setAttribute(ObjectName name, Attribute attribute)
		throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		mbeanServer.setAttribute(name, attribute);
	}

	public AttributeList setAttributes(ObjectName name, AttributeList attributes) throws InstanceNotFoundException, ReflectionException
	{
		return mbeanServer.setAttributes(name, attributes);
	}

	public Object invoke(ObjectName name, String operationName, Object[] params, String[] signature)
		throws InstanceNotFoundException, MBeanException, ReflectionException
	{
		return mbeanServer.invoke(name, operationName, params, signature);
	}

	public String getDefaultDomain()
	{
		return mbeanServer.getDefaultDomain();
	}

	public ListenerRegistration getListenerRegistry()
	{
		return new ListenerRegistration()
		{
			public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
				throws InstanceNotFoundException
			{
				mbeanServer.addNotificationListener(name, listener, filter, handback);
			}

			public void removeNotificationListener(ObjectName name, NotificationListener listener)
				throws InstanceNotFoundException, ListenerNotFoundException
			{
				mbeanServer.removeNotificationListener(name, listener);
			}
		};
	}

	/**
	 * Throws RemoteException on every call in this stub, whereas an EJB container's
	 * EJBObject.getEJBHome returns the home that created the bean.
	 */
	public EJBHome getEJBHome() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public Object getPrimaryKey() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	public void remove() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	/**
	 * An EJB container returns a Handle from which this bean can later be obtained again; this
	 * stub throws RemoteException instead, as it does for remove().
	 */
	public Handle getHandle() throws RemoteException
	{
		throw new RemoteException("Not served by the EJB container stand-in");
	}

	/**
	 * Identity here is by reference, so two MEJBImpl objects from separate create() calls differ,
	 * whereas an EJB container treats all stateless session objects of one home, such as the MEJB,
	 * as identical.
	 */
	public boolean isIdentical(EJBObject other) throws RemoteException
	{
		return other == this;
	}
}

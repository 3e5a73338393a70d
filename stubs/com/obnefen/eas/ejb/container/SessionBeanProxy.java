/*
 * Stands in for the application server's EJB container: the remote view of a session bean, a
 * java.lang.reflect.Proxy of its remote interface that calls the bean's method of the same
 * name, one call at a time.
 */
package com.obnefen.eas.ejb.container;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public class SessionBeanProxy implements InvocationHandler
{
	protected Object bean;

	protected SessionBeanProxy(Object bean)
	{
		this.bean = bean;
	}

	public static Object create(Class remoteInterface, Object bean)
	{
		return Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class[] { remoteInterface }, new SessionBeanProxy(bean));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{
		if (method.getDeclaringClass() == Object.class)
		{
			if (method.getName().equals("equals"))
			{
				return Boolean.valueOf(proxy == args[0]);
			}
			if (method.getName().equals("hashCode"))
			{
				return Integer.valueOf(System.identityHashCode(proxy));
			}
			return proxy.getClass().getInterfaces()[0].getName() + " of " + bean.getClass().getName();
		}
		if (method.getDeclaringClass() == EJBObject.class)
		{
			throw new RemoteException(method.getName() + " is not served by the EJB container stand-in");
		}
		Method target = bean.getClass().getMethod(method.getName(), method.getParameterTypes());
		synchronized (bean)
		{
			try
			{
				return target.invoke(bean, args);
			}
			catch (InvocationTargetException e)
			{
				throw e.getTargetException();
			}
		}
	}
}

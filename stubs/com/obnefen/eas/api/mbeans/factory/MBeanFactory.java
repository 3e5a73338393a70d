/*
 * Stands in for the application server: builds the ObjectNames of the managed objects and
 * hands out typed JMX proxies for them.
 */
package com.obnefen.eas.api.mbeans.factory;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class MBeanFactory
{
	public static ObjectName objectName(String domain, String server, String type, String name)
	{
		try
		{
			return new ObjectName(domain + ":j2eeType=" + type + ",name=" + name + ",J2EEServer=" + server);
		}
		catch (MalformedObjectNameException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}

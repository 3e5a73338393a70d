/*
 * Stands in for the application server: the JDBC resource; its data sources, pooled data
 * sources, CMP type mappings and drivers are the MOs of those types registered for the server.
 */
package com.obnefen.eas.jdbcpool.management;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;

import java.sql.Driver;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import javax.management.MBeanServer;

public class JDBCResourceMO implements JDBCResourceMOMBean
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;

	public JDBCResourceMO(MBeanServer mbeanServer, String domain, String server)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
	}

	public String[] getJdbcDataSourceNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "JDBCDataSourceMO");
	}

	public String[] getJdbcPooledDataSourceNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "JDBCPooledDataSourceMO");
	}

	public String[] getCMPTypeMappingNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "CMPTypeMappingMO");
	}

	public String[] getJdbcDriverNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "JDBCDriverMO");
	}

	public void addDataSource(String name)
	{
		MBeanFactory.register(mbeanServer, new JDBCDataSourceMO(), domain, server, "JDBCDataSourceMO", name);
	}

	public void removeDataSource(String name)
	{
		MBeanFactory.unregister(mbeanServer, domain, server, "JDBCDataSourceMO", name);
	}

	public void removeCMPTypeMapping(String name)
	{
		MBeanFactory.unregister(mbeanServer, domain, server, "CMPTypeMappingMO", name);
	}

	/**
	 * Registers a JDBCDriverMO for each java.sql.Driver on the class path (as its jar declares it
	 * in META-INF/services) that has none yet.
	 */
	public void scanForJdbcDrivers()
	{
		Iterator drivers = ServiceLoader.load(Driver.class, getClass().getClassLoader()).iterator();
		while (true)
		{
			String driverClass;
			try
			{
				if (!drivers.hasNext())
				{
					break;
				}
				driverClass = drivers.next().getClass().getName();
			}
			catch (ServiceConfigurationError e)
			{
				// a declared driver that cannot be loaded is left out
				continue;
			}
			if (!mbeanServer.isRegistered(MBeanFactory.objectName(domain, server, "JDBCDriverMO", driverClass)))
			{
				MBeanFactory.register(mbeanServer, new JDBCDriverMO(driverClass), domain, server, "JDBCDriverMO", driverClass);
			}
		}
	}
}

/*
 * Stands in for the application server: its start. Registers the managed objects (MOs) once, at
 * the first lookup of a home (stubs/jetty-env.xml makes them), from server-config.properties,
 * then the security MOs from the security configuration.
 */
package com.obnefen.eas.management.kernlet;

import com.obnefen.eas.api.applicationrepository.ApplicationRepositoryEntry;
import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.domainmanager.applicationrepository.ApplicationRepository;
import com.obnefen.eas.domainmanager.kernlet.J2EEDomainMO;
import com.obnefen.eas.hsqldb.HSQLDBMO;
import com.obnefen.eas.http.HTTPEndpointMO;
import com.obnefen.eas.http.HTTPResourceMO;
import com.obnefen.eas.jdbcpool.management.CMPTypeMappingMO;
import com.obnefen.eas.jdbcpool.management.JDBCDataSourceMO;
import com.obnefen.eas.jdbcpool.management.JDBCDriverMO;
import com.obnefen.eas.jdbcpool.management.JDBCPooledDataSourceMO;
import com.obnefen.eas.jdbcpool.management.JDBCResourceMO;
import com.obnefen.eas.jms.management.JMSConnectionFactoryMO;
import com.obnefen.eas.jms.management.JMSDestinationMO;
import com.obnefen.eas.jms.management.JMSResourceMO;
import com.obnefen.eas.jta.JTAImpl;
import com.obnefen.eas.mail.MailConfMO;
import com.obnefen.eas.mail.MailResourceMO;
import com.obnefen.eas.orb.ORBResourceMO;
import com.obnefen.eas.security.SecurityResourceMO;
import com.obnefen.eas.systemcontainer.J2EESystemContainerMO;
import com.obnefen.eas.threadpool.ThreadPoolMO;
import com.obnefen.eas.threadpool.ThreadPoolResourceMO;
import com.obnefen.eas.util.Util;

import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.util.Iterator;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class ServerBoot
{
	protected static boolean booted;

	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;
	protected Properties config;

	protected ServerBoot(MBeanServer mbeanServer, String domain, String server, Properties config)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
		this.config = config;
	}

	public static synchronized void boot()
	{
		if (booted)
		{
			return;
		}
		try
		{
			Properties config = new Properties();
			InputStream in = ServerBoot.class.getResourceAsStream("server-config.properties");
			try
			{
				config.load(in);
			}
			finally
			{
				in.close();
			}
			new ServerBoot(ManagementFactory.getPlatformMBeanServer(), Util.getDomainName(), Util.getServerName(), config).register();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("The server stand-in could not start: " + e, e);
		}
		booted = true;
	}

	protected void register() throws Exception
	{
		// The MOs an earlier start of the console in this VM registered go first.
		for (Iterator it = mbeanServer.queryNames(new ObjectName(domain + ":J2EEServer=" + server + ",*"), null).iterator(); it.hasNext();)
		{
			mbeanServer.unregisterMBean((ObjectName) it.next());
		}

		String[] otherServers = list("domain.otherServers");
		String[] servers = new String[otherServers.length + 1];
		servers[0] = server;
		System.arraycopy(otherServers, 0, servers, 1, otherServers.length);
		add(new J2EEDomainMO(servers), "J2EEDomainMO", "default", null);
		add(new DefaultServerMO(mbeanServer, domain, server), "DefaultServerMO", "default", null);

		String[] names = list("jvms");
		for (int i = 0; i < names.length; i++)
		{
			add(new DefaultJVMMO(), "DefaultJVMMO", names[i], null);
		}
		names = list("systemContainers");
		for (int i = 0; i < names.length; i++)
		{
			String p = "systemContainer." + names[i] + ".";
			add(new J2EESystemContainerMO(config.getProperty(p + "Description"), integer(p + "FileMonitoringInterval"),
				config.getProperty(p + "SecurityRealm"), config.getProperty(p + "VolumeInflateStrategy"), integer(p + "State"),
				Boolean.valueOf(config.getProperty(p + "FileMonitoringEnabled")).booleanValue(), integer(p + "ContainerRunLevel")),
				"J2EESystemContainerMO", names[i], null);
		}
		add(new JTAImpl(config.getProperty("jta.TMName")), "JTAImpl", "default", null);
		add(new HSQLDBMO(), "HSQLDBMO", "default", "hsqldb.");

		add(new ThreadPoolResourceMO(mbeanServer, domain, server), "ThreadPoolResourceMO", "default", null);
		names = list("threadPools");
		for (int i = 0; i < names.length; i++)
		{
			add(new ThreadPoolMO(), "ThreadPoolMO", names[i], "threadPool." + names[i] + ".");
		}
		add(new ORBResourceMO(), "ORBResourceMO", "default", "orb.");

		add(new JDBCResourceMO(mbeanServer, domain, server), "JDBCResourceMO", "default", null);
		names = list("jdbc.drivers");
		for (int i = 0; i < names.length; i++)
		{
			add(new JDBCDriverMO(names[i]), "JDBCDriverMO", names[i], null);
		}
		names = list("jdbc.dataSources");
		for (int i = 0; i < names.length; i++)
		{
			add(new JDBCDataSourceMO(), "JDBCDataSourceMO", names[i], "jdbc.dataSource." + names[i] + ".");
		}
		names = list("jdbc.pooledDataSources");
		for (int i = 0; i < names.length; i++)
		{
			String p = "jdbc.pooledDataSource." + names[i] + ".";
			add(new JDBCPooledDataSourceMO(config.getProperty(p + "DataSourceJndiName"), config.getProperty(p + "Description"),
				config.getProperty(p + "JndiName"), integer(p + "MaxPoolSize"), integer(p + "ConnectionTestInterval"),
				config.getProperty(p + "ConnectionTestStatement")), "JDBCPooledDataSourceMO", names[i], null);
		}
		names = list("jdbc.cmpTypeMappings");
		for (int i = 0; i < names.length; i++)
		{
			String p = "jdbc.cmpTypeMapping." + names[i] + ".";
			add(new CMPTypeMappingMO(config.getProperty(p + "Description"), properties(p + "TypeMap.")), "CMPTypeMappingMO", names[i], null);
		}

		add(new JMSResourceMO(mbeanServer, domain, server), "JMSResourceMO", "default", null);
		names = list("jms.connectionFactories");
		for (int i = 0; i < names.length; i++)
		{
			add(new JMSConnectionFactoryMO(), "JMSConnectionFactoryMO", names[i], "jms.connectionFactory." + names[i] + ".");
		}
		names = list("jms.destinations");
		for (int i = 0; i < names.length; i++)
		{
			add(new JMSDestinationMO(), "JMSDestinationMO", names[i], "jms.destination." + names[i] + ".");
		}

		add(new MailResourceMO(mbeanServer, domain, server), "MailResourceMO", "default", null);
		names = list("mail.configurations");
		for (int i = 0; i < names.length; i++)
		{
			String p = "mail.configuration." + names[i] + ".";
			add(new MailConfMO(config.getProperty(p + "Description"), config.getProperty(p + "JndiName"), config.getProperty(p + "MailFrom"),
				config.getProperty(p + "MailHost"), config.getProperty(p + "MailUser")), "MailConfMO", names[i], null);
		}

		add(new HTTPResourceMO(mbeanServer, domain, server), "HTTPResourceMO", "default", null);
		names = list("http.endpoints");
		for (int i = 0; i < names.length; i++)
		{
			add(new HTTPEndpointMO(), "HTTPEndpointMO", names[i], "http.endpoint." + names[i] + ".");
		}

		ApplicationRepository repository = new ApplicationRepository();
		names = list("applications");
		for (int i = 0; i < names.length; i++)
		{
			String p = "application." + names[i] + ".";
			repository.add(new ApplicationRepositoryEntry(server, config.getProperty(p + "System"), config.getProperty(p + "Application"),
				config.getProperty(p + "Version"), Boolean.valueOf(config.getProperty(p + "Active")).booleanValue()), properties(p + "Properties."));
		}
		add(repository, "ApplicationRepository", "default", null);

		StatisticsKernletMO statistics = new StatisticsKernletMO(mbeanServer, domain, server, integer("statistics.interval"),
			integer("statistics.history"));
		add(statistics, "StatisticsKernletMO", "default", null);
		names = list("statistics.threadPools");
		int[] intervals = new int[names.length];
		int[] histories = new int[names.length];
		for (int i = 0; i < names.length; i++)
		{
			intervals[i] = integer("statistics.interval");
			histories[i] = integer("statistics.history");
		}
		statistics.enable(names, intervals, histories);

		SecurityResourceMO.boot(mbeanServer);
	}

	/**
	 * Registers the MO; with a prefix, sets each writable attribute that has a <prefix><Attribute>
	 * entry (for a Properties attribute, <prefix><Attribute>.<key> entries).
	 */
	protected void add(Object mo, String type, String name, String prefix) throws JMException
	{
		ObjectName on = MBeanFactory.objectName(domain, server, type, name);
		mbeanServer.registerMBean(mo, on);
		if (prefix == null)
		{
			return;
		}
		MBeanAttributeInfo[] attributes = mbeanServer.getMBeanInfo(on).getAttributes();
		for (int i = 0; i < attributes.length; i++)
		{
			String key = prefix + attributes[i].getName();
			String attributeType = attributes[i].getType();
			Object value;
			if (!attributes[i].isWritable())
			{
				continue;
			}
			else if (attributeType.equals(Properties.class.getName()))
			{
				value = properties(key + ".");
			}
			else if (config.getProperty(key) == null)
			{
				continue;
			}
			else if (attributeType.equals("int"))
			{
				value = Integer.valueOf(integer(key));
			}
			else if (attributeType.equals("boolean"))
			{
				value = Boolean.valueOf(config.getProperty(key).trim());
			}
			else
			{
				value = config.getProperty(key);
			}
			mbeanServer.setAttribute(on, new Attribute(attributes[i].getName(), value));
		}
	}

	protected String[] list(String key)
	{
		String value = config.getProperty(key, "").trim();
		return value.length() == 0 ? new String[0] : value.split("\\s+");
	}

	protected int integer(String key)
	{
		return Integer.parseInt(config.getProperty(key).trim());
	}

	protected Properties properties(String prefix)
	{
		Properties p = new Properties();
		for (Iterator it = config.stringPropertyNames().iterator(); it.hasNext();)
		{
			String key = (String) it.next();
			if (key.startsWith(prefix))
			{
				p.setProperty(key.substring(prefix.length()), config.getProperty(key));
			}
		}
		return p;
	}
}

/*
 * Stands in for the application server: builds the ObjectNames of the managed objects (MOs),
 * hands out typed JMX proxies for them, and registers, unregisters and lists them for the
 * resource MOs.
 */
package com.obnefen.eas.api.mbeans.factory;

import com.obnefen.eas.domainmanager.applicationrepository.ApplicationRepositoryMBean;
import com.obnefen.eas.domainmanager.kernlet.J2EEDomainMOMBean;
import com.obnefen.eas.hsqldb.HSQLDBMOMBean;
import com.obnefen.eas.http.HTTPEndpointMOMBean;
import com.obnefen.eas.http.HTTPResourceMOMBean;
import com.obnefen.eas.jdbcpool.management.CMPTypeMappingMOMBean;
import com.obnefen.eas.jdbcpool.management.JDBCDataSourceMOMBean;
import com.obnefen.eas.jdbcpool.management.JDBCDriverMOMBean;
import com.obnefen.eas.jdbcpool.management.JDBCPooledDataSourceMOMBean;
import com.obnefen.eas.jdbcpool.management.JDBCResourceMOMBean;
import com.obnefen.eas.jms.management.JMSConnectionFactoryMOMBean;
import com.obnefen.eas.jms.management.JMSDestinationMOMBean;
import com.obnefen.eas.jms.management.JMSResourceMOMBean;
import com.obnefen.eas.jta.JTAImplMBean;
import com.obnefen.eas.mail.MailConfMOMBean;
import com.obnefen.eas.mail.MailResourceMOMBean;
import com.obnefen.eas.management.kernlet.DefaultJVMMOMBean;
import com.obnefen.eas.management.kernlet.DefaultServerMOMBean;
import com.obnefen.eas.management.kernlet.StatisticsKernletMOMBean;
import com.obnefen.eas.orb.ORBResourceMOMBean;
import com.obnefen.eas.security.SecurityRealmMOMBean;
import com.obnefen.eas.security.SecurityResourceMOMBean;
import com.obnefen.eas.systemcontainer.J2EESystemContainerMOMBean;
import com.obnefen.eas.threadpool.ThreadPoolMOMBean;
import com.obnefen.eas.threadpool.ThreadPoolResourceMOMBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.management.JMException;
import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class MBeanFactory
{
	protected String domain;
	protected String server;
	protected MBeanServer mbeanServer;

	public MBeanFactory(String domain, String server, MBeanServer mbeanServer)
	{
		this.domain = domain;
		this.server = server;
		this.mbeanServer = mbeanServer;
	}

	/**
	 * <domain>:j2eeType=<type>,name=<name>,J2EEServer=<server>; singleton MOs are named "default".
	 */
	public static ObjectName objectName(String domain, String server, String type, String name)
	{
		try
		{
			return new ObjectName(domain + ":j2eeType=" + type + ",name=" + name + ",J2EEServer=" + server);
		}
		catch (MalformedObjectNameException e)
		{
			throw new IllegalArgumentException("Not a valid name: " + name);
		}
	}

	/**
	 * The names of the MOs of one type registered for the server, sorted.
	 */
	public static String[] names(MBeanServer mbs, String domain, String server, String type)
	{
		ObjectName pattern;
		try
		{
			pattern = new ObjectName(domain + ":j2eeType=" + type + ",J2EEServer=" + server + ",*");
		}
		catch (MalformedObjectNameException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
		List names = new ArrayList();
		for (Iterator it = mbs.queryNames(pattern, null).iterator(); it.hasNext();)
		{
			names.add(((ObjectName) it.next()).getKeyProperty("name"));
		}
		Collections.sort(names);
		return (String[]) names.toArray(new String[0]);
	}

	/**
	 * Registers a new MO; a name already registered is refused.
	 */
	public static void register(MBeanServer mbs, Object mo, String domain, String server, String type, String name)
	{
		ObjectName on = objectName(domain, server, type, name);
		if (mbs.isRegistered(on))
		{
			throw new IllegalArgumentException(type + " " + name + " already exists");
		}
		try
		{
			mbs.registerMBean(mo, on);
		}
		catch (JMException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * Unregisters an MO; a name not registered is refused.
	 */
	public static void unregister(MBeanServer mbs, String domain, String server, String type, String name)
	{
		ObjectName on = objectName(domain, server, type, name);
		if (!mbs.isRegistered(on))
		{
			throw new IllegalArgumentException(type + " " + name + " does not exist");
		}
		try
		{
			mbs.unregisterMBean(on);
		}
		catch (JMException e)
		{
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	protected Object proxy(String type, String name, Class mbeanInterface)
	{
		return JMX.newMBeanProxy(mbeanServer, objectName(domain, server, type, name), mbeanInterface);
	}

	public JDBCResourceMOMBean getJDBCResourceMOMBean()
	{
		return (JDBCResourceMOMBean) proxy("JDBCResourceMO", "default", JDBCResourceMOMBean.class);
	}

	public JDBCDataSourceMOMBean getJDBCDataSourceMOMBean(String name)
	{
		return (JDBCDataSourceMOMBean) proxy("JDBCDataSourceMO", name, JDBCDataSourceMOMBean.class);
	}

	public JDBCPooledDataSourceMOMBean getJDBCPooledDataSourceMOMBean(String name)
	{
		return (JDBCPooledDataSourceMOMBean) proxy("JDBCPooledDataSourceMO", name, JDBCPooledDataSourceMOMBean.class);
	}

	public CMPTypeMappingMOMBean getCMPTypeMappingMOMBean(String name)
	{
		return (CMPTypeMappingMOMBean) proxy("CMPTypeMappingMO", name, CMPTypeMappingMOMBean.class);
	}

	public JDBCDriverMOMBean getJDBCDriverMOMBean(String name)
	{
		return (JDBCDriverMOMBean) proxy("JDBCDriverMO", name, JDBCDriverMOMBean.class);
	}

	public JMSResourceMOMBean getJMSResourceMOMBean()
	{
		return (JMSResourceMOMBean) proxy("JMSResourceMO", "default", JMSResourceMOMBean.class);
	}

	public JMSConnectionFactoryMOMBean getJMSConnectionFactoryMOMBean(String name)
	{
		return (JMSConnectionFactoryMOMBean) proxy("JMSConnectionFactoryMO", name, JMSConnectionFactoryMOMBean.class);
	}

	public JMSDestinationMOMBean getJMSDestinationMOMBean(String name)
	{
		return (JMSDestinationMOMBean) proxy("JMSDestinationMO", name, JMSDestinationMOMBean.class);
	}

	public MailResourceMOMBean getMailResourceMOMBean()
	{
		return (MailResourceMOMBean) proxy("MailResourceMO", "default", MailResourceMOMBean.class);
	}

	public MailConfMOMBean getMailConfMOMBean(String name)
	{
		return (MailConfMOMBean) proxy("MailConfMO", name, MailConfMOMBean.class);
	}

	public HTTPResourceMOMBean getHTTPResourceMOMBean()
	{
		return (HTTPResourceMOMBean) proxy("HTTPResourceMO", "default", HTTPResourceMOMBean.class);
	}

	public HTTPEndpointMOMBean getHTTPEndpointMOMBean(String name)
	{
		return (HTTPEndpointMOMBean) proxy("HTTPEndpointMO", name, HTTPEndpointMOMBean.class);
	}

	public HSQLDBMOMBean getHSQLDBMOMBean()
	{
		return (HSQLDBMOMBean) proxy("HSQLDBMO", "default", HSQLDBMOMBean.class);
	}

	public ORBResourceMOMBean getORBResourceMOMBean()
	{
		return (ORBResourceMOMBean) proxy("ORBResourceMO", "default", ORBResourceMOMBean.class);
	}

	public ThreadPoolResourceMOMBean getThreadPoolResourceMOMBean()
	{
		return (ThreadPoolResourceMOMBean) proxy("ThreadPoolResourceMO", "default", ThreadPoolResourceMOMBean.class);
	}

	public ThreadPoolMOMBean getThreadPoolMOMBean(String name)
	{
		return (ThreadPoolMOMBean) proxy("ThreadPoolMO", name, ThreadPoolMOMBean.class);
	}

	public ApplicationRepositoryMBean getApplicationRepositoryMBean()
	{
		return (ApplicationRepositoryMBean) proxy("ApplicationRepository", "default", ApplicationRepositoryMBean.class);
	}

	public SecurityResourceMOMBean getSecurityResourceMOMBean()
	{
		return (SecurityResourceMOMBean) proxy("SecurityResourceMO", "default", SecurityResourceMOMBean.class);
	}

	public SecurityRealmMOMBean getSecurityRealmMOMBean(String name)
	{
		return (SecurityRealmMOMBean) proxy("SecurityRealmMO", name, SecurityRealmMOMBean.class);
	}

	public DefaultServerMOMBean getDefaultServerMOMBean()
	{
		return (DefaultServerMOMBean) proxy("DefaultServerMO", "default", DefaultServerMOMBean.class);
	}

	public J2EESystemContainerMOMBean getJ2EESystemContainerMOMBean(String name)
	{
		return (J2EESystemContainerMOMBean) proxy("J2EESystemContainerMO", name, J2EESystemContainerMOMBean.class);
	}

	public DefaultJVMMOMBean getDefaultJVMMOMBean(String name)
	{
		return (DefaultJVMMOMBean) proxy("DefaultJVMMO", name, DefaultJVMMOMBean.class);
	}

	public JTAImplMBean getJTAImplMBean()
	{
		return (JTAImplMBean) proxy("JTAImpl", "default", JTAImplMBean.class);
	}

	public J2EEDomainMOMBean getJ2EEDomainMOMBean()
	{
		return (J2EEDomainMOMBean) proxy("J2EEDomainMO", "default", J2EEDomainMOMBean.class);
	}

	public StatisticsKernletMOMBean getStatisticsKernletMOMBean()
	{
		return (StatisticsKernletMOMBean) proxy("StatisticsKernletMO", "default", StatisticsKernletMOMBean.class);
	}
}

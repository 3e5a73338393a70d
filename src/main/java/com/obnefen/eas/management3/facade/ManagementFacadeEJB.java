/*
 * Reads server configuration and state from MBeans and hands it to a management client as plain
 * datamodel objects or string arrays. Each public method takes a domain and a server (sometimes
 * called host), gets a per-server MBeanFactory from the instance cache, asks it for the matching
 * MOMBean, and either returns that bean's array or copies its attributes field by field into a
 * freshly built object. The MBean server is captured in setSessionContext, so that call must come
 * before any method that creates a factory. Most readers catch exceptions, print the stack trace
 * and return an empty array or a partly filled object. The statistics, SSL and connection-test
 * methods let exceptions reach the caller.
 */
package com.obnefen.eas.management3.facade;

import com.obnefen.eas.api.applicationrepository.ApplicationRepositoryEntry;
import com.obnefen.eas.api.management.model.DriverPropertyInfo;
import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.domainmanager.applicationrepository.DeploymentTargetImpl;
import com.obnefen.eas.domainmanager.kernlet.J2EEDomainMOMBean;
import com.obnefen.eas.ejb.container.SessionContextImpl;
import com.obnefen.eas.hsqldb.HSQLDBMOMBean;
import com.obnefen.eas.http.HTTPEndpointMOMBean;
import com.obnefen.eas.jdbcpool.management.CMPTypeMappingMOMBean;
import com.obnefen.eas.jdbcpool.management.JDBCDataSourceMOMBean;
import com.obnefen.eas.jdbcpool.management.JDBCPooledDataSourceMOMBean;
import com.obnefen.eas.jms.management.JMSConnectionFactoryMOMBean;
import com.obnefen.eas.jms.management.JMSDestinationMOMBean;
import com.obnefen.eas.mail.MailConfMOMBean;
import com.obnefen.eas.management.kernlet.DefaultJVMMOMBean;
import com.obnefen.eas.management3.datamodel.Application;
import com.obnefen.eas.management3.datamodel.CMPTypeMapping;
import com.obnefen.eas.management3.datamodel.DataSource;
import com.obnefen.eas.management3.datamodel.GroupPrincipal;
import com.obnefen.eas.management3.datamodel.HSQLDB;
import com.obnefen.eas.management3.datamodel.HTTPEndPoint;
import com.obnefen.eas.management3.datamodel.JMSConnectionFactory;
import com.obnefen.eas.management3.datamodel.JMSDestination;
import com.obnefen.eas.management3.datamodel.JTA;
import com.obnefen.eas.management3.datamodel.JavaVM;
import com.obnefen.eas.management3.datamodel.MailConfiguration;
import com.obnefen.eas.management3.datamodel.ORB;
import com.obnefen.eas.management3.datamodel.PooledDataSource;
import com.obnefen.eas.management3.datamodel.SSLProperties;
import com.obnefen.eas.management3.datamodel.SecurityRealm;
import com.obnefen.eas.management3.datamodel.SystemContainer;
import com.obnefen.eas.management3.datamodel.ThreadPool;
import com.obnefen.eas.management3.datamodel.UserPrincipal;
import com.obnefen.eas.management3.kernlet.StatsConfigDescription;
import com.obnefen.eas.orb.ORBResourceMOMBean;
import com.obnefen.eas.security.SSLKeyStore;
import com.obnefen.eas.security.SecurityRealmMOMBean;
import com.obnefen.eas.security.SecurityResourceMOMBean;
import com.obnefen.eas.systemcontainer.J2EESystemContainerMOMBean;
import com.obnefen.eas.threadpool.ThreadPoolMOMBean;
import com.obnefen.eas.util.Util;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.log4j.Category;

public class ManagementFacadeEJB implements SessionBean
{
	/**
	 * Set only by setSessionContext; stays null until the container calls it, and every factory
	 * built after that shares it.
	 */
	protected MBeanServer mbeanServer;
	protected SessionContext sessionContext;
	/**
	 * Cache of MBeanFactory per server name, filled lazily by getMBeanFactory and held for the
	 * life of this bean instance.
	 */
	protected Map mbeanFactoryMap = new HashMap();
	private static final Category log = Category.getInstance(ManagementFacadeEJB.class);
	
	public ManagementFacadeEJB()
	{
		super();
	}
	/**
	 * Returns the cached factory for the server, creating and storing one on first use. The key is
	 * the server name alone, so the domain matters only when the factory is first built: a later
	 * call with another domain but the same server gets the factory made with the first domain.
	 */
	protected MBeanFactory getMBeanFactory(String domain, String server)
	{
		MBeanFactory f = (MBeanFactory)mbeanFactoryMap.get(server);
		if(f == null){
			f = new MBeanFactory(domain, server, getMBeanServer());
			mbeanFactoryMap.put(server, f);
		}
		return f;
	}
			
	/* Datasources */
	
	public String[] getDataSourceNames(String domain, String server)
	{
		// A failure anywhere, including building the factory, is printed and turned into an empty
		// array, so callers cannot tell "no data sources" from an error.
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] dsMBeanNames = f.getJDBCResourceMOMBean().getJdbcDataSourceNames();
			return dsMBeanNames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public String[] getDataSourceJNDINames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			// Fetches the data source names first, then asks each one's MBean for its JNDI name,
			// so the result lines up index by index with getDataSourceNames.
			String[] dsNames = f.getJDBCResourceMOMBean().getJdbcDataSourceNames();
			
			String[] dsMBeanJNDINames = new String[dsNames.length];
			// One MBean lookup per name; if any lookup fails, the whole result falls back to an
			// empty array rather than a partial one.
			for(int i=0; i < dsNames.length; i++){
				dsMBeanJNDINames[i] = f.getJDBCDataSourceMOMBean(dsNames[i]).getJndiName();
			}
			return dsMBeanJNDINames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}

	public String[] getPooledDataSourceNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] dsMBeanNames = f.getJDBCResourceMOMBean().getJdbcPooledDataSourceNames();
			return dsMBeanNames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public DataSource getDataSource(String domain, String server, String name)
	{
		// The name is set before any lookup, so even when every getter below fails the caller
		// still gets an object carrying the requested name.
		DataSource d = new DataSource();
		d.setName(name);
		// The factory and MBean are fetched outside the try, so a failure there reaches the caller
		// instead of yielding a partly filled object.
		MBeanFactory f = getMBeanFactory(domain, server);
		JDBCDataSourceMOMBean dsMOMBean = f.getJDBCDataSourceMOMBean(name);
		try
		{
			d.setCmpTypeMapping(dsMOMBean.getCMPTypeMapping());
			d.setDescription(dsMOMBean.getDescription());
			d.setDriverClass(dsMOMBean.getjdbcDriver());
			d.setJndiName(dsMOMBean.getJndiName());
			d.setProperties(dsMOMBean.getDataSourceProperties());
			d.setDataSourceLoaderProperties(dsMOMBean.getDataSourceLoaderProperties());

	        //extract connectionstring
	        Properties p = dsMOMBean.getDataSourceProperties();
	        String connStr = p.getProperty("url");

	        // Builds the driver's property descriptions from the same driver class, URL and
	        // properties; getJDBCDriverPropertyInfo absorbs its own failures and returns an empty
	        // array.
	        d.setDriverPropertyInfo(getJDBCDriverPropertyInfo(domain, server, dsMOMBean.getjdbcDriver(), connStr, p));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return d;
	}
	public PooledDataSource getPooledDataSource(String domain, String server, String name)
	{
		PooledDataSource d = new PooledDataSource();
		d.setName(name);
		MBeanFactory f = getMBeanFactory(domain, server);
		JDBCPooledDataSourceMOMBean dsMOMBean = f.getJDBCPooledDataSourceMOMBean(name);
		// Only RemoteException is caught here, so runtime exceptions from the MBean getters
		// propagate to the caller.
		try
		{
			d.setDataSourceJndiName(dsMOMBean.getDataSourceJndiName());
			d.setDescription(dsMOMBean.getDescription());
			d.setJndiName(dsMOMBean.getJndiName());
			d.setMaxPoolSize(dsMOMBean.getMaxPoolSize());
			d.setConnectionTestInterval(dsMOMBean.getConnectionTestInterval());
			d.setConnectionTestStatement(dsMOMBean.getConnectionTestStatement());
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return d;
	}

	/* Etc Misc */
	public CMPTypeMapping getCMPTypeMapping(String domain, String server, String name)
	{
		CMPTypeMapping c = new CMPTypeMapping();
		c.setName(name);
		MBeanFactory f = getMBeanFactory(domain, server);
		CMPTypeMappingMOMBean cmpMOMBean = f.getCMPTypeMappingMOMBean(name);
		// As with pooled data sources, only RemoteException is caught; other exceptions are not
		// absorbed.
		try
		{
			c.setDescription(cmpMOMBean.getDescription());
			c.setTypeMap(cmpMOMBean.getTypeMap());
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return c;
	}
	
	public String[] getJDBCDrivers(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] jdMBeanNames = f.getJDBCResourceMOMBean().getJdbcDriverNames();
			return jdMBeanNames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public String[] getCMPTypeMappingNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] cmpMBeanNames = f.getJDBCResourceMOMBean().getCMPTypeMappingNames();
			return cmpMBeanNames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	
	/**
	 * Queries the MBean server with the given name, which may be a pattern, and returns the "name"
	 * key property of each match. Order follows the set's iteration order, and a match without a
	 * "name" key yields a null entry.
	 */
	protected String[] findChildNames(ObjectName mbean)
	{
		Set tmp = getMBeanServer().queryNames(mbean, null);
		if (tmp != null)
		{
			String[] names = new String[tmp.size()];
			Iterator it = tmp.iterator();
			// Loops on the array length taken from the set's size, so the iterator is advanced
			// exactly once per slot.
			for (int i = 0; i < names.length; i++)
			{
				ObjectName curr = (ObjectName) it.next();
				names[i] = curr.getKeyProperty("name");
			}
			return names;
		}
		else
		{
			return new String[0];
		}
		
	}

	
	public void scanForJdbcDrivers(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			f.getJDBCResourceMOMBean().scanForJdbcDrivers();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public DriverPropertyInfo[] getJDBCDriverPropertyInfo(String domain, String server, String driverName, String href, Properties p)
	{ 
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			// Asks the named driver's MBean to describe the properties it accepts for this URL and
			// property set.
			DriverPropertyInfo[] dpis = f.getJDBCDriverMOMBean(driverName).getPropertyInfo(href, p);
			// A null answer from the driver is normalized to an empty array so callers can always
			// iterate the result.
			if (dpis != null)
			{
				return dpis;
			}
			else
				return new DriverPropertyInfo[0];
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new DriverPropertyInfo[0];
		}
	}
	
	public boolean isJDBCDriverDataSource(String domain, String server, String driverName)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getJDBCDriverMOMBean(driverName).isDataSource();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Unlike the other driver methods, failures are not caught: the exception from testConnection
	 * is how the caller learns the connection did not work.
	 */
	public void testJDBCConnection(String domain, String server, String driverName, Properties p) throws Exception
	{
		MBeanFactory f = getMBeanFactory(domain, server);
		f.getJDBCDriverMOMBean(driverName).testConnection(p);
	}
	
	/* JMS */
	
	public String[] getJMSConnectionFactorieNames(String domain, String server)
	{
		// On failure this returns null without printing anything, unlike the other name lookups,
		// which return an empty array.
		try{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getJMSResourceMOMBean().getConnectionFactoryNames();
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * When alreadyUsed is given, returns the destination names not in that set. For example, names
	 * {q1, q2, t1} with alreadyUsed {q2} give {q1, t1}. Passing through a HashSet drops duplicate
	 * names and leaves the order unspecified; with a null set the raw array comes back in its
	 * original order.
	 */
	public String[] getJMSDestinationNames(String domain, String server, Set alreadyUsed)
	{
		try{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] destNames = f.getJMSResourceMOMBean().getDestinationNames();
			if(alreadyUsed == null){
				return destNames;
			}else{
				Set s = new HashSet();
				for (int i = 0; i < destNames.length; i++)
				{
					s.add(destNames[i]); 	
				}
				s.removeAll(alreadyUsed);
				return (String[])s.toArray(new String[0]);
			}
		}catch(Exception e){
			// Any failure, including one during filtering, yields null rather than an empty array.
			return null;
		}
	}
	
	public JMSConnectionFactory getJMSConnectionFactory(String domain, String server, String name)
	{
		JMSConnectionFactory jcf = new JMSConnectionFactory();
		jcf.setName(name);
		MBeanFactory f = getMBeanFactory(domain, server);
		JMSConnectionFactoryMOMBean  jcfMOMBean = f.getJMSConnectionFactoryMOMBean(name);
		// The password is copied into the returned object along with the other attributes.
		try
		{
			jcf.setClientID(jcfMOMBean.getClientID());
			jcf.setDescription(jcfMOMBean.getDescription());
			jcf.setPassword(jcfMOMBean.getPassword());
			jcf.setUserName(jcfMOMBean.getUserName());
			jcf.setType(jcfMOMBean.getType());
			jcf.setJndiName(jcfMOMBean.getJndiName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jcf;
	}

	public JMSDestination getJMSDestination(String domain, String server, String name)
	{
		JMSDestination d = new JMSDestination();
		d.setName(name);
		MBeanFactory f = getMBeanFactory(domain, server);
		JMSDestinationMOMBean dMOMBean = f.getJMSDestinationMOMBean(name);
		try
		{
			d.setErrorDestination(dMOMBean.getErrorDestination());
			d.setDescription(dMOMBean.getDescription());
			d.setMaxRetransmit(dMOMBean.getMaxRetransmit());
			d.setRetransmitDelay(dMOMBean.getRetransmitDelay());
			d.setType(dMOMBean.getType());
			d.setJndiName(dMOMBean.getJndiName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return d;
	}
	
	/* MailConfiguration */
	public String[] getMailConfigurationNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] mailConfNames = f.getMailResourceMOMBean().getMailConfNames();
			return mailConfNames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public MailConfiguration getMailConfiguration(String domain, String server, String name)
	{
		MailConfiguration m = new MailConfiguration();
		m.setName(name);
		try
		{
			// Here the factory and MBean lookups sit inside the try, so a missing configuration
			// yields an object carrying only the name instead of an exception.
			MBeanFactory f = getMBeanFactory(domain, server);
			MailConfMOMBean mailConfMOMBean = f.getMailConfMOMBean(name);

			m.setDescription(mailConfMOMBean.getDescription());
			m.setJndiName(mailConfMOMBean.getJndiName());
			m.setMailFrom(mailConfMOMBean.getMailFrom());
			m.setMailHost(mailConfMOMBean.getMailHost());
			m.setMailUser(mailConfMOMBean.getMailUser());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return m;
	}
	
	/* Webserver */	
	public String[] getHTTPEndPointNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] mbeanNames = f.getHTTPResourceMOMBean().getEndpointNames();
			return mbeanNames;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	
	public HTTPEndPoint getHTTPEndPoint(String domain, String server, String name)
	{
		HTTPEndPoint e = new HTTPEndPoint();
		e.setName(name);
		// Every attribute copy shares one try, so the first getter that fails leaves all later
		// fields at their defaults.
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			HTTPEndpointMOMBean eMOMBean = f.getHTTPEndpointMOMBean(name);
			
			e.setDescription(eMOMBean.getDescription());
			e.setDefaultHost(eMOMBean.getDefaultHost());
			e.setHttpBacklog(eMOMBean.getHttpBacklog());
			e.setHttpPort(eMOMBean.getHttpPort());

			e.setHttpsBacklog(eMOMBean.getHttpsBacklog());
			e.setHttpsPort(eMOMBean.getHttpsPort());
			e.setVirtualHost(eMOMBean.getVirtualHost());
			e.setAjpv13Enabled(eMOMBean.isAjpv13Enabled());
			e.setHttpEnabled(eMOMBean.isHttpEnabled());
			e.setHttpsEnabled(eMOMBean.isHttpsEnabled());
			
			e.setKeyStoreFileName(eMOMBean.getKeyStoreFileName());
			e.setKeyStorePassword(eMOMBean.getKeyStorePassword());
			e.setTrustStoreFileName(eMOMBean.getTrustStoreFileName());

			e.setTrustStorePassword(eMOMBean.getTrustStorePassword());
			e.setUsernameAttribute(eMOMBean.getUsernameAttribute());
			e.setSslProtocol(eMOMBean.getSslProtocol());
			
			e.setRequireConfidentiality(eMOMBean.isRequireConfidentiality());
			e.setRequireIntegrity(eMOMBean.isRequireIntegrity());
			e.setRequireTrustInClient(eMOMBean.isRequireTrustInClient());
			e.setRequireTrustInServer(eMOMBean.isRequireTrustInServer());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return e;
	}
	
	
	/* HSQLDB */	
	public HSQLDB getHSQLDB(String domain, String server)
	{
		HSQLDB h = new HSQLDB();
		// HSQLDB, ORB and JTA take no name: the factory exposes one MBean for each per server.
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			HSQLDBMOMBean hsqldbMOMBean = f.getHSQLDBMOMBean();
		
			h.setEnabled(hsqldbMOMBean.isEnabled());
			h.setPort(hsqldbMOMBean.getPort());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return h;
	}
	
	/* ORB */
	public ORB getORB(String domain, String server)
	{
		ORB orb = new ORB();

		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			ORBResourceMOMBean orbMOMBean = f.getORBResourceMOMBean();
		
			orb.setThreadPoolName(orbMOMBean.getThreadPoolName());
			orb.setAcceptorThreadPoolName(orbMOMBean.getAcceptorThreadPoolName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return orb;
	}


	/* ThreadPool */
	public String[] getThreadPoolNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getThreadPoolResourceMOMBean().getThreadPoolNames();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public ThreadPool getThreadPool(String domain, String server, String name)
	{
		ThreadPool t = new ThreadPool();
		t.setName(name);
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			ThreadPoolMOMBean tMOMBean = f.getThreadPoolMOMBean(name);
		
			t.setDescription(tMOMBean.getDescription());
			t.setMaxThreadCount(tMOMBean.getMaxThreadCount());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return t;
	}

	
	/**
	 * Returns one repository entry per server, system and application combination, so every
	 * version after the first is hidden here; getApplication collects them all.
	 */
	public ApplicationRepositoryEntry[] getApplicationNames(String domain, String server)
	{
		return getUniqueApplicationRepositoryEntries(domain, server);
	}
	
	public Application getApplication(String domain, String server, String name)
	{
		Application a = new Application();
		// Scans every repository entry, not just the unique ones, so all versions of the matching
		// application are gathered into one object.
		ApplicationRepositoryEntry[] entries = getApplicationRepositoryEntries(domain, server);
		for (int i=0; i < entries.length; i++)
		{
			// The label is server name, system name and application name joined with no separator;
			// String.valueOf turns a null server name into the text "null". For example, server
			// "s1", system "sys", application "shop" give "s1sysshop", which must equal the name
			// the client got from getApplicationNames.
			String currLabel = new StringBuffer(String.valueOf(entries[i].getServerName())).append(entries[i].getSystemName()).append(entries[i].getApplicationName()).toString();
			if (name.equals(currLabel))
			{
				a.setName(name);
				a.setDisplayName(entries[i].getApplicationName());
				a.setServerName(entries[i].getServerName());
				a.setSystemName(entries[i].getSystemName());
				// Each matching entry adds its version. If more than one is active, the last
				// active one in repository order wins; if none matches, the object comes back with
				// no name set.
				a.addVersion(entries[i].getVersionName());
				if(entries[i].isActive()){
					a.setActiveVersion(entries[i].getVersionName());
				}
			}
		}
		return a;
	}
	
	public Properties getApplicationProperties(String domain, String server, String systemName, String applicationName, String versionName)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			// The deployment target is built from the server and system names; the domain is used
			// only to pick the factory.
			return f.getApplicationRepositoryMBean().getProperties(new DeploymentTargetImpl(server, systemName), applicationName, versionName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new Properties();
		}
	}
	
	protected ApplicationRepositoryEntry[] getUniqueApplicationRepositoryEntries(String domain, String server)
	{
		// Entries count as duplicates when server, system and application names match
		ApplicationRepositoryEntry[] entries = getApplicationRepositoryEntries(domain, server);
		List uniques = new ArrayList();
		List addedLabels = new ArrayList();
		for (int i=0; i < entries.length; i++)
		{
			// Same label format as getApplication; the two must stay identical or client names
			// will no longer match.
			String currLabel = 
				new StringBuffer(String.valueOf(entries[i].getServerName())).append(entries[i].getSystemName()).append(entries[i].getApplicationName()).toString();
		
			if (!addedLabels.contains(currLabel))
			{
				addedLabels.add(currLabel);
				uniques.add(entries[i]);
			}					
		}
		return (ApplicationRepositoryEntry[])uniques.toArray(new ApplicationRepositoryEntry[0]);
	}
		
	/**
	 * Shared by both application methods; a failure becomes an empty array, so both report no
	 * applications instead of throwing.
	 */
	protected ApplicationRepositoryEntry[] getApplicationRepositoryEntries(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getApplicationRepositoryMBean().list();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new ApplicationRepositoryEntry[0];
		}
	}

	public String[] getSecurityRealmNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
				return f.getSecurityResourceMOMBean().getSecurityRealmNames();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public SecurityRealm getSecurityRealm(String domain, String server, String name)
	{
		SecurityRealm s = new SecurityRealm();
		s.setName(name);
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			SecurityRealmMOMBean rMOMBean = f.getSecurityRealmMOMBean(name);
			s.setDescription(rMOMBean.getDescription());
			s.setRealmClass(rMOMBean.getRealmClass());
			s.setExtraPrefs(rMOMBean.getExtraPrefs());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return s;
	}
	/**
	 * Same set-difference rule as getJMSDestinationNames: the realm classes still free once
	 * usedClasses is removed, deduplicated and in no fixed order; a null set returns the full list
	 * as is.
	 */
	public String[] getAvailableRealms(String domain, String server, Set usedClasses)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			String[] availableRealms = f.getSecurityResourceMOMBean().getAvailableRealmClasses();
			if(usedClasses == null){
				return availableRealms;
			}else{
				Set s = new HashSet();
				for (int i = 0; i < availableRealms.length; i++)
				{
					s.add(availableRealms[i]); 	
				}
				s.removeAll(usedClasses);
				return (String[])s.toArray(new String[0]);
			}
		
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	/**
	 * Asks the server to rescan for realm classes; results show up in later getAvailableRealms
	 * calls.
	 */
	public void scanForRealmClasses(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			f.getSecurityResourceMOMBean().scanForRealmClasses();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String[] getUserPrincipals(String domain, String server, String realmName)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getSecurityRealmMOMBean(realmName).getUserPrincipals();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}

	public String[] getGroupPrincipals(String domain, String server, String realmName)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getSecurityRealmMOMBean(realmName).getGroupPrincipals();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	/**
	 * Returns the members of the group, reading the group name from the realm's MBean.
	 */
	public String[] getUsers(String domain, String server, String realmName, String groupName)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getSecurityRealmMOMBean(realmName).getMembers(groupName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	
	public String[] getGroups(String domain, String server, String realmName, String userName)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getSecurityRealmMOMBean(realmName).getGroups(userName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public UserPrincipal getUser(String domain, String server, String realmName, String userName)
	{
		UserPrincipal p = new UserPrincipal();
		try
		{
			// Both values come from the same realm MBean; if the user lookup fails, the groups are
			// never fetched and stay unset.
			MBeanFactory f = getMBeanFactory(domain, server);
			SecurityRealmMOMBean realmMOMBean = f.getSecurityRealmMOMBean(realmName);
			p.setUserName(realmMOMBean.getUserPrincipal(userName));
			p.setGroups(realmMOMBean.getGroups(userName));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return p;
	}
	public GroupPrincipal getGroup(String domain, String server, String realmName, String groupName)
	{
		GroupPrincipal p = new GroupPrincipal();
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			SecurityRealmMOMBean realmMOMBean = f.getSecurityRealmMOMBean(realmName);
			p.setGroupName(realmMOMBean.getGroupPrincipal(groupName));
			p.setUsers(realmMOMBean.getMembers(groupName));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return p;
	}

	public String[] getSystemContainerNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getDefaultServerMOMBean().getSystemContainerNames();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}

	public SystemContainer getSystemContainer(String domain, String server, String name)
	{
		SystemContainer s = new SystemContainer();
		s.setName(name);
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			J2EESystemContainerMOMBean sysConMOMBean = f.getJ2EESystemContainerMOMBean(name);
			
			s.setDescription(sysConMOMBean.getDescription());
			// The stored interval is reduced by integer division by 1000: 2500 becomes 2, and any
			// value under 1000 becomes 0. The zero branch yields the same 0 the division would.
			int fileMonitoringInterval = sysConMOMBean.getFileMonitoringInterval();
			if(fileMonitoringInterval == 0){
				s.setFileMonitoringInterval(0);
			}else{
				s.setFileMonitoringInterval(fileMonitoringInterval/1000);
			}
			s.setSecurityRealm(sysConMOMBean.getSecurityRealm());
			String vifIs = sysConMOMBean.getVolumeInflateStrategy();
			// A null strategy leaves whatever default SystemContainer already holds instead of
			// writing null over it.
			if(vifIs != null){
				s.setVolumeInflateStrategy(vifIs);
			}
			s.setState(sysConMOMBean.getState());
			s.setFileMonitoringEnabled(sysConMOMBean.isFileMonitoringEnabled());
			s.setContainerRunLevel(sysConMOMBean.getContainerRunLevel());
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Fixed list that ignores domain and server; these strings are the only values the client can
	 * offer for a system container's inflate strategy.
	 */
	public String[] getAvailableVolumeInflateStrategies(String domain, String server)
	{
		return new String[]{"LAZY", "EAGER"};
	}
	
	/* JVM */	
	public String[] getJVMNames(String domain, String server)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			return f.getDefaultServerMOMBean().getJavaVMNames();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	public JavaVM getJavaVM(String domain, String server, String name)
	{
		JavaVM j = new JavaVM();
		j.setName(name);
		try
		{
			MBeanFactory f = getMBeanFactory(domain, server);
			
			DefaultJVMMOMBean jvmMOMBean = f.getDefaultJVMMOMBean(name);
			j.setJavaVendor(jvmMOMBean.getJavaVendor());
			j.setJavaVersion(jvmMOMBean.getJavaVersion());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return j;
	}
	
	/* JTA */
	public JTA getJTA(String domain, String server)
	{
		JTA jta = new JTA();
		try
		{
			// Global binding is turned on only when a transaction manager name is reported. A null
			// name, or any failure, leaves the JTA object at its defaults.
			String tmName = getMBeanFactory(domain, server).getJTAImplMBean().getTMName();
			if(tmName != null){
				jta.setGlobalBind(true);
				jta.setTmName(tmName);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return jta;
	}
	
	/* Deployment */
	public String uploadFile(String domain, String server, String sysCon, String fName, byte[] data) throws  IllegalArgumentException, RemoteException
	{
		// The domain MBean lookup is outside the try, so a failure there propagates; only the
		// upload itself is turned into a message.
		J2EEDomainMOMBean domainMOMBean = getMBeanFactory(domain, server).getJ2EEDomainMOMBean();
		try{
			// Upload failures come back as a returned error string, not an exception, so callers
			// must inspect the text to tell success from failure.
			domainMOMBean.uploadFile(fName, sysCon, data);
		}catch(Exception e){
			StringBuffer sb = new StringBuffer("Error while uploading file: ");
			sb.append(fName);
			return sb.toString();
		}
		StringBuffer sb = new StringBuffer("File: ");
		sb.append(fName);
		sb.append(" uploaded successfully.");
		return sb.toString();
	}

	/**
	 * The second argument serves as the server key for the factory cache, like server elsewhere.
	 */
	public String[] getServerNames(String domain, String host)
	{
		try
		{
			MBeanFactory f = getMBeanFactory(domain, host);
			String[] servers = f.getJ2EEDomainMOMBean().getServerNames();
			// One extra slot is reserved for the "<<All servers>>" entry at index 0, ahead of the
			// real names. For example, servers {a, b} give {"<<All servers>>", "a", "b"}; on
			// failure the result is empty, with no placeholder.
			String[] serversReturn = new String[servers.length + 1];
			serversReturn[0] = "<<All servers>>";
			System.arraycopy(servers, 0, serversReturn, 1, servers.length);
			return serversReturn;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[0];
		}
	}
	
	/**
	 * Turns on collection for every statistic with one interval and history length; exceptions are
	 * not caught.
	 */
	public void enableAllStatistics(String domain, String server, int interval, int history)
	{
		MBeanFactory f = getMBeanFactory(domain, server);
		f.getStatisticsKernletMOMBean().enableAll(interval, history);
	}
	/**
	 * The list must hold only StatsConfigDescription objects, or the cast below throws; a null
	 * list throws as soon as it is iterated.
	 */
	public void enableStatistics(String domain, String server, List configs)
	{
		// The first pass keeps only enabled configurations so the three arrays below can be sized
		// exactly.
		List l =new ArrayList();
		for(Iterator i = configs.iterator(); i.hasNext(); ){
			StatsConfigDescription conf = (StatsConfigDescription)i.next();
			if(conf.isEnabled()){
				l.add(conf);
			}
		}
		String[] names = new String[l.size()];
		int[] intervals = new int[l.size()];
		int[] history = new int[l.size()];
		int counter = 0;
		// The second pass fills three parallel arrays where index i describes the same statistic.
		// For example, three configurations of which the first and third are enabled give arrays
		// of length 2 holding those two in list order.
		for(Iterator i = l.iterator(); i.hasNext(); ){
			StatsConfigDescription conf = (StatsConfigDescription)i.next();
			names[counter] = conf.getName();
			intervals[counter] = conf.getInterval();
			history[counter] = conf.getHistory();
			counter++;
		}
		MBeanFactory f = getMBeanFactory(domain, server);
		f.getStatisticsKernletMOMBean().enable(names, intervals, history);
	}
	/**
	 * Returns the statistics kernlet's own configuration list directly, with no conversion and no
	 * error handling.
	 */
	public List getStatisticsConfigurations(String domain, String server)
	{
		MBeanFactory f = getMBeanFactory(domain, server);
		return f.getStatisticsKernletMOMBean().getConfigurations();
	}
	
	/*SSL */
	
	public String[] getSSLKeyStoreNames(String domain, String server){
		// The SSL methods do no exception handling, so MBean failures reach the caller.
		return getMBeanFactory(domain, server).getSecurityResourceMOMBean().getSSLKeyStoreNames();
	}

	public String[] getSSLTrustStoreNames(String domain, String host){
		return getMBeanFactory(domain, host).getSecurityResourceMOMBean().getSSLTrustStoreNames();
	}

	/**
	 * First fetches the key store's description, then asks the MBean to load the store's contents
	 * for it and attaches them to the same object before returning it.
	 */
	public SSLKeyStore getSSLKeyStore(String domain, String host, String ksName){
		SecurityResourceMOMBean mbean = getMBeanFactory(domain, host).getSecurityResourceMOMBean();
		SSLKeyStore ks = mbean.getSSLKeyStore(ksName);
		ks.setKeyStore(mbean.getKeyStore(ks));
		return ks;
	}
	
	public String getKeyStorePathFromName(String domain, String host, String ksName){

		SSLKeyStore ks = getMBeanFactory(domain, host).getSecurityResourceMOMBean().getSSLKeyStore(ksName);
		// A local key store keeps its path relative to the configuration directory, so it is
		// resolved against Util.getConfigDir() into an absolute path. For example, a stored path
		// "ssl/server.ks" becomes that file inside the config dir; non-local paths come back as
		// stored.
		if(ks.isLocal()){
			return new File(Util.getConfigDir(), ks.getPath()).getAbsolutePath();
		}else{
			return ks.getPath();
		}
	}
	
	public String getKeyStoreNameFromPath(String domain, String host, String path){
		
		SecurityResourceMOMBean m = getMBeanFactory(domain, host).getSecurityResourceMOMBean();
		// Searches the complete name list, not just the getSSLKeyStoreNames subset, and compares
		// against each store's path as stored, not resolved.
		String[] names = m.getAllSSLKeyStoreNames();

		for(int i=0; i<names.length; i++){
			String name = names[i];
			SSLKeyStore ks = m.getSSLKeyStore(name);
			String kspath = ks.getPath();
			// The first store whose stored path equals the argument wins; null is returned when
			// none matches, and a null path throws here.
			if(path.equals(kspath)){
				return name;
			}			
		}
		return null;
	}

	public SSLProperties getDefaultSSLProperties(String domain, String host){
		SSLProperties p = new SSLProperties();
		SecurityResourceMOMBean mb = getMBeanFactory(domain, host)
				.getSecurityResourceMOMBean();
		// The default cipher, hash and key-exchange settings arrive as single space-separated
		// strings and are split into arrays: "A B C" becomes {"A", "B", "C"}.
		p.setDefaultCrypt(mb.getDefaultCrypt().split(" "));
		p.setDefaultHash(mb.getDefaultHash().split(" "));
		p.setDefaultKeyExchange(mb.getDefaultKeyExchange().split(" "));
		p.setDefaultKeymanager(mb.getDefaultKeymanager());
		p.setDefaultKeystoreFile(mb.getDefaultKeystoreFile());
		p.setDefaultKeystorePassphrase(mb.getDefaultKeystorePassphrase());
		p.setDefaultKeystoreType(mb.getDefaultKeystoreType());
		p.setDefaultSslProtocol(mb.getDefaultSslProtocol());
		p.setDefaultTruststoreFile(mb.getDefaultTruststoreFile());
		p.setDefaultTruststorePassphrase(mb.getDefaultTruststorePassphrase());
		p.setDefaultUsernameAttribute(mb.getDefaultUsernameAttribute());
		
		p.setDefaultRequireConfidentiality(mb.isDefaultRequireConfidentiality());
		p.setDefaultRequireIntegrity(mb.isDefaultRequireIntegrity());
		p.setDefaultRequireTrustInClient(mb.isDefaultRequireTrustInClient());
		p.setDefaultRequireTrustInServer(mb.isDefaultRequireTrustInServer());
		
		return p;
	}

	public void ejbCreate()
	{
	}
	/**
	 * Called by the container before any business method; it stores the context and pulls the
	 * MBean server that every factory will use.
	 */
	public void setSessionContext(SessionContext sc)
	{
		sessionContext = sc;
		// Assumes the container's own SessionContextImpl; any other context type throws
		// ClassCastException here, and mbeanServer stays null.
		mbeanServer = ((SessionContextImpl) sessionContext).getJ2EEManagementService().getMBeanServer();
	}
	protected MBeanServer getMBeanServer()
	{
		return mbeanServer;
	}

	public void ejbRemove() throws EJBException, RemoteException
	{
	}
	public void ejbActivate() throws EJBException, RemoteException
	{
	}
	public void ejbPassivate() throws EJBException, RemoteException
	{
	}
}

/*
 * Declares the remote calls the console makes on the management bean, and each call names its
 * target by a domain and a server or host string. Many areas pair a call that lists names with a
 * getter that returns one datamodel bean for a name taken from that list. Some calls return
 * nothing: the scans, the JDBC connection test and the statistics switches.
 */
package com.obnefen.eas.management3.facade;

import com.obnefen.eas.api.applicationrepository.ApplicationRepositoryEntry;
import com.obnefen.eas.api.management.model.DriverPropertyInfo;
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
import com.obnefen.eas.security.SSLKeyStore;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Remote interface of ManagementFacadeEJB. The name lists for select boxes and the realm's user
 * and group lookups declare no RemoteException: the actions call them from helper methods that
 * declare no exception.
 */
public interface ManagementFacade extends EJBObject
{
	/* Datasources */
	public String[] getDataSourceNames(String domain, String server) throws RemoteException;
	/**
	 * Lists JNDI names, the same kind of value that PooledDataSource keeps in dataSourceJndiName.
	 */
	public String[] getDataSourceJNDINames(String domain, String server) throws RemoteException;
	public String[] getPooledDataSourceNames(String domain, String server) throws RemoteException;
	public DataSource getDataSource(String domain, String server, String name) throws RemoteException;
	public PooledDataSource getPooledDataSource(String domain, String server, String name) throws RemoteException;
	public CMPTypeMapping getCMPTypeMapping(String domain, String server, String name) throws RemoteException;
	public String[] getJDBCDrivers(String domain, String server);
	public String[] getCMPTypeMappingNames(String domain, String server);
	/**
	 * Returns void, so a caller learns only whether the call threw.
	 */
	public void scanForJdbcDrivers(String domain, String server) throws RemoteException;
	/**
	 * Takes a driver name, an href string and a Properties set. It returns the array type that
	 * DataSource stores in driverPropertyInfo.
	 */
	public DriverPropertyInfo[] getJDBCDriverPropertyInfo(String domain, String server, String driverName, String href, Properties p) throws RemoteException;
	public boolean isJDBCDriverDataSource(String domain, String server, String driverName) throws RemoteException;
	/**
	 * Declares plain Exception, which already covers RemoteException, so callers must catch
	 * Exception. A normal return is the only sign of success.
	 */
	public void testJDBCConnection(String domain, String server, String driverName, Properties p) throws Exception, RemoteException;

	/* JMS */
	public String[] getJMSConnectionFactorieNames(String domain, String server) throws RemoteException;
	/**
	 * Takes a raw Set beside the address, so the compiler does not check its element type.
	 */
	public String[] getJMSDestinationNames(String domain, String server, Set alreadyUsed);
	public JMSConnectionFactory getJMSConnectionFactory(String domain, String server, String name) throws RemoteException;
	public JMSDestination getJMSDestination(String domain, String server, String name) throws RemoteException;

	/* MailConfiguration */
	public String[] getMailConfigurationNames(String domain, String server) throws RemoteException;
	public MailConfiguration getMailConfiguration(String domain, String server, String name) throws RemoteException;

	/* Webserver */
	public String[] getHTTPEndPointNames(String domain, String server) throws RemoteException;
	public HTTPEndPoint getHTTPEndPoint(String domain, String server, String name) throws RemoteException;

	/* HSQLDB */
	public HSQLDB getHSQLDB(String domain, String server) throws RemoteException;

	/* ORB */
	public ORB getORB(String domain, String server) throws RemoteException;

	/* ThreadPool */
	public String[] getThreadPoolNames(String domain, String server);
	public ThreadPool getThreadPool(String domain, String server, String name) throws RemoteException;

	/* Applications */
	public ApplicationRepositoryEntry[] getApplicationNames(String domain, String server) throws RemoteException;
	/**
	 * getApplicationNames returns ApplicationRepositoryEntry objects rather than strings, so the
	 * name passed here has to be derived from such an entry.
	 */
	public Application getApplication(String domain, String server, String name) throws RemoteException;
	/**
	 * Needs a system name, an application name and a version name. These are the same three kinds
	 * of value an Application bean holds in systemName, name and its version list.
	 */
	public Properties getApplicationProperties(String domain, String server, String systemName, String applicationName, String versionName) throws RemoteException;

	/* Security */
	public String[] getSecurityRealmNames(String domain, String server) throws RemoteException;
	public SecurityRealm getSecurityRealm(String domain, String server, String name) throws RemoteException;
	/**
	 * Takes a raw Set, like getJMSDestinationNames.
	 */
	public String[] getAvailableRealms(String domain, String server, Set usedClasses);
	public void scanForRealmClasses(String domain, String server) throws RemoteException;
	public String[] getUserPrincipals(String domain, String server, String realmName);
	public String[] getGroupPrincipals(String domain, String server, String realmName);
	/**
	 * getUsers and getGroups mirror each other within one realm: one takes a group name, the other
	 * a user name. GroupPrincipal and UserPrincipal hold the same kind of string arrays.
	 */
	public String[] getUsers(String domain, String server, String realmName, String groupName);
	public String[] getGroups(String domain, String server, String realmName, String userName);
	/**
	 * Returns a bean, whereas getGroups returns a bare array.
	 */
	public UserPrincipal getUser(String domain, String server, String realmName, String userName) throws RemoteException;
	public GroupPrincipal getGroup(String domain, String server, String realmName, String groupName) throws RemoteException;

	/* System containers */
	public String[] getSystemContainerNames(String domain, String server) throws RemoteException;
	public SystemContainer getSystemContainer(String domain, String server, String name) throws RemoteException;
	/**
	 * Returns names only; no bean type for a strategy is declared here.
	 */
	public String[] getAvailableVolumeInflateStrategies(String domain, String server) throws RemoteException;

	/* JVM */
	public String[] getJVMNames(String domain, String server) throws RemoteException;
	public JavaVM getJavaVM(String domain, String server, String name) throws RemoteException;

	/* JTA */
	public JTA getJTA(String domain, String server) throws RemoteException;

	/* Deployment */
	public String uploadFile(String domain, String server, String sysCon, String fName, byte[] data) throws IllegalArgumentException, RemoteException;
	/**
	 * The second parameter is a host, not a server.
	 */
	public String[] getServerNames(String domain, String host) throws RemoteException;

	/* Statistics */
	public void enableAllStatistics(String domain, String server, int interval, int history) throws RemoteException;
	/**
	 * Raw List in and out, so the compiler does not check a list read from
	 * getStatisticsConfigurations and passed to enableStatistics.
	 */
	public void enableStatistics(String domain, String server, List configs) throws RemoteException;
	public List getStatisticsConfigurations(String domain, String server) throws RemoteException;

	/* SSL */
	public String[] getSSLKeyStoreNames(String domain, String server);
	/**
	 * The second parameter is named host here and in the calls below, whereas getSSLKeyStoreNames
	 * takes a server.
	 */
	public String[] getSSLTrustStoreNames(String domain, String host);
	public SSLKeyStore getSSLKeyStore(String domain, String host, String ksName) throws RemoteException;
	/**
	 * Together with getKeyStoreNameFromPath below, maps a key store name to a path and back.
	 */
	public String getKeyStorePathFromName(String domain, String host, String ksName) throws RemoteException;
	public String getKeyStoreNameFromPath(String domain, String host, String path) throws RemoteException;
	/**
	 * Takes no name and returns one default set for a domain and host.
	 */
	public SSLProperties getDefaultSSLProperties(String domain, String host) throws RemoteException;
}

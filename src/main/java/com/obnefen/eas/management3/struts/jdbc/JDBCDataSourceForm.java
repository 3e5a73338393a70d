/*
 * Struts form bean shared by the data source pages. It holds plain fields plus two property maps.
 * dataSourceProperties carries connection settings such as url, user, password and class.
 * dataSourceLoaderProperties carries pool settings and the loader class name. The dataSource flag
 * splits the bean in two: checkDS makes the url, user, password and pool accessors throw once the
 * entry is a full data source. setLoadedProperties merges the driver's reported property defaults
 * with stored values into dataSourceProperties, so callers set driverPropertyInfo before calling
 * it when they want those defaults in.
 */
package com.obnefen.eas.management3.struts.jdbc;

import com.obnefen.eas.api.management.model.DriverPropertyInfo;
import com.obnefen.eas.management3.struts.UniqueNamedManagementForm;

import java.util.Iterator;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form for editing a JDBC data source or JDBC driver configuration.
 */
public class JDBCDataSourceForm extends UniqueNamedManagementForm {

  // Might be pooled datasource or normal JDBC Driver
  protected String name;
  protected String description;
  protected String jndiName;
  protected String driverClass;
  protected String cmpTypeMapping;
  /**
   * Holds pool settings under the *_PROPERTY_NAME keys below, plus the loader class name and
   * "class".
   */
  protected Properties dataSourceLoaderProperties;

  // For selectlist
  protected String jdbcDrivers[];
  /**
   * Choices for the CMP type mapping select list.
   */
  protected String cmpTypeMappings[];

  // For either the JDBC Driver or the DataSource
  protected boolean dataSource = false;

  // Used for showing an extra information text when the test JDBC driver was run
  protected String testDriverMessage;

  // Datasource properties for connecting (username, password, url)
  protected Properties dataSourceProperties;
  // These properties are all the dynamic properties that was loaded from the JDBC driver
  protected Properties loadedProperties;

  // Property descriptions reported by the JDBC driver
  protected DriverPropertyInfo[] driverPropertyInfo;

  // #####################################################
  // Standard property names

  // these property names SHOULD exist in the dataSourceProperies (possibly all empty)
  public final static String URL_PROPERTY_NAME = "url";
  public final static String USER_PROPERTY_NAME = "user";
  public final static String PASSWORD_PROPERTY_NAME = "password";

  // the following property names are only valid for the dataSourceLoaderProperties
  public final static String PREPARED_STMT_CACHE_PROPERTY_NAME = "preparedStatementCacheSize";
  public final static String MAX_CONN_PROPERTY_NAME = "maxConnections";
  public final static String IDLE_TIMEOUT_PROPERTY_NAME = "idleTimeout";
  public final static String TTL_PROPERTY_NAME = "timeToLive";

  /**
   * Key that setDriverClass writes into both property maps.
   */
  public final static String CLASS_PROPERTY_NAME = "class";

  // Contains the classname of the dataSourceLoader
  public final static String OBNEFEN_LOADER_CLASS_PROPERTY_NAME = "obnefen.loaderClassname";

  // #####################################################
  // #####################################################

  public void init() {
    super.init();

    name = null;
    description = null;

    jndiName = null;
    // Assigned directly rather than through setDriverClass, so after init neither map has a
    // "class" entry until setDriverClass is called.
    driverClass = "com.obnefen.jdbc.oracle.OracleDriver"; // Also used as default;
    cmpTypeMapping = "Oracle";

    dataSourceLoaderProperties = new Properties();
    // Default loader; setDataSourceLoaderProperties replaces the whole map, and this entry goes
    // with it.
    dataSourceLoaderProperties.put(JDBCDataSourceForm.OBNEFEN_LOADER_CLASS_PROPERTY_NAME, "com.obnefen.eas.jdbcpool.GenericDataSourceLoader");

    jdbcDrivers = null;
    cmpTypeMappings = null;

    dataSource = false;

    // An empty array rather than null lets setLoadedProperties loop over it before any driver info
    // is set.
    driverPropertyInfo = new DriverPropertyInfo[0];

    testDriverMessage = null;

    dataSourceProperties = new Properties();
    // Fresh maps mean every getter returns its default ("", or "0" for pool settings) until values
    // are set.
    loadedProperties = new Properties();

    resetAttributes();
  }

  /**
   * Guard used by every JDBC-driver accessor: calling one while dataSource is true throws
   * IllegalStateException.
   */
  protected void checkDS() {
    if (isDataSource()) {
      throw new IllegalStateException("You cannot call this method for a DataSource, only for a JDBCDriver");
    }
  }

  /**
   * url is required only for a plain JDBC driver; an empty url adds errors.required under the
   * "url" key.
   */
  public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
    ActionErrors errors = super.validate(mapping, request);

    // Additionally validate url if it is not a full datasource

    if (!(isDataSource())) {
      if ((getUrl() == null) || (getUrl().length() == 0)) {
        errors.add(URL_PROPERTY_NAME, new ActionMessage("errors.required"));
      }
    }

    return errors;
  }

  public Properties getDataSourcePropertiesMap() {
    return dataSourceProperties;
  }

  /**
   * Keyed get and set so Struts can bind inputs named like dataSourceProperties(key) to single
   * connection properties.
   */
  public Object getDataSourceProperties( String key ) {
    return getDataSourcePropertiesMap().get(key);
  }

  public void setDataSourceProperties( String key, Object value ) {
    dataSourceProperties.put(key, value);
  }

  // ####################################################################
  // Setters/getters for JDBC Driver attributes
  // ####################################################################

  public String getIdleTimeout() {
    checkDS();
    // Pool settings are kept as strings; missing ones read as "0", and no numeric check is made
    // here.
    return dataSourceLoaderProperties.getProperty(IDLE_TIMEOUT_PROPERTY_NAME, "0");
  }

  public void setIdleTimeout( String idleTimeout ) {
    checkDS();
    dataSourceLoaderProperties.setProperty(IDLE_TIMEOUT_PROPERTY_NAME, idleTimeout);
  }

  public String getMaxConnections() {
    checkDS();
    return dataSourceLoaderProperties.getProperty(MAX_CONN_PROPERTY_NAME, "0");
  }

  public void setMaxConnections( String maxConnections ) {
    checkDS();
    dataSourceLoaderProperties.setProperty(MAX_CONN_PROPERTY_NAME, maxConnections);
  }

  public String getPassword() {
    checkDS();
    // A missing password reads as an empty string.
    return dataSourceProperties.getProperty(PASSWORD_PROPERTY_NAME, "");
  }

  public void setPassword( String password ) {
    checkDS();
    dataSourceProperties.setProperty(PASSWORD_PROPERTY_NAME, password);
  }

  public String getPreparedStatementCacheSize() {
    checkDS();
    return dataSourceLoaderProperties.getProperty(PREPARED_STMT_CACHE_PROPERTY_NAME, "0");
  }

  public void setPreparedStatementCacheSize( String preparedStatementCacheSize ) {
    checkDS();
    dataSourceLoaderProperties.setProperty(PREPARED_STMT_CACHE_PROPERTY_NAME, preparedStatementCacheSize);
  }

  public String getTimeToLive() {
    checkDS();
    return dataSourceLoaderProperties.getProperty(TTL_PROPERTY_NAME, "0");
  }

  public void setTimeToLive( String timeToLive ) {
    checkDS();
    dataSourceLoaderProperties.setProperty(TTL_PROPERTY_NAME, timeToLive);
  }

  public String getObnefenLoaderClassname() {
    checkDS();
    return dataSourceLoaderProperties.getProperty(OBNEFEN_LOADER_CLASS_PROPERTY_NAME, "");
  }

  public void setObnefenLoaderClassname( String obnefenLoaderClassname ) {
    checkDS();
    dataSourceLoaderProperties.setProperty(OBNEFEN_LOADER_CLASS_PROPERTY_NAME, obnefenLoaderClassname);
  }

  public String getUrl() {
    checkDS();
    return dataSourceProperties.getProperty(URL_PROPERTY_NAME, "");
  }

  public void setUrl( String url ) {
    checkDS();
    dataSourceProperties.setProperty(URL_PROPERTY_NAME, url);
  }

  public String getUsername() {
    checkDS();
    return dataSourceProperties.getProperty(USER_PROPERTY_NAME, "");
  }

  public void setUsername( String username ) {
    checkDS();
    dataSourceProperties.setProperty(USER_PROPERTY_NAME, username);
  }

  // ####################################################################
  // setters/getters for shared attributes
  // ####################################################################

  public String[] getCmpTypeMappings() {
    return cmpTypeMappings;
  }

  public void setCmpTypeMappings( String[] cmpTypeMappings ) {
    this.cmpTypeMappings = cmpTypeMappings;
  }

  public String[] getJdbcDrivers() {
    return jdbcDrivers;
  }

  public void setJdbcDrivers( String[] jdbcDrivers ) {
    this.jdbcDrivers = jdbcDrivers;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription( String description ) {
    this.description = description;
  }

  public String getDriverClass() {
    return driverClass;
  }

  /**
   * Keeps the "class" entry of both maps equal to this field, so the driver class sent with either
   * map matches.
   */
  public void setDriverClass( String driverClass ) {
    this.driverClass = driverClass;

    // Update the driver class names
    dataSourceProperties.setProperty(CLASS_PROPERTY_NAME, driverClass);

    // just to keep them equally
    dataSourceLoaderProperties.setProperty(CLASS_PROPERTY_NAME, driverClass);
  }

  public String getJndiName() {
    return jndiName;
  }

  public void setJndiName( String jndiName ) {
    this.jndiName = jndiName;
  }

  public String getName() {
    return name;
  }

  public void setName( String name ) {
    this.name = name;
  }

  public String getCmpTypeMapping() {
    return cmpTypeMapping;
  }

  public void setCmpTypeMapping( String cmpTypeMapping ) {
    this.cmpTypeMapping = cmpTypeMapping;
  }

  public boolean isDataSource() {
    return dataSource;
  }

  public void setDataSource( boolean dataSource ) {
    this.dataSource = dataSource;
  }

  // ####################################################################
  // setters/getters for all options
  // ####################################################################

  public Properties getDataSourceLoaderProperties() {
    return dataSourceLoaderProperties;
  }

  public void setDataSourceLoaderProperties( Properties dataSourceLoaderProperties ) {
    // Replaces the map outright, so the init default loader class is kept only if the new map
    // carries it.
    this.dataSourceLoaderProperties = dataSourceLoaderProperties;
  }

  public DriverPropertyInfo[] getDriverPropertyInfo() {
    return driverPropertyInfo;
  }

  public void setDriverPropertyInfo( DriverPropertyInfo[] driverPropertyInfo ) {
    this.driverPropertyInfo = driverPropertyInfo;
  }

  public String getTestDriverMessage() {
    return testDriverMessage;
  }

  public void setTestDriverMessage( String testDriverMessage ) {
    this.testDriverMessage = testDriverMessage;
  }

  /**
   * Rebuilds dataSourceProperties from scratch: driver property info defaults first, then loaded
   * values on top. Values set earlier through setUrl and similar, and the "class" entry, are
   * dropped unless one of the two sources holds them. Example: info gives url and user, and loaded
   * gives only url, so the result has the loaded url and the info user.
   */
  public void setLoadedProperties( Properties loadedProperties ) {
    this.loadedProperties = loadedProperties;

    // Now populate dataSourceProperties correctly with all driverPropertyInfo
    dataSourceProperties = new Properties();

    // driverPropertyInfo must not be null here; init sets an empty array to keep this loop safe.
    for (int i = 0; i < driverPropertyInfo.length; i++) {
      String key = driverPropertyInfo[i].getName();
      String value = driverPropertyInfo[i].getValue();
      dataSourceProperties.put(key, value);
    }

    // Override the defaults with the loadedProperties
    for (Iterator iterator = loadedProperties.keySet().iterator(); iterator.hasNext();) {
      // Keys are cast to String, so loaded properties are expected to have string keys only.
      String key = (String) iterator.next();

      dataSourceProperties.setProperty(key, loadedProperties.getProperty(key));
    }
  }

  public Properties getLoadedProperties() {
    return loadedProperties;
  }
}

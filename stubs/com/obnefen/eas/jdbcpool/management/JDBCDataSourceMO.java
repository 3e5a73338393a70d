/*
 * Stands in for the application server: one JDBC data source's settings, in memory. The
 * properties are copied in and out, as they would be between the console and the server.
 */
package com.obnefen.eas.jdbcpool.management;

import java.util.Properties;

public class JDBCDataSourceMO implements JDBCDataSourceMOMBean
{
	protected String cmpTypeMapping;
	protected String description;
	protected String jdbcDriver;
	protected String jndiName;
	protected Properties dataSourceProperties = new Properties();
	protected Properties dataSourceLoaderProperties = new Properties();

	public String getCMPTypeMapping()
	{
		return cmpTypeMapping;
	}

	public void setCMPTypeMapping(String cmpTypeMapping)
	{
		this.cmpTypeMapping = cmpTypeMapping;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * The driver class, taken from the "class" entry of the data source properties.
	 */
	public String getjdbcDriver()
	{
		return jdbcDriver;
	}

	public String getJndiName()
	{
		return jndiName;
	}

	public void setJndiName(String jndiName)
	{
		this.jndiName = jndiName;
	}

	public Properties getDataSourceProperties()
	{
		return (Properties) dataSourceProperties.clone();
	}

	/**
	 * Also sets the driver class from the "class" entry when there is one.
	 */
	public void setDataSourceProperties(Properties dataSourceProperties)
	{
		this.dataSourceProperties = (Properties) dataSourceProperties.clone();
		if (dataSourceProperties.getProperty("class") != null)
		{
			jdbcDriver = dataSourceProperties.getProperty("class");
		}
	}

	public Properties getDataSourceLoaderProperties()
	{
		return (Properties) dataSourceLoaderProperties.clone();
	}

	public void setDataSourceLoaderProperties(Properties dataSourceLoaderProperties)
	{
		this.dataSourceLoaderProperties = (Properties) dataSourceLoaderProperties.clone();
	}
}

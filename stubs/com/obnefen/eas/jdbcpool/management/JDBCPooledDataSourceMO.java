/*
 * Stands in for the application server: one pooled JDBC data source's settings, in memory.
 */
package com.obnefen.eas.jdbcpool.management;

public class JDBCPooledDataSourceMO implements JDBCPooledDataSourceMOMBean
{
	protected String dataSourceJndiName;
	protected String description;
	protected String jndiName;
	protected int maxPoolSize;
	protected int connectionTestInterval;
	protected String connectionTestStatement;

	public JDBCPooledDataSourceMO(String dataSourceJndiName, String description, String jndiName, int maxPoolSize,
		int connectionTestInterval, String connectionTestStatement)
	{
		this.dataSourceJndiName = dataSourceJndiName;
		this.description = description;
		this.jndiName = jndiName;
		this.maxPoolSize = maxPoolSize;
		this.connectionTestInterval = connectionTestInterval;
		this.connectionTestStatement = connectionTestStatement;
	}

	public String getDataSourceJndiName()
	{
		return dataSourceJndiName;
	}

	public String getDescription()
	{
		return description;
	}

	public String getJndiName()
	{
		return jndiName;
	}

	public int getMaxPoolSize()
	{
		return maxPoolSize;
	}

	public int getConnectionTestInterval()
	{
		return connectionTestInterval;
	}

	public String getConnectionTestStatement()
	{
		return connectionTestStatement;
	}
}

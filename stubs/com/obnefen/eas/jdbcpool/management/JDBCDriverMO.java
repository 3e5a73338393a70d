/*
 * Stands in for the application server: one JDBC driver class on the class path; asks the real
 * driver for its property info and opens real connections with it.
 */
package com.obnefen.eas.jdbcpool.management;

import com.obnefen.eas.api.management.model.DriverPropertyInfo;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

public class JDBCDriverMO implements JDBCDriverMOMBean
{
	protected String driverClass;

	public JDBCDriverMO(String driverClass)
	{
		this.driverClass = driverClass;
	}

	protected Class loadClass() throws ClassNotFoundException
	{
		return Class.forName(driverClass, true, getClass().getClassLoader());
	}

	/**
	 * What the driver reports for the url and properties; a DataSource class reports nothing.
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties properties) throws Exception
	{
		Class c = loadClass();
		if (!Driver.class.isAssignableFrom(c))
		{
			return new DriverPropertyInfo[0];
		}
		java.sql.DriverPropertyInfo[] infos = ((Driver) c.newInstance()).getPropertyInfo(url, properties);
		DriverPropertyInfo[] result = new DriverPropertyInfo[infos.length];
		for (int i = 0; i < infos.length; i++)
		{
			result[i] = new DriverPropertyInfo(infos[i].name, infos[i].value, infos[i].description, infos[i].required,
				infos[i].choices);
		}
		return result;
	}

	/**
	 * True when the class is a javax.sql.DataSource rather than a java.sql.Driver.
	 */
	public boolean isDataSource() throws Exception
	{
		Class c = loadClass();
		return javax.sql.DataSource.class.isAssignableFrom(c) && !Driver.class.isAssignableFrom(c);
	}

	/**
	 * Opens and closes a connection to the "url" entry with the other entries ("user",
	 * "password", ...) as connection properties. A failure throws the driver's exception.
	 */
	public void testConnection(Properties properties) throws Exception
	{
		Class c = loadClass();
		if (!Driver.class.isAssignableFrom(c))
		{
			throw new SQLException(driverClass + " is not a java.sql.Driver");
		}
		String url = properties.getProperty("url");
		Properties info = (Properties) properties.clone();
		info.remove("url");
		info.remove("class");
		Connection connection = ((Driver) c.newInstance()).connect(url, info);
		if (connection == null)
		{
			throw new SQLException(driverClass + " does not accept the URL " + url);
		}
		connection.close();
	}
}

/*
 * Stands in for the application server: management interface of one JDBC driver (named by its
 * class).
 */
package com.obnefen.eas.jdbcpool.management;

import com.obnefen.eas.api.management.model.DriverPropertyInfo;

import java.util.Properties;

public interface JDBCDriverMOMBean
{
	DriverPropertyInfo[] getPropertyInfo(String url, Properties properties) throws Exception;

	boolean isDataSource() throws Exception;

	void testConnection(Properties properties) throws Exception;
}

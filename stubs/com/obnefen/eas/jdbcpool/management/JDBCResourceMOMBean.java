/*
 * Stands in for the application server: management interface of the JDBC resource, which holds
 * the data sources, pooled data sources, CMP type mappings and JDBC drivers.
 */
package com.obnefen.eas.jdbcpool.management;

public interface JDBCResourceMOMBean
{
	String[] getJdbcDataSourceNames();

	String[] getJdbcPooledDataSourceNames();

	String[] getCMPTypeMappingNames();

	String[] getJdbcDriverNames();

	void addDataSource(String name);

	void removeDataSource(String name);

	void removeCMPTypeMapping(String name);

	void scanForJdbcDrivers();
}

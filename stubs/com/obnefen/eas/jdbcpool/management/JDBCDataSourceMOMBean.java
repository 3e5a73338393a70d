/*
 * Stands in for the application server: management interface of one JDBC data source.
 */
package com.obnefen.eas.jdbcpool.management;

import java.util.Properties;

public interface JDBCDataSourceMOMBean
{
	String getCMPTypeMapping();

	void setCMPTypeMapping(String cmpTypeMapping);

	String getDescription();

	void setDescription(String description);

	String getjdbcDriver();

	String getJndiName();

	void setJndiName(String jndiName);

	Properties getDataSourceProperties();

	void setDataSourceProperties(Properties dataSourceProperties);

	Properties getDataSourceLoaderProperties();

	void setDataSourceLoaderProperties(Properties dataSourceLoaderProperties);
}

/*
 * Stands in for the application server: the management tool command that changes a JDBC data
 * source.
 */
package com.obnefen.eas.api.commands;

import java.util.Properties;

public interface JDBCChangeDataSourceCommand extends Command
{
	void setResourceName(String resourceName);

	void setCmpTypeMapping(String cmpTypeMapping);

	void setDescription(String description);

	void setDriverProperties(Properties driverProperties);

	void setDataSourceLoaderProperties(Properties dataSourceLoaderProperties);

	void setJndiName(String jndiName);
}

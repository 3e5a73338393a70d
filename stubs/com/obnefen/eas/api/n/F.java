/*
 * Stands in for the application server: the management tool command that changes a JDBC data
 * source.
 */
package com.obnefen.eas.api.n;

import java.util.Properties;

public interface F extends Command
{
	void setResourceName(String resourceName);

	void setCmpTypeMapping(String cmpTypeMapping);

	void setDescription(String description);

	void setDriverProperties(Properties driverProperties);

	void setDataSourceLoaderProperties(Properties dataSourceLoaderProperties);

	void setJndiName(String jndiName);
}

/*
 * Stands in for the application server: the command that changes a JDBC data source
 * (attributes of JDBCDataSourceMO). Values not given (null) are left as they are. A data source
 * the server does not have yet is added first (JDBCResourceMO.addDataSource), as the console
 * sends this command for a new data source too.
 */
package com.obnefen.eas.toolcommands.jdbc;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.api.commands.JDBCChangeDataSourceCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;
import com.obnefen.eas.util.Util;

import java.util.Properties;

public class JDBCChangeDataSourceCommandImpl extends AbstractCommand implements JDBCChangeDataSourceCommand
{
	protected String resourceName;
	protected String cmpTypeMapping;
	protected String description;
	protected Properties driverProperties;
	protected Properties dataSourceLoaderProperties;
	protected String jndiName;

	public void setResourceName(String resourceName)
	{
		this.resourceName = resourceName;
	}

	public void setCmpTypeMapping(String cmpTypeMapping)
	{
		this.cmpTypeMapping = cmpTypeMapping;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDriverProperties(Properties driverProperties)
	{
		this.driverProperties = driverProperties;
	}

	public void setDataSourceLoaderProperties(Properties dataSourceLoaderProperties)
	{
		this.dataSourceLoaderProperties = dataSourceLoaderProperties;
	}

	public void setJndiName(String jndiName)
	{
		this.jndiName = jndiName;
	}

	public boolean validate()
	{
		return given(resourceName);
	}

	public void execute() throws Exception
	{
		if (!managementEJB.isRegistered(MBeanFactory.objectName(Util.getDomainName(), Util.getServerName(),
				"JDBCDataSourceMO", resourceName)))
			invoke("JDBCResourceMO", "default", "addDataSource", new String[] { resourceName });
		setAttribute("JDBCDataSourceMO", resourceName, "CMPTypeMapping", cmpTypeMapping);
		setAttribute("JDBCDataSourceMO", resourceName, "Description", description);
		setAttribute("JDBCDataSourceMO", resourceName, "JndiName", jndiName);
		setAttribute("JDBCDataSourceMO", resourceName, "DataSourceProperties", driverProperties);
		setAttribute("JDBCDataSourceMO", resourceName, "DataSourceLoaderProperties", dataSourceLoaderProperties);
		commandLog.log("JDBCChangeDataSourceCommand name=" + resourceName);
	}
}

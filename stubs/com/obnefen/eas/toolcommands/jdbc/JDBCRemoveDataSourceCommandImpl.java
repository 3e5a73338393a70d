/*
 * Stands in for the application server: the command that removes a JDBC data source
 * (JDBCResourceMO.removeDataSource).
 */
package com.obnefen.eas.toolcommands.jdbc;

import com.obnefen.eas.api.commands.JDBCRemoveDataSourceCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class JDBCRemoveDataSourceCommandImpl extends AbstractCommand implements JDBCRemoveDataSourceCommand
{
	protected String resourceName;

	public void setResourceName(String resourceName)
	{
		this.resourceName = resourceName;
	}

	public boolean validate()
	{
		return given(resourceName);
	}

	public void execute() throws Exception
	{
		invoke("JDBCResourceMO", "default", "removeDataSource", new String[] { resourceName });
		commandLog.log("JDBCRemoveDataSourceCommand name=" + resourceName);
	}
}

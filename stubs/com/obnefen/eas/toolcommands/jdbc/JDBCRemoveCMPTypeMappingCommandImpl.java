/*
 * Stands in for the application server: the command that removes a JDBC CMP type mapping
 * (JDBCResourceMO.removeCMPTypeMapping).
 */
package com.obnefen.eas.toolcommands.jdbc;

import com.obnefen.eas.api.commands.JDBCRemoveCMPTypeMappingCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class JDBCRemoveCMPTypeMappingCommandImpl extends AbstractCommand implements JDBCRemoveCMPTypeMappingCommand
{
	protected String name;

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean validate()
	{
		return given(name);
	}

	public void execute() throws Exception
	{
		invoke("JDBCResourceMO", "default", "removeCMPTypeMapping", new String[] { name });
		commandLog.log("JDBCRemoveCMPTypeMappingCommand name=" + name);
	}
}

/*
 * Stands in for the application server: the management tool command that removes a JDBC CMP
 * type mapping.
 */
package com.obnefen.eas.api.commands;

public interface JDBCRemoveCMPTypeMappingCommand extends Command
{
	void setName(String name);
}

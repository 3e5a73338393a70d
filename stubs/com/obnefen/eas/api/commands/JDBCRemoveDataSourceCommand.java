/*
 * Stands in for the application server: the management tool command that removes a JDBC data
 * source.
 */
package com.obnefen.eas.api.commands;

public interface JDBCRemoveDataSourceCommand extends Command
{
	void setResourceName(String resourceName);
}

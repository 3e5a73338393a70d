/*
 * Stands in for the application server: the management tool command that removes a JDBC data
 * source.
 */
package com.obnefen.eas.api.n;

public interface K extends Command
{
	void setResourceName(String resourceName);
}

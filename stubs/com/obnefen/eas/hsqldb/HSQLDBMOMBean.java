/*
 * Stands in for the application server: management interface of the embedded HSQLDB database.
 */
package com.obnefen.eas.hsqldb;

public interface HSQLDBMOMBean
{
	boolean isEnabled();

	void setEnabled(boolean enabled);

	int getPort();

	void setPort(int port);
}

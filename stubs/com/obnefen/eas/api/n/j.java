/*
 * Stands in for the application server: the management tool command that changes the embedded
 * database (HSQLDB).
 */
package com.obnefen.eas.api.n;

public interface j extends Command
{
	void setPort(int port);

	void setEnabled(boolean enabled);
}

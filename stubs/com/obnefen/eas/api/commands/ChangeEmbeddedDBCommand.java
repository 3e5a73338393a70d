/*
 * Stands in for the application server: the management tool command that changes the embedded
 * database (HSQLDB).
 */
package com.obnefen.eas.api.commands;

public interface ChangeEmbeddedDBCommand extends Command
{
	void setPort(int port);

	void setEnabled(boolean enabled);
}

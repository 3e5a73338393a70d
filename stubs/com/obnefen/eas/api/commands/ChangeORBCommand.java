/*
 * Stands in for the application server: the management tool command that changes the ORB's
 * thread pools.
 */
package com.obnefen.eas.api.commands;

public interface ChangeORBCommand extends Command
{
	void setThreadPoolName(String threadPoolName);

	void setAcceptorThreadPoolName(String acceptorThreadPoolName);
}

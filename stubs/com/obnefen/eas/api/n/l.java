/*
 * Stands in for the application server: the management tool command that changes the ORB's
 * thread pools.
 */
package com.obnefen.eas.api.n;

public interface l extends Command
{
	void setThreadPoolName(String threadPoolName);

	void setAcceptorThreadPoolName(String acceptorThreadPoolName);
}

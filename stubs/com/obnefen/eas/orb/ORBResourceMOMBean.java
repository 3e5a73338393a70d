/*
 * Stands in for the application server: management interface of the ORB.
 */
package com.obnefen.eas.orb;

public interface ORBResourceMOMBean
{
	String getThreadPoolName();

	void setThreadPoolName(String threadPoolName);

	String getAcceptorThreadPoolName();

	void setAcceptorThreadPoolName(String acceptorThreadPoolName);
}

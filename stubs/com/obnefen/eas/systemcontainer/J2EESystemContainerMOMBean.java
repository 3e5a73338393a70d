/*
 * Stands in for the application server: management interface of one system container.
 */
package com.obnefen.eas.systemcontainer;

public interface J2EESystemContainerMOMBean
{
	String getDescription();

	/** In milliseconds. */
	int getFileMonitoringInterval();

	String getSecurityRealm();

	String getVolumeInflateStrategy();

	/** 0 starting, 1 running, 2 stopping, 3 stopped, 4 failed. */
	int getState();

	boolean isFileMonitoringEnabled();

	int getContainerRunLevel();
}

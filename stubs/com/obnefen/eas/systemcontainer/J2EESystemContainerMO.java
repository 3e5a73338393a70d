/*
 * Stands in for the application server: one system container's settings and state, in memory.
 */
package com.obnefen.eas.systemcontainer;

public class J2EESystemContainerMO implements J2EESystemContainerMOMBean
{
	protected String description;
	protected int fileMonitoringInterval;
	protected String securityRealm;
	protected String volumeInflateStrategy;
	protected int state;
	protected boolean fileMonitoringEnabled;
	protected int containerRunLevel;

	public J2EESystemContainerMO(String description, int fileMonitoringInterval, String securityRealm, String volumeInflateStrategy,
		int state, boolean fileMonitoringEnabled, int containerRunLevel)
	{
		this.description = description;
		this.fileMonitoringInterval = fileMonitoringInterval;
		this.securityRealm = securityRealm;
		this.volumeInflateStrategy = volumeInflateStrategy;
		this.state = state;
		this.fileMonitoringEnabled = fileMonitoringEnabled;
		this.containerRunLevel = containerRunLevel;
	}

	public String getDescription()
	{
		return description;
	}

	public int getFileMonitoringInterval()
	{
		return fileMonitoringInterval;
	}

	public String getSecurityRealm()
	{
		return securityRealm;
	}

	public String getVolumeInflateStrategy()
	{
		return volumeInflateStrategy;
	}

	public int getState()
	{
		return state;
	}

	public boolean isFileMonitoringEnabled()
	{
		return fileMonitoringEnabled;
	}

	public int getContainerRunLevel()
	{
		return containerRunLevel;
	}
}

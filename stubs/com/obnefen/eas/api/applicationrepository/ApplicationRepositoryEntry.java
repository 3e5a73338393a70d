/*
 * Stands in for the application server: one version of an application held in the application
 * repository for a server and system container.
 */
package com.obnefen.eas.api.applicationrepository;

import java.io.Serializable;

public class ApplicationRepositoryEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String serverName;
	protected String systemName;
	protected String applicationName;
	protected String versionName;
	protected boolean active;

	public ApplicationRepositoryEntry(String serverName, String systemName, String applicationName, String versionName, boolean active)
	{
		this.serverName = serverName;
		this.systemName = systemName;
		this.applicationName = applicationName;
		this.versionName = versionName;
		this.active = active;
	}

	public String getServerName()
	{
		return serverName;
	}

	public String getSystemName()
	{
		return systemName;
	}

	public String getApplicationName()
	{
		return applicationName;
	}

	public String getVersionName()
	{
		return versionName;
	}

	public boolean isActive()
	{
		return active;
	}
}

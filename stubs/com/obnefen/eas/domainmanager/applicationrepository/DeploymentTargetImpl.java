/*
 * Stands in for the application server: where an application is deployed (server and system
 * container).
 */
package com.obnefen.eas.domainmanager.applicationrepository;

import java.io.Serializable;

public class DeploymentTargetImpl implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String serverName;
	protected String systemName;

	public DeploymentTargetImpl(String serverName, String systemName)
	{
		this.serverName = serverName;
		this.systemName = systemName;
	}

	public String getServerName()
	{
		return serverName;
	}

	public String getSystemName()
	{
		return systemName;
	}
}

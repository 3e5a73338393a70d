/*
 * Stands in for the application server: one HTTP endpoint's settings, in memory.
 */
package com.obnefen.eas.http;

import java.io.File;

import com.obnefen.eas.util.Util;

public class HTTPEndpointMO implements HTTPEndpointMOMBean
{
	protected String description;
	protected String defaultHost;
	protected String httpBacklog;
	protected String httpPort;
	protected String httpsBacklog;
	protected String httpsPort;
	protected String virtualHost;
	protected String keyStoreFileName;
	protected String keyStorePassword;
	protected String trustStoreFileName;
	protected String trustStorePassword;
	protected String usernameAttribute;
	protected String sslProtocol;
	protected boolean httpEnabled;
	protected boolean httpsEnabled;
	protected boolean ajpv13Enabled;
	protected boolean requireConfidentiality;
	protected boolean requireIntegrity;
	protected boolean requireTrustInClient;
	protected boolean requireTrustInServer;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDefaultHost()
	{
		return defaultHost;
	}

	public void setDefaultHost(String defaultHost)
	{
		this.defaultHost = defaultHost;
	}

	public String getHttpBacklog()
	{
		return httpBacklog;
	}

	public void setHttpBacklog(String httpBacklog)
	{
		this.httpBacklog = httpBacklog;
	}

	public String getHttpPort()
	{
		return httpPort;
	}

	public void setHttpPort(String httpPort)
	{
		this.httpPort = httpPort;
	}

	public String getHttpsBacklog()
	{
		return httpsBacklog;
	}

	public void setHttpsBacklog(String httpsBacklog)
	{
		this.httpsBacklog = httpsBacklog;
	}

	public String getHttpsPort()
	{
		return httpsPort;
	}

	public void setHttpsPort(String httpsPort)
	{
		this.httpsPort = httpsPort;
	}

	public String getVirtualHost()
	{
		return virtualHost;
	}

	public void setVirtualHost(String virtualHost)
	{
		this.virtualHost = virtualHost;
	}

	public String getKeyStoreFileName()
	{
		return keyStoreFileName;
	}

	public void setKeyStoreFileName(String keyStoreFileName)
	{
		this.keyStoreFileName = configRelative(keyStoreFileName);
	}

	public String getKeyStorePassword()
	{
		return keyStorePassword;
	}

	public void setKeyStorePassword(String keyStorePassword)
	{
		this.keyStorePassword = keyStorePassword;
	}

	public String getTrustStoreFileName()
	{
		return trustStoreFileName;
	}

	public void setTrustStoreFileName(String trustStoreFileName)
	{
		this.trustStoreFileName = configRelative(trustStoreFileName);
	}

	/**
	 * The server keeps store files inside its configuration directory by their path relative to
	 * it, as the security resource lists its local stores.
	 */
	protected String configRelative(String path)
	{
		String dir = Util.getConfigDir().getAbsolutePath() + File.separator;
		if (path != null && path.startsWith(dir))
		{
			return path.substring(dir.length());
		}
		return path;
	}

	public String getTrustStorePassword()
	{
		return trustStorePassword;
	}

	public void setTrustStorePassword(String trustStorePassword)
	{
		this.trustStorePassword = trustStorePassword;
	}

	public String getUsernameAttribute()
	{
		return usernameAttribute;
	}

	public void setUsernameAttribute(String usernameAttribute)
	{
		this.usernameAttribute = usernameAttribute;
	}

	public String getSslProtocol()
	{
		return sslProtocol;
	}

	public void setSslProtocol(String sslProtocol)
	{
		this.sslProtocol = sslProtocol;
	}

	public boolean isHttpEnabled()
	{
		return httpEnabled;
	}

	public void setHttpEnabled(boolean httpEnabled)
	{
		this.httpEnabled = httpEnabled;
	}

	public boolean isHttpsEnabled()
	{
		return httpsEnabled;
	}

	public void setHttpsEnabled(boolean httpsEnabled)
	{
		this.httpsEnabled = httpsEnabled;
	}

	public boolean isAjpv13Enabled()
	{
		return ajpv13Enabled;
	}

	public void setAjpv13Enabled(boolean ajpv13Enabled)
	{
		this.ajpv13Enabled = ajpv13Enabled;
	}

	public boolean isRequireConfidentiality()
	{
		return requireConfidentiality;
	}

	public void setRequireConfidentiality(boolean requireConfidentiality)
	{
		this.requireConfidentiality = requireConfidentiality;
	}

	public boolean isRequireIntegrity()
	{
		return requireIntegrity;
	}

	public void setRequireIntegrity(boolean requireIntegrity)
	{
		this.requireIntegrity = requireIntegrity;
	}

	public boolean isRequireTrustInClient()
	{
		return requireTrustInClient;
	}

	public void setRequireTrustInClient(boolean requireTrustInClient)
	{
		this.requireTrustInClient = requireTrustInClient;
	}

	public boolean isRequireTrustInServer()
	{
		return requireTrustInServer;
	}

	public void setRequireTrustInServer(boolean requireTrustInServer)
	{
		this.requireTrustInServer = requireTrustInServer;
	}
}

/*
 * Stands in for the application server: the command that changes an HTTP endpoint (attributes
 * of HTTPEndpointMO). Values not given (null), such as the backlog and port of a disabled
 * listener, are left as they are.
 */
package com.obnefen.eas.toolcommands.http;

import com.obnefen.eas.api.commands.HTTPChangeEndpointCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class HTTPChangeEndpointCommandImpl extends AbstractCommand implements HTTPChangeEndpointCommand
{
	protected String name;
	protected String description;
	protected String defaultHost;
	protected boolean httpEnabled;
	protected String httpBacklog;
	protected String httpPort;
	protected boolean httpsEnabled;
	protected String httpsBacklog;
	protected String httpsPort;
	protected String virtualHost;
	protected boolean ajpEnabled;
	protected String keyStoreFileName;
	protected String keyStorePassword;
	protected String trustStoreFileName;
	protected String trustStorePassword;
	protected String usernameAttribute;
	protected String sslProtocol;
	protected boolean requireConfidentiality;
	protected boolean requireIntegrity;
	protected boolean requireTrustInClient;
	protected boolean requireTrustInServer;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDefaultHost(String defaultHost)
	{
		this.defaultHost = defaultHost;
	}

	public void setHttpEnabled(boolean httpEnabled)
	{
		this.httpEnabled = httpEnabled;
	}

	public void setHttpBacklog(String httpBacklog)
	{
		this.httpBacklog = httpBacklog;
	}

	public void setHttpPort(String httpPort)
	{
		this.httpPort = httpPort;
	}

	public void setHttpsEnabled(boolean httpsEnabled)
	{
		this.httpsEnabled = httpsEnabled;
	}

	public void setHttpsBacklog(String httpsBacklog)
	{
		this.httpsBacklog = httpsBacklog;
	}

	public void setHttpsPort(String httpsPort)
	{
		this.httpsPort = httpsPort;
	}

	public void setVirtualHost(String virtualHost)
	{
		this.virtualHost = virtualHost;
	}

	public void setAjpEnabled(boolean ajpEnabled)
	{
		this.ajpEnabled = ajpEnabled;
	}

	public void setKeyStoreFileName(String keyStoreFileName)
	{
		this.keyStoreFileName = keyStoreFileName;
	}

	public void setKeyStorePassword(String keyStorePassword)
	{
		this.keyStorePassword = keyStorePassword;
	}

	public void setTrustStoreFileName(String trustStoreFileName)
	{
		this.trustStoreFileName = trustStoreFileName;
	}

	public void setTrustStorePassword(String trustStorePassword)
	{
		this.trustStorePassword = trustStorePassword;
	}

	public void setUsernameAttribute(String usernameAttribute)
	{
		this.usernameAttribute = usernameAttribute;
	}

	public void setSslProtocol(String sslProtocol)
	{
		this.sslProtocol = sslProtocol;
	}

	public void setRequireConfidentiality(boolean requireConfidentiality)
	{
		this.requireConfidentiality = requireConfidentiality;
	}

	public void setRequireIntegrity(boolean requireIntegrity)
	{
		this.requireIntegrity = requireIntegrity;
	}

	public void setRequireTrustInClient(boolean requireTrustInClient)
	{
		this.requireTrustInClient = requireTrustInClient;
	}

	public void setRequireTrustInServer(boolean requireTrustInServer)
	{
		this.requireTrustInServer = requireTrustInServer;
	}

	public boolean validate()
	{
		return given(name);
	}

	public void execute() throws Exception
	{
		setAttributes();
		commandLog.log("HTTPChangeEndpointCommand name=" + name);
	}

	protected void setAttributes() throws Exception
	{
		set("Description", description);
		set("DefaultHost", defaultHost);
		set("HttpEnabled", Boolean.valueOf(httpEnabled));
		set("HttpBacklog", httpBacklog);
		set("HttpPort", httpPort);
		set("HttpsEnabled", Boolean.valueOf(httpsEnabled));
		set("HttpsBacklog", httpsBacklog);
		set("HttpsPort", httpsPort);
		set("VirtualHost", virtualHost);
		set("Ajpv13Enabled", Boolean.valueOf(ajpEnabled));
		set("KeyStoreFileName", keyStoreFileName);
		set("KeyStorePassword", keyStorePassword);
		set("TrustStoreFileName", trustStoreFileName);
		set("TrustStorePassword", trustStorePassword);
		set("UsernameAttribute", usernameAttribute);
		set("SslProtocol", sslProtocol);
		set("RequireConfidentiality", Boolean.valueOf(requireConfidentiality));
		set("RequireIntegrity", Boolean.valueOf(requireIntegrity));
		set("RequireTrustInClient", Boolean.valueOf(requireTrustInClient));
		set("RequireTrustInServer", Boolean.valueOf(requireTrustInServer));
	}

	private void set(String attribute, Object value) throws Exception
	{
		setAttribute("HTTPEndpointMO", name, attribute, value);
	}
}

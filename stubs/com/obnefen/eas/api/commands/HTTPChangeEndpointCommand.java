/*
 * Stands in for the application server: the management tool command that changes an HTTP
 * endpoint.
 */
package com.obnefen.eas.api.commands;

public interface HTTPChangeEndpointCommand extends Command
{
	void setName(String name);

	void setDescription(String description);

	void setDefaultHost(String defaultHost);

	void setHttpEnabled(boolean httpEnabled);

	void setHttpBacklog(String httpBacklog);

	void setHttpPort(String httpPort);

	void setHttpsEnabled(boolean httpsEnabled);

	void setHttpsBacklog(String httpsBacklog);

	void setHttpsPort(String httpsPort);

	void setVirtualHost(String virtualHost);

	void setAjpEnabled(boolean ajpEnabled);

	void setKeyStoreFileName(String keyStoreFileName);

	void setKeyStorePassword(String keyStorePassword);

	void setTrustStoreFileName(String trustStoreFileName);

	void setTrustStorePassword(String trustStorePassword);

	void setUsernameAttribute(String usernameAttribute);

	void setSslProtocol(String sslProtocol);

	void setRequireConfidentiality(boolean requireConfidentiality);

	void setRequireIntegrity(boolean requireIntegrity);

	void setRequireTrustInClient(boolean requireTrustInClient);

	void setRequireTrustInServer(boolean requireTrustInServer);
}

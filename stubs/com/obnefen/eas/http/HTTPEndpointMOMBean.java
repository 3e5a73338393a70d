/*
 * Stands in for the application server: management interface of one HTTP endpoint.
 */
package com.obnefen.eas.http;

public interface HTTPEndpointMOMBean
{
	String getDescription();

	void setDescription(String description);

	String getDefaultHost();

	void setDefaultHost(String defaultHost);

	String getHttpBacklog();

	void setHttpBacklog(String httpBacklog);

	String getHttpPort();

	void setHttpPort(String httpPort);

	String getHttpsBacklog();

	void setHttpsBacklog(String httpsBacklog);

	String getHttpsPort();

	void setHttpsPort(String httpsPort);

	String getVirtualHost();

	void setVirtualHost(String virtualHost);

	String getKeyStoreFileName();

	void setKeyStoreFileName(String keyStoreFileName);

	String getKeyStorePassword();

	void setKeyStorePassword(String keyStorePassword);

	String getTrustStoreFileName();

	void setTrustStoreFileName(String trustStoreFileName);

	String getTrustStorePassword();

	void setTrustStorePassword(String trustStorePassword);

	String getUsernameAttribute();

	void setUsernameAttribute(String usernameAttribute);

	String getSslProtocol();

	void setSslProtocol(String sslProtocol);

	boolean isHttpEnabled();

	void setHttpEnabled(boolean httpEnabled);

	boolean isHttpsEnabled();

	void setHttpsEnabled(boolean httpsEnabled);

	boolean isAjpv13Enabled();

	void setAjpv13Enabled(boolean ajpv13Enabled);

	boolean isRequireConfidentiality();

	void setRequireConfidentiality(boolean requireConfidentiality);

	boolean isRequireIntegrity();

	void setRequireIntegrity(boolean requireIntegrity);

	boolean isRequireTrustInClient();

	void setRequireTrustInClient(boolean requireTrustInClient);

	boolean isRequireTrustInServer();

	void setRequireTrustInServer(boolean requireTrustInServer);
}

/*
 * Carries every editable setting of one HTTP endpoint between the page and its action: name and
 * description, the HTTP, HTTPS and ajpv13 switches with their backlogs and ports, the SSL stores
 * and their passwords, the protocol and the four require flags. Name checking comes from
 * UniqueNamedManagementForm, whose validate reads getName. It therefore requires this form's name
 * and, on a create page, rejects a name found in existingNames. init sets the starting state,
 * reset clears the check boxes before each request is applied, and the two available-store arrays
 * supply the store choices shown on the page.
 */
package com.obnefen.eas.management3.struts.http;

import com.obnefen.eas.management3.struts.UniqueNamedManagementForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form of an HTTP endpoint. The key and trust stores are shown by store name; the action maps
 * them to and from the store paths the endpoint holds.
 */
public class HTTPEndPointForm extends UniqueNamedManagementForm {

	/**
	 * The value behind getName. A null or empty name fails the inherited validate with
	 * errors.required, and a name equal to any entry of existingNames fails with errors.duplicate.
	 */
	protected String name;
	protected String description;
	protected String defaultHost;
	protected boolean httpEnabled;
	/**
	 * Backlogs and ports are kept as text, so whatever the user typed, such as "80a", reaches the
	 * form unchanged; this class makes no numeric check.
	 */
	protected String httpBacklog;
	protected String httpPort;
	protected boolean httpsEnabled;
	protected String httpsBacklog;
	protected String httpsPort;
	protected String virtualHost;
	protected boolean ajpv13Enabled;
	protected String keyStoreName;
	protected String keyStorePassword;
	protected String trustStoreName;
	protected String trustStorePassword;
	/**
	 * Free text; nothing here limits sslProtocol to a set of values.
	 */
	protected String sslProtocol;
	protected String usernameAttribute;
	protected boolean requireConfidentiality;
	protected boolean requireIntegrity;
	protected boolean requireTrustInClient;
	protected boolean requireTrustInServer;
	/**
	 * The choices offered for keyStoreName and trustStoreName. init sets both to empty arrays, so
	 * neither is null unless a caller sets null.
	 */
	protected String[] availableKeyStores;
	protected String[] availableTrustStores;

	/**
	 * Clears every field; backlogs and ports start with the usual values, which stay when the
	 * endpoint has none.
	 */
	public void init() {
		// Runs first so the inherited state is cleared too, which includes dropping existingNames
		// in UniqueNamedManagementForm.init.
		super.init();
		name = null;
		description = null;
		defaultHost = null;
		httpEnabled = false;
		httpBacklog = "50";
		httpPort = "8080";
		httpsEnabled = false;
		httpsBacklog = "50";
		httpsPort = "8443";
		virtualHost = null;
		ajpv13Enabled = false;
		keyStoreName = null;
		keyStorePassword = null;
		trustStoreName = null;
		trustStorePassword = null;
		sslProtocol = null;
		usernameAttribute = null;
		requireConfidentiality = false;
		requireIntegrity = false;
		requireTrustInClient = false;
		requireTrustInServer = false;
		availableKeyStores = new String[] {};
		availableTrustStores = new String[] {};
	}

	/**
	 * A browser sends no value for an unticked check box, so the boxes are cleared before the
	 * request fills the form.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Only the seven booleans are cleared. Each string field keeps its value unless the
		// request carries a parameter for it, since Struts sets only the properties it finds.
		httpEnabled = false;
		httpsEnabled = false;
		ajpv13Enabled = false;
		requireConfidentiality = false;
		requireIntegrity = false;
		requireTrustInClient = false;
		requireTrustInServer = false;
	}

	/**
	 * Implements the abstract getter of UniqueNamedManagementForm, which ties the inherited name
	 * check to this form's name field.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDefaultHost() {
		return defaultHost;
	}

	public void setDefaultHost(String defaultHost) {
		this.defaultHost = defaultHost;
	}

	public boolean isHttpEnabled() {
		return httpEnabled;
	}

	public void setHttpEnabled(boolean httpEnabled) {
		this.httpEnabled = httpEnabled;
	}

	public String getHttpBacklog() {
		return httpBacklog;
	}

	public void setHttpBacklog(String httpBacklog) {
		this.httpBacklog = httpBacklog;
	}

	public String getHttpPort() {
		return httpPort;
	}

	public void setHttpPort(String httpPort) {
		this.httpPort = httpPort;
	}

	public boolean isHttpsEnabled() {
		return httpsEnabled;
	}

	public void setHttpsEnabled(boolean httpsEnabled) {
		this.httpsEnabled = httpsEnabled;
	}

	public String getHttpsBacklog() {
		return httpsBacklog;
	}

	public void setHttpsBacklog(String httpsBacklog) {
		this.httpsBacklog = httpsBacklog;
	}

	public String getHttpsPort() {
		return httpsPort;
	}

	public void setHttpsPort(String httpsPort) {
		this.httpsPort = httpsPort;
	}

	public String getVirtualHost() {
		return virtualHost;
	}

	public void setVirtualHost(String virtualHost) {
		this.virtualHost = virtualHost;
	}

	public boolean isAjpv13Enabled() {
		return ajpv13Enabled;
	}

	public void setAjpv13Enabled(boolean ajpv13Enabled) {
		this.ajpv13Enabled = ajpv13Enabled;
	}

	public String getKeyStoreName() {
		return keyStoreName;
	}

	public void setKeyStoreName(String keyStoreName) {
		this.keyStoreName = keyStoreName;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public void setKeyStorePassword(String keyStorePassword) {
		this.keyStorePassword = keyStorePassword;
	}

	public String getTrustStoreName() {
		return trustStoreName;
	}

	public void setTrustStoreName(String trustStoreName) {
		this.trustStoreName = trustStoreName;
	}

	public String getTrustStorePassword() {
		return trustStorePassword;
	}

	public void setTrustStorePassword(String trustStorePassword) {
		this.trustStorePassword = trustStorePassword;
	}

	public String getSslProtocol() {
		return sslProtocol;
	}

	public void setSslProtocol(String sslProtocol) {
		this.sslProtocol = sslProtocol;
	}

	public String getUsernameAttribute() {
		return usernameAttribute;
	}

	public void setUsernameAttribute(String usernameAttribute) {
		this.usernameAttribute = usernameAttribute;
	}

	public boolean isRequireConfidentiality() {
		return requireConfidentiality;
	}

	public void setRequireConfidentiality(boolean requireConfidentiality) {
		this.requireConfidentiality = requireConfidentiality;
	}

	public boolean isRequireIntegrity() {
		return requireIntegrity;
	}

	public void setRequireIntegrity(boolean requireIntegrity) {
		this.requireIntegrity = requireIntegrity;
	}

	public boolean isRequireTrustInClient() {
		return requireTrustInClient;
	}

	public void setRequireTrustInClient(boolean requireTrustInClient) {
		this.requireTrustInClient = requireTrustInClient;
	}

	public boolean isRequireTrustInServer() {
		return requireTrustInServer;
	}

	public void setRequireTrustInServer(boolean requireTrustInServer) {
		this.requireTrustInServer = requireTrustInServer;
	}

	/**
	 * Returns the array itself, so changing its elements also changes what the form holds.
	 */
	public String[] getAvailableKeyStores() {
		return availableKeyStores;
	}

	public void setAvailableKeyStores(String[] availableKeyStores) {
		this.availableKeyStores = availableKeyStores;
	}

	public String[] getAvailableTrustStores() {
		return availableTrustStores;
	}

	public void setAvailableTrustStores(String[] availableTrustStores) {
		this.availableTrustStores = availableTrustStores;
	}

}

/*
 * Holds default SSL settings as a plain bean: key and trust store locations and passphrases,
 * protocol, username attribute, four requirement flags, and chosen and available key-exchange,
 * hash and crypt lists. Each field has a matching getter and setter that store or return the value
 * with no checks or conversions.
 */
package com.obnefen.eas.management3.datamodel;

public class SSLProperties {

	/*
	 * Shared properties
	 */
	protected String defaultKeystoreFile;
	/**
	 * Strings stay null until set; nothing here checks that the keystore type or protocol name is
	 * one the platform recognises.
	 */
	protected String defaultKeystoreType;
	/**
	 * Passphrases are kept as ordinary Strings and returned as-is by their getters.
	 */
	protected String defaultKeystorePassphrase;
	protected String defaultKeymanager;
	/**
	 * The truststore has only a file and a passphrase here, with no type field like the
	 * keystore's.
	 */
	protected String defaultTruststoreFile;
	protected String defaultTruststorePassphrase;
	protected String defaultSslProtocol;
	protected String defaultUsernameAttribute;
	/**
	 * The four require flags default to false until a setter changes them.
	 */
	protected boolean defaultRequireConfidentiality;
	protected boolean defaultRequireIntegrity;
	protected boolean defaultRequireTrustInServer;
	protected boolean defaultRequireTrustInClient;
	/**
	 * The chosen lists and the available lists are independent arrays; nothing in this class
	 * checks that a chosen entry appears among the available ones.
	 */
	protected String[] defaultKeyExchange;
	protected String[] defaultHash;
	protected String[] defaultCrypt;
	protected String[] defaultAvailableKeyExchange;
	protected String[] defaultAvailableHash;
	protected String[] defaultAvailableCrypt;

	/*
	 * Accessors and mutators
	 */
	public String[] getDefaultAvailableCrypt() {
		// Array getters return the stored array itself, so a caller changing an element changes
		// this bean's value too.
		return defaultAvailableCrypt;
	}
	public void setDefaultAvailableCrypt(String[] defaultAvailableCrypt) {
		// Array setters keep the caller's reference rather than a copy, so later edits to that
		// array by the caller are seen here, and passing null stores null.
		this.defaultAvailableCrypt = defaultAvailableCrypt;
	}
	public String[] getDefaultAvailableHash() {
		return defaultAvailableHash;
	}
	public void setDefaultAvailableHash(String[] defaultAvailableHash) {
		this.defaultAvailableHash = defaultAvailableHash;
	}
	public String[] getDefaultAvailableKeyExchange() {
		return defaultAvailableKeyExchange;
	}
	public void setDefaultAvailableKeyExchange(String[] defaultAvailableKeyExchange) {
		this.defaultAvailableKeyExchange = defaultAvailableKeyExchange;
	}
	public String[] getDefaultCrypt() {
		return defaultCrypt;
	}
	public void setDefaultCrypt(String[] defaultCrypt) {
		this.defaultCrypt = defaultCrypt;
	}
	public String[] getDefaultHash() {
		return defaultHash;
	}
	public void setDefaultHash(String[] defaultHash) {
		this.defaultHash = defaultHash;
	}
	public String[] getDefaultKeyExchange() {
		return defaultKeyExchange;
	}
	public void setDefaultKeyExchange(String[] defaultKeyExchange) {
		this.defaultKeyExchange = defaultKeyExchange;
	}
	public String getDefaultKeymanager() {
		return defaultKeymanager;
	}
	public void setDefaultKeymanager(String defaultKeymanager) {
		this.defaultKeymanager = defaultKeymanager;
	}
	public String getDefaultKeystoreFile() {
		return defaultKeystoreFile;
	}
	public void setDefaultKeystoreFile(String defaultKeystoreFile) {
		this.defaultKeystoreFile = defaultKeystoreFile;
	}
	public String getDefaultKeystorePassphrase() {
		return defaultKeystorePassphrase;
	}
	public void setDefaultKeystorePassphrase(String defaultKeystorePassphrase) {
		this.defaultKeystorePassphrase = defaultKeystorePassphrase;
	}
	public String getDefaultKeystoreType() {
		return defaultKeystoreType;
	}
	public void setDefaultKeystoreType(String defaultKeystoreType) {
		this.defaultKeystoreType = defaultKeystoreType;
	}
	/**
	 * Boolean getters use the is prefix, which is what JavaBeans introspection expects for
	 * primitive boolean properties.
	 */
	public boolean isDefaultRequireConfidentiality() {
		return defaultRequireConfidentiality;
	}
	public void setDefaultRequireConfidentiality(boolean defaultRequireConfidentiality) {
		this.defaultRequireConfidentiality = defaultRequireConfidentiality;
	}
	public boolean isDefaultRequireIntegrity() {
		return defaultRequireIntegrity;
	}
	public void setDefaultRequireIntegrity(boolean defaultRequireIntegrity) {
		this.defaultRequireIntegrity = defaultRequireIntegrity;
	}
	public boolean isDefaultRequireTrustInClient() {
		return defaultRequireTrustInClient;
	}
	public void setDefaultRequireTrustInClient(boolean defaultRequireTrustInClient) {
		this.defaultRequireTrustInClient = defaultRequireTrustInClient;
	}
	public boolean isDefaultRequireTrustInServer() {
		return defaultRequireTrustInServer;
	}
	public void setDefaultRequireTrustInServer(boolean defaultRequireTrustInServer) {
		this.defaultRequireTrustInServer = defaultRequireTrustInServer;
	}
	/**
	 * The protocol is returned exactly as stored; no default is substituted when it is null.
	 */
	public String getDefaultSslProtocol() {
		return defaultSslProtocol;
	}
	public void setDefaultSslProtocol(String defaultSslProtocol) {
		this.defaultSslProtocol = defaultSslProtocol;
	}
	public String getDefaultTruststoreFile() {
		return defaultTruststoreFile;
	}
	public void setDefaultTruststoreFile(String defaultTruststoreFile) {
		this.defaultTruststoreFile = defaultTruststoreFile;
	}
	public String getDefaultTruststorePassphrase() {
		return defaultTruststorePassphrase;
	}
	public void setDefaultTruststorePassphrase(String defaultTruststorePassphrase) {
		this.defaultTruststorePassphrase = defaultTruststorePassphrase;
	}
	public String getDefaultUsernameAttribute() {
		return defaultUsernameAttribute;
	}
	public void setDefaultUsernameAttribute(String defaultUsernameAttribute) {
		this.defaultUsernameAttribute = defaultUsernameAttribute;
	}
}

/*
 * Stands in for the application server: management interface of the server's security
 * service (realms, the file-based realm's principals, SSL stores and SSL defaults).
 */
package com.obnefen.eas.security;

import java.security.KeyStore;

public interface SecurityResourceMOMBean
{
	// Realms

	String[] getSecurityRealmNames();

	String[] getAvailableRealmClasses();

	void scanForRealmClasses();

	void createRealm(String name, String realmClass) throws Exception;

	void removeRealm(String name) throws Exception;

	// Principals of the file-based realm

	void addUser(String user, String password);

	void updateUser(String user, String password);

	void addGroup(String group);

	void addMember(String group, String user);

	void removeMember(String group, String user);

	void removePrincipal(String name);

	// SSL stores

	String[] getSSLKeyStoreNames();

	String[] getSSLTrustStoreNames();

	String[] getAllSSLKeyStoreNames();

	SSLKeyStore getSSLKeyStore(String name);

	/** The store's KeyStore, loaded from its file with its password. */
	KeyStore getKeyStore(SSLKeyStore keyStore);

	void removeSSLKeyStore(String name);

	void addCertificate(String keyStoreName, String keyStorePassword, String alias, String certPassword, String dname,
			String keyAlgorithm, int keySize, String signAlgorithm, int validMonths) throws Exception;

	void removeCertificate(String keyStoreName, String keyStorePassword, String alias) throws Exception;

	// SSL defaults

	String getDefaultCrypt();

	String getDefaultHash();

	String getDefaultKeyExchange();

	String getDefaultKeymanager();

	String getDefaultKeystoreFile();

	String getDefaultKeystorePassphrase();

	String getDefaultKeystoreType();

	String getDefaultSslProtocol();

	String getDefaultTruststoreFile();

	String getDefaultTruststorePassphrase();

	String getDefaultUsernameAttribute();

	boolean isDefaultRequireConfidentiality();

	boolean isDefaultRequireIntegrity();

	boolean isDefaultRequireTrustInClient();

	boolean isDefaultRequireTrustInServer();
}

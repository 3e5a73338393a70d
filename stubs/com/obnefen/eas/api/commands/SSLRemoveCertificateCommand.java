/*
 * Stands in for the application server: the management tool command that removes a certificate
 * (an entry, by alias) from an SSL key store or trust store.
 */
package com.obnefen.eas.api.commands;

public interface SSLRemoveCertificateCommand extends Command
{
	void setName(String name);

	void setKeyStoreName(String keyStoreName);

	void setKeyStorePassword(String keyStorePassword);
}

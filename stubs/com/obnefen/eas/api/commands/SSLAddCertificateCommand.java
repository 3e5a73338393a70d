/*
 * Stands in for the application server: the management tool command that adds a key pair with
 * a self-signed certificate to an SSL key store or trust store.
 */
package com.obnefen.eas.api.commands;

public interface SSLAddCertificateCommand extends Command
{
	void setAlgorithm(String algorithm);

	void setCity(String city);

	void setCountry(String country);

	void setDepartment(String department);

	void setEmail(String email);

	void setKeysize(int keysize);

	void setKeyStoreName(String keyStoreName);

	void setName(String name);

	void setOrganisation(String organisation);

	void setCertPassword(String certPassword);

	void setSignAlgorithm(String signAlgorithm);

	void setValidMonths(int validMonths);

	void setZip(String zip);

	void setKeyStorePassword(String keyStorePassword);
}

/*
 * Stands in for the application server: the command that creates a key pair with a
 * self-signed certificate under an alias in an SSL key store or trust store
 * (SecurityResourceMO.addCertificate). The certificate's subject is built from the name,
 * department, organisation, city, zip, country and email given.
 */
package com.obnefen.eas.toolcommands.ssl;

import com.obnefen.eas.api.commands.SSLAddCertificateCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class SSLAddCertificateCommandImpl extends AbstractCommand implements SSLAddCertificateCommand
{
	protected String algorithm;
	protected String city;
	protected String country;
	protected String department;
	protected String email;
	protected int keysize;
	protected String keyStoreName;
	protected String name;
	protected String organisation;
	protected String certPassword;
	protected String signAlgorithm;
	protected int validMonths;
	protected String zip;
	protected String keyStorePassword;

	public void setAlgorithm(String algorithm)
	{
		this.algorithm = algorithm;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setDepartment(String department)
	{
		this.department = department;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setKeysize(int keysize)
	{
		this.keysize = keysize;
	}

	public void setKeyStoreName(String keyStoreName)
	{
		this.keyStoreName = keyStoreName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOrganisation(String organisation)
	{
		this.organisation = organisation;
	}

	public void setCertPassword(String certPassword)
	{
		this.certPassword = certPassword;
	}

	public void setSignAlgorithm(String signAlgorithm)
	{
		this.signAlgorithm = signAlgorithm;
	}

	public void setValidMonths(int validMonths)
	{
		this.validMonths = validMonths;
	}

	public void setZip(String zip)
	{
		this.zip = zip;
	}

	public void setKeyStorePassword(String keyStorePassword)
	{
		this.keyStorePassword = keyStorePassword;
	}

	public boolean validate()
	{
		return given(name) && given(keyStoreName) && given(keyStorePassword) && given(certPassword) && given(algorithm)
				&& given(signAlgorithm) && keysize > 0 && validMonths > 0;
	}

	public void execute() throws Exception
	{
		Object[] params = { keyStoreName, keyStorePassword, name, certPassword, dname(), algorithm,
				Integer.valueOf(keysize), signAlgorithm, Integer.valueOf(validMonths) };
		String s = String.class.getName();
		String[] signature = { s, s, s, s, s, s, "int", s, "int" };
		invoke("SecurityResourceMO", "default", "addCertificate", params, signature);
		commandLog.log("SSLAddCertificateCommand keyStore=" + keyStoreName + " alias=" + name + " dname=" + dname());
	}

	/** CN=name, OU=department, O=organisation, L=city, postal code (2.5.4.17), C, EMAILADDRESS. */
	protected String dname()
	{
		StringBuffer dn = new StringBuffer();
		append(dn, "CN", name);
		append(dn, "OU", department);
		append(dn, "O", organisation);
		append(dn, "L", city);
		append(dn, "OID.2.5.4.17", zip);
		append(dn, "C", country);
		append(dn, "EMAILADDRESS", email);
		return dn.toString();
	}

	/** Appends key=value when the value is given, its special characters escaped. */
	private static void append(StringBuffer dn, String key, String value)
	{
		if (!given(value))
			return;
		if (dn.length() > 0)
			dn.append(", ");
		dn.append(key).append('=');
		for (int i = 0; i < value.length(); i++)
		{
			char ch = value.charAt(i);
			if (",=+<>#;\\\"".indexOf(ch) != -1)
				dn.append('\\');
			dn.append(ch);
		}
	}
}

/*
 * Carries a key store or trust store certificate between its page and action, covering both
 * opening the store and describing a certificate to create. init starts a new certificate from
 * fixed key and signature defaults and empty option lists; setAvailableAlgorithms and
 * setAvailableSignAlgorithms supply the page's choices. Every property is a plain getter and
 * setter pair. The class adds no validate or reset of its own, so a missing alias or password is
 * not caught here.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;

/**
 * Form of a certificate in a key store or trust store (keyStoreType "KeyStore" or "TrustStore").
 * name is the certificate's alias, password the certificate password and keyStorePassword the
 * password of the store; the DN fields, key algorithm and size, signature algorithm and validity
 * describe a new certificate.
 */
public class CertificateForm extends ManagementForm {
    /**
     * Tells which kind of store the other fields refer to; nothing here checks it against the two
     * expected values.
     */
    protected String keyStoreType;
    protected String keyStoreName;
    protected String keyStorePassword;
    protected String name;
    protected String password;
    protected String algorithm;
    /**
     * Key size in bits, held as an int. Struts converts the request text before setKeysize runs,
     * and no range or algorithm match is checked here, so 512 or 0 is stored as given.
     */
    protected int keysize;
    protected String signAlgorithm;
    /**
     * Validity in months; the default of 12 gives one year. Zero or negative values are not
     * rejected by this class.
     */
    protected int validMonths;
    /**
     * The distinguished name parts stay null until a request or caller sets them, and nothing here
     * requires any of them.
     */
    protected String email;
    protected String department;
    protected String organisation;
    protected String city;
    protected String zip;
    protected String country;
    /**
     * Option lists for algorithm and signAlgorithm. The defaults RSA and SHA256withRSA are not
     * checked against these lists, so a default can fall outside them.
     */
    protected String[] availableAlgorithms;
    protected String[] availableSignAlgorithms;

    /**
     * A new certificate starts as an RSA key of 2048 bits signed with SHA256withRSA, valid for
     * twelve months.
     */
    public void init() {
        // Runs first so the base form's state is reset before these fields are.
        super.init();
        keyStoreType = null;
        keyStoreName = null;
        keyStorePassword = null;
        name = null;
        password = null;
        algorithm = "RSA";
        keysize = 2048;
        signAlgorithm = "SHA256withRSA";
        validMonths = 12;
        email = null;
        department = null;
        organisation = null;
        city = null;
        zip = null;
        country = null;
        availableAlgorithms = new String[] {};
        availableSignAlgorithms = new String[] {};
    }

    public String getKeyStoreType() {
        return keyStoreType;
    }

    public void setKeyStoreType(String keyStoreType) {
        this.keyStoreType = keyStoreType;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public int getKeysize() {
        return keysize;
    }

    public void setKeysize(int keysize) {
        this.keysize = keysize;
    }

    public String getSignAlgorithm() {
        return signAlgorithm;
    }

    public void setSignAlgorithm(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }

    public int getValidMonths() {
        return validMonths;
    }

    public void setValidMonths(int validMonths) {
        this.validMonths = validMonths;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String[] getAvailableAlgorithms() {
        return availableAlgorithms;
    }

    public void setAvailableAlgorithms(String[] availableAlgorithms) {
        this.availableAlgorithms = availableAlgorithms;
    }

    public String[] getAvailableSignAlgorithms() {
        return availableSignAlgorithms;
    }

    public void setAvailableSignAlgorithms(String[] availableSignAlgorithms) {
        this.availableSignAlgorithms = availableSignAlgorithms;
    }
}

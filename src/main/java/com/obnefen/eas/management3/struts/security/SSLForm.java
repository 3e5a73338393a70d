/*
 * Form bean holding a server's default SSL settings for display. It covers key store and trust
 * store files, types and passphrases, the key manager, protocol and username attribute, and four
 * requirement flags. It also holds three pairs of arrays: in each pair, one array holds the chosen
 * crypt, hash or key exchange values and the other holds the values offered. SSLAction calls init,
 * which resets every field, and then fills the form through the setters, which store arrays by
 * reference without copying.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;

public class SSLForm extends ManagementForm {
    protected String defaultKeystoreFile;
    protected String defaultKeystoreType;
    protected String defaultKeystorePassphrase;
    protected String defaultKeymanager;
    protected String defaultTruststoreFile;
    protected String defaultTruststorePassphrase;
    protected String defaultSslProtocol;
    protected String defaultUsernameAttribute;
    /**
     * The four requirement flags are read through get rather than is getters, and they are false
     * after init.
     */
    protected boolean defaultRequireConfidentiality;
    protected boolean defaultRequireIntegrity;
    protected boolean defaultRequireTrustInServer;
    protected boolean defaultRequireTrustInClient;
    /**
     * Selected values for each category. Each one pairs with the available array of the same
     * category declared below.
     */
    protected String defaultKeyExchange[];
    protected String defaultHash[];
    protected String defaultCrypt[];
    /**
     * Choice lists for the three selected arrays above. They are null until a setter fills them.
     */
    protected String defaultAvailableKeyExchange[];
    protected String defaultAvailableHash[];
    protected String defaultAvailableCrypt[];

    public SSLForm() {
    }

    /**
     * Resets every field after ManagementForm's own reset, so a reused form instance keeps no
     * values from an earlier request. Strings and arrays become null, and flags become false.
     */
    public void init() {
        super.init();
        defaultKeystoreFile = null;
        defaultKeystoreType = null;
        defaultKeystorePassphrase = null;
        defaultKeymanager = null;
        defaultTruststoreFile = null;
        defaultTruststorePassphrase = null;
        defaultSslProtocol = null;
        defaultUsernameAttribute = null;
        defaultRequireConfidentiality = false;
        defaultRequireIntegrity = false;
        defaultRequireTrustInServer = false;
        defaultRequireTrustInClient = false;
        defaultKeyExchange = null;
        defaultHash = null;
        defaultCrypt = null;
        defaultAvailableKeyExchange = null;
        defaultAvailableHash = null;
        defaultAvailableCrypt = null;
    }

    public String[] getDefaultAvailableCrypt() {
        return defaultAvailableCrypt;
    }

    public void setDefaultAvailableCrypt(String[] defaultAvailableCrypt) {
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

    /**
     * Returns the stored array itself, so changes made through it alter the form's state.
     */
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

    public boolean getDefaultRequireConfidentiality() {
        return defaultRequireConfidentiality;
    }

    public void setDefaultRequireConfidentiality(boolean defaultRequireConfidentiality) {
        this.defaultRequireConfidentiality = defaultRequireConfidentiality;
    }

    public boolean getDefaultRequireIntegrity() {
        return defaultRequireIntegrity;
    }

    public void setDefaultRequireIntegrity(boolean defaultRequireIntegrity) {
        this.defaultRequireIntegrity = defaultRequireIntegrity;
    }

    public boolean getDefaultRequireTrustInClient() {
        return defaultRequireTrustInClient;
    }

    public void setDefaultRequireTrustInClient(boolean defaultRequireTrustInClient) {
        this.defaultRequireTrustInClient = defaultRequireTrustInClient;
    }

    public boolean getDefaultRequireTrustInServer() {
        return defaultRequireTrustInServer;
    }

    public void setDefaultRequireTrustInServer(boolean defaultRequireTrustInServer) {
        this.defaultRequireTrustInServer = defaultRequireTrustInServer;
    }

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

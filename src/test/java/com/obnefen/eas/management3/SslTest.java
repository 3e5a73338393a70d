/*
 * Tests the SSL defaults page, key and trust stores, and certificates created in them through the
 * certificate form. openStore walks the tree from the SSL node down to one store, and
 * createCertificate starts the create form for that store type and posts a full certificate
 * request. The stored certificate is then read back from the store's java.security.KeyStore
 * through facade(). The tests expect the stores keystore, truststore and partners to exist before
 * they run, with changeit as the store password.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.security.SSLKeyStore;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 11, 12 and 13: the SSL defaults, the trust stores and their certificates.
 */
public class SslTest extends ConsoleTest {

    /**
     * The type KeyStore maps to the kind SSLKeyStore, and any other type maps to SSLTrustStore.
     * For TrustStore and truststore it toggles SSLTreeNodeSSL and
     * SSLTrustStoresTreeNodeTrustStores, then opens SSLTrustStoreTreeNodetruststore.
     */
    private String openStore(String type, String name) throws Exception {
        String kind = "KeyStore".equals(type) ? "SSLKeyStore" : "SSLTrustStore";
        browser.get("/");
        browser.get("/index.jsp?toggle=" + node("SSLTreeNodeSSL"));
        browser.get("/index.jsp?toggle=" + node(kind + "sTreeNode" + type + "s"));
        return browser.get("/certificate.do?keyStoreType=" + type + "&keyStoreName=" + name + "&nodeId=" + node(kind + "TreeNode" + name) + "&event=init");
    }

    /**
     * The event is createFor plus the type, for example createForKeyStore. validMonths 6 is what
     * the validity check below allows for.
     */
    private String createCertificate(String type, String alias, String algorithm, String keysize, String signAlgorithm) throws Exception {
        browser.get("/certificate.do?event=initCreate&keyStoreType=" + type);
        return browser.post("/certificate.do", "name", alias, "department", "IT", "organisation", "Example", "city", "Town",
            "zip", "12345", "country", "DE", "email", "it@example.com", "algorithm", algorithm, "keysize", keysize,
            "signAlgorithm", signAlgorithm, "validMonths", "6", "password", "secret1", "keyStorePassword", "changeit",
            "event", "createFor" + type);
    }

    @Test
    public void defaultsAreShownWithListsSplitOnSpaces() throws Exception {
        String page = open("ssl.do", "SSLKeyStoresTreeNodeKeyStores");
        assertShows(page, "<td class=\"label\">SSL protocol</td><td>TLSv1.2</td>");
        // The protocol shows as one table cell, while a value list shows each space-separated
        // entry in a div of its own, in the given order.
        assertShows(page, "<div class=\"value\">SHA384</div><div class=\"value\">SHA256</div>");
    }

    @Test
    public void defaultsPageOpensInANewSessionBeforeAnyNode() throws Exception {
        // The defaults page is asked for directly, without opening any tree node first.
        String page = browser.get("/ssl.do?event=init");
        assertShows(page, "<h2>SSL defaults</h2>");
    }

    @Test
    public void certificateLandsInTheKeyStoreAsRequested() throws Exception {
        openStore("KeyStore", "keystore");
        createCertificate("KeyStore", "mail", "RSA", "3072", "SHA384withRSA");
        SSLKeyStore ks = facade().getSSLKeyStore(DOMAIN, SERVER, "keystore");
        X509Certificate cert = (X509Certificate) ks.getKeyStore().getCertificate("mail");
        String subject = cert.getSubjectX500Principal().getName();
        // Each subject part is searched for separately, so the order and spacing of the
        // distinguished name do not matter; the subject is the failure message.
        assertTrue(subject, subject.indexOf("CN=mail") != -1 && subject.indexOf("OU=IT") != -1 && subject.indexOf("O=Example") != -1
            && subject.indexOf("L=Town") != -1 && subject.indexOf("C=DE") != -1);
        assertEquals("SHA384withRSA", cert.getSigAlgName());
        assertEquals(3072, ((RSAPublicKey) cert.getPublicKey()).getModulus().bitLength());
        // The span is divided by 86400000 ms per day, which truncates. Six calendar months run
        // from 181 to 184 days, so the range 180 to 186 allows a little slack.
        long days = (cert.getNotAfter().getTime() - cert.getNotBefore().getTime()) / 86400000L;
        assertTrue("valid " + days + " days", days >= 180 && days <= 186);
    }

    @Test
    public void trustStoreCertificateIsListedAndDeleted() throws Exception {
        openStore("TrustStore", "truststore");
        String page = createCertificate("TrustStore", "partner", "RSA", "2048", "SHA256withRSA");
        assertShows(page, "&amp;alias=partner\">partner</a>");

        openStore("TrustStore", "truststore");
        page = browser.get("/certificate.do?keyStoreType=TrustStore&keyStoreName=truststore&nodeId="
            + node("SSLTrustStoreTreeNodetruststore") + "&event=init&alias=partner");
        // A wrong store password must fail with an error and leave partner in place; the post with
        // changeit then removes it.
        page = browser.post("/certificate.do", "keyStoreType", "TrustStore", "keyStoreName", "truststore", "name", "partner",
            "password", "wrong", "event", "deleteFromTrustStore");
        assertError(page, "Error while trying to remove SSL Certificate");
        page = browser.post("/certificate.do", "keyStoreType", "TrustStore", "keyStoreName", "truststore", "name", "partner",
            "password", "changeit", "event", "deleteFromTrustStore");
        assertNotShows(page, ">partner</a>");
        assertFalse(facade().getSSLKeyStore(DOMAIN, SERVER, "truststore").getKeyStore().containsAlias("partner"));
    }

    @Test
    public void keyAlgorithmChoosesTheSignatureList() throws Exception {
        openStore("KeyStore", "keystore");
        browser.get("/certificate.do?event=initCreate&keyStoreType=KeyStore");
        // DSA must leave SHA1withDSA as the only signature choice, while RSA must offer a longer
        // list that includes SHA512withRSA.
        String page = browser.post("/certificate.do", "name", "x", "algorithm", "DSA", "event", "algorithmChanged");
        assertShows(page, "<select name=\"signAlgorithm\"><option value=\"SHA1withDSA\">SHA1withDSA</option></select>");
        page = browser.post("/certificate.do", "name", "x", "algorithm", "RSA", "event", "algorithmChanged");
        assertShows(page, "<option value=\"SHA512withRSA\">");
    }

    @Test
    public void trustStoreListRemovesTheTickedStore() throws Exception {
        String page = open("ssltruststores.do", "SSLTrustStoresTreeNodeTrustStores");
        // a row's link extends the query its node's link already has
        assertShows(page, "certificate.do?keyStoreType=TrustStore&amp;keyStoreName=truststore&amp;nodeId="
            + node("SSLTrustStoreTreeNodetruststore") + "&amp;event=init\">truststore</a>");
        // Only partners is ticked, so truststore must stay stored.
        page = browser.post("/ssltruststores.do", deleteBox(page, "list", "partners"), "true", "event", "delete");
        assertNotShows(page, ">partners</a>");
        assertFalse(contains(facade().getSSLTrustStoreNames(DOMAIN, SERVER), "partners"));
        assertTrue(contains(facade().getSSLTrustStoreNames(DOMAIN, SERVER), "truststore"));
    }
}

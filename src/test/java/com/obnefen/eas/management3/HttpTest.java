/*
 * Drives the HTTP endpoint pages through the test browser and checks each outcome in two places:
 * the HTML the console sends back, and the server configuration read through facade(). The create
 * helper goes through the list page to the endpoint form. The tests then post save or delete
 * events for that same endpoint and read the stored values back. The HTML is matched as exact
 * fragments, so changes to escaping, attribute order or link text break these assertions.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.management3.datamodel.HTTPEndPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 4 and 5: the HTTP endpoint list and one endpoint.
 */
public class HttpTest extends ConsoleTest {

    /**
     * The steps must run in this order: open the list, post its create event, then post the
     * endpoint form. The result is the HTML that answers the last post. Port 8280, the store names
     * and TLSv1.3 are the values the first test later reads back.
     */
    private String create(String name) throws Exception {
        open("http.do", "HTTPTreeNodeHTTP");
        browser.post("/http.do", "event", "create");
        return browser.post("/httpendpoint.do", "name", name, "description", "endpoint " + name, "defaultHost", "localhost",
            "httpEnabled", "on", "httpPort", "8280", "httpBacklog", "10", "keyStoreName", "keystore", "keyStorePassword", "changeit",
            "trustStoreName", "truststore", "trustStorePassword", "changeit", "sslProtocol", "TLSv1.3",
            "requireTrustInClient", "on", "event", "create");
    }

    @Test
    public void endpointIsCreatedShownSavedAndDeleted() throws Exception {
        String page = create("web2");
        // The link is matched in HTML source, so its separator is the escaped &amp;, unlike the
        // raw & used in the request below.
        assertShows(page, "httpendpoint.do?nodeId=" + node("HTTPEndPointTreeNodeweb2") + "&amp;event=init\">web2</a>");
        HTTPEndPoint ep = facade().getHTTPEndPoint(DOMAIN, SERVER, "web2");
        assertEquals("8280", ep.getHttpPort());
        // The stored file name is the chosen store name plus .jks, so keystore becomes
        // keystore.jks.
        assertEquals("keystore.jks", ep.getKeyStoreFileName());

        // the endpoint's own protocol and client trust, and the stores by name
        page = browser.get("/httpendpoint.do?nodeId=" + node("HTTPEndPointTreeNodeweb2") + "&event=init");
        assertShows(page, "name=\"sslProtocol\" value=\"TLSv1.3\"");
        assertShows(page, "name=\"requireTrustInClient\" value=\"on\" checked=\"checked\"");
        assertShows(page, "<option value=\"truststore\" selected=\"selected\">truststore</option>");

        // This save changes port 8280 to 8281 and leaves requireTrustInClient out of the form, so
        // the unticked box must turn client trust off, as the assertFalse below checks.
        page = browser.post("/httpendpoint.do", "name", "web2", "description", "changed", "httpEnabled", "on", "httpPort", "8281",
            "httpBacklog", "10", "keyStoreName", "keystore", "trustStoreName", "truststore", "sslProtocol", "TLSv1.2", "event", "save");
        assertShows(page, "name=\"description\" value=\"changed\"");
        ep = facade().getHTTPEndPoint(DOMAIN, SERVER, "web2");
        assertEquals("8281", ep.getHttpPort());
        assertEquals("truststore.jks", ep.getTrustStoreFileName());
        assertFalse(ep.isRequireTrustInClient());

        page = browser.post("/httpendpoint.do", "name", "web2", "event", "delete");
        assertNotShows(page, ">web2</a></td>");
        assertFalse(contains(facade().getHTTPEndPointNames(DOMAIN, SERVER), "web2"));
    }

    @Test
    public void emptyOrDuplicateNameIsRefused() throws Exception {
        // default must already exist before the test, so creating it again is refused; the empty
        // name is then refused for being empty.
        String page = create("default");
        assertError(page, "The name default is already in use.");
        page = create("");
        assertError(page, "A value is required here.");
    }

    @Test
    public void listRemovesTheTickedEndpointsOnly() throws Exception {
        create("tick1");
        String page = create("tick2");
        // "TRUE" ticks a row in any case; any other text leaves it
        page = browser.post("/http.do", deleteBox(page, "list", "tick1"), "TRUE", deleteBox(page, "list", "tick2"), "yes", "event", "delete");
        assertNotShows(page, ">tick1</a></td>");
        assertShows(page, ">tick2</a>");
        String[] names = facade().getHTTPEndPointNames(DOMAIN, SERVER);
        assertFalse(contains(names, "tick1"));
        assertTrue(contains(names, "tick2"));
    }
}

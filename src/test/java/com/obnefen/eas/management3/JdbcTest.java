/*
 * Checks the CMP type mapping list and the JDBC data source pages, each through the HTML returned
 * to the test browser and the stored configuration from facade(). openDataSource opens the tree
 * down to one data source before any post, and the tests then post events such as save, test,
 * driverClassChanged, scan or delete to the same action. Creating a data source takes two posts,
 * initCreate then next, before the final save. The tests expect the names HSQLDB, Oracle and
 * Reports to exist before they run.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.management3.datamodel.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 6 and 7: the CMP type mappings and one JDBC data source.
 */
public class JdbcTest extends ConsoleTest {

    /**
     * The driver class posted as driverClass and looked for in the page's driver list.
     */
    private static final String DRIVER = "org.hsqldb.jdbc.JDBCDriver";

    /**
     * Loads the root page and toggles the data sources branch open before asking for the one data
     * source's page. The node id built from the given name then refers to a node the session's
     * tree shows. The method returns that page's HTML.
     */
    private String openDataSource(String name) throws Exception {
        browser.get("/");
        browser.get("/index.jsp?toggle=" + node("JDBCDataSourcesTreeNodeDataSources"));
        return browser.get("/jdbcdatasource.do?nodeId=" + node("JDBCDataSourceTreeNode" + name) + "&event=init");
    }

    @Test
    public void mappingsAreListedAndTheTickedOneRemoved() throws Exception {
        String page = open("jdbccmptypemappings.do", "JDBCCMPTypeMappingsTreeNodeCMPTypeMappings");
        assertShows(page, "<td>Java types to Oracle column types</td>");
        // Only Oracle's box is ticked, so HSQLDB must remain both in the list and in the stored
        // names.
        page = browser.post("/jdbccmptypemappings.do", deleteBox(page, "list", "Oracle"), "true", "event", "delete");
        assertNotShows(page, "<td>Oracle</td>");
        assertShows(page, "<td>HSQLDB</td>");
        String[] names = facade().getCMPTypeMappingNames(DOMAIN, SERVER);
        assertFalse(contains(names, "Oracle"));
        assertTrue(contains(names, "HSQLDB"));
    }

    @Test
    public void dataSourceIsShownWithItsDriversPropertiesAndSaved() throws Exception {
        String page = openDataSource("HSQLDB");
        // The url input is matched together with its size attribute, so attribute order and size
        // are part of what is checked.
        assertShows(page, "name=\"url\" size=\"50\" value=\"jdbc:hsqldb:mem:easdb\"");
        assertShows(page, "<option value=\"" + DRIVER + "\" selected=\"selected\">");
        // a property the HSQLDB driver reports
        assertShows(page, "name=\"dataSourceProperties(ifexists)\"");

        page = browser.post("/jdbcdatasource.do", "name", "HSQLDB", "description", "Saved", "jndiName", "jdbc/Saved",
            "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB", "url", "jdbc:hsqldb:mem:saved", "username", "SA", "password", "",
            "event", "save");
        assertShows(page, "name=\"jndiName\" value=\"jdbc/Saved\"");
        DataSource ds = facade().getDataSource(DOMAIN, SERVER, "HSQLDB");
        assertEquals("Saved", ds.getDescription());
        // The url is stored as the url key of the data source's properties, not as a field of its
        // own.
        assertEquals("jdbc:hsqldb:mem:saved", ds.getProperties().getProperty("url"));
    }

    @Test
    public void newDataSourceIsCreatedWithThePoolSettings() throws Exception {
        openDataSource("HSQLDB");
        // Creation is a wizard. initCreate starts it, the next event carries the driver fields,
        // and the save below carries only the pool setting, maxConnections=5, which must land in
        // the loader properties.
        browser.get("/jdbcdatasource.do?event=initCreate");
        browser.post("/jdbcdatasource.do", "name", "Sales", "jndiName", "jdbc/Sales", "driverClass", DRIVER,
            "cmpTypeMapping", "HSQLDB", "url", "jdbc:hsqldb:mem:sales", "username", "SA", "password", "", "event", "next");
        String page = browser.post("/jdbcdatasource.do", "maxConnections", "5", "event", "save");
        // The create answer links to the new node Sales, with the escaped &amp; of HTML source.
        assertShows(page, "/jdbcdatasource.do?nodeId=" + node("JDBCDataSourceTreeNodeSales") + "&amp;event=init");
        page = openDataSource("Sales");
        assertShows(page, "name=\"jndiName\" value=\"jdbc/Sales\"");
        assertShows(page, "name=\"url\" size=\"50\" value=\"jdbc:hsqldb:mem:sales\"");
        assertEquals("5", facade().getDataSource(DOMAIN, SERVER, "Sales").getDataSourceLoaderProperties().getProperty("maxConnections"));
    }

    @Test
    public void driverConfigurationWithoutUrlIsRefused() throws Exception {
        openDataSource("HSQLDB");
        String page = browser.post("/jdbcdatasource.do", "name", "HSQLDB", "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB",
            "url", "", "event", "save");
        assertError(page, "A value is required here.");
        // The refused save must leave the stored url non-empty.
        assertFalse("".equals(facade().getDataSource(DOMAIN, SERVER, "HSQLDB").getProperties().getProperty("url")));
    }

    @Test
    public void testReportsSuccessOrTheDriversMessage() throws Exception {
        openDataSource("HSQLDB");
        String page = browser.post("/jdbcdatasource.do", "name", "HSQLDB", "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB",
            "url", "jdbc:hsqldb:mem:easdb", "username", "SA", "event", "test");
        // The expected text is matched as it appears on the page after a test against the existing
        // in-memory database.
        assertShows(page, "Testing JDBC Driver configuration was successful");

        // a new configuration tests the url typed in
        browser.get("/jdbcdatasource.do?event=initCreate");
        // ifexists=true stops HSQLDB from creating a database that is not there yet, so the test
        // must fail. The driver's own message then follows the colon in the expected text.
        page = browser.post("/jdbcdatasource.do", "name", "probe", "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB",
            "url", "jdbc:hsqldb:mem:nosuchdb;ifexists=true", "username", "SA", "event", "test");
        assertShows(page, "Testing JDBC Driver configuration failed: Database does not exists");
    }

    @Test
    public void driverChangeAndScanReloadTheDriverData() throws Exception {
        openDataSource("HSQLDB");
        String page = browser.post("/jdbcdatasource.do", "name", "HSQLDB", "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB",
            "url", "jdbc:hsqldb:mem:easdb", "event", "driverClassChanged");
        // After a driver change, the page lists the properties the driver reports, get_column_name
        // among them, with value true.
        assertShows(page, "name=\"dataSourceProperties(get_column_name)\" value=\"true\"");
        page = browser.post("/jdbcdatasource.do", "name", "HSQLDB", "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB",
            "url", "jdbc:hsqldb:mem:easdb", "event", "scan");
        assertShows(page, "<option value=\"" + DRIVER + "\"");
    }

    @Test
    public void dataSourceIsDeleted() throws Exception {
        openDataSource("Reports");
        browser.post("/jdbcdatasource.do", "name", "Reports", "driverClass", DRIVER, "cmpTypeMapping", "HSQLDB", "event", "delete");
        // Deleting Reports must leave the other data source, HSQLDB, in place.
        assertFalse(contains(facade().getDataSourceNames(DOMAIN, SERVER), "Reports"));
        assertTrue(contains(facade().getDataSourceNames(DOMAIN, SERVER), "HSQLDB"));
    }
}

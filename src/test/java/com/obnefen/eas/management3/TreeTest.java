package com.obnefen.eas.management3;

import org.junit.Test;

/**
 * Job 1: the first page shows the tree, opens nodes on click and links each node with its page.
 */
public class TreeTest extends ConsoleTest {

    @Test
    public void newSessionSeesDefaultNodesOpenAndOpensOthersOnClick() throws Exception {
        String page = browser.get("/");
        // JDBC, JMS, Security and Corba are open: their children show
        assertShows(page, "DataSources");
        assertShows(page, "ConnectionFactories");
        assertShows(page, "Realms");
        assertShows(page, "orb.do?nodeId=" + node("ORBTreeNodeORB") + "&amp;event=init");
        // ThreadPools is closed: no pool yet
        assertNotShows(page, node("ThreadPoolTreeNodedefault"));

        page = browser.get("/index.jsp?toggle=" + node("ThreadPoolsTreeNodeThreadPools"));
        assertShows(page, "threadpool.do?nodeId=" + node("ThreadPoolTreeNodedefault") + "&amp;event=init\">default</a>");

        page = browser.get("/index.jsp?toggle=" + node("ThreadPoolsTreeNodeThreadPools"));
        assertNotShows(page, node("ThreadPoolTreeNodedefault"));
    }

    @Test
    public void openedNodesShowTheServersResources() throws Exception {
        browser.get("/");
        String page = browser.get("/index.jsp?toggle=" + node("SSLTreeNodeSSL"));
        page = browser.get("/index.jsp?toggle=" + node("SSLKeyStoresTreeNodeKeyStores"));
        assertShows(page, "keyStoreName=keystore&amp;nodeId=" + node("SSLKeyStoreTreeNodekeystore"));
        page = browser.get("/index.jsp?toggle=" + node("AppServerTreeNodeApplicationServer"));
        assertShows(page, "jvm1");
        page = browser.get("/index.jsp?toggle=" + node("JDBCDataSourcesTreeNodeDataSources"));
        assertShows(page, ">HSQLDB</a>");
    }

    @Test
    public void nodePageShowsTheNavigationBarFromTheTopDown() throws Exception {
        browser.get("/index.jsp?toggle=" + node("JDBCDataSourcesTreeNodeDataSources"));
        String page = browser.get("/jdbcdatasource.do?nodeId=" + node("JDBCDataSourceTreeNodeHSQLDB") + "&event=init");
        assertShows(page, "<div class=\"nav\">\nJDBC &gt; DataSources &gt; <a href=\"/jdbcdatasource.do?nodeId="
            + node("JDBCDataSourceTreeNodeHSQLDB") + "&amp;event=init\">HSQLDB</a>");
    }
}

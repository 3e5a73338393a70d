/*
 * Drives the console through the session-keeping browser of ConsoleTest and checks the tree it
 * renders: which nodes start open, how a toggle request opens and closes a node, which links the
 * nodes carry and the navigation bar on a node page. The last test works on the tree model
 * directly, adding children to four parents from four threads at once and then finding each child
 * by its id.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.management3.treemodel.appserver.AppServerTreeNode;
import com.obnefen.eas.management3.treemodel.appserver.JVMTreeNode;

import static org.junit.Assert.assertNotNull;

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

        // The same toggle request opens the closed node here and, sent again, closes it, so the
        // two requests leave the tree as it started.
        page = browser.get("/index.jsp?toggle=" + node("ThreadPoolsTreeNodeThreadPools"));
        // The ampersand in the expected link is written as &amp; because the page escapes it in
        // HTML.
        assertShows(page, "threadpool.do?nodeId=" + node("ThreadPoolTreeNodedefault") + "&amp;event=init\">default</a>");

        page = browser.get("/index.jsp?toggle=" + node("ThreadPoolsTreeNodeThreadPools"));
        assertNotShows(page, node("ThreadPoolTreeNodedefault"));
    }

    @Test
    public void openedNodesShowTheServersResources() throws Exception {
        browser.get("/");
        // SSL is opened before its KeyStores node so that the key store link can show; only the
        // page of the last toggle in each pair is checked.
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
        // The HSQLDB node page is requested after its DataSources node is opened in the same
        // session.
        browser.get("/index.jsp?toggle=" + node("JDBCDataSourcesTreeNodeDataSources"));
        String page = browser.get("/jdbcdatasource.do?nodeId=" + node("JDBCDataSourceTreeNodeHSQLDB") + "&event=init");
        // Ancestors appear as plain text separated by &gt;, and only the node itself is a link.
        assertShows(page, "<div class=\"nav\">\nJDBC &gt; DataSources &gt; <a href=\"/jdbcdatasource.do?nodeId="
            + node("JDBCDataSourceTreeNodeHSQLDB") + "&amp;event=init\">HSQLDB</a>");
    }

    @Test
    public void nodesAddedByConcurrentRequestsAreAllFound() throws Exception {
        // Each parent has its own server name, so the four threads build child ids that never
        // clash.
        final AppServerTreeNode[] parents = {new AppServerTreeNode("d", "one", null), new AppServerTreeNode("d", "two", null),
            new AppServerTreeNode("d", "three", null), new AppServerTreeNode("d", "four", null)};
        Thread[] threads = new Thread[parents.length];
        for (int t = 0; t < parents.length; t++) {
            // A final local is needed for the anonymous thread class to capture the parent.
            final AppServerTreeNode parent = parents[t];
            threads[t] = new Thread() {
                public void run() {
                    // Each thread adds 50000 children, 200000 in all across the four parents.
                    for (int i = 0; i < 50000; i++)
                        parent.addChild(new JVMTreeNode("d", parent.getServerName(), "jvm" + i, parent));
                }
            };
            threads[t].start();
        }
        // Joining every thread before any lookup makes sure all additions have finished.
        for (int t = 0; t < parents.length; t++)
            threads[t].join();
        // The expected id is "d", the server name, "JVMTreeNode" and the JVM name; for parent
        // "two" and i = 7 that is "dtwoJVMTreeNodejvm7".
        for (int t = 0; t < parents.length; t++)
            for (int i = 0; i < 50000; i++)
                assertNotNull(parents[t].findNodeFromID("d" + parents[t].getServerName() + "JVMTreeNodejvm" + i));
    }
}

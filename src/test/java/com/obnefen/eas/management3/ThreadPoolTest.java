/*
 * Covers the thread pool list and the page for one pool. The create helper goes from the list to
 * the pool form, and later posts save, delete or statistics on that form. Each result is checked
 * both in the returned HTML and in the pools read through facade(). The tests expect the pools
 * default and orb to exist before they run.
 */
package com.obnefen.eas.management3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 18 and 19: the thread pool list and one thread pool with its statistics.
 */
public class ThreadPoolTest extends ConsoleTest {

    /**
     * Opens the list, posts its create event, then posts the pool form with the given maximum. It
     * returns the HTML answering that last post.
     */
    private String create(String name, String max) throws Exception {
        open("threadpools.do", "ThreadPoolsTreeNodeThreadPools");
        browser.post("/threadpools.do", "event", "create");
        return browser.post("/threadpool.do", "name", name, "description", "pool " + name, "maxThreadCount", max, "event", "create");
    }

    @Test
    public void poolIsCreatedSavedAndDeletedFromItsPage() throws Exception {
        String page = create("workers", "8");
        assertShows(page, "threadpool.do?nodeId=" + node("ThreadPoolTreeNodeworkers") + "&amp;event=init\">workers</a>");
        // The maximum posted as the text 8 is stored as an int.
        assertEquals(8, facade().getThreadPool(DOMAIN, SERVER, "workers").getMaxThreadCount());

        browser.get("/threadpool.do?nodeId=" + node("ThreadPoolTreeNodeworkers") + "&event=init");
        page = browser.post("/threadpool.do", "name", "workers", "description", "pool workers", "maxThreadCount", "12", "event", "save");
        assertShows(page, "name=\"maxThreadCount\" value=\"12\"");
        assertEquals(12, facade().getThreadPool(DOMAIN, SERVER, "workers").getMaxThreadCount());

        // back on the list, which still shows the other pools
        page = browser.post("/threadpool.do", "name", "workers", "event", "delete");
        assertShows(page, "<h2>Thread pools</h2>");
        assertShows(page, ">default</a>");
        assertNotShows(page, ">workers</a></td>");
        assertFalse(contains(facade().getThreadPoolNames(DOMAIN, SERVER), "workers"));
    }

    @Test
    public void duplicateNameAndRejectedCommandAreShown() throws Exception {
        // orb must already be a pool, so this create is refused as a duplicate.
        String page = create("orb", "8");
        assertError(page, "The name orb is already in use.");
        // A maximum of 0 passes the form but is refused by the server's create command, so no pool
        // named idle must exist afterwards.
        page = create("idle", "0");
        assertError(page, "The server refused the change: ThreadPoolCreateCommand not valid");
        assertFalse(contains(facade().getThreadPoolNames(DOMAIN, SERVER), "idle"));
    }

    @Test
    public void listRemovesTheTickedPools() throws Exception {
        create("batch1", "2");
        String page = create("batch2", "2");
        // Only batch1 is ticked, so batch2 must stay both listed and stored.
        page = browser.post("/threadpools.do", deleteBox(page, "list", "batch1"), "true", "event", "delete");
        assertNotShows(page, ">batch1</a></td>");
        assertShows(page, ">batch2</a>");
        String[] names = facade().getThreadPoolNames(DOMAIN, SERVER);
        assertFalse(contains(names, "batch1"));
        assertTrue(contains(names, "batch2"));
    }

    @Test
    public void statisticsShowTheRecordedSamples() throws Exception {
        open("threadpool.do", "ThreadPoolTreeNodedefault");
        // The statistics event is posted with the pool's form fields. The answer must contain a
        // Statistics heading and a row whose last cell is 50.
        String page = browser.post("/threadpool.do", "name", "default", "description", "d", "maxThreadCount", "50", "event", "statistics");
        assertShows(page, "<h3>Statistics</h3>");
        assertShows(page, "</td><td>50</td></tr>");
    }
}

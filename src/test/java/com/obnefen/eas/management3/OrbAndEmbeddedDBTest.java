/*
 * Checks the ORB page and the embedded database page. Each is opened from its tree node, a save
 * event is posted, and both the returned HTML and the stored settings from facade() are checked.
 * The ORB page is expected to offer the server's thread pools, with orb selected before the save.
 * A change the server refuses must bring back the same input page carrying the server's message.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.management3.datamodel.HSQLDB;
import com.obnefen.eas.management3.datamodel.ORB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Jobs 2 and 3: the ORB's thread pools and the embedded database's settings.
 */
public class OrbAndEmbeddedDBTest extends ConsoleTest {

    @Test
    public void orbPageOffersTheServersPoolsAndSavesTheChoice() throws Exception {
        String page = open("orb.do", "ORBTreeNodeORB");
        // Before the save, orb is the selected pool and default is only offered.
        assertShows(page, "<option value=\"orb\" selected=\"selected\">orb</option>");
        assertShows(page, "<option value=\"default\">default</option>");

        page = browser.post("/orb.do", "threadPoolName", "default", "acceptorThreadPoolName", "orbAcceptor", "event", "save");
        assertShows(page, "<option value=\"default\" selected=\"selected\">default</option>");
        ORB orb = facade().getORB(DOMAIN, SERVER);
        assertEquals("default", orb.getThreadPoolName());
        assertEquals("orbAcceptor", orb.getAcceptorThreadPoolName());
    }

    @Test
    public void rejectedCommandIsShownOnTheInputPage() throws Exception {
        open("orb.do", "ORBTreeNodeORB");
        // An empty thread pool name is sent to the server, which refuses the command. The answer
        // must still be the ORB input page, showing the refusal.
        String page = browser.post("/orb.do", "threadPoolName", "", "acceptorThreadPoolName", "orbAcceptor", "event", "save");
        assertShows(page, "<h2>ORB</h2>");
        assertError(page, "The server refused the change: ChangeORBCommand not valid");
    }

    @Test
    public void embeddedDatabaseSavesPortAndEnabled() throws Exception {
        String page = open("embeddeddb.do", "EmbeddedDBTreeNodeEmbeddedDB");
        assertShows(page, "name=\"port\" value=\"9001\"");

        // the box left unticked switches the database off
        page = browser.post("/embeddeddb.do", "port", "9100", "event", "save");
        assertShows(page, "name=\"port\" value=\"9100\"");
        HSQLDB db = facade().getHSQLDB(DOMAIN, SERVER);
        // The port posted as the text 9100 is stored as the number 9100.
        assertEquals(9100, db.getPort());
        assertFalse(db.isEnabled());
    }
}

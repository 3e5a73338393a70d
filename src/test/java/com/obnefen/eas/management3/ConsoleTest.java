package com.obnefen.eas.management3;

import com.obnefen.eas.ejb.container.ManagementFacadeHomeImpl;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.util.Util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * What the console's tests share: a browser session on a new console page, node IDs of this
 * server, the facade the console reads with, and checks on the page shown.
 */
public abstract class ConsoleTest {

    protected static final String DOMAIN = Util.getDomainName();
    protected static final String SERVER = Util.getServerName();

    protected Browser browser = new Browser();

    /** The ID of the node with class simple name and text, e.g. node("ORBTreeNodeORB"). */
    protected static String node(String classAndText) {
        return DOMAIN + SERVER + classAndText;
    }

    /** Opens the page a tree node links to, as a click on it does. */
    protected String open(String link, String classAndText) throws Exception {
        browser.get("/");
        String sep = link.indexOf('?') == -1 ? "?" : "&";
        return browser.get("/" + link + sep + "nodeId=" + node(classAndText) + "&event=init");
    }

    protected static ManagementFacade facade() throws Exception {
        ConsoleServer.base();
        return new ManagementFacadeHomeImpl().create();
    }

    protected static void assertShows(String page, String text) {
        if (page.indexOf(text) == -1) fail("page does not show '" + text + "':\n" + page);
    }

    protected static void assertNotShows(String page, String text) {
        if (page.indexOf(text) != -1) fail("page shows '" + text + "':\n" + page);
    }

    /** The message box of the page holds text. */
    protected static void assertError(String page, String text) {
        int start = page.indexOf("<div class=\"errors\">");
        assertTrue("no error box", start != -1);
        int end = page.indexOf("</div></div>", start);
        String box = end == -1 ? "" : page.substring(start, end);
        if (box.indexOf(text) == -1) fail("errors do not show '" + text + "':\n" + page);
    }

    /** The name of the delete box in the row of the table list that shows name. */
    protected static String deleteBox(String page, String list, String name) {
        int at = page.indexOf(">" + name + "<");
        assertTrue("no row " + name, at != -1);
        int box = page.lastIndexOf(list + ".deleteElement[", at);
        return page.substring(box, page.indexOf("]", box) + 1);
    }

    protected static boolean contains(String[] names, String name) {
        for (int i = 0; names != null && i < names.length; i++) {
            if (name.equals(names[i])) return true;
        }
        return false;
    }
}

/*
 * Exercises the JMS connection factory list and form, and the JMS destination form, through the
 * test browser. Results are checked against the returned HTML and against facade(). The list is
 * reached by opening its tree node before posting a create event, and a destination through its
 * tree branch before init or initCreate. Later posts then act on the form the session holds. The
 * tests expect QueueConnectionFactory, OrderQueue and DeadLetterQueue to exist before they run.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.management3.datamodel.JMSDestination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 8, 9 and 10: JMS connection factories and destinations.
 */
public class JmsTest extends ConsoleTest {

    /**
     * Opens the factory list, posts its create event, then posts the new factory with JNDI name
     * jms/ plus its name, for example jms/Topics. It returns the HTML answering that last post.
     */
    private String createFactory(String name, String type) throws Exception {
        open("jmsconnectionfactories.do", "JMSConnectionFactoriesTreeNodeConnectionFactories");
        browser.post("/jmsconnectionfactories.do", "event", "create");
        return browser.post("/jmsconnectionfactory.do", "name", name, "type", type, "jndiName", "jms/" + name, "event", "create");
    }

    @Test
    public void factoryIsCreatedSavedAndDeleted() throws Exception {
        String page = createFactory("Topics", "javax.jms.TopicConnectionFactory");
        // The fragment spans a newline and six spaces, so the list's row layout must match
        // exactly, with the type in the cell after the name.
        assertShows(page, ">Topics</a></td>\n      <td>javax.jms.TopicConnectionFactory</td>");

        browser.get("/jmsconnectionfactory.do?nodeId=" + node("JMSConnectionFactoryTreeNodeTopics") + "&event=init");
        page = browser.post("/jmsconnectionfactory.do", "name", "Topics", "type", "javax.jms.TopicConnectionFactory",
            "jndiName", "jms/Moved", "clientID", "c1", "event", "save");
        assertShows(page, "name=\"jndiName\" value=\"jms/Moved\"");
        // clientID is read back from the stored factory, not from the page.
        assertEquals("c1", facade().getJMSConnectionFactory(DOMAIN, SERVER, "Topics").getClientID());

        page = browser.post("/jmsconnectionfactory.do", "name", "Topics", "event", "delete");
        assertNotShows(page, ">Topics</a></td>");
        assertFalse(contains(facade().getJMSConnectionFactorieNames(DOMAIN, SERVER), "Topics"));
    }

    @Test
    public void factoryNameMustBeNewAndGiven() throws Exception {
        // QueueConnectionFactory must already exist, so this create is refused as a duplicate, and
        // the empty name is refused as missing.
        assertError(createFactory("QueueConnectionFactory", "javax.jms.QueueConnectionFactory"), "The name QueueConnectionFactory is already in use.");
        assertError(createFactory("", "javax.jms.QueueConnectionFactory"), "A value is required here.");
    }

    @Test
    public void factoryListRemovesTheTickedOne() throws Exception {
        String page = createFactory("Spare", "javax.jms.QueueConnectionFactory");
        // The page returned by the create holds the list with Spare's box. Ticking only that box
        // must leave QueueConnectionFactory listed.
        page = browser.post("/jmsconnectionfactories.do", deleteBox(page, "list", "Spare"), "true", "event", "delete");
        assertNotShows(page, ">Spare</a></td>");
        assertShows(page, ">QueueConnectionFactory</a></td>");
        assertFalse(contains(facade().getJMSConnectionFactorieNames(DOMAIN, SERVER), "Spare"));
    }

    /**
     * Opens the root, then the destinations branch, then the named destination's page, so its node
     * id refers to a node the session's tree shows.
     */
    private String openDestination(String name) throws Exception {
        browser.get("/");
        browser.get("/index.jsp?toggle=" + node("JMSDestinationsTreeNodeDestinations"));
        return browser.get("/jmsdestination.do?nodeId=" + node("JMSDestinationTreeNode" + name) + "&event=init");
    }

    @Test
    public void destinationLeavesItselfOutOfTheErrorDestinations() throws Exception {
        String page = openDestination("OrderQueue");
        // OrderQueue's stored error destination is DeadLetterQueue, which must be preselected. Its
        // own name must not appear as a choice.
        assertShows(page, "<option value=\"DeadLetterQueue\" selected=\"selected\">DeadLetterQueue</option>");
        assertNotShows(page, "<option value=\"OrderQueue\"");
    }

    @Test
    public void destinationIsCreatedSavedAndDeleted() throws Exception {
        openDestination("OrderQueue");
        browser.get("/jmsdestination.do?event=initCreate");
        // The form values 2 and DeadLetterQueue are read back as the stored type, maxRetransmit
        // and error destination.
        String page = browser.post("/jmsdestination.do", "name", "Audit", "type", "javax.jms.Topic", "jndiName", "jms/Audit",
            "maxRetransmit", "2", "retransmitDelay", "10", "errorDestination", "DeadLetterQueue", "event", "create");
        JMSDestination d = facade().getJMSDestination(DOMAIN, SERVER, "Audit");
        assertEquals("javax.jms.Topic", d.getType());
        assertEquals(2, d.getMaxRetransmit());
        assertEquals("DeadLetterQueue", d.getErrorDestination());

        openDestination("Audit");
        // errorDestination is posted empty here; only the new maxRetransmit of 4 is checked
        // afterwards.
        page = browser.post("/jmsdestination.do", "name", "Audit", "type", "javax.jms.Topic", "jndiName", "jms/Audit",
            "maxRetransmit", "4", "retransmitDelay", "10", "errorDestination", "", "event", "save");
        assertShows(page, "name=\"maxRetransmit\" value=\"4\"");
        assertEquals(4, facade().getJMSDestination(DOMAIN, SERVER, "Audit").getMaxRetransmit());

        browser.post("/jmsdestination.do", "name", "Audit", "event", "delete");
        assertFalse(contains(facade().getJMSDestinationNames(DOMAIN, SERVER, null), "Audit"));
    }

    @Test
    public void destinationNameMustBeNew() throws Exception {
        openDestination("OrderQueue");
        browser.get("/jmsdestination.do?event=initCreate");
        // A refused duplicate must leave the existing OrderQueue stored.
        String page = browser.post("/jmsdestination.do", "name", "OrderQueue", "type", "javax.jms.Queue", "event", "create");
        assertError(page, "The name OrderQueue is already in use.");
        assertTrue(contains(facade().getJMSDestinationNames(DOMAIN, SERVER, null), "OrderQueue"));
    }
}

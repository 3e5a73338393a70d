/*
 * Calls the management facade directly, with no page, and checks its answers against the
 * configuration of the server the console runs with. The checks cover mail, plain and pooled data
 * sources, the JVM, JTA, system containers, the server list, applications with their versions,
 * name lists that leave out names in use, and statistics settings. Each test gets its facade from
 * facade(), which starts the console server first if no earlier call has.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.api.applicationrepository.ApplicationRepositoryEntry;
import com.obnefen.eas.management3.datamodel.Application;
import com.obnefen.eas.management3.datamodel.JTA;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.kernlet.StatsConfigDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 20: the facade's calls that no page makes answer with the server's values.
 */
public class FacadeTest extends ConsoleTest {

    @Test
    public void resourcesWithoutAPageAreRead() throws Exception {
        ManagementFacade f = facade();
        assertArrayEquals(new String[] {"DefaultMail"}, f.getMailConfigurationNames(DOMAIN, SERVER));
        assertEquals("localhost", f.getMailConfiguration(DOMAIN, SERVER, "DefaultMail").getMailHost());
        assertEquals("jdbc/HSQLDB", f.getPooledDataSource(DOMAIN, SERVER, "HSQLDBPool").getDataSourceJndiName());
        // The JNDI name of data source HSQLDB must be among all the JNDI names the facade lists.
        assertTrue(Arrays.asList(f.getDataSourceJNDINames(DOMAIN, SERVER)).contains(f.getDataSource(DOMAIN, SERVER, "HSQLDB").getJndiName()));
        // This holds only if the first VM reported has the same version as the JVM running the
        // test.
        assertEquals(System.getProperty("java.version"), f.getJavaVM(DOMAIN, SERVER, f.getJVMNames(DOMAIN, SERVER)[0]).getJavaVersion());
        JTA jta = f.getJTA(DOMAIN, SERVER);
        assertTrue(jta.isGlobalBind());
        assertEquals("java:/TransactionManager", jta.getTmName());
        // 5000 ms shown in seconds
        assertEquals(5, f.getSystemContainer(DOMAIN, SERVER, f.getSystemContainerNames(DOMAIN, SERVER)[0]).getFileMonitoringInterval());
        // The all-servers choice comes first, ahead of any named server.
        assertEquals("<<All servers>>", f.getServerNames(DOMAIN, SERVER)[0]);
    }

    @Test
    public void applicationsAreOneEntryPerApplicationWithTheirVersions() throws Exception {
        ManagementFacade f = facade();
        ApplicationRepositoryEntry[] apps = f.getApplicationNames(DOMAIN, SERVER);
        // There is exactly one entry even though the application has two versions.
        assertEquals(1, apps.length);
        // The three names are joined without a separator, and getApplication looks the application
        // up by this same string.
        String label = apps[0].getServerName() + apps[0].getSystemName() + apps[0].getApplicationName();
        Application app = f.getApplication(DOMAIN, SERVER, label);
        assertEquals("shop", app.getDisplayName());
        // List equality also checks the order, with 1.0 before 1.1.
        assertEquals(Arrays.asList(new String[] {"1.0", "1.1"}), app.getVersions());
        assertEquals("1.1", app.getActiveVersion());
        assertEquals("shop-1.1.ear", f.getApplicationProperties(DOMAIN, SERVER, app.getSystemName(), "shop", "1.1").getProperty("archive"));
    }

    @Test
    public void nameListsLeaveOutTheNamesInUse() throws Exception {
        ManagementFacade f = facade();
        // The set holds names already in use. They are dropped from the answer while the other
        // destinations stay.
        List destinations = Arrays.asList(f.getJMSDestinationNames(DOMAIN, SERVER, new HashSet(Collections.singleton("OrderQueue"))));
        assertFalse(destinations.contains("OrderQueue"));
        assertTrue(destinations.contains("DeadLetterQueue"));
        String realmClass = "com.obnefen.eas.security.FileBasedEASRealm";
        // With null nothing is left out, so the realm class appears; with the class in the set it
        // is dropped.
        assertTrue(Arrays.asList(f.getAvailableRealms(DOMAIN, SERVER, null)).contains(realmClass));
        assertFalse(Arrays.asList(f.getAvailableRealms(DOMAIN, SERVER, new HashSet(Collections.singleton(realmClass)))).contains(realmClass));
    }

    @Test
    public void statisticsAreConfigured() throws Exception {
        ManagementFacade f = facade();
        // on sets interval 7 and history 3, while off sets only its name and enabled false.
        StatsConfigDescription on = new StatsConfigDescription();
        on.setName("orb");
        on.setInterval(7);
        on.setHistory(3);
        on.setEnabled(true);
        StatsConfigDescription off = new StatsConfigDescription();
        off.setName("orbAcceptor");
        off.setEnabled(false);
        List configs = new ArrayList();
        configs.add(on);
        configs.add(off);
        f.enableStatistics(DOMAIN, SERVER, configs);
        StatsConfigDescription orb = find(f.getStatisticsConfigurations(DOMAIN, SERVER), "orb");
        assertTrue(orb.isEnabled());
        assertEquals(7, orb.getInterval());
        assertFalse(find(f.getStatisticsConfigurations(DOMAIN, SERVER), "orbAcceptor").isEnabled());

        // This turns on every configuration, including orbAcceptor, which was disabled above; the
        // history of 4 passed here is checked on it.
        f.enableAllStatistics(DOMAIN, SERVER, 9, 4);
        StatsConfigDescription acceptor = find(f.getStatisticsConfigurations(DOMAIN, SERVER), "orbAcceptor");
        assertTrue(acceptor.isEnabled());
        assertEquals(4, acceptor.getHistory());
    }

    /**
     * A linear search by name. A missing configuration fails with a named message rather than a
     * NullPointerException in the caller.
     */
    private static StatsConfigDescription find(List configs, String name) {
        for (Iterator it = configs.iterator(); it.hasNext(); ) {
            StatsConfigDescription c = (StatsConfigDescription) it.next();
            if (name.equals(c.getName())) return c;
        }
        throw new AssertionError("no statistics configuration " + name);
    }
}

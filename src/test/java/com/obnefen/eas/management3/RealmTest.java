/*
 * Tests the security realm pages: the realm list with file upload and create, the FileRealm page,
 * and the user and group forms reached from it. Each test opens its page through the tree, posts
 * events, and compares both the returned HTML and the principals, groups and properties read
 * through facade(). User and group forms are started by a createUser or createGroup post to the
 * realm page, and edits by an init request naming the user or group. Group and member lists are
 * compared as sets, so their order does not matter.
 */
package com.obnefen.eas.management3;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs 14 to 17: the security realms, one realm, its users and its groups.
 */
public class RealmTest extends ConsoleTest {

    /**
     * Name of the realm the user and group tests work on; it must exist before they run.
     */
    private static final String REALM = "FileRealm";

    /**
     * Toggles the realms branch open before asking for FileRealm's page. The node id then refers
     * to a node the session's tree shows. It returns that page's HTML.
     */
    private String openRealm() throws Exception {
        browser.get("/");
        browser.get("/index.jsp?toggle=" + node("SecurityRealmsTreeNodeRealms"));
        return browser.get("/securityrealm.do?nodeId=" + node("SecurityRealmTreeNode" + REALM) + "&event=init");
    }

    /**
     * Turns a name array into a set, so results from facade() can be compared regardless of order
     * and duplicates.
     */
    private static HashSet set(String[] names) {
        return new HashSet(Arrays.asList(names));
    }

    @Test
    public void uploadStoresTheFileOnTheChosenServer() throws Exception {
        open("securityrealms.do", "SecurityRealmsTreeNodeRealms");
        // The file goes under the directory named by the eas.config.dir system property, in the
        // chosen server's folder, so it ends up at server2/users.xml.
        String page = browser.upload("/securityrealms.do", "uploadedArchive", "users.xml", "<users/>".getBytes("UTF-8"),
            "uploadServer", "server2", "event", "upload");
        assertShows(page, "File: users.xml uploaded successfully.");
        assertTrue(new File(System.getProperty("eas.config.dir"), "server2/users.xml").isFile());

        // An empty file name with no bytes must be refused, even with the all-servers choice.
        page = browser.upload("/securityrealms.do", "uploadedArchive", "", new byte[0], "uploadServer", "<<All servers>>", "event", "upload");
        assertShows(page, "You must specify a filename to upload");
    }

    @Test
    public void realmIsCreatedChangedAndRemovedFromTheList() throws Exception {
        String page = open("securityrealms.do", "SecurityRealmsTreeNodeRealms");
        browser.post("/securityrealms.do", "event", "create");
        // This refused create leaves the form open, so the next post creates Partners without
        // another create event.
        page = browser.post("/securityrealm.do", "name", "", "realmClass", "com.sun.security.auth.module.LdapLoginModule", "event", "create");
        assertError(page, "A value is required here.");
        page = browser.post("/securityrealm.do", "name", "Partners", "description", "partner logins",
            "realmClass", "com.sun.security.auth.module.LdapLoginModule", "addedKey", "useSSL", "addedValue", "true", "event", "create");
        assertShows(page, ">Partners</a>");
        assertEquals("true", facade().getSecurityRealm(DOMAIN, SERVER, "Partners").getExtraPrefs().getProperty("useSSL"));

        // The create answer is the realm list, so it holds Partners' delete box.
        page = browser.post("/securityrealms.do", deleteBox(page, "list", "Partners"), "true", "event", "delete");
        assertNotShows(page, ">Partners</a></td>");
        assertFalse(contains(facade().getSecurityRealmNames(DOMAIN, SERVER), "Partners"));
    }

    @Test
    public void realmPageShowsUsersAndGroupsAndSavesAnAddedProperty() throws Exception {
        String page = openRealm();
        assertShows(page, "user.do?newState=edit&amp;event=init&amp;userName=admin\">admin</a>");
        assertShows(page, "group.do?newState=edit&amp;event=init&amp;groupName=administrators\">administrators</a>");
        page = browser.post("/securityrealm.do", "name", REALM, "description", "kept here", "realmClass",
            "com.obnefen.eas.security.FileBasedEASRealm", "addedKey", "maxUsers", "addedValue", "99", "event", "addProperty");
        assertShows(page, "name=\"extraPrefs(maxUsers)\" value=\"99\"");
        browser.post("/securityrealm.do", "name", REALM, "description", "kept here", "realmClass",
            "com.obnefen.eas.security.FileBasedEASRealm", "extraPrefs(maxUsers)", "99", "event", "save");
        assertEquals("99", facade().getSecurityRealm(DOMAIN, SERVER, REALM).getExtraPrefs().getProperty("maxUsers"));
        assertEquals("kept here", facade().getSecurityRealm(DOMAIN, SERVER, REALM).getDescription());
    }

    @Test
    public void userIsCreatedWithGroupsChangedByDifferenceAndDeleted() throws Exception {
        openRealm();
        // createGroup and createUser posts on the realm page lead to the group and user forms that
        // the next posts fill in.
        browser.post("/securityrealm.do", "name", REALM, "event", "createGroup");
        browser.post("/group.do", "name", "auditors", "event", "create");
        browser.post("/securityrealm.do", "name", REALM, "event", "createUser");
        browser.post("/user.do", "name", "carol", "password", "pw1", "groups", "administrators", "groups", "auditors", "event", "create");
        assertEquals(set(new String[] {"administrators", "auditors"}), set(facade().getGroups(DOMAIN, SERVER, REALM, "carol")));

        browser.get("/user.do?newState=edit&event=init&userName=carol");
        // Groups change by difference. carol had administrators and auditors, and the save posts
        // only auditors, so administrators must be dropped and auditors kept.
        String page = browser.post("/user.do", "name", "carol", "password", "", "groups", "auditors", "event", "save");
        // In the user table, each group name is followed by a space, so one group shows as
        // "auditors ".
        assertShows(page, "userName=carol\">carol</a></td>\n      <td>auditors </td>");
        assertEquals(set(new String[] {"auditors"}), set(facade().getGroups(DOMAIN, SERVER, REALM, "carol")));

        browser.get("/user.do?newState=edit&event=init&userName=carol");
        browser.post("/user.do", "name", "carol", "event", "delete");
        assertFalse(contains(facade().getUserPrincipals(DOMAIN, SERVER, REALM), "carol"));
    }

    @Test
    public void groupMembersChangeByDifference() throws Exception {
        openRealm();
        browser.post("/securityrealm.do", "name", REALM, "event", "createUser");
        browser.post("/user.do", "name", "dave", "password", "pw1", "event", "create");
        browser.post("/securityrealm.do", "name", REALM, "event", "createGroup");
        // The group is created with admin as its only member.
        browser.post("/group.do", "name", "support", "users", "admin", "event", "create");
        assertEquals(set(new String[] {"admin"}), set(facade().getUsers(DOMAIN, SERVER, REALM, "support")));

        browser.get("/group.do?newState=edit&event=init&groupName=support");
        // Posting only dave replaces admin, so the stored members become exactly dave.
        browser.post("/group.do", "name", "support", "users", "dave", "event", "save");
        assertEquals(set(new String[] {"dave"}), set(facade().getUsers(DOMAIN, SERVER, REALM, "support")));

        browser.get("/group.do?newState=edit&event=init&groupName=support");
        browser.post("/group.do", "name", "support", "event", "delete");
        assertFalse(contains(facade().getGroupPrincipals(DOMAIN, SERVER, REALM), "support"));
    }

    @Test
    public void tickedUsersAreRemovedAndTheGroupTableRebuilt() throws Exception {
        openRealm();
        browser.post("/securityrealm.do", "name", REALM, "event", "createUser");
        String page = browser.post("/user.do", "name", "erin", "password", "pw1", "groups", "administrators", "event", "create");
        // Adding erin to administrators gives that group's row the members "admin erin ", each
        // followed by a space.
        assertShows(page, "<td>admin erin </td>");
        // The ticked box is named for the userPrincipals list. After deleteUser, erin must be gone
        // both as a user link and from the group table's member cell.
        page = browser.post("/securityrealm.do", "name", REALM, "realmClass", "com.obnefen.eas.security.FileBasedEASRealm",
            deleteBox(page, "userPrincipals", "erin"), "true", "event", "deleteUser");
        assertNotShows(page, ">erin</a>");
        assertNotShows(page, "erin </td>");
        assertFalse(contains(facade().getUserPrincipals(DOMAIN, SERVER, REALM), "erin"));
    }
}

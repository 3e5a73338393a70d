/*
 * Struts actions that show, create, update and delete a group in the security realm selected in
 * the management tree. Reads go through ManagementFacade using the domainName and serverName
 * session attributes and the realm node's name. Writes go through realm commands built on the
 * management EJB, each one validated and then executed, with failures raised as
 * JMXCommandValidationException or JMXCommunicationException. save works out membership changes by
 * comparing the users selected in the form with the group's stored members, and create adds the
 * group before adding its members.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.api.commands.RealmAddgroupCommand;
import com.obnefen.eas.api.commands.RealmAddmemberCommand;
import com.obnefen.eas.api.commands.RealmRemovememberCommand;
import com.obnefen.eas.api.commands.RealmRemoveprincipalCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.GroupPrincipal;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.security.SecurityRealmTreeNode;
import com.obnefen.eas.toolcommands.realm.RealmAddgroupCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmAddmemberCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmRemovememberCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmRemoveprincipalCommandImpl;
import com.obnefen.eas.util.CommandLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GroupAction extends ManagementAction {
    /**
     * Set once in the static block and wrapped in a new CommandLog for each realm command, so
     * command output is logged under this class's name.
     */
    static final Category log;
    /**
     * Starts null, so the static block always resolves the class by name and stores it here.
     */
    static Class cachedClass;

    public GroupAction() {
    }

    /**
     * Clears the form and offers every user principal of the realm as a possible member. The
     * request's tree node must be a SecurityRealmTreeNode, or the cast throws ClassCastException.
     */
    public ActionForward initCreate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        GroupForm groupForm = (GroupForm) form;
        groupForm.init();

        ManagementFacade facade = getManagementFacade();
        HttpSession session = request.getSession();
        String domain = (String) session.getAttribute("domainName");
        String server = (String) session.getAttribute("serverName");

        SecurityRealmTreeNode node = (SecurityRealmTreeNode) findManagementTreeNode(request);
        groupForm.setAvailableUsers(facade.getUserPrincipals(domain, server, node.getName()));

        return mapping.findForward("success");
    }

    /**
     * Loads the group named by the groupName request parameter. The form receives its name, its
     * current members and all users of the realm as choices.
     */
    public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        super.init(mapping, form, request, httpServletResponse);

        GroupForm groupForm = (GroupForm) form;
        groupForm.init();

        ManagementFacade facade = getManagementFacade();
        HttpSession session = request.getSession();
        String domain = (String) session.getAttribute("domainName");
        String server = (String) session.getAttribute("serverName");
        String groupName = request.getParameter("groupName");
        SecurityRealmTreeNode node = (SecurityRealmTreeNode) findManagementTreeNode(request);

        GroupPrincipal grp = facade.getGroup(domain, server, node.getName(), groupName);
        groupForm.setName(grp.getGroupName());
        groupForm.setUsers(grp.getUsers());
        groupForm.setAvailableUsers(facade.getUserPrincipals(domain, server, node.getName()));

        return mapping.findForward("success");
    }

    /**
     * Returns to the input page if validation fails. Otherwise it brings the stored membership in
     * line with the users selected in the form.
     */
    public ActionForward save(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        GroupForm groupForm = (GroupForm) form;
        if (!validate(groupForm, mapping, request))
            return new ActionForward(mapping.getInput());

        Management mem = getManagementEJB();
        String users[] = groupForm.getUsers();

        ManagementFacade facade = getManagementFacade();
        HttpSession session = request.getSession();
        String domain = (String) session.getAttribute("domainName");
        String server = (String) session.getAttribute("serverName");
        SecurityRealmTreeNode node = (SecurityRealmTreeNode) findManagementTreeNode(request);
        // The group is read again here, so the difference is computed against the realm's current
        // members and not against what the page showed when it opened.
        GroupPrincipal grp = facade.getGroup(domain, server, node.getName(), groupForm.getName());
        String actualUsers[] = grp.getUsers();

        // members no longer selected are removed, newly selected ones are added
        Set removeUsers = new HashSet();
        for (int i = 0; i < actualUsers.length; i++) {
            removeUsers.add(actualUsers[i]);
        }
        Set keepUsers = new HashSet();
        for (int i = 0; i < users.length; i++) {
            keepUsers.add(users[i]);
        }
        // Example: stored members {a, b} and selected {b, c} leave removeUsers = {a}. The mirrored
        // step below gives addedUsers = {c}, and b, which is in both sets, gets no command.
        removeUsers.removeAll(keepUsers);
        Set addedUsers = new HashSet();
        for (int i = 0; i < users.length; i++) {
            addedUsers.add(users[i]);
        }
        Set existUsers = new HashSet();
        for (int i = 0; i < actualUsers.length; i++) {
            existUsers.add(actualUsers[i]);
        }
        addedUsers.removeAll(existUsers);

        // All removals run before any addition, each as its own command. A HashSet gives no
        // iteration order, and this method does not undo commands already run if a later one
        // throws, so membership can be left partly updated.
        Iterator iter = removeUsers.iterator();
        while (iter.hasNext()) {
            String user = (String) iter.next();

            RealmRemovememberCommand command = new RealmRemovememberCommandImpl();
            command.setManagementEJB(mem);
            command.setManagementCommandLog(new CommandLog(log));
            command.setGroup(groupForm.getName());
            command.setUser(user);
            if (!command.validate())
                throw new JMXCommandValidationException("RealmRemovememberCommand not valid while trying to remove User from Group");
            try {
                command.execute();
            } catch (Exception e) {
                e.printStackTrace();
                throw new JMXCommunicationException("Error while trying to remove User from Group", e);
            }
        }
        iter = addedUsers.iterator();
        while (iter.hasNext()) {
            String user = (String) iter.next();

            RealmAddmemberCommand command = new RealmAddmemberCommandImpl();
            command.setManagementEJB(mem);
            command.setManagementCommandLog(new CommandLog(log));
            command.setGroup(groupForm.getName());
            command.setUser(user);
            if (!command.validate())
                throw new JMXCommandValidationException("RealmAddmemberCommand not valid while trying to add User to Group");
            try {
                command.execute();
            } catch (Exception e) {
                e.printStackTrace();
                throw new JMXCommunicationException("Error while trying to add User to Group", e);
            }
        }
        return mapping.findForward("save");
    }

    /**
     * Removes the group by passing its name through setUser on a remove-principal command. The
     * form is not validated first, and unlike the other failures in this class, an execute failure
     * is not printed before being wrapped.
     */
    public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        GroupForm groupForm = (GroupForm) form;

        Management mem = getManagementEJB();
        RealmRemoveprincipalCommand command = new RealmRemoveprincipalCommandImpl();
        command.setManagementEJB(mem);
        command.setManagementCommandLog(new CommandLog(log));
        command.setUser(groupForm.getName());
        if (!command.validate())
            throw new JMXCommandValidationException("RealmRemoveprincipalCommand not valid while trying to remove Group");
        try {
            command.execute();
        } catch (Exception e) {
            throw new JMXCommunicationException("Error while trying to remove Group", e);
        }
        return mapping.findForward("delete");
    }

    /**
     * Creates the group first, then adds each selected user as a member, one command per user in
     * array order. If a member command fails, the group and the members added before it already
     * exist when the exception leaves.
     */
    public ActionForward create(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        GroupForm groupForm = (GroupForm) form;
        if (!validate(groupForm, mapping, request))
            return new ActionForward(mapping.getInput());

        Management mem = getManagementEJB();
        RealmAddgroupCommand addGroupCommand = new RealmAddgroupCommandImpl();
        addGroupCommand.setManagementEJB(mem);
        addGroupCommand.setManagementCommandLog(new CommandLog(log));
        addGroupCommand.setGroup(groupForm.getName());
        if (!addGroupCommand.validate())
            throw new JMXCommandValidationException("RealmAdduserCommand not valid while trying to create Group");
        try {
            addGroupCommand.execute();
        } catch (Exception e) {
            throw new JMXCommunicationException("Error while trying to create Group", e);
        }
        // An empty selection skips the loop, so the group is created with no members.
        String users[] = groupForm.getUsers();
        for (int i = 0; i < users.length; i++) {

            RealmAddmemberCommand command = new RealmAddmemberCommandImpl();
            command.setManagementEJB(mem);
            command.setManagementCommandLog(new CommandLog(log));
            command.setGroup(groupForm.getName());
            command.setUser(users[i]);
            if (!command.validate())
                throw new JMXCommandValidationException("RealmAddmemberCommand not valid while trying to add User to Group");
            try {
                command.execute();
            } catch (Exception e) {
                e.printStackTrace();
                throw new JMXCommunicationException("Error while trying to add User to Group", e);
            }
        }
        return mapping.findForward("create");
    }

    static {
        // resolve and cache the class object used to name the logger
        Class actionClass = cachedClass;
        if (actionClass == null) {
            try {
                // ClassNotFoundException is rethrown as NoClassDefFoundError because a static
                // initializer cannot throw a checked exception.
                actionClass = cachedClass = Class.forName("com.obnefen.eas.management3.struts.security.GroupAction");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        // The logger takes its name from this class.
        log = Category.getInstance(actionClass);
    }
}

package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form of a realm group: its name and its members, chosen from the realm's users.
 */
public class GroupForm extends ManagementForm {
    protected String name;
    protected String[] users;
    protected String[] availableUsers;

    public void init() {
        super.init();
        name = null;
        users = new String[0];
        availableUsers = new String[0];
    }

    /**
     * A browser sends nothing for a multi-select with no selection, so the members are cleared
     * before the request fills the form.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        users = new String[0];
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getUsers() {
        return users;
    }

    public void setUsers(String[] users) {
        this.users = users;
    }

    public String[] getAvailableUsers() {
        return availableUsers;
    }

    public void setAvailableUsers(String[] availableUsers) {
        this.availableUsers = availableUsers;
    }
}

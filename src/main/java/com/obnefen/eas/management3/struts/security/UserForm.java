package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form of a realm user: name, password (left empty to keep it) and the groups the user belongs
 * to, chosen from the realm's groups. create tells the page whether the user is new.
 */
public class UserForm extends ManagementForm {
    protected String name;
    protected String password;
    protected String[] groups;
    protected String[] availableGroups;
    protected boolean create;

    public void init() {
        super.init();
        name = null;
        password = null;
        groups = new String[0];
        availableGroups = new String[0];
        create = false;
    }

    /**
     * A browser sends nothing for a multi-select with no selection, so the groups are cleared
     * before the request fills the form.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        groups = new String[0];
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String[] getGroups() {
        return groups;
    }

    public void setGroups(String[] groups) {
        this.groups = groups;
    }

    public String[] getAvailableGroups() {
        return availableGroups;
    }

    public void setAvailableGroups(String[] availableGroups) {
        this.availableGroups = availableGroups;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }
}

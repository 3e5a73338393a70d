/*
 * Carries the values of a security realm page between the request and the actions. init gives
 * every field a fresh empty value, so nothing from an earlier realm carries over. Request
 * parameters reach the extra preferences through the mapped property getExtraPrefs/setExtraPrefs,
 * which both work on extraPrefsMap. validate adds only the name check to the base form's empty
 * error list.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;
import com.obnefen.tsl.table.TableList;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form of a security realm: name, description, realm class and its extra preferences. A
 * file-based realm also shows its users and groups. addedKey and addedValue hold a preference
 * typed in but not yet added.
 */
public class SecurityRealmForm extends ManagementForm {
    protected String name;
    protected String description;
    protected String realmClass;
    /**
     * getExtraPrefs and setExtraPrefs both use this map, so a map passed to setExtraPrefsMap is
     * the one later request parameters fill.
     */
    protected Properties extraPrefsMap;
    protected TableList userPrincipals;
    protected TableList groupPrincipals;
    protected String[] availableRealms;
    protected String addedKey;
    protected String addedValue;

    public void init() {
        super.init();
        name = null;
        description = null;
        realmClass = null;
        // A new map rather than a cleared one, so a map handed out earlier through
        // getExtraPrefsMap is left unchanged.
        extraPrefsMap = new Properties();
        // The key names match the userName and groupName properties of UserPrincipal and
        // GroupPrincipal, whose rows these lists hold.
        userPrincipals = new TableList("userName");
        groupPrincipals = new TableList("groupName");
        availableRealms = new String[] {};
        addedKey = null;
        addedValue = null;
    }

    /**
     * The name is required.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);
        // A blank text field is submitted as "", so the empty string must fail here just as a
        // missing value does.
        if (name == null || name.length() == 0) {
            errors.add("name", new ActionMessage("errors.required", "Name"));
        }
        return errors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRealmClass() {
        return realmClass;
    }

    public void setRealmClass(String realmClass) {
        this.realmClass = realmClass;
    }

    public Properties getExtraPrefsMap() {
        return extraPrefsMap;
    }

    public void setExtraPrefsMap(Properties extraPrefsMap) {
        this.extraPrefsMap = extraPrefsMap;
    }

    /**
     * Gives null for a key never set, but "" for a key set with a null value, because
     * setExtraPrefs stores null as "".
     */
    public Object getExtraPrefs(String key) {
        return extraPrefsMap.get(key);
    }

    /**
     * Together with the keyed getter this is a mapped property, so a request parameter named
     * extraPrefs(key) is stored here. A null value is stored as "" (Properties takes no null).
     */
    public void setExtraPrefs(String key, Object value) {
        if (value == null) {
            value = "";
        }
        extraPrefsMap.put(key, value);
    }

    public TableList getUserPrincipals() {
        return userPrincipals;
    }

    public void setUserPrincipals(TableList userPrincipals) {
        this.userPrincipals = userPrincipals;
    }

    public TableList getGroupPrincipals() {
        return groupPrincipals;
    }

    public void setGroupPrincipals(TableList groupPrincipals) {
        this.groupPrincipals = groupPrincipals;
    }

    public String[] getAvailableRealms() {
        return availableRealms;
    }

    public void setAvailableRealms(String[] availableRealms) {
        this.availableRealms = availableRealms;
    }

    public String getAddedKey() {
        return addedKey;
    }

    public void setAddedKey(String addedKey) {
        this.addedKey = addedKey;
    }

    public String getAddedValue() {
        return addedValue;
    }

    public void setAddedValue(String addedValue) {
        this.addedValue = addedValue;
    }
}

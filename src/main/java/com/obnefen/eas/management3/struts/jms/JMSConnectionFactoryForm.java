/*
 * Carries one JMS connection factory's name, description, JNDI name, client ID, credentials and
 * factory type between the page and its action. Through getName it takes part in the inherited
 * name check: an empty name is rejected, and on a create page so is one already in existingNames.
 */
package com.obnefen.eas.management3.struts.jms;

import com.obnefen.eas.management3.struts.UniqueNamedManagementForm;

/**
 * A bean for the JMS ConnectionFactory page
 *
 */
public class JMSConnectionFactoryForm extends UniqueNamedManagementForm
{

    protected String name;
    protected String description;
    protected String jndiName;
    protected String clientID;
    protected String password;
    protected String userName;
    /**
     * The factory type, given as an interface name. Any string is accepted here.
     */
    protected String type;

    public void init() {
        // Called first so existingNames is also reset to null, which switches off the duplicate
        // check until the names are set again.
        super.init();
        name = null;
        description = null;
        jndiName = null;
        clientID = null;
        password = null;
        userName = null;
        // This default matches the exact string the create action maps to "Queue".
        type = "javax.jms.QueueConnectionFactory";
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

    public String getJndiName() {
        return jndiName;
    }

    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

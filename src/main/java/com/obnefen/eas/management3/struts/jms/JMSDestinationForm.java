/*
 * Holds the fields of the JMS destination page between requests, together with the array of names
 * offered as error destinations. init resets every field except name to a default, and
 * isUnlimitedMaxRetransmit reads -1 in maxRetransmit as the unlimited case.
 */
package com.obnefen.eas.management3.struts.jms;

import com.obnefen.eas.management3.struts.UniqueNamedManagementForm;

/**
 * A bean for the JMSDestination page
 *
 */
public class JMSDestinationForm extends UniqueNamedManagementForm
{
    
	/**
	 * Declared here, alongside the form's other page fields, and never assigned by this class's
	 * init.
	 */
	protected String name;
    protected String errorDestination;
    protected String description;
    protected int maxRetransmit;
    protected int retransmitDelay;
    protected String type;
    protected String jndiName;
    protected String[] errorDestinations;

    /**
     * Called by the actions before they fill the form, so that fields absent from a loaded
     * destination keep these defaults.
     */
    public void init() {
        super.init();
        description = null;
        jndiName = null;
        errorDestination = null;
        // The value -1 marks unlimited retransmission, as isUnlimitedMaxRetransmit shows.
        maxRetransmit = -1;
        retransmitDelay = 0;
        // This default type is the value that makes create send "Queue".
        type = "javax.jms.Queue";
        // An empty array rather than null, so a page reading the choices before setData runs sees
        // no entries.
        errorDestinations = new String[] {};
    }
    
    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * @param description description value
     */
    public void setDescription(String description) {
        this.description = description;
    }   
    
    /**
     * @return jndiName
     */
    public String getJndiName() {
        return jndiName;
    }
    
    /**
     * @param jndiName jndi value
     */
    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }   
    
    /**
     * @return errorDestination
     */
    public String getErrorDestination() {
        return errorDestination;
    }
    
    /**
     * @param errorDestination errorDestination value
     */
    public void setErrorDestination(String errorDestination) {
        this.errorDestination = errorDestination;
    }
    
    /**
     * @return maxRetransmit
     */
    public int getMaxRetransmit() {
        return maxRetransmit;
    }
    
    /**
     * @param maxRetransmit maxRetransmit value
     */
    public void setMaxRetransmit(int maxRetransmit) {
        this.maxRetransmit = maxRetransmit;
    }
    
    /**
     * @return retransmitDelay
     */
    public int getRetransmitDelay() {
        return retransmitDelay;
    }
    
    /**
     * @param retransmitDelay retransmitDelay value
     */
    public void setRetransmitDelay(int retransmitDelay) {
        this.retransmitDelay = retransmitDelay;
    }

    /**
     * @return type
     */
    public String getType() {
        return type;
    }
    
    /**
     * @param type type value
     */
    public void setType(String type) {
        this.type = type;
    }
    
    
    /**
     * @return errorDestinations
     */
    public String[] getErrorDestinations()
    {
        return errorDestinations;
    }

    
    /**
     * @param errorDestinations errorDestinations value
     */
    public void setErrorDestinations(String[] errorDestinations)
    {
        this.errorDestinations = errorDestinations;
    }
    
    /**
     * True only for exactly -1; any other value, including other negatives such as -2, returns
     * false.
     */
    public boolean isUnlimitedMaxRetransmit() {
        if (maxRetransmit == -1) {
            return true;
        }
        return false;
    }

	public String getName() {
		return this.name;
	}
    
	public void setName(String name) {
		this.name = name;
	}
}

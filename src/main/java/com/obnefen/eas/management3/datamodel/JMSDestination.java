/*
 * Holds one JMS destination as plain values: names, description, type, JNDI name, the name of an
 * error destination, two retransmit counters and a link. The strings start null and the two ints
 * start at zero until set.
 */
package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a JMS destination
 */
public class JMSDestination {

	/*
	 * Shared properties
	 */
	protected String name;
	/**
	 * Only a destination name is kept, not a JMSDestination bean, so nothing checks that such a
	 * destination exists.
	 */
	protected String errorDestination;
	protected String description;
	protected String type;
	protected String jndiName;
	/**
	 * These ints have no range check, and a negative value is stored as given.
	 */
	protected int maxRetransmit;
	protected int retransmitDelay;
	protected String link;

	/*
	 * Accessors and mutators
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getErrorDestination() {
		return errorDestination;
	}
	public void setErrorDestination(String errorDestination) {
		this.errorDestination = errorDestination;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getJndiName() {
		return jndiName;
	}
	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}
	public int getMaxRetransmit() {
		return maxRetransmit;
	}
	public void setMaxRetransmit(int maxRetransmit) {
		this.maxRetransmit = maxRetransmit;
	}
	public int getRetransmitDelay() {
		return retransmitDelay;
	}
	public void setRetransmitDelay(int retransmitDelay) {
		this.retransmitDelay = retransmitDelay;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}

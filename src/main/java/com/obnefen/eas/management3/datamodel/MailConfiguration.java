/*
 * Holds one mail configuration as plain strings: name, description, JNDI name, sender, host and
 * user. Unlike most beans in this package it has no link field. Nothing is validated, so each
 * value is returned exactly as it was set, and null by default.
 */
package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a mail configuration
 */
public class MailConfiguration {

	/*
	 * Shared properties
	 */
	protected String name;
	protected String description;
	protected String jndiName;
	protected String mailFrom;
	/**
	 * The host is a single string; nothing here splits off a port.
	 */
	protected String mailHost;
	protected String mailUser;

	/*
	 * Accessors and mutators
	 */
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
	public String getMailFrom() {
		return mailFrom;
	}
	public void setMailFrom(String mailFrom) {
		this.mailFrom = mailFrom;
	}
	public String getMailHost() {
		return mailHost;
	}
	public void setMailHost(String mailHost) {
		this.mailHost = mailHost;
	}
	public String getMailUser() {
		return mailUser;
	}
	public void setMailUser(String mailUser) {
		this.mailUser = mailUser;
	}
}

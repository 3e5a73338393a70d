package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a user of a security realm
 */
public class UserPrincipal {

	/*
	 * Shared properties
	 */
	protected String userName;
	protected String[] groups;
	protected String link;

	/*
	 * Accessors and mutators
	 */
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String[] getGroups() {
		return groups;
	}
	public void setGroups(String[] groups) {
		this.groups = groups;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}

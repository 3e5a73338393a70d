package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a group of a security realm
 */
public class GroupPrincipal {

	/*
	 * Shared properties
	 */
	protected String groupName;
	protected String[] users;
	protected String link;

	/*
	 * Accessors and mutators
	 */
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String[] getUsers() {
		return users;
	}
	public void setUsers(String[] users) {
		this.users = users;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}

/*
 * Holds one security realm as plain values: name, description, realm class name, a Properties set
 * of extra preferences and a link. The getters return the stored references, so the Properties
 * object is shared with whoever set it or reads it.
 */
package com.obnefen.eas.management3.datamodel;

import java.util.Properties;

/**
 * This bean shall contain the data model information about a security realm
 */
public class SecurityRealm {

	/*
	 * Shared properties
	 */
	protected String name;
	protected String description;
	/**
	 * A class name held as text; the class is not loaded here.
	 */
	protected String realmClass;
	protected Properties extraPrefs;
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
	public Properties getExtraPrefs() {
		return extraPrefs;
	}
	public void setExtraPrefs(Properties extraPrefs) {
		this.extraPrefs = extraPrefs;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}

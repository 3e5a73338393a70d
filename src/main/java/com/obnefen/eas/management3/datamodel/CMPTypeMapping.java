package com.obnefen.eas.management3.datamodel;

import java.util.Properties;

/**
 * This bean shall contain the data model information about a CMP type mapping
 */
public class CMPTypeMapping {

	/*
	 * Shared properties
	 */
	protected String name;
	protected String description;
	protected Properties typeMap;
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
	public Properties getTypeMap() {
		return typeMap;
	}
	public void setTypeMap(Properties typeMap) {
		this.typeMap = typeMap;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}

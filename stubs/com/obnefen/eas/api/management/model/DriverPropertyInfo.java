/*
 * Stands in for the application server: one property a JDBC driver reports for a connection
 * (copied from java.sql.DriverPropertyInfo so it can travel to the console).
 */
package com.obnefen.eas.api.management.model;

import java.io.Serializable;

public class DriverPropertyInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String value;
	protected String description;
	protected boolean required;
	protected String[] choices;

	public DriverPropertyInfo(String name, String value, String description, boolean required, String[] choices)
	{
		this.name = name;
		this.value = value;
		this.description = description;
		this.required = required;
		this.choices = choices;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean isRequired()
	{
		return required;
	}

	public String[] getChoices()
	{
		return choices;
	}
}

/*
 * Stands in for the application server: the log of the management commands executed, one
 * line per command, into the caller's log4j category.
 */
package com.obnefen.eas.util;

import org.apache.log4j.Category;

public class CommandLog
{
	protected Category category;

	public CommandLog(Category category)
	{
		this.category = category;
	}

	public void log(String command)
	{
		category.info("Executed command: " + command);
	}
}

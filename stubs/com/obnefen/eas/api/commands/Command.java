/*
 * Stands in for the application server: what every management tool command has. A command
 * is given the J2EE Management EJB and the command log, then its values; validate() tells
 * whether the values it needs are there, execute() runs it on the server's managed objects.
 */
package com.obnefen.eas.api.commands;

import com.obnefen.eas.util.CommandLog;

import javax.management.j2ee.Management;

public interface Command
{
	void setManagementEJB(Management managementEJB);

	void setManagementCommandLog(CommandLog commandLog);

	boolean validate();

	void execute() throws Exception;
}

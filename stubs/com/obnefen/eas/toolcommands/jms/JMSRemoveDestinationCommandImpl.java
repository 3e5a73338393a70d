/*
 * Stands in for the application server: the command that removes a JMS destination
 * (JMSResourceMO.removeDestination).
 */
package com.obnefen.eas.toolcommands.jms;

import com.obnefen.eas.api.commands.JMSRemoveDestinationCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class JMSRemoveDestinationCommandImpl extends AbstractCommand implements JMSRemoveDestinationCommand
{
	protected String destinationName;

	public void setDestinationName(String destinationName)
	{
		this.destinationName = destinationName;
	}

	public boolean validate()
	{
		return given(destinationName);
	}

	public void execute() throws Exception
	{
		invoke("JMSResourceMO", "default", "removeDestination", new String[] { destinationName });
		commandLog.log("JMSRemoveDestinationCommand name=" + destinationName);
	}
}

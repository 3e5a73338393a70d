/*
 * Stands in for the application server: the command that creates a JMS destination of the
 * kind Queue or Topic (JMSResourceMO.createDestination) and then gives it its values, as the
 * change command does.
 */
package com.obnefen.eas.toolcommands.jms;

import com.obnefen.eas.api.commands.JMSCreateDestinationCommand;

public class JMSCreateDestinationCommandImpl extends JMSChangeDestinationCommandImpl implements JMSCreateDestinationCommand
{
	public boolean validate()
	{
		return given(destinationName) && given(kind);
	}

	public void execute() throws Exception
	{
		invoke("JMSResourceMO", "default", "createDestination", new String[] { destinationName, kind });
		setAttributes();
		commandLog.log("JMSCreateDestinationCommand name=" + destinationName + " kind=" + kind);
	}
}

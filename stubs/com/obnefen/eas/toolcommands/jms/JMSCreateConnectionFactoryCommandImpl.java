/*
 * Stands in for the application server: the command that creates a JMS connection factory of
 * the kind Queue or Topic (JMSResourceMO.createConnectionFactory) and then gives it its
 * values, as the change command does.
 */
package com.obnefen.eas.toolcommands.jms;

import com.obnefen.eas.api.commands.JMSCreateConnectionFactoryCommand;

public class JMSCreateConnectionFactoryCommandImpl extends JMSChangeConnectionFactoryCommandImpl implements JMSCreateConnectionFactoryCommand
{
	public boolean validate()
	{
		return given(factoryName) && given(kind);
	}

	public void execute() throws Exception
	{
		invoke("JMSResourceMO", "default", "createConnectionFactory", new String[] { factoryName, kind });
		setAttributes();
		commandLog.log("JMSCreateConnectionFactoryCommand name=" + factoryName + " kind=" + kind);
	}
}

/*
 * Stands in for the application server: the command that removes a JMS connection factory
 * (JMSResourceMO.removeConnectionFactory).
 */
package com.obnefen.eas.toolcommands.jms;

import com.obnefen.eas.api.commands.JMSRemoveConnectionFactoryCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class JMSRemoveConnectionFactoryCommandImpl extends AbstractCommand implements JMSRemoveConnectionFactoryCommand
{
	protected String factoryName;

	public void setFactoryName(String factoryName)
	{
		this.factoryName = factoryName;
	}

	public boolean validate()
	{
		return given(factoryName);
	}

	public void execute() throws Exception
	{
		invoke("JMSResourceMO", "default", "removeConnectionFactory", new String[] { factoryName });
		commandLog.log("JMSRemoveConnectionFactoryCommand name=" + factoryName);
	}
}

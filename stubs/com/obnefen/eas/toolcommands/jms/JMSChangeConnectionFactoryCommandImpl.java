/*
 * Stands in for the application server: the command that changes a JMS connection factory
 * (attributes of JMSConnectionFactoryMO; the kind becomes its Type). Values not given (null)
 * are left as they are.
 */
package com.obnefen.eas.toolcommands.jms;

import com.obnefen.eas.api.commands.JMSChangeConnectionFactoryCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class JMSChangeConnectionFactoryCommandImpl extends AbstractCommand implements JMSChangeConnectionFactoryCommand
{
	protected String factoryName;
	protected String clientID;
	protected String factoryPassword;
	protected String factoryUserName;
	protected String jndiName;
	protected String kind;
	protected String description;

	public void setFactoryName(String factoryName)
	{
		this.factoryName = factoryName;
	}

	public void setClientID(String clientID)
	{
		this.clientID = clientID;
	}

	public void setFactoryPassword(String factoryPassword)
	{
		this.factoryPassword = factoryPassword;
	}

	public void setFactoryUserName(String factoryUserName)
	{
		this.factoryUserName = factoryUserName;
	}

	public void setJndiName(String jndiName)
	{
		this.jndiName = jndiName;
	}

	public void setKind(String kind)
	{
		this.kind = kind;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public boolean validate()
	{
		return given(factoryName);
	}

	public void execute() throws Exception
	{
		setAttributes();
		commandLog.log("JMSChangeConnectionFactoryCommand name=" + factoryName);
	}

	protected void setAttributes() throws Exception
	{
		setAttribute("JMSConnectionFactoryMO", factoryName, "ClientID", clientID);
		setAttribute("JMSConnectionFactoryMO", factoryName, "Password", factoryPassword);
		setAttribute("JMSConnectionFactoryMO", factoryName, "UserName", factoryUserName);
		setAttribute("JMSConnectionFactoryMO", factoryName, "JndiName", jndiName);
		setAttribute("JMSConnectionFactoryMO", factoryName, "Description", description);
		setAttribute("JMSConnectionFactoryMO", factoryName, "Type", kind);
	}
}

/*
 * Stands in for the application server: the command that changes a JMS destination
 * (attributes of JMSDestinationMO; the kind becomes its Type). Values not given (null) are
 * left as they are.
 */
package com.obnefen.eas.toolcommands.jms;

import com.obnefen.eas.api.commands.JMSChangeDestinationCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class JMSChangeDestinationCommandImpl extends AbstractCommand implements JMSChangeDestinationCommand
{
	protected String destinationName;
	protected String description;
	protected String errorDestination;
	protected String jndiName;
	protected String kind;
	protected int maxRetransmit;
	protected int retransmitDelay;

	public void setDestinationName(String destinationName)
	{
		this.destinationName = destinationName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setErrorDestination(String errorDestination)
	{
		this.errorDestination = errorDestination;
	}

	public void setJndiName(String jndiName)
	{
		this.jndiName = jndiName;
	}

	public void setKind(String kind)
	{
		this.kind = kind;
	}

	public void setMaxRetransmit(int maxRetransmit)
	{
		this.maxRetransmit = maxRetransmit;
	}

	public void setRetransmitDelay(int retransmitDelay)
	{
		this.retransmitDelay = retransmitDelay;
	}

	public boolean validate()
	{
		return given(destinationName);
	}

	public void execute() throws Exception
	{
		setAttributes();
		commandLog.log("JMSChangeDestinationCommand name=" + destinationName);
	}

	protected void setAttributes() throws Exception
	{
		setAttribute("JMSDestinationMO", destinationName, "Description", description);
		setAttribute("JMSDestinationMO", destinationName, "ErrorDestination", errorDestination);
		setAttribute("JMSDestinationMO", destinationName, "JndiName", jndiName);
		setAttribute("JMSDestinationMO", destinationName, "Type", kind);
		setAttribute("JMSDestinationMO", destinationName, "MaxRetransmit", Integer.valueOf(maxRetransmit));
		setAttribute("JMSDestinationMO", destinationName, "RetransmitDelay", Integer.valueOf(retransmitDelay));
	}
}

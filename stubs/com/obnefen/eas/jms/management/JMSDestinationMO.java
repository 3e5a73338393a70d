/*
 * Stands in for the application server: one JMS destination's settings, in memory.
 */
package com.obnefen.eas.jms.management;

public class JMSDestinationMO implements JMSDestinationMOMBean
{
	protected String errorDestination;
	protected String description;
	protected int maxRetransmit;
	protected int retransmitDelay;
	protected String type;
	protected String jndiName;

	public String getErrorDestination()
	{
		return errorDestination;
	}

	public void setErrorDestination(String errorDestination)
	{
		this.errorDestination = errorDestination;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public int getMaxRetransmit()
	{
		return maxRetransmit;
	}

	public void setMaxRetransmit(int maxRetransmit)
	{
		this.maxRetransmit = maxRetransmit;
	}

	public int getRetransmitDelay()
	{
		return retransmitDelay;
	}

	public void setRetransmitDelay(int retransmitDelay)
	{
		this.retransmitDelay = retransmitDelay;
	}

	/**
	 * The destination's interface: javax.jms.Queue or javax.jms.Topic.
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * "Queue" and "Topic" stand for the destination interfaces; any other value is kept as it is.
	 */
	public void setType(String type)
	{
		if ("Queue".equals(type))
		{
			this.type = "javax.jms.Queue";
		}
		else if ("Topic".equals(type))
		{
			this.type = "javax.jms.Topic";
		}
		else
		{
			this.type = type;
		}
	}

	public String getJndiName()
	{
		return jndiName;
	}

	public void setJndiName(String jndiName)
	{
		this.jndiName = jndiName;
	}
}

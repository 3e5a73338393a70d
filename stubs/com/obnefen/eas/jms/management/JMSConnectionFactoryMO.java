/*
 * Stands in for the application server: one JMS connection factory's settings, in memory.
 */
package com.obnefen.eas.jms.management;

public class JMSConnectionFactoryMO implements JMSConnectionFactoryMOMBean
{
	protected String clientID;
	protected String description;
	protected String password;
	protected String userName;
	protected String type;
	protected String jndiName;

	public String getClientID()
	{
		return clientID;
	}

	public void setClientID(String clientID)
	{
		this.clientID = clientID;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	/**
	 * The factory's interface: javax.jms.QueueConnectionFactory or javax.jms.TopicConnectionFactory.
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * "Queue" and "Topic" stand for the factory interfaces; any other value is kept as it is.
	 */
	public void setType(String type)
	{
		if ("Queue".equals(type))
		{
			this.type = "javax.jms.QueueConnectionFactory";
		}
		else if ("Topic".equals(type))
		{
			this.type = "javax.jms.TopicConnectionFactory";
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

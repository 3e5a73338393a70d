/*
 * Stands in for the application server: the management tool command that changes a JMS
 * connection factory.
 */
package com.obnefen.eas.api.commands;

public interface JMSChangeConnectionFactoryCommand extends Command
{
	void setFactoryName(String factoryName);

	void setClientID(String clientID);

	void setFactoryPassword(String factoryPassword);

	void setFactoryUserName(String factoryUserName);

	void setJndiName(String jndiName);

	void setKind(String kind);

	void setDescription(String description);
}

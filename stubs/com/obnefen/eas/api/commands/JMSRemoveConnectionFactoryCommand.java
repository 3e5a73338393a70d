/*
 * Stands in for the application server: the management tool command that removes a JMS
 * connection factory.
 */
package com.obnefen.eas.api.commands;

public interface JMSRemoveConnectionFactoryCommand extends Command
{
	void setFactoryName(String factoryName);
}

/*
 * Stands in for the application server: the management tool command that removes a JMS
 * destination.
 */
package com.obnefen.eas.api.commands;

public interface JMSRemoveDestinationCommand extends Command
{
	void setDestinationName(String destinationName);
}

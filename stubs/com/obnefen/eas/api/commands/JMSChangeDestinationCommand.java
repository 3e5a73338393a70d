/*
 * Stands in for the application server: the management tool command that changes a JMS
 * destination.
 */
package com.obnefen.eas.api.commands;

public interface JMSChangeDestinationCommand extends Command
{
	void setDestinationName(String destinationName);

	void setDescription(String description);

	void setErrorDestination(String errorDestination);

	void setJndiName(String jndiName);

	void setKind(String kind);

	void setMaxRetransmit(int maxRetransmit);

	void setRetransmitDelay(int retransmitDelay);
}

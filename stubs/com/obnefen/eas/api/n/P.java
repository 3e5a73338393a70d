/*
 * Stands in for the application server: the management tool command that creates a JMS
 * destination (kind Queue or Topic).
 */
package com.obnefen.eas.api.n;

public interface P extends Command
{
	void setDestinationName(String destinationName);

	void setDescription(String description);

	void setErrorDestination(String errorDestination);

	void setJndiName(String jndiName);

	void setKind(String kind);

	void setMaxRetransmit(int maxRetransmit);

	void setRetransmitDelay(int retransmitDelay);
}

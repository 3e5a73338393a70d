/*
 * Stands in for the application server: management interface of one JMS destination.
 */
package com.obnefen.eas.jms.management;

public interface JMSDestinationMOMBean
{
	String getErrorDestination();

	void setErrorDestination(String errorDestination);

	String getDescription();

	void setDescription(String description);

	int getMaxRetransmit();

	void setMaxRetransmit(int maxRetransmit);

	int getRetransmitDelay();

	void setRetransmitDelay(int retransmitDelay);

	String getType();

	void setType(String type);

	String getJndiName();

	void setJndiName(String jndiName);
}

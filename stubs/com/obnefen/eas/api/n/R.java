/*
 * Stands in for the application server: the management tool command that removes a JMS
 * destination.
 */
package com.obnefen.eas.api.n;

public interface R extends Command
{
	void setDestinationName(String destinationName);
}

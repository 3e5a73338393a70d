/*
 * Stands in for the application server: the management tool command that removes an HTTP
 * endpoint.
 */
package com.obnefen.eas.api.commands;

public interface HTTPRemoveEndpointCommand extends Command
{
	void setName(String name);
}

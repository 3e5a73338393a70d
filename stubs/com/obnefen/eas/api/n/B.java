/*
 * Stands in for the application server: the management tool command that removes an HTTP
 * endpoint.
 */
package com.obnefen.eas.api.n;

public interface B extends Command
{
	void setName(String name);
}

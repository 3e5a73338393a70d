/*
 * Stands in for the application server: management interface of the HTTP resource, which holds
 * the HTTP endpoints.
 */
package com.obnefen.eas.http;

public interface HTTPResourceMOMBean
{
	String[] getEndpointNames();

	void createEndpoint(String name);

	void removeEndpoint(String name);
}

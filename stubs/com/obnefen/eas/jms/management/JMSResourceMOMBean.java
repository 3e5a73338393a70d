/*
 * Stands in for the application server: management interface of the JMS resource, which holds
 * the connection factories and destinations.
 */
package com.obnefen.eas.jms.management;

public interface JMSResourceMOMBean
{
	String[] getConnectionFactoryNames();

	String[] getDestinationNames();

	void createConnectionFactory(String name, String kind);

	void removeConnectionFactory(String name);

	void createDestination(String name, String kind);

	void removeDestination(String name);
}

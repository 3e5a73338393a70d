/*
 * Stands in for the application server: the management tool command that removes a JMS
 * connection factory.
 */
package com.obnefen.eas.api.n;

public interface Q extends Command
{
	void setFactoryName(String factoryName);
}

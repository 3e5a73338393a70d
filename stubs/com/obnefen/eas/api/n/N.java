/*
 * Stands in for the application server: the management tool command that creates a JMS
 * connection factory (kind Queue or Topic).
 */
package com.obnefen.eas.api.n;

public interface N extends Command
{
	void setFactoryName(String factoryName);

	void setClientID(String clientID);

	void setFactoryPassword(String factoryPassword);

	void setFactoryUserName(String factoryUserName);

	void setJndiName(String jndiName);

	void setKind(String kind);

	void setDescription(String description);
}

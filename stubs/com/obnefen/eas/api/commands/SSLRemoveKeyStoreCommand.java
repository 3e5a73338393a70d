/*
 * Stands in for the application server: the management tool command that removes an SSL key
 * store or trust store from the configuration.
 */
package com.obnefen.eas.api.commands;

public interface SSLRemoveKeyStoreCommand extends Command
{
	void setName(String name);
}

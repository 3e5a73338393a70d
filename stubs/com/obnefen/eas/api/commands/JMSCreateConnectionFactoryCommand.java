/*
 * Stands in for the application server: the management tool command that creates a JMS
 * connection factory (kind Queue or Topic).
 */
package com.obnefen.eas.api.commands;

public interface JMSCreateConnectionFactoryCommand extends JMSChangeConnectionFactoryCommand
{
}

/*
 * Stands in for the application server: the management tool command that creates a JMS
 * destination (kind Queue or Topic).
 */
package com.obnefen.eas.api.commands;

public interface JMSCreateDestinationCommand extends JMSChangeDestinationCommand
{
}

/*
 * Stands in for the application server: the management tool command that creates a JMS
 * destination (kind Queue or Topic).
 */
package com.obnefen.eas.api.n;

public interface P extends O
{
}

/*
 * Stands in for the application server: the management tool command that creates an HTTP
 * endpoint.
 */
package com.obnefen.eas.api.commands;

public interface HTTPCreateEndpointCommand extends HTTPChangeEndpointCommand
{
}

/*
 * Stands in for the application server: the management tool command that creates an HTTP
 * endpoint.
 */
package com.obnefen.eas.api.n;

public interface A extends z
{
}

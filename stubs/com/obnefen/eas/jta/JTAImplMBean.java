/*
 * Stands in for the application server: management interface of the transaction service.
 */
package com.obnefen.eas.jta;

public interface JTAImplMBean
{
	String getTMName();
}

/*
 * Stands in for the application server: management interface of the server itself.
 */
package com.obnefen.eas.management.kernlet;

public interface DefaultServerMOMBean
{
	String[] getSystemContainerNames();

	String[] getJavaVMNames();
}

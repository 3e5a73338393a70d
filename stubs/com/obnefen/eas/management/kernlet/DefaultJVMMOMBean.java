/*
 * Stands in for the application server: management interface of one Java VM the server runs on.
 */
package com.obnefen.eas.management.kernlet;

public interface DefaultJVMMOMBean
{
	String getJavaVendor();

	String getJavaVersion();
}

/*
 * Stands in for the application server: the Java VM the server runs on, as this VM's system
 * properties describe it.
 */
package com.obnefen.eas.management.kernlet;

public class DefaultJVMMO implements DefaultJVMMOMBean
{
	public String getJavaVendor()
	{
		return System.getProperty("java.vendor");
	}

	public String getJavaVersion()
	{
		return System.getProperty("java.version");
	}
}

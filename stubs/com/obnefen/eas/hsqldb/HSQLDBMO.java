/*
 * Stands in for the application server: the embedded HSQLDB database's settings, in memory.
 */
package com.obnefen.eas.hsqldb;

public class HSQLDBMO implements HSQLDBMOMBean
{
	protected boolean enabled;
	protected int port;

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}
}

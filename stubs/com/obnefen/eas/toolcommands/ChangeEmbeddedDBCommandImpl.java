/*
 * Stands in for the application server: the command that changes the embedded database's
 * port and whether it runs (attributes of HSQLDBMO).
 */
package com.obnefen.eas.toolcommands;

import com.obnefen.eas.api.commands.ChangeEmbeddedDBCommand;

public class ChangeEmbeddedDBCommandImpl extends AbstractCommand implements ChangeEmbeddedDBCommand
{
	protected int port;
	protected boolean enabled;

	public void setPort(int port)
	{
		this.port = port;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean validate()
	{
		return port > 0;
	}

	public void execute() throws Exception
	{
		setAttribute("HSQLDBMO", "default", "Port", Integer.valueOf(port));
		setAttribute("HSQLDBMO", "default", "Enabled", Boolean.valueOf(enabled));
		commandLog.log("ChangeEmbeddedDBCommand port=" + port + " enabled=" + enabled);
	}
}

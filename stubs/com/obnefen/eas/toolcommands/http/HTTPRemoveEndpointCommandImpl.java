/*
 * Stands in for the application server: the command that removes an HTTP endpoint
 * (HTTPResourceMO.removeEndpoint).
 */
package com.obnefen.eas.toolcommands.http;

import com.obnefen.eas.api.commands.HTTPRemoveEndpointCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class HTTPRemoveEndpointCommandImpl extends AbstractCommand implements HTTPRemoveEndpointCommand
{
	protected String name;

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean validate()
	{
		return given(name);
	}

	public void execute() throws Exception
	{
		invoke("HTTPResourceMO", "default", "removeEndpoint", new String[] { name });
		commandLog.log("HTTPRemoveEndpointCommand name=" + name);
	}
}

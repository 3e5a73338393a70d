/*
 * Stands in for the application server: the command that creates an HTTP endpoint
 * (HTTPResourceMO.createEndpoint) and then gives it its values, as the change command does.
 */
package com.obnefen.eas.toolcommands.http;

import com.obnefen.eas.api.commands.HTTPCreateEndpointCommand;

public class HTTPCreateEndpointCommandImpl extends HTTPChangeEndpointCommandImpl implements HTTPCreateEndpointCommand
{
	public void execute() throws Exception
	{
		invoke("HTTPResourceMO", "default", "createEndpoint", new String[] { name });
		setAttributes();
		commandLog.log("HTTPCreateEndpointCommand name=" + name);
	}
}

/*
 * Stands in for the application server: the command that removes a thread pool
 * (ThreadPoolResourceMO.removeThreadPool).
 */
package com.obnefen.eas.toolcommands.threadpool;

import com.obnefen.eas.api.commands.ThreadPoolRemoveCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class ThreadPoolRemoveCommandImpl extends AbstractCommand implements ThreadPoolRemoveCommand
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
		invoke("ThreadPoolResourceMO", "default", "removeThreadPool", new String[] { name });
		commandLog.log("ThreadPoolRemoveCommand name=" + name);
	}
}

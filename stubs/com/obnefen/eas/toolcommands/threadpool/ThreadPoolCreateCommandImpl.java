/*
 * Stands in for the application server: the command that creates a thread pool
 * (ThreadPoolResourceMO.createThreadPool) and sets its description and maximum thread count.
 */
package com.obnefen.eas.toolcommands.threadpool;

import com.obnefen.eas.api.commands.ThreadPoolCreateCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class ThreadPoolCreateCommandImpl extends AbstractCommand implements ThreadPoolCreateCommand
{
	protected String name;
	protected String description;
	protected int maxThreadCount;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setMaxThreadCount(int maxThreadCount)
	{
		this.maxThreadCount = maxThreadCount;
	}

	public boolean validate()
	{
		return given(name) && maxThreadCount > 0;
	}

	public void execute() throws Exception
	{
		invoke("ThreadPoolResourceMO", "default", "createThreadPool", new String[] { name });
		setAttribute("ThreadPoolMO", name, "Description", description);
		setAttribute("ThreadPoolMO", name, "MaxThreadCount", Integer.valueOf(maxThreadCount));
		commandLog.log("ThreadPoolCreateCommand name=" + name + " maxThreadCount=" + maxThreadCount);
	}
}

/*
 * Stands in for the application server: the command that changes a thread pool's maximum
 * thread count (attribute of ThreadPoolMO).
 */
package com.obnefen.eas.toolcommands.threadpool;

import com.obnefen.eas.api.commands.ThreadPoolChangeCommand;
import com.obnefen.eas.toolcommands.AbstractCommand;

public class ThreadPoolChangeCommandImpl extends AbstractCommand implements ThreadPoolChangeCommand
{
	protected String name;
	protected int maxThreadCount;

	public void setName(String name)
	{
		this.name = name;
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
		setAttribute("ThreadPoolMO", name, "MaxThreadCount", Integer.valueOf(maxThreadCount));
		commandLog.log("ChangeThreadPoolCommand name=" + name + " maxThreadCount=" + maxThreadCount);
	}
}

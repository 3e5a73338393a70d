/*
 * Stands in for the application server: the command that changes the ORB's thread pool and
 * acceptor thread pool (attributes of ORBResourceMO).
 */
package com.obnefen.eas.toolcommands;

import com.obnefen.eas.api.commands.ChangeORBCommand;

public class ChangeORBCommandImpl extends AbstractCommand implements ChangeORBCommand
{
	protected String threadPoolName;
	protected String acceptorThreadPoolName;

	public void setThreadPoolName(String threadPoolName)
	{
		this.threadPoolName = threadPoolName;
	}

	public void setAcceptorThreadPoolName(String acceptorThreadPoolName)
	{
		this.acceptorThreadPoolName = acceptorThreadPoolName;
	}

	public boolean validate()
	{
		return given(threadPoolName) && given(acceptorThreadPoolName);
	}

	public void execute() throws Exception
	{
		setAttribute("ORBResourceMO", "default", "ThreadPoolName", threadPoolName);
		setAttribute("ORBResourceMO", "default", "AcceptorThreadPoolName", acceptorThreadPoolName);
		commandLog.log("ChangeORBCommand threadPoolName=" + threadPoolName + " acceptorThreadPoolName="
				+ acceptorThreadPoolName);
	}
}

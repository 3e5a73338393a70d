/*
 * Tree node for the thread pools of one server, labelled "ThreadPools" unless a text is set.
 * addChildren asks the management facade for the pool names and adds one ThreadPoolTreeNode for
 * each name, in array order.
 */
package com.obnefen.eas.management3.treemodel.threadpool;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The thread pools of the server, one child per pool.
 */
public class ThreadPoolsTreeNode extends AbstractManagementTreeNode 
{
	public ThreadPoolsTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "ThreadPools";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "threadpools.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		ThreadPoolTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			// If this throws, or returns null so that names.length fails, the catch prints the
			// trace and the node keeps no children, since the old ones were removed first.
			String[] names = getManagementFacade().getThreadPoolNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new ThreadPoolTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

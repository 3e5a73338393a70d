/*
 * Leaf tree node for one thread pool, created once for each name by
 * ThreadPoolsTreeNode.addChildren.
 */
package com.obnefen.eas.management3.treemodel.threadpool;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One thread pool.
 */
public class ThreadPoolTreeNode extends LeafManagementTreeNode 
{
	public ThreadPoolTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// Without a link set on the node, every pool opens the same page.
		if(super.getLink() == null) return "threadpool.do";
		return super.getLink();
	}
}

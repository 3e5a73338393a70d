/*
 * Leaf tree node for one JMS destination, created once for each name by
 * JMSDestinationsTreeNode.addChildren.
 */
package com.obnefen.eas.management3.treemodel.jms;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One JMS destination.
 */
public class JMSDestinationTreeNode extends LeafManagementTreeNode 
{
	public JMSDestinationTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// Without a link set on the node, every destination opens the same page.
		if(super.getLink() == null) return "jmsdestination.do";
		return super.getLink();
	}
}

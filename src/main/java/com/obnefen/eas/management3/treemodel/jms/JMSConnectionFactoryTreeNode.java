/*
 * Leaf tree node for one JMS connection factory, created once for each name by
 * JMSConnectionFactoriesTreeNode.addChildren.
 */
package com.obnefen.eas.management3.treemodel.jms;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One JMS connection factory.
 */
public class JMSConnectionFactoryTreeNode extends LeafManagementTreeNode 
{
	public JMSConnectionFactoryTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// A link set on the node wins; only a null link falls back to the factory page.
		if(super.getLink() == null) return "jmsconnectionfactory.do";
		return super.getLink();
	}
}

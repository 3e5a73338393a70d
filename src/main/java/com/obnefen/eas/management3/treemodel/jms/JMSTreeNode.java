/*
 * Groups JMS entries under a node titled "JMS" by default, with no link. Each create method builds
 * a child for this domain and server and attaches it. It then calls addChildren on that child, so
 * connection factories and destinations are populated before being returned.
 */
package com.obnefen.eas.management3.treemodel.jms;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class JMSTreeNode extends DefaultManagementTreeNode 
{
	public JMSTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "JMS";
		return super.getText();
	}

	public String getLink() 
	{
	    return null;
	}
	
	public JMSConnectionFactoriesTreeNode createAndAddConnectionFactoriesTreeNode() 
	{
		JMSConnectionFactoriesTreeNode node = null;
		
		node = new JMSConnectionFactoriesTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		// Population runs only after the child is attached to this node.
		node.addChildren();
		
		return node;
	}
	
	public JMSDestinationsTreeNode createAndAddDestinationsTreeNode() {
		JMSDestinationsTreeNode node = null;
		
		node = new JMSDestinationsTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		node.addChildren();
		
		return node;
	}	
}

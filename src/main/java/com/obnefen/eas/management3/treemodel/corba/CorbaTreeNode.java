/*
 * Groups CORBA entries under a node with the default text "Corba" and no link. Callers add its ORB
 * leaf through the create method, which returns the new child.
 */
package com.obnefen.eas.management3.treemodel.corba;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class CorbaTreeNode extends DefaultManagementTreeNode 
{
	public CorbaTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "Corba";
		return super.getText();
	}

	/**
	 * Returns null unconditionally, ignoring any inherited link.
	 */
	public String getLink() 
	{
		return null;
	}

	public ORBTreeNode createAndAddORBTreeNode() 
	{
		ORBTreeNode node = null;
		
		node = new ORBTreeNode(getDomainName(), getServerName(), "ORB", this);
		addChild(node);
		
		return node;
	}	
}

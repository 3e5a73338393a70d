/*
 * Leaf tree node for one Java VM that keeps the domain, server and VM name; its text and link come
 * unchanged from LeafManagementTreeNode.
 */
package com.obnefen.eas.management3.treemodel.appserver;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One Java VM of the server.
 */
public class JVMTreeNode extends LeafManagementTreeNode 
{
	public JVMTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}
}

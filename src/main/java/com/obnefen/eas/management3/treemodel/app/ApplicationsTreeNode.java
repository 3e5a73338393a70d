package com.obnefen.eas.management3.treemodel.app;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The applications of the server.
 */
public class ApplicationsTreeNode extends DefaultManagementTreeNode 
{
	public ApplicationsTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "Applications";
		return super.getText();
	}

	/**
	 * Always null: this node opens no page.
	 */
	public String getLink() 
	{
	    return null;
	}
}

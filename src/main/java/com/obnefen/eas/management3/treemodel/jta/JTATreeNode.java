package com.obnefen.eas.management3.treemodel.jta;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The transaction manager of the server.
 */
public class JTATreeNode extends DefaultManagementTreeNode 
{
	public JTATreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "JTA";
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

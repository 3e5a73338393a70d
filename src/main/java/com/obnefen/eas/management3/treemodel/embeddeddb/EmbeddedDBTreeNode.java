package com.obnefen.eas.management3.treemodel.embeddeddb;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The embedded database of the server; its page shows whether it runs and on which port.
 */
public class EmbeddedDBTreeNode extends DefaultManagementTreeNode 
{
	public EmbeddedDBTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "EmbeddedDB";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "embeddeddb.do";
		return super.getLink();
	}
}

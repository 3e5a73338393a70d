/*
 * A leaf node for an ORB. Its display text is set to the name it was given, and its link falls
 * back to "orb.do" when the inherited link is null.
 */
package com.obnefen.eas.management3.treemodel.corba;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class ORBTreeNode extends LeafManagementTreeNode 
{
	public ORBTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
		
		this.setText(name);
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "orb.do";
		return super.getLink();
	}	
}

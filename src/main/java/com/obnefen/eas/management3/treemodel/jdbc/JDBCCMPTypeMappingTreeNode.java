/*
 * Leaf tree node for one CMP type mapping, created once for each mapping name by
 * JDBCCMPTypeMappingsTreeNode.addChildren.
 */
package com.obnefen.eas.management3.treemodel.jdbc;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One CMP type mapping; it opens the list of mappings.
 */
public class JDBCCMPTypeMappingTreeNode extends LeafManagementTreeNode 
{
	public JDBCCMPTypeMappingTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// The fallback is the same link as the parent list node's, so clicking a mapping opens the
		// page of the whole list.
		if(super.getLink() == null) return "jdbccmptypemappings.do";
		return super.getLink();
	}
}

/*
 * Leaf tree node for one JDBC data source, created once for each name by
 * JDBCDataSourcesTreeNode.addChildren.
 */
package com.obnefen.eas.management3.treemodel.jdbc;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One JDBC data source.
 */
public class JDBCDataSourceTreeNode extends LeafManagementTreeNode 
{
	public JDBCDataSourceTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// Without a link set on the node, every data source opens the same page.
		if(super.getLink() == null) return "jdbcdatasource.do";
		return super.getLink();
	}
}

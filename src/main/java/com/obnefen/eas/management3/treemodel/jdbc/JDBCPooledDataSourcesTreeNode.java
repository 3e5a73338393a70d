package com.obnefen.eas.management3.treemodel.jdbc;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The pooled JDBC data sources of the server.
 */
public class JDBCPooledDataSourcesTreeNode extends DefaultManagementTreeNode 
{
	public JDBCPooledDataSourcesTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "PooledDataSources";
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

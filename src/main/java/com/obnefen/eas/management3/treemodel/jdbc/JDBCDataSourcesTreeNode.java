package com.obnefen.eas.management3.treemodel.jdbc;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The JDBC data sources of the server, one child per data source.
 */
public class JDBCDataSourcesTreeNode extends AbstractManagementTreeNode 
{
	public JDBCDataSourcesTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "DataSources";
		return super.getText();
	}

	/**
	 * Always null: this node opens no page.
	 */
	public String getLink() 
	{
	    return null;
	}

	public void addChildren() 
	{
		JDBCDataSourceTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			String[] names = getManagementFacade().getDataSourceNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new JDBCDataSourceTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

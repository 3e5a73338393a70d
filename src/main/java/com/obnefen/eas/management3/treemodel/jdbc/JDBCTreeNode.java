/*
 * Groups JDBC entries under a node titled "JDBC" by default, with no link. Each create method
 * builds one child category (data sources, pooled data sources or CMP type mappings) with this
 * node's domain and server. It attaches the child and returns it so the caller can populate it.
 * None of these methods fills in the child's own children.
 */
package com.obnefen.eas.management3.treemodel.jdbc;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class JDBCTreeNode extends DefaultManagementTreeNode {
	public JDBCTreeNode(String domainName, String serverName, ManagementTreeNode parent) {
		super(domainName, serverName, parent);
	}

	public String getText()
	{
		if(super.getText() == null) return "JDBC";
		return super.getText();
	}
	
	/**
	 * Always null, whatever link the inherited state holds.
	 */
	public String getLink() 
	{
	    return null;
	}
	
	public JDBCDataSourcesTreeNode createAndAddDataSourcesTreeNode() {
		JDBCDataSourcesTreeNode node = null;
		
		node = new JDBCDataSourcesTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		return node;
	}

	public JDBCPooledDataSourcesTreeNode createAndAddPooledDataSourcesTreeNode() {
		JDBCPooledDataSourcesTreeNode node = null;
		
		node = new JDBCPooledDataSourcesTreeNode(getDomainName(), getServerName(), this);
		addChild(node);

		return node;
	}

	public JDBCCMPTypeMappingsTreeNode createAndAddCMPTypeMappingsTreeNode() {
		JDBCCMPTypeMappingsTreeNode node = null;
		
		node = new JDBCCMPTypeMappingsTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		return node;
	}
}

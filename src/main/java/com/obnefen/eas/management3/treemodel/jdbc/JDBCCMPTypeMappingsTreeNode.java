package com.obnefen.eas.management3.treemodel.jdbc;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The CMP type mappings of the server, one child per mapping.
 */
public class JDBCCMPTypeMappingsTreeNode extends AbstractManagementTreeNode 
{
	public JDBCCMPTypeMappingsTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "CMPTypeMappings";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "jdbccmptypemappings.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		JDBCCMPTypeMappingTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			String[] names = getManagementFacade().getCMPTypeMappingNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new JDBCCMPTypeMappingTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

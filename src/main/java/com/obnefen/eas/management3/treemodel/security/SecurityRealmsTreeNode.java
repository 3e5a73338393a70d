/*
 * Tree node for the security realms of one server, labelled "Realms" unless a text is set.
 * addChildren asks the management facade for the realm names and adds one SecurityRealmTreeNode
 * for each name, in array order.
 */
package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The security realms of the server, one child per realm.
 */
public class SecurityRealmsTreeNode extends AbstractManagementTreeNode 
{
	public SecurityRealmsTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "Realms";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "securityrealms.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		SecurityRealmTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			// A throwing call or a null array ends in the catch and leaves the node empty, because
			// removeAllChildren already ran. A failure part way through keeps the realms added
			// before it.
			String[] names = getManagementFacade().getSecurityRealmNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new SecurityRealmTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

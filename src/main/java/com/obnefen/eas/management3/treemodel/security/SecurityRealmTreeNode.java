/*
 * Leaf tree node for one security realm, created once for each realm name by
 * SecurityRealmsTreeNode.addChildren.
 */
package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One security realm.
 */
public class SecurityRealmTreeNode extends LeafManagementTreeNode 
{
	public SecurityRealmTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// A link set on the node wins; only a null link falls back to the realm page.
		if(super.getLink() == null) return "securityrealm.do";
		return super.getLink();
	}
}

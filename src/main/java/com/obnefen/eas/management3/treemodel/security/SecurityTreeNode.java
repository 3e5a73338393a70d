/*
 * Top security node, titled "Security" by default with no link. Callers add a realms node and an
 * SSL node under it. The SSL node returned here is the one that in turn creates the key store and
 * trust store categories.
 */
package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class SecurityTreeNode extends DefaultManagementTreeNode {
	public SecurityTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "Security";
		return super.getText();
	}

	public String getLink() 
	{
	    return null;
	}
	
	public SecurityRealmsTreeNode createAndAddSecurityRealmsTreeNode() {
		SecurityRealmsTreeNode node = null;
		
		node = new SecurityRealmsTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		return node;
	}

	/**
	 * The returned node carries this node's domain and server, which it passes on to its own store
	 * children.
	 */
	public SSLTreeNode createAndAddSSLTreeNode() {
		SSLTreeNode node = null;
		
		node = new SSLTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		return node;
	}
}

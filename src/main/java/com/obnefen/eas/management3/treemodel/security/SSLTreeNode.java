/*
 * Groups SSL key stores and trust stores under a node titled "SSL" by default, with no link of its
 * own. Each create method attaches a new store category node for this domain and server. It
 * returns that node without populating it.
 */
package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.DefaultManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class SSLTreeNode extends DefaultManagementTreeNode {
	public SSLTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "SSL";
		return super.getText();
	}

	/**
	 * Returns null regardless of any inherited link.
	 */
	public String getLink() 
	{
	    return null;
	}
	
	public SSLKeyStoresTreeNode createAndAddSSLKeyStoresTreeNode() {
		SSLKeyStoresTreeNode node = null;
		
		node = new SSLKeyStoresTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		return node;
	}
	
	public SSLTrustStoresTreeNode createAndAddSSLTrustStoresTreeNode() {
		SSLTrustStoresTreeNode node = null;
		
		node = new SSLTrustStoresTreeNode(getDomainName(), getServerName(), this);
		addChild(node);
		
		return node;
	}
}

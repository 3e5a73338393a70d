/*
 * Leaf tree node for one SSL key store, created once for each name by
 * SSLKeyStoresTreeNode.addChildren. Its link names the store.
 */
package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One SSL key store; it opens the certificate page of that store.
 */
public class SSLKeyStoreTreeNode extends LeafManagementTreeNode 
{
	public SSLKeyStoreTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// The name is appended as is. For a store named "server" the link is
		// certificate.do?keyStoreType=KeyStore&keyStoreName=server.
		if(super.getLink() == null) return new StringBuffer("certificate.do?keyStoreType=KeyStore&keyStoreName=").append(getName()).toString();
		return super.getLink();
	}
}

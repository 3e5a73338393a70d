/*
 * Leaf tree node for one SSL trust store, created once for each name by
 * SSLTrustStoresTreeNode.addChildren. Its link names the store.
 */
package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One SSL trust store; it opens the certificate page of that store.
 */
public class SSLTrustStoreTreeNode extends LeafManagementTreeNode 
{
	public SSLTrustStoreTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// It differs from the key store link only in keyStoreType. For "ca" it gives
		// certificate.do?keyStoreType=TrustStore&keyStoreName=ca.
		if(super.getLink() == null) return new StringBuffer("certificate.do?keyStoreType=TrustStore&keyStoreName=").append(getName()).toString();
		return super.getLink();
	}
}

package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The SSL trust stores of the server, one child per trust store.
 */
public class SSLTrustStoresTreeNode extends AbstractManagementTreeNode 
{
	public SSLTrustStoresTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "TrustStores";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "ssltruststores.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		SSLTrustStoreTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			String[] names = getManagementFacade().getSSLTrustStoreNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new SSLTrustStoreTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

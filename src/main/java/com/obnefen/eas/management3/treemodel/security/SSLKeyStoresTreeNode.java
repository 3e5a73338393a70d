package com.obnefen.eas.management3.treemodel.security;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The SSL key stores of the server, one child per key store.
 */
public class SSLKeyStoresTreeNode extends AbstractManagementTreeNode 
{
	public SSLKeyStoresTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "KeyStores";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "ssl.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		SSLKeyStoreTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			String[] names = getManagementFacade().getSSLKeyStoreNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new SSLKeyStoreTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

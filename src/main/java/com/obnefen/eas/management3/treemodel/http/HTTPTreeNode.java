package com.obnefen.eas.management3.treemodel.http;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The HTTP endpoints of the server, one child per endpoint.
 */
public class HTTPTreeNode extends AbstractManagementTreeNode 
{
	public HTTPTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "HTTP";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "http.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		HTTPEndPointTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			String[] names = getManagementFacade().getHTTPEndPointNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new HTTPEndPointTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

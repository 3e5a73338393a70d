/*
 * Leaf tree node for one HTTP endpoint; HTTPTreeNode.addChildren creates one of these for each
 * endpoint name the server reports.
 */
package com.obnefen.eas.management3.treemodel.http;

import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * One HTTP endpoint.
 */
public class HTTPEndPointTreeNode extends LeafManagementTreeNode 
{
	public HTTPEndPointTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) 
	{
		super(domainName, serverName, name, parent);
	}

	public String getLink() 
	{
		// A link already set on the node wins, and only a null one falls back to the endpoint
		// page.
		if(super.getLink() == null) return "httpendpoint.do";
		return super.getLink();
	}
}

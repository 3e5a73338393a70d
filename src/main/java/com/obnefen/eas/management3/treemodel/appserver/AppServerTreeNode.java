/*
 * Represents an application server in the management tree. Its children are one JVM node per name
 * that the management facade reports for this domain and server. Text and link fall back to fixed
 * defaults whenever the inherited value is null.
 */
package com.obnefen.eas.management3.treemodel.appserver;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

public class AppServerTreeNode extends AbstractManagementTreeNode 
{
	public AppServerTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "ApplicationServer";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "appserver.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		JVMTreeNode node;
		
		try
		{
			// Old children are removed before the facade lookup, so a refresh rebuilds the list
			// instead of appending to it. On any exception the stack trace is printed, and
			// whatever JVM nodes were added before the failure are kept.
			removeAllChildren();
            String[] jvmNames;
            jvmNames = getManagementFacade().getJVMNames(getDomainName(), getServerName());
            for (int i = 0; i < jvmNames.length; i++) {
                node = new JVMTreeNode(getDomainName(), getServerName(), jvmNames[i], this);
                addChild(node);
            }
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

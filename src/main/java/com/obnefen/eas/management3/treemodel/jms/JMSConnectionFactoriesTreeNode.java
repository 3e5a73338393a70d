/*
 * Tree node for the JMS connection factories of one server, shown as "ConnectionFactories" unless
 * a text is set. addChildren rebuilds its children from the facade's name list, one
 * JMSConnectionFactoryTreeNode for each name, in the order of the returned array.
 */
package com.obnefen.eas.management3.treemodel.jms;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The JMS connection factories of the server, one child per factory.
 */
public class JMSConnectionFactoriesTreeNode extends AbstractManagementTreeNode 
{
	public JMSConnectionFactoriesTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "ConnectionFactories";
		return super.getText();
	}

	public String getLink() 
	{
		if(super.getLink() == null) return "jmsconnectionfactories.do";
		return super.getLink();
	}

	public void addChildren() 
	{
		JMSConnectionFactoryTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			// If this call throws, the catch leaves the node with no children, because the old
			// ones are already gone. A null array fails at names.length in the same way.
			String[] names = getManagementFacade().getJMSConnectionFactorieNames(getDomainName(), getServerName());
			for (int i = 0; i < names.length; i++) {
				node = new JMSConnectionFactoryTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

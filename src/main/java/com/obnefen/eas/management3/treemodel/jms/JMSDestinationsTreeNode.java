package com.obnefen.eas.management3.treemodel.jms;

import com.obnefen.eas.management3.treemodel.AbstractManagementTreeNode;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

/**
 * The JMS destinations of the server, one child per destination.
 */
public class JMSDestinationsTreeNode extends AbstractManagementTreeNode 
{
	public JMSDestinationsTreeNode(String domainName, String serverName, ManagementTreeNode parent) 
	{
		super(domainName, serverName, parent);
	}

	public String getText() 
	{
		if(super.getText() == null) return "Destinations";
		return super.getText();
	}

	/**
	 * Always null: this node opens no page.
	 */
	public String getLink() 
	{
	    return null;
	}

	public void addChildren() 
	{
		JMSDestinationTreeNode node;
		
		try
		{
			// The children are replaced by the names the server has now.
			removeAllChildren();
			String[] names = getManagementFacade().getJMSDestinationNames(getDomainName(), getServerName(), null);
			for (int i = 0; i < names.length; i++) {
				node = new JMSDestinationTreeNode(getDomainName(), getServerName(), names[i], this);
				addChild(node);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}

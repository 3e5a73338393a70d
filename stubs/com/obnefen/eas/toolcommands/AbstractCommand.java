/*
 * Stands in for the application server: base of the management tool commands. Holds the
 * Management EJB and the command log, and sets attributes of / invokes operations on the
 * managed object <domain>:j2eeType=<type>,name=<name>,J2EEServer=<server> through the EJB.
 */
package com.obnefen.eas.toolcommands;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.api.commands.Command;
import com.obnefen.eas.util.CommandLog;
import com.obnefen.eas.util.Util;

import javax.management.Attribute;
import javax.management.j2ee.Management;

public abstract class AbstractCommand implements Command
{
	protected Management managementEJB;
	protected CommandLog commandLog;

	public void setManagementEJB(Management managementEJB)
	{
		this.managementEJB = managementEJB;
	}

	public void setManagementCommandLog(CommandLog commandLog)
	{
		this.commandLog = commandLog;
	}

	/** Sets the attribute; a null value is one the command was not given, and is not sent. */
	protected void setAttribute(String type, String name, String attribute, Object value) throws Exception
	{
		if (value != null)
			managementEJB.setAttribute(MBeanFactory.objectName(Util.getDomainName(), Util.getServerName(), type, name),
					new Attribute(attribute, value));
	}

	protected Object invoke(String type, String name, String operation, Object[] params, String[] signature)
			throws Exception
	{
		return managementEJB.invoke(MBeanFactory.objectName(Util.getDomainName(), Util.getServerName(), type, name),
				operation, params, signature);
	}

	/** Invokes an operation whose parameters are all Strings. */
	protected Object invoke(String type, String name, String operation, String[] params) throws Exception
	{
		String[] signature = new String[params.length];
		for (int i = 0; i < params.length; i++)
			signature[i] = String.class.getName();
		return invoke(type, name, operation, params, signature);
	}

	protected static boolean given(String value)
	{
		return value != null && value.length() > 0;
	}
}

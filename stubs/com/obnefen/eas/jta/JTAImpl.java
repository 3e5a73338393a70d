/*
 * Stands in for the application server: the transaction service, knowing the name its
 * transaction manager is bound under.
 */
package com.obnefen.eas.jta;

public class JTAImpl implements JTAImplMBean
{
	protected String tmName;

	public JTAImpl(String tmName)
	{
		this.tmName = tmName;
	}

	public String getTMName()
	{
		return tmName;
	}
}

/*
 * Stands in for the application server: one mail configuration, in memory.
 */
package com.obnefen.eas.mail;

public class MailConfMO implements MailConfMOMBean
{
	protected String description;
	protected String jndiName;
	protected String mailFrom;
	protected String mailHost;
	protected String mailUser;

	public MailConfMO(String description, String jndiName, String mailFrom, String mailHost, String mailUser)
	{
		this.description = description;
		this.jndiName = jndiName;
		this.mailFrom = mailFrom;
		this.mailHost = mailHost;
		this.mailUser = mailUser;
	}

	public String getDescription()
	{
		return description;
	}

	public String getJndiName()
	{
		return jndiName;
	}

	public String getMailFrom()
	{
		return mailFrom;
	}

	public String getMailHost()
	{
		return mailHost;
	}

	public String getMailUser()
	{
		return mailUser;
	}
}

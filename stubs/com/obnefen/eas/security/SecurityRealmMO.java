/*
 * Stands in for the application server: one security realm. A realm of the class
 * FileBasedEASRealm keeps its users and groups in a FileBasedEASRealm; a realm of any other
 * class has none to show.
 */
package com.obnefen.eas.security;

import java.util.Properties;

public class SecurityRealmMO implements SecurityRealmMOMBean
{
	protected String description;
	protected String realmClass;
	protected Properties extraPrefs = new Properties();
	protected FileBasedEASRealm principals;

	public SecurityRealmMO(String realmClass)
	{
		setRealmClass(realmClass);
	}

	public synchronized String getDescription()
	{
		return description;
	}

	public synchronized void setDescription(String description)
	{
		this.description = description;
	}

	public synchronized String getRealmClass()
	{
		return realmClass;
	}

	/** Becoming a file-based realm gives the realm an (empty) user store; leaving it drops it. */
	public synchronized void setRealmClass(String realmClass)
	{
		this.realmClass = realmClass;
		if (!FileBasedEASRealm.class.getName().equals(realmClass))
			principals = null;
		else if (principals == null)
			principals = new FileBasedEASRealm();
	}

	public synchronized Properties getExtraPrefs()
	{
		Properties copy = new Properties();
		copy.putAll(extraPrefs);
		return copy;
	}

	public synchronized void setExtraPrefs(Properties extraPrefs)
	{
		this.extraPrefs = new Properties();
		if (extraPrefs != null)
			this.extraPrefs.putAll(extraPrefs);
	}

	public synchronized String[] getUserPrincipals()
	{
		return principals == null ? new String[0] : principals.getUserNames();
	}

	public synchronized String[] getGroupPrincipals()
	{
		return principals == null ? new String[0] : principals.getGroupNames();
	}

	public synchronized String[] getMembers(String groupName)
	{
		return principals == null ? new String[0] : principals.getMembers(groupName);
	}

	public synchronized String[] getGroups(String userName)
	{
		return principals == null ? new String[0] : principals.getGroups(userName);
	}

	public synchronized String getUserPrincipal(String userName)
	{
		return principals != null && principals.hasUser(userName) ? userName : null;
	}

	public synchronized String getGroupPrincipal(String groupName)
	{
		return principals != null && principals.hasGroup(groupName) ? groupName : null;
	}

	/** The realm's user store, null unless it is a file-based realm. */
	public synchronized FileBasedEASRealm getPrincipals()
	{
		return principals;
	}
}

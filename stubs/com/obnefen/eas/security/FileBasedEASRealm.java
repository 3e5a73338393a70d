/*
 * Stands in for the application server: the file-based realm, the server's own store of users
 * (with their passwords) and groups (with their members). Users and groups share one name
 * space, so a principal name picks exactly one of them.
 */
package com.obnefen.eas.security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class FileBasedEASRealm
{
	// user name -> password
	protected Map users = new TreeMap();
	// group name -> Set of member names
	protected Map groups = new TreeMap();

	public synchronized void addUser(String user, String password)
	{
		checkNew(user);
		users.put(user, password);
	}

	public synchronized void setPassword(String user, String password)
	{
		checkUser(user);
		users.put(user, password);
	}

	public synchronized void addGroup(String group)
	{
		checkNew(group);
		groups.put(group, new TreeSet());
	}

	public synchronized void addMember(String group, String user)
	{
		checkUser(user);
		if (!members(group).add(user))
			throw new IllegalArgumentException("User " + user + " is already a member of group " + group);
	}

	public synchronized void removeMember(String group, String user)
	{
		if (!members(group).remove(user))
			throw new IllegalArgumentException("User " + user + " is not a member of group " + group);
	}

	/** Removes the user (and its memberships) or the group of that name. */
	public synchronized void removePrincipal(String name)
	{
		if (users.remove(name) != null)
		{
			for (Iterator it = groups.values().iterator(); it.hasNext();)
				((Set)it.next()).remove(name);
		}
		else if (groups.remove(name) == null)
		{
			throw new IllegalArgumentException("No user or group " + name);
		}
	}

	public synchronized boolean hasUser(String user)
	{
		return users.containsKey(user);
	}

	public synchronized boolean hasGroup(String group)
	{
		return groups.containsKey(group);
	}

	public synchronized String[] getUserNames()
	{
		return (String[])users.keySet().toArray(new String[0]);
	}

	public synchronized String[] getGroupNames()
	{
		return (String[])groups.keySet().toArray(new String[0]);
	}

	public synchronized String[] getMembers(String group)
	{
		return (String[])members(group).toArray(new String[0]);
	}

	public synchronized String[] getGroups(String user)
	{
		List result = new ArrayList();
		for (Iterator it = groups.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			if (((Set)entry.getValue()).contains(user))
				result.add(entry.getKey());
		}
		return (String[])result.toArray(new String[0]);
	}

	protected Set members(String group)
	{
		Set members = (Set)groups.get(group);
		if (members == null)
			throw new IllegalArgumentException("No group " + group);
		return members;
	}

	protected void checkUser(String user)
	{
		if (!users.containsKey(user))
			throw new IllegalArgumentException("No user " + user);
	}

	protected void checkNew(String name)
	{
		if (users.containsKey(name) || groups.containsKey(name))
			throw new IllegalArgumentException("A user or group " + name + " already exists");
	}
}

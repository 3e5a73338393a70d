/*
 * Stands in for the application server: management interface of one security realm.
 */
package com.obnefen.eas.security;

import java.util.Properties;

public interface SecurityRealmMOMBean
{
	String getDescription();

	void setDescription(String description);

	String getRealmClass();

	void setRealmClass(String realmClass);

	Properties getExtraPrefs();

	void setExtraPrefs(Properties extraPrefs);

	String[] getUserPrincipals();

	String[] getGroupPrincipals();

	/** The members of the group. */
	String[] getMembers(String groupName);

	/** The groups the user is a member of. */
	String[] getGroups(String userName);

	/** The user's name when the realm has that user, else null. */
	String getUserPrincipal(String userName);

	/** The group's name when the realm has that group, else null. */
	String getGroupPrincipal(String groupName);
}

/*
 * Stands in for the application server: the application repository, holding the versions of
 * the deployed applications and the properties of each, in memory.
 */
package com.obnefen.eas.domainmanager.applicationrepository;

import com.obnefen.eas.api.applicationrepository.ApplicationRepositoryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ApplicationRepository implements ApplicationRepositoryMBean
{
	/** The entries in the order they were added. */
	protected List entries = new ArrayList();
	/** The properties of each entry, at the entry's index. */
	protected List properties = new ArrayList();

	public void add(ApplicationRepositoryEntry entry, Properties p)
	{
		entries.add(entry);
		properties.add(p);
	}

	public ApplicationRepositoryEntry[] list()
	{
		return (ApplicationRepositoryEntry[]) entries.toArray(new ApplicationRepositoryEntry[0]);
	}

	/**
	 * The properties of the version deployed on the target; unknown versions are refused.
	 */
	public Properties getProperties(DeploymentTargetImpl target, String applicationName, String versionName)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			ApplicationRepositoryEntry e = (ApplicationRepositoryEntry) entries.get(i);
			if (e.getServerName().equals(target.getServerName()) && e.getSystemName().equals(target.getSystemName())
				&& e.getApplicationName().equals(applicationName) && e.getVersionName().equals(versionName))
			{
				return (Properties) ((Properties) properties.get(i)).clone();
			}
		}
		throw new IllegalArgumentException("No version " + versionName + " of application " + applicationName
			+ " on " + target.getServerName() + "/" + target.getSystemName());
	}
}

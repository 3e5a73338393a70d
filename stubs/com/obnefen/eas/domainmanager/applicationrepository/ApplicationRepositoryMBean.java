/*
 * Stands in for the application server: management interface of the application repository.
 */
package com.obnefen.eas.domainmanager.applicationrepository;

import com.obnefen.eas.api.applicationrepository.ApplicationRepositoryEntry;

import java.util.Properties;

public interface ApplicationRepositoryMBean
{
	ApplicationRepositoryEntry[] list();

	Properties getProperties(DeploymentTargetImpl target, String applicationName, String versionName);
}

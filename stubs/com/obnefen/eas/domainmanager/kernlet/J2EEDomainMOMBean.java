/*
 * Stands in for the application server: management interface of the J2EE domain.
 */
package com.obnefen.eas.domainmanager.kernlet;

import java.io.IOException;

public interface J2EEDomainMOMBean
{
	String[] getServerNames();

	void uploadFile(String fileName, String serverName, byte[] data) throws IOException;
}

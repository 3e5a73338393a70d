/*
 * Stands in for the application server: the J2EE domain, knowing its servers and storing files
 * uploaded to them in each server's configuration directory.
 */
package com.obnefen.eas.domainmanager.kernlet;

import com.obnefen.eas.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class J2EEDomainMO implements J2EEDomainMOMBean
{
	protected String[] serverNames;

	public J2EEDomainMO(String[] serverNames)
	{
		this.serverNames = serverNames;
	}

	public String[] getServerNames()
	{
		return (String[]) serverNames.clone();
	}

	/**
	 * Writes the file into <config dir>/<server>/ of the named server, or of every server of the
	 * domain when serverName is null. Only the file's own name is used, never a path it carries.
	 */
	public void uploadFile(String fileName, String serverName, byte[] data) throws IOException
	{
		String[] targets;
		if (serverName == null)
		{
			targets = serverNames;
		}
		else if (Arrays.asList(serverNames).contains(serverName))
		{
			targets = new String[] { serverName };
		}
		else
		{
			throw new IllegalArgumentException("No server " + serverName + " in the domain");
		}
		String name = new File(fileName.replace('\\', '/')).getName();
		for (int i = 0; i < targets.length; i++)
		{
			File dir = new File(Util.getConfigDir(), targets[i]);
			if (!dir.isDirectory() && !dir.mkdirs())
			{
				throw new IOException("Cannot create " + dir);
			}
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			try
			{
				out.write(data);
			}
			finally
			{
				out.close();
			}
		}
	}
}

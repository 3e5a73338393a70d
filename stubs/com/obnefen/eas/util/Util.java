/*
 * Stands in for the application server: the domain, server and configuration directory of
 * the running server, read from system properties with plain defaults.
 */
package com.obnefen.eas.util;

import java.io.File;

public class Util
{
	public static String getDomainName()
	{
		return System.getProperty("eas.domain", "obnefen");
	}

	public static String getServerName()
	{
		return System.getProperty("eas.server", "server1");
	}

	public static File getConfigDir()
	{
		String dir = System.getProperty("eas.config.dir");
		if (dir == null)
		{
			return new File(new File(System.getProperty("java.io.tmpdir"), "eas"), "config");
		}
		return new File(dir);
	}
}

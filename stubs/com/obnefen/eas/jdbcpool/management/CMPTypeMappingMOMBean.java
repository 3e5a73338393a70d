/*
 * Stands in for the application server: management interface of one CMP type mapping.
 */
package com.obnefen.eas.jdbcpool.management;

import java.rmi.RemoteException;
import java.util.Properties;

public interface CMPTypeMappingMOMBean
{
	String getDescription() throws RemoteException;

	Properties getTypeMap() throws RemoteException;
}

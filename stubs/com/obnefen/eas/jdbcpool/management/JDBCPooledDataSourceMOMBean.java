/*
 * Stands in for the application server: management interface of one pooled JDBC data source.
 */
package com.obnefen.eas.jdbcpool.management;

import java.rmi.RemoteException;

public interface JDBCPooledDataSourceMOMBean
{
	String getDataSourceJndiName() throws RemoteException;

	String getDescription() throws RemoteException;

	String getJndiName() throws RemoteException;

	int getMaxPoolSize() throws RemoteException;

	int getConnectionTestInterval() throws RemoteException;

	String getConnectionTestStatement() throws RemoteException;
}

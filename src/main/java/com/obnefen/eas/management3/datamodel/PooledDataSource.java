/*
 * Holds one pooled JDBC data source as plain values. These are its name, a second JNDI name
 * (dataSourceJndiName) beside its own, a test statement, and two ints for pool size and test
 * interval. There is no link field and there are no checks; both ints start at zero.
 */
package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a pooled JDBC data source
 */
public class PooledDataSource {

	/*
	 * Shared properties
	 */
	protected String name;
	/**
	 * A JNDI name held as text, not a DataSource bean; nothing here checks that the name is bound.
	 */
	protected String dataSourceJndiName;
	protected String description;
	protected String jndiName;
	protected String connectionTestStatement;
	/**
	 * Zero on a new bean; a negative value is stored as given.
	 */
	protected int maxPoolSize;
	protected int connectionTestInterval;

	/*
	 * Accessors and mutators
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDataSourceJndiName() {
		return dataSourceJndiName;
	}
	public void setDataSourceJndiName(String dataSourceJndiName) {
		this.dataSourceJndiName = dataSourceJndiName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getJndiName() {
		return jndiName;
	}
	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}
	public String getConnectionTestStatement() {
		return connectionTestStatement;
	}
	public void setConnectionTestStatement(String connectionTestStatement) {
		this.connectionTestStatement = connectionTestStatement;
	}
	public int getMaxPoolSize() {
		return maxPoolSize;
	}
	public void setMaxPoolSize(int maxPoolSize) {
		this.maxPoolSize = maxPoolSize;
	}
	public int getConnectionTestInterval() {
		return connectionTestInterval;
	}
	public void setConnectionTestInterval(int connectionTestInterval) {
		this.connectionTestInterval = connectionTestInterval;
	}
}

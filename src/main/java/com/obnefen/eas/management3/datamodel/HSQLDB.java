package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about the embedded HSQLDB database
 */
public class HSQLDB {

	/*
	 * Shared properties
	 */
	protected boolean enabled;
	protected int port;

	/*
	 * Accessors and mutators
	 */
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
}

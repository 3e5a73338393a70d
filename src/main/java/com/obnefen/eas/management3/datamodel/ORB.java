package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about the ORB
 */
public class ORB {

	/*
	 * Shared properties
	 */
	protected String threadPoolName;
	protected String acceptorThreadPoolName;

	/*
	 * Accessors and mutators
	 */
	public String getThreadPoolName() {
		return threadPoolName;
	}
	public void setThreadPoolName(String threadPoolName) {
		this.threadPoolName = threadPoolName;
	}
	public String getAcceptorThreadPoolName() {
		return acceptorThreadPoolName;
	}
	public void setAcceptorThreadPoolName(String acceptorThreadPoolName) {
		this.acceptorThreadPoolName = acceptorThreadPoolName;
	}
}

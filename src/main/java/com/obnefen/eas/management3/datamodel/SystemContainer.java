/*
 * Holds the settings and run state of one system container as a plain bean, and turns the numeric
 * state into a display label. All fields are set and read through accessor pairs without checks.
 */
package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a system container
 */
public class SystemContainer {

	/*
	 * Shared properties
	 */
	protected String name;
	protected String description;
	/**
	 * Int fields start at 0 and booleans at false until set; nothing here ties the interval to the
	 * enabled flag.
	 */
	protected int fileMonitoringInterval;
	protected String securityRealm;
	protected String volumeInflateStrategy;
	/**
	 * Numeric state code; only 0 to 4 have labels in getStateText, and the setter accepts any int.
	 */
	protected int state;
	protected boolean fileMonitoringEnabled;
	protected String link;
	protected int containerRunLevel;

	/*
	 * Accessors and mutators
	 */
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isFileMonitoringEnabled() {
		return fileMonitoringEnabled;
	}
	public void setFileMonitoringEnabled(boolean fileMonitoringEnabled) {
		this.fileMonitoringEnabled = fileMonitoringEnabled;
	}
	public int getFileMonitoringInterval() {
		return fileMonitoringInterval;
	}
	public void setFileMonitoringInterval(int fileMonitoringInterval) {
		this.fileMonitoringInterval = fileMonitoringInterval;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSecurityRealm() {
		return securityRealm;
	}
	public void setSecurityRealm(String securityRealm) {
		this.securityRealm = securityRealm;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getStateText() {
		// Goes through getState rather than the field, so a subclass overriding getState changes
		// the label too; for example state 3 gives "Stopped", while -1 or 5 falls to the default
		// and gives "Unknown".
		switch (this.getState()) {
			case 0:
				return "Starting";
			case 1:
				return "Running";
			case 2:
				return "Stopping";
			case 3:
				return "Stopped";
			case 4:
				return "Failed";
			default:
				return "Unknown";
		}
	}
	public int getContainerRunLevel() {
		return containerRunLevel;
	}
	public void setContainerRunLevel(int containerRunLevel) {
		this.containerRunLevel = containerRunLevel;
	}
	public String getVolumeInflateStrategy() {
		return volumeInflateStrategy;
	}
	public void setVolumeInflateStrategy(String volumeInflateStrategy) {
		this.volumeInflateStrategy = volumeInflateStrategy;
	}
}

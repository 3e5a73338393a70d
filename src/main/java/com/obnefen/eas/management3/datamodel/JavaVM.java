package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about a Java VM
 */
public class JavaVM {

	/*
	 * Shared properties
	 */
	protected String name;
	protected String javaVendor;
	protected String javaVersion;

	/*
	 * Accessors and mutators
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getJavaVendor() {
		return javaVendor;
	}
	public void setJavaVendor(String javaVendor) {
		this.javaVendor = javaVendor;
	}
	public String getJavaVersion() {
		return javaVersion;
	}
	public void setJavaVersion(String javaVersion) {
		this.javaVersion = javaVersion;
	}
}

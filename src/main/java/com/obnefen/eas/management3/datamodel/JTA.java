package com.obnefen.eas.management3.datamodel;

/**
 * This bean shall contain the data model information about JTA
 */
public class JTA {

	/*
	 * Shared properties
	 */
	protected String tmName;
	/**
	 * globalBind starts false and tmName starts null until set. No value is checked.
	 */
	protected boolean globalBind;
	
	/*
	 * Accessors and mutators
	 */
	public boolean isGlobalBind() {
		return globalBind;
	}
	public void setGlobalBind(boolean globalBind) {
		this.globalBind = globalBind;
	}
	public String getTmName() {
		return tmName;
	}
	public void setTmName(String tmName) {
		this.tmName = tmName;
	}
}

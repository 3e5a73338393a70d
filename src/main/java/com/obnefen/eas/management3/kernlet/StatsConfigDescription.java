package com.obnefen.eas.management3.kernlet;

import java.io.Serializable;

/**
 * The statistics configuration of one thread pool: whether it is sampled, how often (interval,
 * in seconds) and how many samples are kept (history).
 */
public class StatsConfigDescription implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected int interval;
	protected int history;
	protected boolean enabled;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getInterval() {
		return interval;
	}
	public void setInterval(int interval) {
		this.interval = interval;
	}
	public int getHistory() {
		return history;
	}
	public void setHistory(int history) {
		this.history = history;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}

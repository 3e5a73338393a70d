/*
 * Stands in for the application server: management interface of the statistics kernlet, which
 * samples the thread pools.
 */
package com.obnefen.eas.management.kernlet;

import java.util.List;

public interface StatisticsKernletMOMBean
{
	void enableAll(int interval, int history);

	void enable(String[] names, int[] intervals, int[] history);

	/** One StatsConfigDescription per thread pool. */
	List getConfigurations();

	/** The ThreadPoolSamples kept for the pool, oldest first. */
	List getSamples(String name);
}

/*
 * Stands in for the application server: the statistics kernlet. For each thread pool whose
 * statistics are enabled it samples the pool's MO every `interval` seconds (the first sample at
 * once) and keeps the last `history` samples.
 */
package com.obnefen.eas.management.kernlet;

import com.obnefen.eas.api.mbeans.factory.MBeanFactory;
import com.obnefen.eas.management3.kernlet.StatsConfigDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class StatisticsKernletMO implements StatisticsKernletMOMBean, MBeanRegistration
{
	protected MBeanServer mbeanServer;
	protected String domain;
	protected String server;
	/** Shown for a pool whose statistics were never enabled. */
	protected int defaultInterval;
	protected int defaultHistory;
	protected Timer timer = new Timer("statistics kernlet", true);
	/** Pool name -> Statistic, for every pool whose statistics were enabled once. */
	protected Map statistics = new HashMap();

	protected static class Statistic
	{
		int interval;
		int history;
		/** null while disabled. */
		TimerTask task;
		LinkedList samples = new LinkedList();
	}

	public StatisticsKernletMO(MBeanServer mbeanServer, String domain, String server, int defaultInterval, int defaultHistory)
	{
		this.mbeanServer = mbeanServer;
		this.domain = domain;
		this.server = server;
		this.defaultInterval = defaultInterval;
		this.defaultHistory = defaultHistory;
	}

	protected String[] getThreadPoolNames()
	{
		return MBeanFactory.names(mbeanServer, domain, server, "ThreadPoolMO");
	}

	public synchronized void enableAll(int interval, int history)
	{
		String[] names = getThreadPoolNames();
		int[] intervals = new int[names.length];
		int[] histories = new int[names.length];
		for (int i = 0; i < names.length; i++)
		{
			intervals[i] = interval;
			histories[i] = history;
		}
		enable(names, intervals, histories);
	}

	/**
	 * Enables the named pools' statistics with their interval and history; every other pool's
	 * statistics are disabled (their samples are kept).
	 */
	public synchronized void enable(String[] names, int[] intervals, int[] history)
	{
		for (Iterator it = statistics.values().iterator(); it.hasNext();)
		{
			Statistic s = (Statistic) it.next();
			if (s.task != null)
			{
				s.task.cancel();
				s.task = null;
			}
		}
		for (int i = 0; i < names.length; i++)
		{
			Statistic s = (Statistic) statistics.get(names[i]);
			if (s == null)
			{
				s = new Statistic();
				statistics.put(names[i], s);
			}
			s.interval = intervals[i];
			s.history = history[i];
			trim(s);
			s.task = new SampleTask(names[i], s);
			timer.schedule(s.task, 0, s.interval * 1000L);
		}
	}

	public synchronized List getConfigurations()
	{
		String[] names = getThreadPoolNames();
		List configs = new ArrayList();
		for (int i = 0; i < names.length; i++)
		{
			Statistic s = (Statistic) statistics.get(names[i]);
			StatsConfigDescription c = new StatsConfigDescription();
			c.setName(names[i]);
			c.setInterval(s == null ? defaultInterval : s.interval);
			c.setHistory(s == null ? defaultHistory : s.history);
			c.setEnabled(s != null && s.task != null);
			configs.add(c);
		}
		return configs;
	}

	public synchronized List getSamples(String name)
	{
		Statistic s = (Statistic) statistics.get(name);
		return s == null ? new ArrayList() : new ArrayList(s.samples);
	}

	protected void trim(Statistic s)
	{
		while (s.samples.size() > s.history)
		{
			s.samples.removeFirst();
		}
	}

	protected class SampleTask extends TimerTask
	{
		String name;
		Statistic statistic;

		SampleTask(String name, Statistic statistic)
		{
			this.name = name;
			this.statistic = statistic;
		}

		public void run()
		{
			Object maxThreadCount;
			try
			{
				maxThreadCount = mbeanServer.getAttribute(MBeanFactory.objectName(domain, server, "ThreadPoolMO", name), "MaxThreadCount");
			}
			catch (InstanceNotFoundException e)
			{
				// the pool was removed: its statistics go with it
				synchronized (StatisticsKernletMO.this)
				{
					cancel();
					if (statistics.get(name) == statistic)
					{
						statistics.remove(name);
					}
				}
				return;
			}
			catch (JMException e)
			{
				return;
			}
			synchronized (StatisticsKernletMO.this)
			{
				if (statistic.task == this)
				{
					statistic.samples.add(new ThreadPoolSample(new Date(), ((Integer) maxThreadCount).intValue()));
					trim(statistic);
				}
			}
		}
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name)
	{
		return name;
	}

	public void postRegister(Boolean registrationDone)
	{
	}

	public void preDeregister()
	{
	}

	/** Stops the sampling when the kernlet leaves the MBean server. */
	public void postDeregister()
	{
		timer.cancel();
	}
}

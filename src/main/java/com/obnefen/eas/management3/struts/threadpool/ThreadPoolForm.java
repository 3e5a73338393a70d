/*
 * Carries one thread pool's editable settings, and optionally its statistics, between page and
 * action. Through getName it joins the inherited name check, which requires a name and, on a
 * create page, rejects one found in existingNames.
 */
package com.obnefen.eas.management3.struts.threadpool;

import com.obnefen.eas.management3.struts.UniqueNamedManagementForm;

/**
 * Form of a thread pool: name, description and maximum thread count, and the pool's statistics
 * samples once the statistics event has run.
 */
public class ThreadPoolForm extends UniqueNamedManagementForm {
    protected String name;
    protected String description;
    /**
     * Starts at 0 after init; this class sets no lower or upper bound.
     */
    protected int maxThreadCount;
    /**
     * Null until set, so a page that reads it must allow for having no statistics.
     */
    protected ThreadPoolDatasetProducer threadPoolDatasetProducer;

    public void init() {
        super.init();
        name = null;
        description = null;
        maxThreadCount = 0;
        threadPoolDatasetProducer = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMaxThreadCount() {
        return maxThreadCount;
    }

    public void setMaxThreadCount(int maxThreadCount) {
        this.maxThreadCount = maxThreadCount;
    }

    public ThreadPoolDatasetProducer getThreadPoolDatasetProducer() {
        return threadPoolDatasetProducer;
    }

    public void setThreadPoolDatasetProducer(ThreadPoolDatasetProducer threadPoolDatasetProducer) {
        this.threadPoolDatasetProducer = threadPoolDatasetProducer;
    }
}

package com.obnefen.eas.management3.struts.threadpool;

import java.io.Serializable;
import java.util.List;

/**
 * The statistics of one thread pool for the statistics page, which shows them as a table: one
 * row per sample (com.obnefen.eas.management.kernlet.ThreadPoolSample: time, maxThreadCount),
 * oldest first.
 */
public class ThreadPoolDatasetProducer implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List samples;

    public ThreadPoolDatasetProducer(List samples) {
        this.samples = samples;
    }

    public List getSamples() {
        return samples;
    }
}

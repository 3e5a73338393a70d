/*
 * Stands in for the application server: the management tool command that changes a thread pool.
 */
package com.obnefen.eas.api.n;

public interface Hb extends Command
{
	void setName(String name);

	void setMaxThreadCount(int maxThreadCount);
}

/*
 * Holds the ORB page's two thread pool choices, and the list of pools they are picked from, as
 * plain bean properties that Struts fills from the request and the page reads back. init clears
 * both choices.
 */
package com.obnefen.eas.management3.struts.corba;

import com.obnefen.eas.management3.struts.ManagementForm;

/* class ORBForm
// Form of the ORB page: the thread pool and the acceptor thread pool, chosen from the server's
// thread pools.
//*/
public class ORBForm extends ManagementForm
{
  protected String   threadPoolName;
  protected String   acceptorThreadPoolName;
  protected String[] availableThreadPoolNames;

  public void init()
  {
    super.init();
    threadPoolName           = null;
    acceptorThreadPoolName   = null;
    // An empty array rather than null, so code that iterates the options sees zero entries until
    // setAvailableThreadPoolNames supplies the names.
    availableThreadPoolNames = new String[] {};
  }

  public String getThreadPoolName()
  {
    return threadPoolName;
  }

  public void setThreadPoolName(String threadPoolName)
  {
    this.threadPoolName = threadPoolName;
  }

  public String getAcceptorThreadPoolName()
  {
    return acceptorThreadPoolName;
  }

  public void setAcceptorThreadPoolName(String acceptorThreadPoolName)
  {
    this.acceptorThreadPoolName = acceptorThreadPoolName;
  }

  public String[] getAvailableThreadPoolNames()
  {
    return availableThreadPoolNames;
  }

  public void setAvailableThreadPoolNames(String[] availableThreadPoolNames)
  {
    this.availableThreadPoolNames = availableThreadPoolNames;
  }
}

package com.obnefen.eas.management3.struts.embeddeddb;

import com.obnefen.eas.management3.struts.ManagementForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form of the embedded database page: whether the database runs and its port.
 */
public class EmbeddedDBForm extends ManagementForm
{

  protected boolean enabled;
  protected int port;

  public void init()
  {
    super.init();
    enabled = false;
    port = 0;
  }

  /**
   * A browser sends no value for an unticked check box, so the box is cleared before the request
   * fills the form.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request)
  {
    enabled = false;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public int getPort()
  {
    return port;
  }

  public void setPort(int port)
  {
    this.port = port;
  }

}

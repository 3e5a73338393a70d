/*
 * Backs the settings page for a server's embedded HSQLDB. init reads the database's port and
 * enabled flag through the management facade into the form. save checks the form, copies the same
 * two values into a change command, and runs it through the management EJB. enabledChanged only
 * redisplays the page. Every command gets a CommandLog built on this class's log category.
 */
package com.obnefen.eas.management3.struts.embeddeddb;

import com.obnefen.eas.api.commands.ChangeEmbeddedDBCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.HSQLDB;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.embeddeddb.EmbeddedDBTreeNode;
import com.obnefen.eas.toolcommands.ChangeEmbeddedDBCommandImpl;
import com.obnefen.eas.util.CommandLog;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EmbeddedDBAction extends ManagementAction
{

  /**
   * Log category for this class, handed to each CommandLog that save creates.
   */
  static final Category log;
  /**
   * Cache for the Class object; it is only written by the static block below.
   */
  static Class logClass;
  static
  {
    // A ClassNotFoundException from the by-name lookup becomes a NoClassDefFoundError, so class
    // initialisation fails rather than leaving log unset.
    Class actionClass = logClass;
    if (actionClass == null)
      try
      {
        actionClass = Class.forName("com.obnefen.eas.management3.struts.embeddeddb.EmbeddedDBAction");
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    logClass = actionClass;
    log = Category.getInstance(actionClass);
  }

  public EmbeddedDBAction()
  {
  }

  public ActionForward init(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception
  {
    // Base-class init runs first, then the form's own init, so the values set below are the last
    // ones written to the form.
    super.init(mapping, form, request, response);
    EmbeddedDBForm dbForm = (EmbeddedDBForm) form;
    dbForm.init();
    // The selected node must be an EmbeddedDBTreeNode, or the cast throws ClassCastException. With
    // no node, the form keeps whatever its init left.
    EmbeddedDBTreeNode node = (EmbeddedDBTreeNode) findManagementTreeNode(request);
    ManagementFacade facade = getManagementFacade();
    if (node != null)
    {
      HSQLDB db = facade.getHSQLDB(node
          .getDomainName(), node.getServerName());
      dbForm.setPort(db.getPort());
      dbForm.setEnabled(db.isEnabled());
    }
    return mapping.findForward("success");
  }

  public ActionForward save(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception
  {
    EmbeddedDBForm dbForm = (EmbeddedDBForm) form;
    // If form validation fails, the user goes back to the input page and no command is built or
    // sent.
    if (!validate(dbForm, mapping, request))
      return new ActionForward(mapping.getInput());
    Management mgmt = getManagementEJB();
    ChangeEmbeddedDBCommand command = new ChangeEmbeddedDBCommandImpl();
    command.setManagementEJB(mgmt);
    command.setManagementCommandLog(new CommandLog(log));
    command.setPort(dbForm.getPort());
    command.setEnabled(dbForm.isEnabled());
    // An invalid command raises JMXCommandValidationException. Any failure in execute is rethrown
    // as JMXCommunicationException with the original as cause.
    if (command.validate())
    {
      try
      {
        command.execute();
      }
      catch (Exception ex)
      {
        throw new JMXCommunicationException(
            "Error while trying to save EmbeddedDB", ex);
      }
    }
    else
    {
      throw new JMXCommandValidationException(
          "ChangeEmbeddedDBCommand not valid while trying to save EmbeddedDB");
    }
    // The "save" forward is reached only after execute has completed without an exception.
    return mapping.findForward("save");
  }

  public ActionForward enabledChanged(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception
  {
    // Changes nothing on the server. It returns to the same page so it shows the form as Struts
    // populated it from the request.
    return mapping.findForward("success");
  }

}

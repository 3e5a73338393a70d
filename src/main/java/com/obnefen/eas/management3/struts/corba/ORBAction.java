/*
 * Struts action for the ORB settings page of one server. init fills the form with the ORB's
 * current thread pool and acceptor thread pool names from the management facade, plus the list of
 * thread pool names to choose from. save checks the form, then sends the two chosen names through
 * a ChangeORBCommand run against the shared management EJB. A failed execution and a command that
 * does not validate are thrown as JMX exceptions, which ManagementAction.execute turns into error
 * forwards.
 */
package com.obnefen.eas.management3.struts.corba;

import com.obnefen.eas.api.commands.ChangeORBCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.ORB;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.corba.ORBTreeNode;
import com.obnefen.eas.toolcommands.ChangeORBCommandImpl;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/* class ORBAction
// Shows and saves the ORB thread pool settings of a server.
//*/
public class ORBAction extends ManagementAction
{ // Final class variables ::::::::::::::::::::::::::::::::::::::::::::::::::*/
  static final Category log = Category.getInstance(ORBAction.class);

  /* Constructor.
  //*/
  public ORBAction()
  { // Nothing here
  }

  // ---------------------------*/
  public ActionForward init(ActionMapping pMapping, ActionForm pForm,
                            HttpServletRequest pRequest,
                            HttpServletResponse pResponse)
                             throws Exception
  { super.init(pMapping, pForm, pRequest, pResponse);
    ORBForm orbForm = (ORBForm)pForm;
    // The form is reset before any value is set, so it never mixes these values with earlier ones.
    orbForm.init();

    // The cast throws ClassCastException if the resolved node is not an ORBTreeNode.
    ORBTreeNode node = (ORBTreeNode)super.findManagementTreeNode(pRequest);
    ManagementFacade facade = getManagementFacade();
    String domainName = null;
    String serverName = null;

    // When no node resolves, the current pool names are not loaded. The available-pool list is
    // still filled, using the domain and server left in the session.
    if (node != null)
    { domainName = node.getDomainName();
      serverName = node.getServerName();
      ORB    orb = facade.getORB(node.getDomainName(), node.getServerName());

      orbForm.setThreadPoolName(orb.getThreadPoolName());
      orbForm.setAcceptorThreadPoolName(orb.getAcceptorThreadPoolName());
    }
    else
    { HttpSession session = pRequest.getSession();

      domainName = (String)session.getAttribute("domainName");
      serverName = (String)session.getAttribute("serverName");
    }
    // Runs on both branches, so the choice list is present even when the current ORB values are
    // not.
    setData(orbForm, facade, domainName, serverName);

    return pMapping.findForward("success");
  }

  //------------------------------9--------------------------*/
  public ActionForward save(ActionMapping pMapping, ActionForm pForm,
                            HttpServletRequest pRequest,
                            HttpServletResponse pResponse)
                             throws Exception
  { ORBForm form = (ORBForm)pForm;

    // A failed form check returns to the input page before the management EJB is looked up.
    if (!validate(form, pMapping, pRequest))
      return new ActionForward(pMapping.getInput());

    Management      mEJB = getManagementEJB();
    ChangeORBCommand cmd  = new ChangeORBCommandImpl();

    // The command gets only the EJB, a log and the two pool names; no domain or server is passed
    // to it here.
    cmd.setManagementEJB(mEJB);
    cmd.setManagementCommandLog(new com.obnefen.eas.util.CommandLog(log));
    cmd.setThreadPoolName(form.getThreadPoolName());
    cmd.setAcceptorThreadPoolName(form.getAcceptorThreadPoolName());

    // Only a command that validates is executed. Otherwise the code falls through to the
    // validation exception below, which execute maps to the "jmxvalid.exception" error.
    if (cmd.validate())
    { try
      { cmd.execute();
      }
      catch (Exception ex)
      { throw new JMXCommunicationException("Error while trying to save ORB", ex);
      }
      // Reached only after execute returns normally; any exception from it was rethrown as a
      // JMXCommunicationException.
      return pMapping.findForward("save");
    }
    throw new JMXCommandValidationException("ChangeORBCommand not valid while "+
                                            "trying to save EmbeddedDB");
  }

  // -------------------------9-----------------------------------*/
  private void setData(ORBForm form,
                       ManagementFacade facade, String domainName, String serverName)
  { form.setAvailableThreadPoolNames(facade.getThreadPoolNames(domainName, serverName));
  }
}

/*
 * Base Struts action for the management console, shared by the feature actions. It caches remote
 * facade and management EJB stubs in the servlet context, finds nodes of the management tree, and
 * builds navigation bar data. The tree lives in the servlet context under "com.obnefen.tree". The
 * session attributes "domainName", "serverName" and "lastNodeId" link one request to the next:
 * findManagementTreeNode(HttpServletRequest) writes them, and constructNodeID reads them. So the
 * fixed-name node helpers resolve against whatever server was last chosen through a "nodeId"
 * parameter. execute wraps the superclass dispatch and turns the two JMX exception types into
 * error forwards on the mapping's input page.
 */
package com.obnefen.eas.management3.struts;

import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.NavigationBarItem;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.facade.ManagementFacadeHome;
import com.obnefen.eas.management3.facade.StatisticsFacade;
import com.obnefen.eas.management3.facade.StatisticsFacadeHome;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.RootManagementTreeNode;
import com.obnefen.tsl.BaseForm;
import com.obnefen.tsl.tab.TabAction;
import com.obnefen.tsl.table.TableList;

import java.util.LinkedList;
import java.util.List;

import javax.management.j2ee.Management;
import javax.management.j2ee.ManagementHome;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/* class ManagementAction
// Base class for the management Actions; provides facade lookups and tree navigation helpers.
//*/
public class ManagementAction extends TabAction
{ // Final class variables :::::::::::::::::::::::::::::::::::::::::::::::::9::*/

  /** Constant. THE attribute name in the session used to retrieve dynamic navigation bar information.  */
  public static final String NAVIGATION_BAR_DATA_PROPERTY = "navigation.bar.data";

  static final Category log = Category.getInstance(ManagementAction.class);

  /** Constructor.  */
  public ManagementAction()
  { // Nothing here...
  }
  
  // ------9--------------------------------------------------------------------------------------*/
  public ActionForward init(ActionMapping pMapping, ActionForm pForm,
                            HttpServletRequest pRequest,
                            HttpServletResponse pResponse)
                             throws Exception
  { // Calculate the dynamic navigation bar data.
    // Building the bar calls findManagementTreeNode(pRequest), so a "nodeId" parameter already
    // updates the session's domain, server and last node here. Subclasses that call super.init
    // first therefore see the new values in their own lookups. No forward is returned; subclasses
    // such as ORBAction call this and then choose their own forward.
    pRequest.getSession().setAttribute(NAVIGATION_BAR_DATA_PROPERTY, calculateNavigationBarInfo(pRequest));
    // Return value
    return null;
  }
  
  //----------------------------------9--------------------------------------
  public ActionForward execute(ActionMapping  pMapping,
                               ActionForm     pForm,
                               ServletRequest pRequest,
                               ServletResponse pResponse) throws Exception
  { try
    { return super.execute(pMapping, pForm, pRequest, pResponse);
    }

    catch (JMXCommunicationException ex)
    { return JMXCommunicationError(pMapping.getInput(), ex.getMessage(), (HttpServletRequest)pRequest);
    }

    catch (JMXCommandValidationException ex)
    { return JMXValidationError(pMapping.getInput(), ex.getMessage(), (HttpServletRequest)pRequest);
    }
  }

  protected ManagementFacade getManagementFacade() throws Exception
  { ManagementFacade facade = (ManagementFacade)getServletContext().getAttribute("facade");

    // Only the first call in a servlet context, or a call after the attribute has been removed,
    // does the JNDI lookup and create(). Later calls reuse the stored stub.
    if (facade == null)
    { Object       obj      = new InitialContext().lookup("java:comp/env/ejb/ManagementFacade");
      // The object from JNDI must be narrowed to the home interface before the cast, as RMI-IIOP
      // references require.
      Object       objref   = PortableRemoteObject.narrow(obj, ManagementFacadeHome.class);
      ManagementFacadeHome home = (ManagementFacadeHome)objref;

      facade = home.create();
      // Stored in application scope, so every request and every subclass instance shares this one
      // facade.
      getServletContext().setAttribute("facade", facade);
    }
    return facade;
  }
  
  //----------------------------------9--------------------------------------
  protected StatisticsFacade getStatisticsFacade() throws Exception
  { StatisticsFacade statsFacade = (StatisticsFacade)getServletContext().getAttribute("statsFacade");
    // Same lazy, context-wide caching as getManagementFacade, under the "statsFacade" attribute.
    if (statsFacade == null)
    { Object       obj      = new InitialContext().lookup("java:comp/env/ejb/StatisticsFacade");
      Object       objref   = PortableRemoteObject.narrow(obj, StatisticsFacadeHome.class);
      StatisticsFacadeHome home = (StatisticsFacadeHome)objref;
      statsFacade            = home.create();

      getServletContext().setAttribute("statsFacade", statsFacade);
    }
    return statsFacade;
  }
  
  //----------------------------------9--------------------------------------
  protected Management getManagementEJB() throws Exception
  { Management mejb = (Management)getServletContext().getAttribute("mejb");

    if (mejb == null)
    { Object       obj   = new InitialContext().lookup("ejb/mgmt/MEJB");
      Object       objref   = PortableRemoteObject.narrow(obj, ManagementHome.class);
      ManagementHome home = (ManagementHome)objref;

      mejb = home.create();
      // Stored under "mejb"; ORBAction.save uses this shared stub for its change command.
      getServletContext().setAttribute("mejb", mejb);
    }
    return mejb;
  }
  
  //----------------------------------9--------------------------------------
  public ActionForward sort(ActionMapping  pMapping,
                            ActionForm     pForm,
                            HttpServletRequest pRequest,
                            HttpServletResponse pResponse) throws Exception
  {
    // This event only forwards to "success"; nothing in this method reorders any data.
    return pMapping.findForward("success");
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getJDBCTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "JDBCTreeNodeJDBC"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getPooledDataSourcesNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "JDBCPooledDataSourcesTreeNodePooledDataSources"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getDataSourcesNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "JDBCDataSourcesTreeNodeDataSources"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getCMPTypeMappingsNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "JDBCCMPTypeMappingsTreeNodeCMPTypeMappings"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getJMSConnectionFactoriesNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "JMSConnectionFactoriesTreeNodeConnectionFactories"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getJMSDestinationsNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "JMSDestinationsTreeNodeDestinations"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getMailTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "MailTreeNodeMail"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getHTTPTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "HTTPTreeNodeHTTP"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getSystemContainersTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "SystemContainersTreeNodeSystemContainers"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getSecurityRealmsNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "SecurityRealmsTreeNodeRealms"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getSSLTrustStoresNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "SSLTrustStoresTreeNodeTrustStores"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getSSLKeyStoresNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "SSLKeyStoresTreeNodeKeyStores"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getApplicationsTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "ApplicationsTreeNodeApplications"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getAppServerTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "AppServerTreeNodeApplicationServer"));
  }

  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getThreadPoolsTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "ThreadPoolsTreeNodeThreadPools"));
  }
  
  //----------------------------------9--------------------------------------
  protected ManagementTreeNode getSSLTreeNode(HttpServletRequest pRequest)
  { return findManagementTreeNode(constructNodeID(pRequest, "SSLTreeNodeSSL"));
  }
  
  //----------------------------------9--------------------------------------
  // Node IDs are prefixed with the domain and server name stored in the session.
  protected String constructNodeID(HttpServletRequest pRequest, String pName)
  { HttpSession session    = pRequest.getSession();
    String      domainName = (String)session.getAttribute("domainName"); 
    String      serverName = (String)session.getAttribute("serverName"); 
    
    // String.valueOf and append both turn a null into the text "null", so a session with no domain
    // or server gives IDs such as "nullnullMailTreeNodeMail". Example: domain "d1", server "s1"
    // and pName "MailTreeNodeMail" give "d1s1MailTreeNodeMail".
    return new StringBuffer(String.valueOf(domainName)).append(serverName).append(pName).toString();
  }
  
  //----------------------------------9--------------------------------------
  // Without a "nodeId" parameter the last visited node is used; only a node
  // taken from the request updates the session.
  protected ManagementTreeNode findManagementTreeNode(HttpServletRequest pRequest)
  { String      nodeID  = pRequest.getParameter("nodeId");
    HttpSession session = pRequest.getSession();
    boolean     fromReq = true;

    // An empty parameter is treated like a missing one. In that case the last node chosen by
    // request is used, and fromReq stays false so the session is left as it is.
    if (nodeID == null || nodeID.length() == 0)
    { nodeID  = (String)session.getAttribute("lastNodeId");
      fromReq = false;
    }
    
    // The tree must already be stored in the servlet context under "com.obnefen.tree" before any
    // action runs.
    ManagementTreeNode  tree = (ManagementTreeNode)getServletContext().getAttribute("com.obnefen.tree");
    ManagementTreeNode node = tree.findNodeFromID(nodeID);
    
    // constructNodeID reads these session values, so the get...Node helpers resolve against the
    // server of the last node chosen by request. An ID that names no node changes nothing.
    if (fromReq && node != null)
    { session.setAttribute("domainName", node.getDomainName());
      session.setAttribute("serverName", node.getServerName());
      session.setAttribute("lastNodeId", nodeID);      
    }
    return node;
  }
  
  //----------------------------------9--------------------------------------
  protected String calculateNodeLink(ManagementTreeNode pNode)
  { String separator = "&";
    
    // A link with no "?" gets "?" so that nodeId starts the query string. Example: "/orb.do" with
    // node ID "d1s1ORB" gives "/orb.do?nodeId=d1s1ORB&event=init". "/x.do?tab=2" gives
    // "/x.do?tab=2&nodeId=d1s1ORB&event=init". The node's link must be non-null, or indexOf
    // throws.
    if (pNode.getLink().indexOf("?") == -1)
      separator = "?";

    return new StringBuffer(pNode.getLink()).append(separator).append("nodeId=").append(pNode.getNodeID()).append("&event=init").toString();
  }
  
  //----------------------------------9--------------------------------------
  protected List calculateNavigationBarInfo(HttpServletRequest pRequest)
  { LinkedList      lst = new LinkedList();
    // This is the request-based lookup, so working out the bar also moves the session's current
    // server when a "nodeId" is present.
    ManagementTreeNode node = findManagementTreeNode(pRequest);
              
    // The walk goes from the current node up through its parents. The root stops the loop and is
    // never added; no node at all gives an empty bar.
    while (node != null && !(node instanceof RootManagementTreeNode))
    { NavigationBarItem item = new NavigationBarItem();
      
      item.setText(node.getText());
      // A node with no link still appears in the bar as text only; calculateNodeLink would throw
      // on such a node.
      if (node.getLink() != null)
      { String separator = "&";
        
        if (node.getLink().indexOf("?") == -1)
          separator = "?";
          
        // Built the same way as in calculateNodeLink, with nodeId and event=init added.
        item.setLink(new StringBuffer(node.getLink()).append(separator).append("nodeId=").append(node.getNodeID()).append("&event=init").toString());
      }
      else
        item.setLink(null);
        
      // Adding to the front while walking upward leaves the list ordered from the top-most
      // non-root ancestor down to the current node. Example: for current node C with parent B
      // under the root, the bar is [B, C].
      lst.addFirst(item);      
      node = node.getParent();
    }
    return lst;
  }
  
   //----------------------------------9--------------------------------------
  protected ManagementTreeNode findManagementTreeNode(String pNodeID)
  { if (pNodeID == null || pNodeID.length() == 0)
      return null;
            
    // Unlike the request overload, this lookup reads and writes no session state. A null or empty
    // ID returns null before the tree is touched.
    ManagementTreeNode tree = (ManagementTreeNode)getServletContext().getAttribute("com.obnefen.tree");
    return tree.findNodeFromID(pNodeID);
  }
  
  //----------------------------------9--------------------------------------
  protected void resetDeleteList(TableList pList, BaseForm pForm)
  { pList.resetDeleteList();
    // Clears both the table's delete list and the form's checkbox map together, so marked rows and
    // their checkboxes are reset at the same time.
    pForm.resetCheckboxMap();
  }
  
  //----------------------------------9--------------------------------------
  protected ActionForward JMXCommunicationError(String pInp, String msg, HttpServletRequest pRequest)
  { return error(pInp, "jmxcomm.exception", msg, pRequest);
  }
  
  //----------------------------------9--------------------------------------
  protected ActionForward JMXValidationError(String pInp, String msg, HttpServletRequest pRequest)
  { return error(pInp, "jmxvalid.exception", msg, pRequest);
  }
  
}

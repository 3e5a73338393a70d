/*
 * Struts actions for the security realms list page: listing realms, uploading a file to servers,
 * and deleting the realms the user ticks. init resolves the realms tree node, looks up each child
 * realm through the ManagementFacade and puts the results in a TableList on SecurityRealmsForm.
 * delete later reads that same TableList back from the form, so it depends on init having filled
 * it for the current page. upload takes the domain and server from session attributes and leaves
 * its result message on the form, and init clears that message again.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.api.commands.RealmRemoveCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.SecurityRealm;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.security.SecurityRealmTreeNode;
import com.obnefen.eas.management3.treemodel.security.SecurityRealmsTreeNode;
import com.obnefen.eas.toolcommands.realm.RealmRemoveCommandImpl;
import com.obnefen.eas.util.CommandLog;
import com.obnefen.tsl.table.TableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class SecurityRealmsAction
  extends ManagementAction
{
  /**
   * Shared logger; delete wraps it in a CommandLog for its realm removal command.
   */
  static final Category log = Category.getInstance(SecurityRealmsAction.class);
  
  /**
   * Called when user navigates to "Security realm" page.
   * Initializes the required form items and returns the "success" forward.
   */
  @Override
    public ActionForward init(ActionMapping mapping, 
                            ActionForm form, 
                            HttpServletRequest request, 
                            HttpServletResponse response)
    throws Exception 
  {
	  // Initialize action
	  super.init(mapping, form, request, response);
	  // The action mapping must bind a SecurityRealmsForm, otherwise this cast throws
	  // ClassCastException.
	  SecurityRealmsForm securityRealmsForm = (SecurityRealmsForm)form;
	  securityRealmsForm.init();
	  
	  // Get node
	  ManagementTreeNode node = findManagementTreeNode(request);
	  // When the request points at some other node, the page falls back to the realms node and
	  // records that node's ID as the session's "lastNodeId".
	  if (!(node instanceof SecurityRealmsTreeNode)) {
		  node = getSecurityRealmsNode(request);
		  HttpSession session   = request.getSession();
		  session.setAttribute("lastNodeId", node.getNodeID());
	  }
      // Children are built before they are read, and every child is then cast to
      // SecurityRealmTreeNode, so a child of any other type makes the loop throw
      // ClassCastException.
      node.addChildren();
      
      // Get details
      ManagementFacade facade = getManagementFacade();
      List securityRealms = new ArrayList();
      for (Iterator it = node.getChildren().iterator(); it.hasNext(); ) {
    	  SecurityRealmTreeNode securityRealmNode = (SecurityRealmTreeNode)it.next();
    	  // Realm details take one facade call per child, using that node's domain, server and
    	  // realm name, and each row keeps a link to its tree node.
    	  SecurityRealm securityRealm = facade.getSecurityRealm(securityRealmNode.getDomainName(), securityRealmNode.getServerName(), securityRealmNode.getName());
    	  securityRealm.setLink(calculateNodeLink(securityRealmNode));
    	  securityRealms.add(securityRealm);
      }
      TableList tableList = new TableList("name");
      tableList.setElements(securityRealms);
      securityRealmsForm.setList(tableList);
      
      // Get server names for upload
      securityRealmsForm.setServerNames(facade.getServerNames(node.getDomainName(), node.getServerName()));
      
      // Clear upload message
      securityRealmsForm.setUploadMessage(null);

      // Return mapping
      return mapping.findForward("success");
  }  
  

  /**
   * Called when user clicks "Create" button.
   * Returns the "create" forward.
   */
  public ActionForward create(ActionMapping mapping, 
                              ActionForm form, 
                              HttpServletRequest request, 
                              HttpServletResponse response) 
    throws Exception 
  {
    return mapping.findForward("create");
  }
  
  /**
   * Called when user clicks "Upload" button.
   * Uploads file and returns "success" forward.
   */
  public ActionForward upload(ActionMapping mapping, 
                              ActionForm form, 
                              HttpServletRequest request, 
                              HttpServletResponse response) 
    throws Exception 
  {
	SecurityRealmsForm securityRealmsForm = (SecurityRealmsForm)form;
    securityRealmsForm.setAttribute("uploadButtonClicked", "true");
    
    ManagementFacade facade = getManagementFacade();
    FormFile uploadedArchive = securityRealmsForm.getUploadedArchive();
    String message = null;
    
    // Get connection parameters
    HttpSession session   = request.getSession();
    // Domain and server come from the session here, not from the tree node as in init.
    String domainName     = (String)session.getAttribute("domainName");
    String serverName     = (String)session.getAttribute("serverName");
    String containerName  = null;
    // containerName stays null when "<<All servers>>" is chosen; otherwise the chosen server name
    // is passed on to uploadFile.
    if (!"<<All servers>>".equals(securityRealmsForm.getUploadServer()))
    	containerName = securityRealmsForm.getUploadServer();
    
    // Upload file
    if (uploadedArchive.getFileName() != null && uploadedArchive.getFileName().length() != 0) {
        message = facade.uploadFile(domainName, serverName, containerName, uploadedArchive.getFileName(), uploadedArchive.getFileData()); 
    } else {
        message = "You must specify a filename to upload";
    }
    
    // Set upload message
    securityRealmsForm.setUploadMessage(message);
    
    return mapping.findForward("success");
  }
  
  /*
   * Called from user clicking 'Delete' icon.
   * Removes selected Security realms.
   */
  public ActionForward delete(ActionMapping mapping, ActionForm form,
			  HttpServletRequest request, HttpServletResponse response)
			    throws Exception {
	SecurityRealmsForm securityRealmsForm = (SecurityRealmsForm)form;
	TableList tableList = securityRealmsForm.getList();
	Management management = getManagementEJB();
    RealmRemoveCommand command = new RealmRemoveCommandImpl();
    command.setManagementEJB(management);
    command.setManagementCommandLog(new CommandLog(log));
    
    // Remove each realm marked for deletion
	List toBeDeletedRealms = new ArrayList();
	// Delete flags line up by index with table elements, and a flag counts only when its string is
	// "true" in any letter case, so a null or other value skips that row.
	for (int i = 0; i < tableList.getDeleteElement().size(); i++) {
	  if (new Boolean((String)tableList.getDeleteElement().get(i)).booleanValue()) {
		  // Retrieve element
		  SecurityRealm securityRealm = (SecurityRealm)tableList.getElement(i);
		  toBeDeletedRealms.add(securityRealm);

		  // Run command
		  command.setRealmName(securityRealm.getName());
		  // One command object is reused with only the realm name changed on each pass. A failed
		  // validation or execution aborts the whole request: realms removed earlier in the loop
		  // stay gone on the server, while the table and the delete flags stay unchanged.
		  if (!command.validate()) {
			  throw new JMXCommandValidationException("RealmRemoveCommand not valid while trying to remove Security Realm");
		  }
		  try {
			  command.execute();
		  } catch (Exception e) {
			  throw new JMXCommunicationException("Error while trying to remove Security Realm", e);
		  }
	  }
	}
	
    // Rows are removed only after the index loop ends, because removing them inside it would shift
    // the indexes that pair delete flags with elements.
    for (Iterator it = toBeDeletedRealms.iterator(); it.hasNext(); ) {
      tableList.remove(it.next());
    }
	resetDeleteList(tableList, securityRealmsForm);
	return mapping.findForward("delete");
  }
}

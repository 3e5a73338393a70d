/*
 * Struts actions for viewing, creating, changing and deleting one user in a security realm. The
 * realm comes from the current SecurityRealmTreeNode, and the domain and server come from session
 * attributes. Reads go through the ManagementFacade, while each change is sent as a realm command
 * object that is given the management EJB and a CommandLog, then validated, then executed.
 * initCreate and init fill a UserForm and set its create flag, and create and save consume that
 * form after form validation. A failed command validation or execution ends the request with
 * JMXCommandValidationException or JMXCommunicationException.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.api.commands.RealmAddmemberCommand;
import com.obnefen.eas.api.commands.RealmAdduserCommand;
import com.obnefen.eas.api.commands.RealmRemovememberCommand;
import com.obnefen.eas.api.commands.RealmRemoveprincipalCommand;
import com.obnefen.eas.api.commands.RealmUpdateuserCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.UserPrincipal;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.security.SecurityRealmTreeNode;
import com.obnefen.eas.toolcommands.realm.RealmAddmemberCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmAdduserCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmRemovememberCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmRemoveprincipalCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmUpdateuserCommandImpl;
import com.obnefen.eas.util.CommandLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UserAction
  extends ManagementAction
{
  /**
   * Logger wrapped in a new CommandLog for every command this class runs.
   */
  static final Category log = Category.getInstance(UserAction.class);

  /**
   * Prepares the form for a new user: only the realm's group list is loaded, and the create flag
   * is set to true.
   */
  public ActionForward initCreate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception 
  {
	UserForm userForm = (UserForm)form;
    userForm.init();
    
    // Set available Groups
	ManagementFacade facade 	= getManagementFacade();
	HttpSession session 		= request.getSession();
	String domainName       	= (String)session.getAttribute("domainName");
	String serverName       	= (String)session.getAttribute("serverName");
	// The current tree node must be a SecurityRealmTreeNode, and its name selects the realm whose
	// groups are offered.
	SecurityRealmTreeNode node 	= (SecurityRealmTreeNode)findManagementTreeNode(request);
	userForm.setAvailableGroups(facade.getGroupPrincipals(domainName, serverName, node.getName()));
	userForm.setCreate(true);
	
    return mapping.findForward("success");
  }  

  public ActionForward init(ActionMapping mapping, 
                            ActionForm form, 
                            HttpServletRequest request, 
                            HttpServletResponse response)
    throws Exception 
  {
	  
	  super.init(mapping, form, request, response);
	  UserForm userForm = (UserForm)form;

	  userForm.init();
      
	  ManagementFacade facade = getManagementFacade();
      
      // Set user
      HttpSession session   	  = request.getSession();
      String domainName       	  = (String)session.getAttribute("domainName");
      String serverName       	  = (String)session.getAttribute("serverName");
      // The user to show is named by the "userName" request parameter and is looked up in the
      // realm of the current tree node.
      String userName         	  = request.getParameter("userName");
      SecurityRealmTreeNode node  = (SecurityRealmTreeNode)findManagementTreeNode(request);
      UserPrincipal user 		  = facade.getUser(domainName, serverName, node.getName(), userName);
      userForm.setName(user.getUserName());
      // The user's current groups are preselected, and all of the realm's groups are offered
      // alongside them.
      userForm.setGroups(user.getGroups());
      userForm.setAvailableGroups(facade.getGroupPrincipals(domainName, serverName, node.getName()));
      
      userForm.setCreate(false);
      
      return mapping.findForward("success");
  }
  
  /**
   * Called when user saves an existing user.
   * Updates password and group memberships and returns the "save" forward.
   */
  public ActionForward save(ActionMapping mapping, 
                            ActionForm form, 
                            HttpServletRequest request, 
                            HttpServletResponse response)
    throws Exception 
  {
	UserForm userForm = (UserForm)form;
	// A failed form check sends the user back to the input page without running any command.
	if (!validate(userForm, mapping, request)) {
		return new ActionForward(mapping.getInput());
	}
	
    // Update user
	Management management = getManagementEJB();
	// A null or empty password leaves the stored password untouched; only a filled-in one triggers
	// the update command.
	if (userForm.getPassword() != null && userForm.getPassword().length() != 0) {
		RealmUpdateuserCommand updateUserCommand = new RealmUpdateuserCommandImpl();
		updateUserCommand.setManagementEJB(management);
		updateUserCommand.setManagementCommandLog(new CommandLog(log));
		updateUserCommand.setRealmUser(userForm.getName());
		updateUserCommand.setRealmPassword(userForm.getPassword());
	    if (!updateUserCommand.validate()) {
	        throw new JMXCommandValidationException("RealmUpdateuserCommand not valid while trying to change User");
	    }
	    try {
	    	updateUserCommand.execute();
	    } catch (Exception e) {
	      throw new JMXCommunicationException("Error while trying to change User", e);
	    }
	}
	
    // Update Groups
    String[] selectedGroups 	   = userForm.getGroups();
	ManagementFacade facade 	   = getManagementFacade();
	HttpSession session     	   = request.getSession();
	String domainName       	   = (String)session.getAttribute("domainName");
	String serverName       	   = (String)session.getAttribute("serverName");
	SecurityRealmTreeNode node     = (SecurityRealmTreeNode)findManagementTreeNode(request);
	// Current memberships are read from the server, not from the form, so the diff reflects the
	// realm's state after any password update.
	UserPrincipal up         	   = facade.getUser(domainName, serverName, node.getName(), userForm.getName());
	String[] existingGroups 	   = up.getGroups();
	Set existingGroupsSet 		   = new HashSet();
	for (int i = 0; i < existingGroups.length; i++) {
		existingGroupsSet.add(existingGroups[i]);
	}
	Set selectedGroupsSet 		   = new HashSet();
	for (int i = 0; i < selectedGroups.length; i++) {
		selectedGroupsSet.add(selectedGroups[i]);
	}
	
    // Remove old groups
	existingGroupsSet.removeAll(selectedGroupsSet);
    for (Iterator it = existingGroupsSet.iterator(); it.hasNext(); ) {
        String existingGroup = (String)it.next();
		RealmRemovememberCommand removeMemberCommand = new RealmRemovememberCommandImpl();
		removeMemberCommand.setManagementEJB(management);
		removeMemberCommand.setManagementCommandLog(new CommandLog(log));
		removeMemberCommand.setGroup(existingGroup);
		removeMemberCommand.setUser(userForm.getName());
	    // Each group gets its own command, and a failure stops the request with any memberships
	    // already changed left as they are.
	    if (!removeMemberCommand.validate()) {
	        throw new JMXCommandValidationException("RealmRemovememberCommand not valid while trying to remove User from Group");
	    }
	    try {
	    	removeMemberCommand.execute();
	    } catch (Exception e) {
	    	e.printStackTrace();
	      throw new JMXCommunicationException("Error while trying to remove User from Group", e);
	    }
    }

    // Add new groups
	existingGroupsSet = new HashSet();
	for (int i = 0; i < existingGroups.length; i++) {
		existingGroupsSet.add(existingGroups[i]);
	}
	selectedGroupsSet = new HashSet();
	for (int i = 0; i < selectedGroups.length; i++) {
		selectedGroupsSet.add(selectedGroups[i]);
	}
	// Groups that were picked but not yet held are added; with the example above this leaves
	// {ops}. Groups present in both sets get no command.
	selectedGroupsSet.removeAll(existingGroupsSet);
    for (Iterator it = selectedGroupsSet.iterator(); it.hasNext(); ) {
		String selectedGroup = (String)it.next();
		RealmAddmemberCommand addMemberCommand = new RealmAddmemberCommandImpl();
		addMemberCommand.setManagementEJB(management);
		addMemberCommand.setManagementCommandLog(new CommandLog(log));
		addMemberCommand.setGroup(selectedGroup);
		addMemberCommand.setUser(userForm.getName());
	    if (!addMemberCommand.validate()) {
	        throw new JMXCommandValidationException("RealmAddmemberCommand not valid while trying to add User to Group");
	    }
	    try {
	    	addMemberCommand.execute();
	    } catch (Exception e) {
	    	e.printStackTrace();
	      throw new JMXCommunicationException("Error while trying to add User to Group", e);
	    }
    }
    
    return mapping.findForward("save");
  }
  
  /**
   * Called from user clicking 'Delete user' icon.
   * Removes selected user.
   */
  public ActionForward delete(ActionMapping mapping, 
                            ActionForm form, 
                            HttpServletRequest request, 
                            HttpServletResponse response)
    throws Exception 
  {
	UserForm userForm = (UserForm)form;
	Management management = getManagementEJB();
    // Removes the principal named by the form's name field; unlike save and create, delete runs no
    // form validation first.
    RealmRemoveprincipalCommand command = new RealmRemoveprincipalCommandImpl();
    command.setManagementEJB(management);
    command.setManagementCommandLog(new CommandLog(log));
    command.setUser(userForm.getName());
    
    // Run command 
    if (command.validate()) {
      try
      {
        command.execute();
      } catch (Exception e) {
        throw new JMXCommunicationException("Error while trying to remove User", e);
      }
      return mapping.findForward("delete");
    } else {
      throw new JMXCommandValidationException("RealmRemoveprincipalCommand not valid while trying to remove User");
    }
  }
  
  /**
   * Called from user clicking "Create" button.
   * Creates user and returns success.
   */
  public ActionForward create(ActionMapping mapping, 
                              ActionForm form, 
                              HttpServletRequest request, 
                              HttpServletResponse response) 
    throws Exception
  {
	UserForm userForm = (UserForm)form;
	if (!validate(userForm, mapping, request)) {
		return new ActionForward(mapping.getInput());
	}
	
	Management management = getManagementEJB();
    RealmAdduserCommand command = new RealmAdduserCommandImpl();
    command.setManagementEJB(management);
    command.setManagementCommandLog(new CommandLog(log));
    // The user is created with the form's name and password first, and group memberships are added
    // only after that command succeeds.
    command.setRealmUser(userForm.getName());
    command.setRealmPassword(userForm.getPassword());
    
    // Run command 
    if (command.validate()) {
      try {
        command.execute();
      } catch (Exception e) {
        throw new JMXCommunicationException("Error while trying to create User", e);
      }
      
      // Add groups for user
      String[] groups = userForm.getGroups();
      // Unlike save, no set is built here, so each array entry runs one add-member command and a
      // repeated entry runs it twice. A failure leaves the user created with only the groups
      // handled so far.
      for (int i = 0; i < groups.length; i++) {
  		RealmAddmemberCommand addMemberCommand = new RealmAddmemberCommandImpl();
  		addMemberCommand.setManagementEJB(management);
  		addMemberCommand.setManagementCommandLog(new CommandLog(log));
  		addMemberCommand.setGroup(groups[i]);
  		addMemberCommand.setUser(userForm.getName());
  	    if (!addMemberCommand.validate()) {
  	        throw new JMXCommandValidationException("RealmAddmemberCommand not valid while trying to add User to Group");
  	    }
  	    try {
  	    	addMemberCommand.execute();
  	    } catch (Exception e) {
  	    	e.printStackTrace();
  	      throw new JMXCommunicationException("Error while trying to add User to Group", e);
  	    }
      }
      return mapping.findForward("create");
    } else {
      throw new JMXCommandValidationException("RealmAdduserCommand not valid while trying to create User");
    }
  }
}

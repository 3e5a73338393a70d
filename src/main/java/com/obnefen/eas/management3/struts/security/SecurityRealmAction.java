/*
 * Serves the security-realm page as a Struts action with one method per event. `init` loads the
 * realm for the current tree node through the management facade and copies its fields into the
 * form. For a realm of class `FileBasedEASRealm`, it also fills a user table and a group table,
 * each row carrying its memberships and an edit link. `initCreate` and `scan` read domain and
 * server from the session and only refresh the available realms. `save`, `create` and `delete`
 * copy form fields into a realm command, validate it, then execute it against the management EJB.
 * `deleteUser` and `deleteGroup` remove checked principals, then rebuild the other table from the
 * facade. `addProperty` moves the pending key/value pair into the form's extra prefs, and `save`
 * and `create` call it first.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.api.commands.RealmChangeCommand;
import com.obnefen.eas.api.commands.RealmCreateCommand;
import com.obnefen.eas.api.commands.RealmRemoveCommand;
import com.obnefen.eas.api.commands.RealmRemoveprincipalCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.GroupPrincipal;
import com.obnefen.eas.management3.datamodel.SecurityRealm;
import com.obnefen.eas.management3.datamodel.UserPrincipal;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.security.SecurityRealmTreeNode;
import com.obnefen.eas.toolcommands.realm.RealmChangeCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmCreateCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmRemoveCommandImpl;
import com.obnefen.eas.toolcommands.realm.RealmRemoveprincipalCommandImpl;
import com.obnefen.eas.util.CommandLog;
import com.obnefen.tsl.table.TableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SecurityRealmAction extends ManagementAction
{
	/**
	 * Wrapped in a new `CommandLog` for each realm command built by the methods below.
	 */
	static final Category log = Category.getInstance( SecurityRealmAction.class );

	public ActionForward initCreate( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{

		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;
		// Unlike `init`, this event takes domain and server from the session attributes rather
		// than from a tree node.
		realmForm.init();

		// Get management facade
		ManagementFacade managementFacade = getManagementFacade();
		HttpSession session = request.getSession();
		String domainName = (String) session.getAttribute( "domainName" );
		String serverName = (String) session.getAttribute( "serverName" );

		Set realmClasses = new HashSet();
		// This one-element set is passed to `getAvailableRealms`; `scan` builds the same set.
		realmClasses.add( "com.obnefen.eas.security.FileBasedEASRealm" );
		setData( realmForm, managementFacade, domainName, serverName, realmClasses );

		return actionMapping.findForward( "success" );
	}

	public ActionForward init( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		super.init( actionMapping, actionForm, request, response );

		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;
		realmForm.init();

		// Get the one realm with the given name
		SecurityRealmTreeNode node = (SecurityRealmTreeNode) findManagementTreeNode( request );
		ManagementFacade managementFacade = getManagementFacade();

		String domainName = null;
		String serverName = null;

		// With no node, domain and server stay null, so the form keeps only what `init()` reset
		// plus the available realms.
		if ( node != null )
		{
			domainName = node.getDomainName();
			serverName = node.getServerName();
			SecurityRealm securityRealm = managementFacade.getSecurityRealm( node.getDomainName(), node.getServerName(),
					node.getName() );

			realmForm.setName( securityRealm.getName() );
			realmForm.setDescription( securityRealm.getDescription() );
			realmForm.setRealmClass( securityRealm.getRealmClass() );
			realmForm.setExtraPrefsMap( securityRealm.getExtraPrefs() );
			// Only this realm class gets user and group tables; for any other class they stay as
			// `realmForm.init()` left them.
			if ( "com.obnefen.eas.security.FileBasedEASRealm".equals( securityRealm.getRealmClass() ) )
			{
				// Fill the user tablelist
				List userPrincipals = getUserData( realmForm, managementFacade, domainName, serverName, securityRealm
						.getName() );

				// Fill tablelist for users
				TableList list = new TableList( "userName" );
				list.setElements( userPrincipals );
				realmForm.setUserPrincipals( list );

				// Fill the group tablelist
				List groupPrincipals = getGroupData( realmForm, managementFacade, domainName, serverName, securityRealm
						.getName() );

				// Fill tablelist for groups
				TableList groupList = new TableList( "groupName" );
				groupList.setElements( groupPrincipals );
				realmForm.setGroupPrincipals( groupList );
			}
		}

		// Passes null for the realm-class set, whereas `initCreate` and `scan` pass a set.
		setData( realmForm, managementFacade, domainName, serverName, null );

		return actionMapping.findForward( "success" );
	}

	/**
	 * Makes one `getUserPrincipals` call plus one `getGroups` call per user, so n users cost n + 1
	 * facade calls. For user "admin" the link becomes
	 * "user.do?newState=edit&event=init&userName=admin", with the name appended as is. An empty
	 * name array gives an empty list.
	 */
	protected List getUserData( SecurityRealmForm realmForm, ManagementFacade managementFacade, String domainName,
			String serverName, String name )
	{
		String[] userNames = managementFacade.getUserPrincipals( domainName, serverName, name );

		List userPrincipals = new ArrayList();
		for ( int i = 0; i < userNames.length; i++ )
		{
			UserPrincipal userPrincipal = new UserPrincipal();
			userPrincipal.setUserName( userNames[i] );
			userPrincipal.setGroups( managementFacade.getGroups( domainName, serverName, name, userNames[i] ) );
			userPrincipal.setLink( new StringBuffer( "user.do?newState=edit&event=init&userName=" ).append( userNames[i] ).toString() );
			userPrincipals.add( userPrincipal );
		}
		return userPrincipals;
	}

	/**
	 * Mirrors `getUserData` for groups: one `getUsers` call per group. Group "staff" gets the link
	 * "group.do?newState=edit&event=init&groupName=staff".
	 */
	protected List getGroupData( SecurityRealmForm realmForm, ManagementFacade managementFacade, String domainName,
			String serverName, String name )
	{

		String[] groupNames = managementFacade.getGroupPrincipals( domainName, serverName, name );

		List groupPrincipals = new ArrayList();
		for ( int i = 0; i < groupNames.length; i++ )
		{
			GroupPrincipal groupPrincipal = new GroupPrincipal();
			groupPrincipal.setGroupName( groupNames[i] );
			groupPrincipal.setUsers( managementFacade.getUsers( domainName, serverName, name, groupNames[i] ) );
			groupPrincipal.setLink( new StringBuffer( "group.do?newState=edit&event=init&groupName=" ).append(
					groupNames[i] ).toString() );
			groupPrincipals.add( groupPrincipal );
		}
		return groupPrincipals;
	}

	/**
	 * Sets only the available-realms list on the form; the other form fields are left as they are.
	 */
	private void setData( SecurityRealmForm realmForm, ManagementFacade managementFacade, String domainName,
			String serverName, Set realmClasses )
	{

		realmForm.setAvailableRealms( managementFacade.getAvailableRealms( domainName, serverName, realmClasses ) );

	}

	public ActionForward save( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{

		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;
		// On failed validation the input page is shown again and no command is built.
		if ( !validate( realmForm, actionMapping, request ) )
			return new ActionForward( actionMapping.getInput() );
		// Runs before the command is built, so a key/value pair typed but not yet added is still
		// saved. It also clears the pending fields.
		addProperty( realmForm, realmForm.getAddedKey(), realmForm.getAddedValue() );

		Management managementEJB = getManagementEJB();
		RealmChangeCommand command = new RealmChangeCommandImpl();
		command.setManagementEJB( managementEJB );
		command.setManagementCommandLog( new CommandLog( log ) );
		command.setRealmName( realmForm.getName() );
		command.setRealmClass( realmForm.getRealmClass() );
		command.setDescription( realmForm.getDescription() );
		command.setExtraPrefs( realmForm.getExtraPrefsMap() );

		// A command that fails validation throws `JMXCommandValidationException` without
		// executing; any exception from `execute` becomes `JMXCommunicationException`.
		if ( command.validate() )
		{
			try
			{
				command.execute();
			}
			catch ( Exception e )
			{
				throw new JMXCommunicationException( "Error while trying to change Security Realm", e );
			}
		}
		else
		{
			throw new JMXCommandValidationException( "RealmChangeCommand not valid while trying to change Security Realm" );
		}

		return actionMapping.findForward( "save" );
	}

	public ActionForward delete( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;

		Management managementEJB = getManagementEJB();
		RealmRemoveCommand command = new RealmRemoveCommandImpl();
		command.setManagementEJB( managementEJB );
		command.setManagementCommandLog( new CommandLog( log ) );
		// Removal needs only the realm name from the form; class, description and prefs are not
		// set.
		command.setRealmName( realmForm.getName() );

		if ( command.validate() )
		{
			try
			{
				command.execute();
			}
			catch ( Exception e )
			{
				throw new JMXCommunicationException( "Error while trying to remove Security Realm", e );
			}
		}
		else
		{
			throw new JMXCommandValidationException( "RealmRemoveCommand not valid while trying to remove Security Realm" );
		}

		return actionMapping.findForward( "delete" );
	}

	public ActionForward create( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;
		if ( !validate( realmForm, actionMapping, request ) )
			return new ActionForward( actionMapping.getInput() );
		// Same pending-pair handling as in `save`, so the new realm is created with it.
		addProperty( realmForm, realmForm.getAddedKey(), realmForm.getAddedValue() );

		// get a reference to the managementEJB for invoking the command
		Management managementEJB = getManagementEJB();
		RealmCreateCommand command = new RealmCreateCommandImpl();
		command.setManagementEJB( managementEJB );
		command.setManagementCommandLog( new CommandLog( log ) );
		command.setRealmName( realmForm.getName() );
		command.setRealmClass( realmForm.getRealmClass() );
		command.setExtraPrefs( realmForm.getExtraPrefsMap() );
		command.setDescription( realmForm.getDescription() );

		if ( command.validate() )
		{
			try
			{
				command.execute();
			}
			catch ( Exception e )
			{
				throw new JMXCommunicationException( "Error while trying to create Security Realm", e );
			}
		}
		else
		{
			throw new JMXCommandValidationException( "RealmCreateCommand not valid while trying to create Security Realm" );
		}

		return actionMapping.findForward( "create" );
	}

	public ActionForward realmClassChanged( ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;

		HttpSession session = request.getSession();
		String domainName = (String) session.getAttribute( "domainName" );
		String serverName = (String) session.getAttribute( "serverName" );

		return actionMapping.findForward( "success" );
	}

	public ActionForward scan( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		HttpSession session = request.getSession();
		String domainName = (String) session.getAttribute( "domainName" );
		String serverName = (String) session.getAttribute( "serverName" );
		// The facade rescans realm classes first, so the available-realms list is refreshed
		// afterwards, using the same class set as `initCreate`.
		getManagementFacade().scanForRealmClasses( domainName, serverName );
		Set realmClasses = new HashSet();
		realmClasses.add( "com.obnefen.eas.security.FileBasedEASRealm" );
		setData( (SecurityRealmForm) actionForm, getManagementFacade(), domainName, serverName, realmClasses );

		return actionMapping.findForward( "success" );
	}

	public ActionForward upload( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		return actionMapping.findForward( "success" );
	}

	public ActionForward addProperty( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;
		addProperty( realmForm, realmForm.getAddedKey(), realmForm.getAddedValue() );
		// Must follow the helper call, because the helper always sets this flag to "false".
		realmForm.setAttribute( "addPropertyClicked", "true" );
		return actionMapping.findForward( "success" );
	}

	/**
	 * The pending key and value are cleared on every call. A null or empty key stops before
	 * anything is stored, while a non-empty key with a null value is still stored. For key "path"
	 * and value "x" this calls `setExtraPrefs("path", "x")`.
	 */
	protected void addProperty( SecurityRealmForm realmForm, String key, String value )
	{
		realmForm.setAttribute( "addPropertyClicked", "false" );
		realmForm.setAddedKey( null );
		realmForm.setAddedValue( null );

		if ( key == null || key.length() == 0 )
			return;

		realmForm.setExtraPrefs( key, value );
	}

	public ActionForward deleteUser( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;
		TableList list = realmForm.getUserPrincipals();

		Management managementEJB = getManagementEJB();
		// One command is built and reused for every checked user; only `setUser` changes from row
		// to row.
		RealmRemoveprincipalCommand command = new RealmRemoveprincipalCommandImpl();
		command.setManagementEJB( managementEJB );
		command.setManagementCommandLog( new CommandLog( log ) );

		List removedElements = new ArrayList();

		// Flag `i` belongs to row `i`; only a string equal to "true" (case ignored) selects the
		// row.
		for ( int i = 0; i < list.getDeleteElement().size(); i++ )
		{
			Boolean deleteElement = new Boolean( (String) list.getDeleteElement().get( i ) );

			if ( deleteElement.booleanValue() )
			{
				UserPrincipal userPrincipal = (UserPrincipal) list.getElement( i );
				// The row is recorded before its command runs. If any command throws, the method
				// exits before the table is pruned.
				removedElements.add( userPrincipal );
				command.setUser( userPrincipal.getUserName() );

				if ( command.validate() )
				{
					try
					{
						command.execute();
					}
					catch ( Exception e )
					{
						throw new JMXCommunicationException( "Error while trying to remove User", e );
					}
				}
				else
				{
					throw new JMXCommandValidationException( "RealmRemoveprincipalCommand not valid while trying to remove User" );
				}

			}
		}

		// Rows leave the table only after the loop, so indices stay aligned with their delete
		// flags while iterating.
		for ( Iterator iter = removedElements.iterator(); iter.hasNext(); )
		{
			UserPrincipal element = (UserPrincipal) iter.next();
			list.remove( element );
		}

		resetDeleteList( list, realmForm );

		// Assumes the request still resolves to a realm node; a null node throws
		// `NullPointerException` on `getDomainName`.
		SecurityRealmTreeNode node = (SecurityRealmTreeNode) findManagementTreeNode( request );
		// The group table is rebuilt from the facade rather than edited, so each group's user list
		// reflects the server after the removals.
		List groupPrincipals = getGroupData( realmForm, getManagementFacade(), node.getDomainName(),
				node.getServerName(), node.getName() );
		TableList groupList = new TableList( "groupName" );
		groupList.setElements( groupPrincipals );
		realmForm.setGroupPrincipals( groupList );

		resetDeleteList( groupList, realmForm );

		return actionMapping.findForward( "success" );
	}

	public ActionForward createUser( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		request.setAttribute( "realmName", ( (SecurityRealmForm) actionForm ).getName() );
		return actionMapping.findForward( "createuser" );
	}

	public ActionForward createGroup( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		request.setAttribute( "realmName", ( (SecurityRealmForm) actionForm ).getName() );
		return actionMapping.findForward( "creategroup" );
	}

	public ActionForward deleteGroup( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response ) throws Exception
	{
		SecurityRealmForm realmForm = (SecurityRealmForm) actionForm;

		TableList list = realmForm.getGroupPrincipals();

		Management managementEJB = getManagementEJB();
		RealmRemoveprincipalCommand command = new RealmRemoveprincipalCommandImpl();
		command.setManagementEJB( managementEJB );
		command.setManagementCommandLog( new CommandLog( log ) );

		List removedElements = new ArrayList();

		for ( int i = 0; i < list.getDeleteElement().size(); i++ )
		{
			Boolean deleteElement = new Boolean( (String) list.getDeleteElement().get( i ) );

			if ( deleteElement.booleanValue() )
			{
				GroupPrincipal groupPrincipal = (GroupPrincipal) list.getElement( i );
				removedElements.add( groupPrincipal );
				// Group names go through `setUser` on the same principal-removal command used for
				// users.
				command.setUser( groupPrincipal.getGroupName() );

				if ( command.validate() )
				{
					try
					{
						command.execute();
					}
					catch ( Exception e )
					{
						throw new JMXCommunicationException( "Error while trying to remove Group", e );
					}
				}
				else
				{
					throw new JMXCommandValidationException( "RealmRemoveprincipalCommand not valid while trying to remove Group" );
				}
			}
		}

		for ( Iterator iter = removedElements.iterator(); iter.hasNext(); )
		{
			GroupPrincipal element = (GroupPrincipal) iter.next();
			list.remove( element );
		}

		resetDeleteList( list, realmForm );

		SecurityRealmTreeNode node = (SecurityRealmTreeNode) findManagementTreeNode( request );
		// The user table is rebuilt from the facade, so each user's group list reflects the server
		// after the group removals.
		List usersPrincipals = getUserData( realmForm, getManagementFacade(), node.getDomainName(), node
				.getServerName(), node.getName() );
		TableList userList = new TableList( "userName" );
		userList.setElements( usersPrincipals );
		realmForm.setUserPrincipals( userList );

		resetDeleteList( userList, realmForm );

		return actionMapping.findForward( "success" );
	}

}

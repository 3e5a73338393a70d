/*
 * Builds and edits the trust-store list page of the management tree. `init` first resolves the
 * trust-stores tree node and expands it. It then asks the management facade for one `SSLKeyStore`
 * per child node, gives each a link to its node, and stores them on the form as a `TableList`.
 * `delete` reads the form's per-row delete flags and runs one remove command through the
 * management EJB for each checked row. It then drops those rows from the same `TableList` and
 * resets the flags. `create` only forwards to the "create" mapping.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.api.commands.SSLRemoveKeyStoreCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.security.SSLTrustStoreTreeNode;
import com.obnefen.eas.management3.treemodel.security.SSLTrustStoresTreeNode;
import com.obnefen.eas.security.SSLKeyStore;
import com.obnefen.eas.toolcommands.ssl.SSLRemoveKeyStoreCommandImpl;
import com.obnefen.eas.util.CommandLog;
import com.obnefen.tsl.table.TableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SSLTrustStoresAction extends ManagementAction
{
	/**
	 * Shared by every request to this action; `delete` wraps it in a new `CommandLog` for each
	 * remove command it builds.
	 */
	static final Category log = Category.getInstance(SSLTrustStoresAction.class);

	public ActionForward init(ActionMapping actionMapping,
								ActionForm actionForm,
								HttpServletRequest request,
								HttpServletResponse response) throws Exception
	{
		super.init(actionMapping, actionForm, request, response);
		
		// Das Form-Objekt umwandeln...
		SSLKeyStoresForm sslKeyStoresForm = (SSLKeyStoresForm)actionForm;

		// Resetten
		sslKeyStoresForm.init();
		
		// Den aktuellen Knoten suchen...
		ManagementTreeNode management3TreeNode = findManagementTreeNode(request);
		
		// A null node also fails `instanceof`, so a request that resolves to no node falls back to
		// the trust-stores node as well.
		if (!(management3TreeNode instanceof SSLTrustStoresTreeNode))
		{
			// Nicht auf dem Trust-Store-Knoten: diesen Knoten holen und
			// seine ID als letzten Knoten in der Session merken
			management3TreeNode = getSSLTrustStoresNode(request);
			
			// The session's "lastNodeId" is overwritten only on this fallback path, with the ID of
			// the node actually shown.
			request.getSession().setAttribute("lastNodeId", management3TreeNode.getNodeID());
		}

		// Knoten expandieren
		management3TreeNode.addChildren();
		
		// Facette beziehen...
		ManagementFacade management3Facade = getManagementFacade();
		
		// Liste von SSL-Key-Stores
		List sslKeyStores = new ArrayList();

		// Nun ermitteln wir Details für die Kinder, um die Tabelle zu füllen:-)
		for (java.util.Iterator iter = management3TreeNode.getChildren().iterator(); iter.hasNext();)
		{
			// Assumes every child of the trust-stores node is an `SSLTrustStoreTreeNode`; any
			// other child type throws `ClassCastException` here.
			SSLTrustStoreTreeNode child = (SSLTrustStoreTreeNode)iter.next();	
			
			 // One facade call per child, keyed by the child's domain, server and name; the table
			 // rows follow the order of `getChildren()`.
			 SSLKeyStore sslKeyStore = management3Facade.getSSLKeyStore(child.getDomainName(), 
																 		child.getServerName(), 
							 											child.getName());
			 
			 sslKeyStore.setLink(calculateNodeLink(child));
			 
			 sslKeyStores.add(sslKeyStore);
		}
		
		// Liste mit den Key-Stores in Form unterbringen
		TableList list = new TableList("name");
		list.setElements(sslKeyStores);
		sslKeyStoresForm.setList(list);
		
        return actionMapping.findForward( "success" );
	}
	
	public ActionForward create(ActionMapping actionMapping,
								ActionForm actionForm,
								HttpServletRequest request,
								HttpServletResponse response) throws Exception
	{
		return actionMapping.findForward( "create" );
		
	}

	public ActionForward delete(ActionMapping actionMapping,
								ActionForm actionForm,
								HttpServletRequest request,
								HttpServletResponse response) throws Exception
	{
		SSLKeyStoresForm sslKeyStoresForm = (SSLKeyStoresForm)actionForm;
		TableList list = sslKeyStoresForm.getList();
		
		getManagementFacade();

		List removedElements = new ArrayList();
		
		// Delete flags are index-aligned with the table rows: flag `i` belongs to
		// `list.getElement(i)`. `new Boolean(String)` yields true only for "true" (case ignored),
		// so null or any other value leaves the row in place.
		for ( int i = 0; i < list.getDeleteElement().size(); i++ )
            {
                Boolean deleteElement = new Boolean( (String) list.getDeleteElement().get( i ) );

                if ( deleteElement.booleanValue() )
                {
                    SSLKeyStore sslKeyStore = (SSLKeyStore) list.getElement( i );
                    // The row is only recorded here; removing it from the list during the loop
                    // would shift later indices away from their flags.
                    removedElements.add(sslKeyStore);
                    
                    Management managementEJB = getManagementEJB();
                    // Each checked row gets a fresh command carrying only the key-store name.
                    SSLRemoveKeyStoreCommand command = new SSLRemoveKeyStoreCommandImpl();
                    command.setManagementEJB( managementEJB );
                    command.setManagementCommandLog( new CommandLog( log ) );
                    
                    command.setName(sslKeyStore.getName());
                    
                    if ( !command.validate() )
                    {
                        throw new JMXCommandValidationException( "SSLRemoveKeyStoreCommand not valid while trying to remove SSL KeyStore" );
                    }
                    else
                    {
                        try
                        {
                            command.execute();
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                            // Any failure from `execute` surfaces as `JMXCommunicationException`.
                            // Because rows leave the table only after the loop, an exception here
                            // leaves every row in the table, including those whose commands
                            // already ran.
                            throw new JMXCommunicationException( "Error while trying to remove SSL KeyStore", e );
                        }
                    }
                    
                }
            }
		
		// Runs only once every checked row's command has executed without exception.
		for (Iterator iter = removedElements.iterator(); iter.hasNext();) {
			SSLKeyStore element = (SSLKeyStore) iter.next();
			list.remove(element);
		}
		
		// Called after the removals, so it sees the list without the deleted rows.
		resetDeleteList(list, sslKeyStoresForm);
		
		return actionMapping.findForward( "delete" );
	}
}

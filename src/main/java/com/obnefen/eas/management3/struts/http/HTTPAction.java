/*
 * Backs the list page of a server's HTTP endpoints. init finds the HTTP node in the management
 * tree, expands its children and fetches one HTTPEndPoint from the facade per child. It attaches
 * each endpoint's tree link and shows the rows in a TableList. delete reads the list's per-row
 * delete flags and sends one remove command per flagged row through the management EJB. It then
 * drops those rows from the list. create only forwards to the creation page.
 */
package com.obnefen.eas.management3.struts.http;

import com.obnefen.eas.api.commands.HTTPRemoveEndpointCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.HTTPEndPoint;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.http.HTTPEndPointTreeNode;
import com.obnefen.eas.management3.treemodel.http.HTTPTreeNode;
import com.obnefen.eas.toolcommands.http.HTTPRemoveEndpointCommandImpl;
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

public class HTTPAction extends ManagementAction {

	/**
	 * Log category for this class, shared by every CommandLog that delete creates.
	 */
	static final Category log;
	static Class logClass;
	static {
		// By-name class lookup, cached in logClass for the log category.
		Class actionClass = logClass;
		if (actionClass == null)
			try {
				actionClass = Class.forName("com.obnefen.eas.management3.struts.http.HTTPAction");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		logClass = actionClass;
		log = Category.getInstance(actionClass);
	}

	public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Base init runs first, then the form's init, before the list is built and stored in the
		// form.
		super.init(mapping, form, request, response);
		HTTPForm httpForm = (HTTPForm) form;
		httpForm.init();

		ManagementTreeNode node = findManagementTreeNode(request);

		// Fall back to the HTTP node when the selected node is not one
		if (!(node instanceof HTTPTreeNode)) {
			// After the switch, the session's "lastNodeId" points at the node actually shown.
			node = getHTTPTreeNode(request);
			request.getSession().setAttribute("lastNodeId", node.getNodeID());
		}

		// Children are added before they are read below.
		node.addChildren();
		ManagementFacade facade = getManagementFacade();
		List list = new ArrayList();
		Iterator iterator = node.getChildren().iterator();
		// Behaves as a plain while-hasNext loop. Every child must be an HTTPEndPointTreeNode, or
		// the cast throws ClassCastException.
		do {
			if (!iterator.hasNext())
				break;
			HTTPEndPointTreeNode endpoint = (HTTPEndPointTreeNode) iterator.next();
			HTTPEndPoint httpep = facade.getHTTPEndPoint(endpoint.getDomainName(), endpoint
					.getServerName(), endpoint.getName());
			// Each row carries a link calculated from its own tree node.
			httpep.setLink(calculateNodeLink(endpoint));
			list.add(httpep);
		} while (true);
		TableList httpList = new TableList("name");
		httpList.setElements(list);
		httpForm.setList(httpList);
		return mapping.findForward("success");
	}

	public ActionForward create(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return mapping.findForward("create");
	}

	public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HTTPForm httpForm = (HTTPForm) form;
		TableList list = httpForm.getList();
		Management mgmt = getManagementEJB();
		HTTPRemoveEndpointCommand command = new HTTPRemoveEndpointCommandImpl();
		command.setManagementEJB(mgmt);
		command.setManagementCommandLog(new CommandLog(log));
		List deleteList = new ArrayList();
		// Index i walks the delete flags, which line up with the list elements by position. Each
		// flag string goes through new Boolean(String), which is true only for "true" in any
		// letter case. For example, flags ["false","TRUE"] remove only element 1.
		int i = 0;
		do {
			if (i >= list.getDeleteElement().size())
				break;
			Boolean delete = new Boolean((String) list.getDeleteElement().get(i));
			if (delete.booleanValue()) {
				HTTPEndPoint httpep = (HTTPEndPoint) list.getElement(i);
				deleteList.add(httpep);
				// One command object is reused, with only its name changed per row. An exception
				// on one row stops the loop, so rows already removed on the server stay removed,
				// but the list is not pruned.
				command.setName(httpep.getName());
				if (command.validate()) {
					try {
						command.execute();
					} catch (Exception ex) {
						throw new JMXCommunicationException("Error while trying to remove HTTP Endpoint", ex);
					}
				} else {
					throw new JMXCommandValidationException("HTTPRemoveEndpointCommand not valid while trying to remove HTTP Endpoint");
				}
			}
			i++;
		} while (true);
		// Rows are removed from the list only after the loop, so indexes still match the delete
		// flags while the loop runs.
		for (Iterator iterator = deleteList.iterator(); iterator.hasNext(); list.remove(iterator.next())) {
		}
		resetDeleteList(list, httpForm);
		return mapping.findForward("delete");
	}
}

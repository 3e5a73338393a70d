/*
 * Backs the page for one HTTP endpoint, used both to create and to edit. initCreate prepares a
 * blank form using the domain and server held in the session. init loads an existing endpoint,
 * found through the selected tree node, into the form. save and create copy the form into a change
 * or create command, and delete sends a remove command by name. Each command goes to the
 * management EJB with a CommandLog on this class's category. Key and trust stores appear in the
 * form as names and travel to the server as file paths: the facade converts paths to names when
 * loading and names to paths when sending. The three *EnabledChanged methods only redisplay the
 * page.
 */
package com.obnefen.eas.management3.struts.http;

import com.obnefen.eas.api.commands.HTTPCreateEndpointCommand;
import com.obnefen.eas.api.commands.HTTPRemoveEndpointCommand;
import com.obnefen.eas.api.commands.HTTPChangeEndpointCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.HTTPEndPoint;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.http.HTTPEndPointTreeNode;
import com.obnefen.eas.management3.treemodel.http.HTTPTreeNode;
import com.obnefen.eas.toolcommands.http.HTTPChangeEndpointCommandImpl;
import com.obnefen.eas.toolcommands.http.HTTPCreateEndpointCommandImpl;
import com.obnefen.eas.toolcommands.http.HTTPRemoveEndpointCommandImpl;
import com.obnefen.eas.util.CommandLog;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HTTPEndPointAction extends ManagementAction {

	/**
	 * Log category for this class, passed into every CommandLog built here.
	 */
	static final Category log;
	static Class logClass;
	static {
		// If the lookup by name fails, it becomes a NoClassDefFoundError.
		Class actionClass = logClass;
		if (actionClass == null)
			try {
				actionClass = Class.forName("com.obnefen.eas.management3.struts.http.HTTPEndPointAction");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		logClass = actionClass;
		log = Category.getInstance(actionClass);
	}

	public ActionForward initCreate(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HTTPEndPointForm httpEndForm = (HTTPEndPointForm) form;
		httpEndForm.init();
		ManagementFacade facade = getManagementFacade();
		HttpSession session = request.getSession();
		// Domain and server come from the session attributes "domainName" and "serverName" rather
		// than from a tree node. The values are passed on as they are, null included.
		String domainName = (String) session.getAttribute("domainName");
		String serverName = (String) session.getAttribute("serverName");
		// The names of endpoints that already exist are given to the form alongside the key and
		// trust store choices.
		httpEndForm.setExistingNames(facade.getHTTPEndPointNames(domainName, serverName));
		setData(httpEndForm, facade, domainName, serverName);
		return mapping.findForward("success");
	}

	public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		super.init(mapping, form, request, response);
		HTTPEndPointForm httpEndForm = (HTTPEndPointForm) form;
		httpEndForm.init();
		// The selected node must be an HTTPEndPointTreeNode, or the cast fails. With no node,
		// domain and server stay null and setData below is still called with nulls.
		HTTPEndPointTreeNode node = (HTTPEndPointTreeNode) findManagementTreeNode(request);
		ManagementFacade facade = getManagementFacade();
		String domainName = null;
		String serverName = null;
		if (node != null) {
			domainName = node.getDomainName();
			serverName = node.getServerName();
			HTTPEndPoint httpep = facade.getHTTPEndPoint(node.getDomainName(), node.getServerName(), node
					.getName());
			httpEndForm.setName(httpep.getName());
			httpEndForm.setDescription(httpep.getDescription());
			httpEndForm.setDefaultHost(httpep.getDefaultHost());
			httpEndForm.setHttpEnabled(httpep.isHttpEnabled());
			// Backlogs and ports are copied only when they are non-null. A missing value leaves
			// the field as the form's init set it.
			if (httpep.getHttpBacklog() != null)
				httpEndForm.setHttpBacklog(httpep.getHttpBacklog());
			if (httpep.getHttpPort() != null)
				httpEndForm.setHttpPort(httpep.getHttpPort());
			httpEndForm.setHttpsEnabled(httpep.isHttpsEnabled());
			if (httpep.getHttpsBacklog() != null)
				httpEndForm.setHttpsBacklog(httpep.getHttpsBacklog());
			if (httpep.getHttpsPort() != null)
				httpEndForm.setHttpsPort(httpep.getHttpsPort());
			httpEndForm.setVirtualHost(httpep.getVirtualHost());
			httpEndForm.setAjpv13Enabled(httpep.isAjpv13Enabled());
			// The endpoint stores file paths. The facade turns them into the store names the form
			// offers, and save and create convert them back with getKeyStorePathFromName.
			String keyStore = facade.getKeyStoreNameFromPath(domainName, serverName, httpep.getKeyStoreFileName());
			String trustStore = facade.getKeyStoreNameFromPath(domainName, serverName, httpep.getTrustStoreFileName());
			httpEndForm.setKeyStoreName(keyStore);
			httpEndForm.setKeyStorePassword(httpep.getKeyStorePassword());
			httpEndForm.setRequireConfidentiality(httpep.isRequireConfidentiality());
			httpEndForm.setRequireIntegrity(httpep.isRequireIntegrity());
			httpEndForm.setRequireTrustInClient(httpep.isRequireTrustInClient());
			httpEndForm.setRequireTrustInServer(httpep.isRequireTrustInServer());
			httpEndForm.setSslProtocol(httpep.getSslProtocol());
			httpEndForm.setTrustStoreName(trustStore);
			httpEndForm.setTrustStorePassword(httpep.getTrustStorePassword());
			httpEndForm.setUsernameAttribute(httpep.getUsernameAttribute());
		}
		setData(httpEndForm, facade, domainName, serverName);
		return mapping.findForward("success");
	}

	/**
	 * Fills the form's key store and trust store choice lists for the given domain and server.
	 * init and initCreate both use it.
	 */
	private void setData(HTTPEndPointForm httpEndForm, ManagementFacade facade, String domainName, String serverName) {
		httpEndForm.setAvailableKeyStores(facade.getSSLKeyStoreNames(domainName, serverName));
		httpEndForm.setAvailableTrustStores(facade.getSSLTrustStoreNames(domainName, serverName));
	}

	public ActionForward save(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HTTPEndPointForm httpEndForm = (HTTPEndPointForm) form;
		if (!validate(httpEndForm, mapping, request))
			return new ActionForward(mapping.getInput());
		// save takes domain and server from the selected HTTPEndPointTreeNode. initCreate instead
		// uses the session attributes.
		HTTPEndPointTreeNode node = (HTTPEndPointTreeNode) findManagementTreeNode(request);
		ManagementFacade facade = getManagementFacade();
		String domainName = node.getDomainName();
		String serverName = node.getServerName();
		Management mgmt = getManagementEJB();
		HTTPChangeEndpointCommand command = new HTTPChangeEndpointCommandImpl();
		command.setManagementEJB(mgmt);
		command.setManagementCommandLog(new CommandLog(log));
		// The form's name identifies which existing endpoint the change command applies to.
		command.setName(httpEndForm.getName());
		command.setDescription(httpEndForm.getDescription());
		command.setDefaultHost(httpEndForm.getDefaultHost());
		command.setHttpEnabled(httpEndForm.isHttpEnabled());
		// HTTP backlog and port are sent only when HTTP is enabled; otherwise the command's values
		// stay unset. StringBuilder turns each value into text, so a port of 8080 becomes "8080".
		// The HTTPS block below works the same way.
		if (httpEndForm.isHttpEnabled()) {
			command.setHttpBacklog((new StringBuilder()).append(httpEndForm.getHttpBacklog())
					.toString());
			command.setHttpPort((new StringBuilder()).append(httpEndForm.getHttpPort()).toString());
		}
		command.setHttpsEnabled(httpEndForm.isHttpsEnabled());
		if (httpEndForm.isHttpsEnabled()) {
			command.setHttpsBacklog((new StringBuilder()).append(httpEndForm.getHttpsBacklog())
					.toString());
			command.setHttpsPort((new StringBuilder()).append(httpEndForm.getHttpsPort())
					.toString());
		}
		command.setVirtualHost(httpEndForm.getVirtualHost());
		command.setAjpEnabled(httpEndForm.isAjpv13Enabled());
		// Store names chosen in the form are turned back into paths on the server identified by
		// domain and server.
		String keyStorePath = facade.getKeyStorePathFromName(domainName, serverName, httpEndForm
				.getKeyStoreName());
		String trustStorePath = facade.getKeyStorePathFromName(domainName, serverName,
				httpEndForm.getTrustStoreName());
		command.setKeyStoreFileName(keyStorePath);
		command.setKeyStorePassword(httpEndForm.getKeyStorePassword());
		command.setTrustStoreFileName(trustStorePath);
		command.setTrustStorePassword(httpEndForm.getTrustStorePassword());
		command.setUsernameAttribute(httpEndForm.getUsernameAttribute());
		command.setSslProtocol(httpEndForm.getSslProtocol());
		command.setRequireConfidentiality(httpEndForm.isRequireConfidentiality());
		command.setRequireIntegrity(httpEndForm.isRequireIntegrity());
		command.setRequireTrustInClient(httpEndForm.isRequireTrustInClient());
		command.setRequireTrustInServer(httpEndForm.isRequireTrustInServer());
		// An invalid command raises JMXCommandValidationException. A failed execute prints the
		// stack trace and is rethrown as JMXCommunicationException with the original as cause.
		if (command.validate()) {
			try {
				command.execute();
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new JMXCommunicationException("Error while trying to save HTTP Endpoint", ex);
			}
		} else {
			throw new JMXCommandValidationException(
					"HTTPChangeEndpointCommand not valid while trying to save HTTP Endpoint");
		}
		return mapping.findForward("save");
	}

	public ActionForward create(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HTTPEndPointForm httpEndForm = (HTTPEndPointForm) form;
		if (!validate(httpEndForm, mapping, request))
			return new ActionForward(mapping.getInput());
		// create expects the selected node to be the HTTPTreeNode, the parent list node, rather
		// than an endpoint node. The new endpoint's domain and server come from that node.
		HTTPTreeNode node = (HTTPTreeNode) findManagementTreeNode(request);
		ManagementFacade facade = getManagementFacade();
		String domainName = node.getDomainName();
		String serverName = node.getServerName();
		Management mgmt = getManagementEJB();
		HTTPCreateEndpointCommand command = new HTTPCreateEndpointCommandImpl();
		command.setManagementEJB(mgmt);
		command.setManagementCommandLog(new CommandLog(log));
		command.setName(httpEndForm.getName());
		command.setDescription(httpEndForm.getDescription());
		command.setDefaultHost(httpEndForm.getDefaultHost());
		command.setHttpEnabled(httpEndForm.isHttpEnabled());
		// These copy steps follow save's exactly, including the rule that ports and backlogs are
		// sent only for enabled protocols.
		if (httpEndForm.isHttpEnabled()) {
			command.setHttpBacklog((new StringBuilder()).append(httpEndForm.getHttpBacklog())
					.toString());
			command.setHttpPort((new StringBuilder()).append(httpEndForm.getHttpPort()).toString());
		}
		command.setHttpsEnabled(httpEndForm.isHttpsEnabled());
		if (httpEndForm.isHttpsEnabled()) {
			command.setHttpsBacklog((new StringBuilder()).append(httpEndForm.getHttpsBacklog())
					.toString());
			command.setHttpsPort((new StringBuilder()).append(httpEndForm.getHttpsPort())
					.toString());
		}
		command.setVirtualHost(httpEndForm.getVirtualHost());
		command.setAjpEnabled(httpEndForm.isAjpv13Enabled());
		String keyStorePath = facade.getKeyStorePathFromName(domainName, serverName, httpEndForm
				.getKeyStoreName());
		String trustStorePath = facade.getKeyStorePathFromName(domainName, serverName,
				httpEndForm.getTrustStoreName());
		command.setKeyStoreFileName(keyStorePath);
		command.setKeyStorePassword(httpEndForm.getKeyStorePassword());
		command.setTrustStoreFileName(trustStorePath);
		command.setTrustStorePassword(httpEndForm.getTrustStorePassword());
		command.setUsernameAttribute(httpEndForm.getUsernameAttribute());
		command.setSslProtocol(httpEndForm.getSslProtocol());
		command.setRequireConfidentiality(httpEndForm.isRequireConfidentiality());
		command.setRequireIntegrity(httpEndForm.isRequireIntegrity());
		command.setRequireTrustInClient(httpEndForm.isRequireTrustInClient());
		command.setRequireTrustInServer(httpEndForm.isRequireTrustInServer());
		if (command.validate()) {
			try {
				command.execute();
			} catch (Exception ex) {
				throw new JMXCommunicationException("Error while trying to create HTTP Endpoint", ex);
			}
		} else {
			throw new JMXCommandValidationException(
					"HTTPCreateEndpointCommand not valid while trying to create HTTP Endpoint");
		}
		// The "create" forward is reached only after the create command has run without an
		// exception.
		return mapping.findForward("create");
	}

	public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HTTPEndPointForm httpEndForm = (HTTPEndPointForm) form;
		Management mgmt = getManagementEJB();
		HTTPRemoveEndpointCommand command = new HTTPRemoveEndpointCommandImpl();
		command.setManagementEJB(mgmt);
		command.setManagementCommandLog(new CommandLog(log));
		// Only the form's name is used; it selects the endpoint to remove.
		command.setName(httpEndForm.getName());
		if (command.validate()) {
			try {
				command.execute();
			} catch (Exception ex) {
				throw new JMXCommunicationException("Error while trying to remove HTTP Endpoint", ex);
			}
		} else {
			throw new JMXCommandValidationException(
					"HTTPRemoveEndpointCommand not valid while trying to remove HTTP Endpoint");
		}
		return mapping.findForward("delete");
	}

	public ActionForward httpEnabledChanged(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Changes nothing on the server. It returns to the same page showing the form as populated
		// from the request. The HTTPS and AJP variants below do the same.
		return mapping.findForward("success");
	}

	public ActionForward httpsEnabledChanged(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return mapping.findForward("success");
	}

	public ActionForward ajpv13EnabledChanged(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return mapping.findForward("success");
	}

}

/*
 * Drives the single JMS connection factory page: preparing an empty form for creation, loading an
 * existing factory into the form, and saving, creating or removing it. The load paths read through
 * the management facade, while the write paths build a change, create or remove command, bind it
 * to the management EJB and a CommandLog, copy the form fields into it, and run it only if the
 * command validates itself. Save and create first run the action's form validation and, on
 * failure, return to the mapping's input page without contacting the server.
 */
package com.obnefen.eas.management3.struts.jms;

import com.obnefen.eas.api.commands.JMSChangeConnectionFactoryCommand;
import com.obnefen.eas.api.commands.JMSCreateConnectionFactoryCommand;
import com.obnefen.eas.api.commands.JMSRemoveConnectionFactoryCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.JMSConnectionFactory;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.jms.JMSConnectionFactoryTreeNode;
import com.obnefen.eas.toolcommands.jms.JMSChangeConnectionFactoryCommandImpl;
import com.obnefen.eas.toolcommands.jms.JMSCreateConnectionFactoryCommandImpl;
import com.obnefen.eas.toolcommands.jms.JMSRemoveConnectionFactoryCommandImpl;
import com.obnefen.eas.util.CommandLog;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * A controller for the JMS ConnectionFactory page
 *
 */
public class JMSConnectionFactoryAction extends ManagementAction
{
    /**
     * Creates the form data for a new ConnectionFactory.
     * 
     * @return forward
     * @throws Exception Propagates failure to Struts
     */
    public ActionForward initCreate(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
    	JMSConnectionFactoryForm jmsForm = (JMSConnectionFactoryForm) form;
        jmsForm.init();
        HttpSession session = request.getSession();
        // Domain and server come from session attributes, not from the tree node, so they must
        // have been stored in the session by an earlier request.
        String domain = (String) session.getAttribute("domainName");
        String server = (String) session.getAttribute("serverName");
        ManagementFacade facade = getManagementFacade();
        // The names already present on that server are handed to the form through
        // setExistingNames.
        String[] names = facade.getJMSConnectionFactorieNames(domain, server); 
        jmsForm.setExistingNames(names);
        return mapping.findForward("success");
    }

    /**
     * Creates the form data.
     * 
     * @return forward
     * @throws Exception Propagates failure to Struts
     */
    public ActionForward init(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        super.init(mapping, form, request, response);
        JMSConnectionFactoryForm jmsForm = (JMSConnectionFactoryForm) form;
        jmsForm.init();
        // The current node is cast to JMSConnectionFactoryTreeNode, so a node of another type
        // throws ClassCastException; a null node leaves the form in the state init gave it.
        JMSConnectionFactoryTreeNode node = (JMSConnectionFactoryTreeNode) this.findManagementTreeNode(request);
        ManagementFacade facade = getManagementFacade();
        if (node != null) {
	        // Each editable field, password included, is copied from the facade's factory object
	        // into the form.
	        JMSConnectionFactory jmscf = facade.getJMSConnectionFactory(node.getDomainName(), node.getServerName(), node.getName());
	        jmsForm.setName(jmscf.getName());
	        jmsForm.setDescription(jmscf.getDescription());
	        jmsForm.setJndiName(jmscf.getJndiName());
	        jmsForm.setClientID(jmscf.getClientID());
	        jmsForm.setPassword(jmscf.getPassword());
	        jmsForm.setUserName(jmscf.getUserName());
	        jmsForm.setType(jmscf.getType());
        }
        return mapping.findForward("success");
    }

    /**
     * Saves the changed ConnectionFactory.
     * 
     * @return forward
     * @throws Exception exception
     */
    public ActionForward save(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        JMSConnectionFactoryForm jmsForm = (JMSConnectionFactoryForm) form;
        // On failed validation the input page is shown again with the submitted form, and no
        // command is built.
        if (!validate(jmsForm, mapping, request)) {
        	return new ActionForward(mapping.getInput());
        }
        Management mejb = this.getManagementEJB();
        // The factory name taken from the form identifies which factory is changed; the remaining
        // setters carry the new values.
        JMSChangeConnectionFactoryCommand sc = new JMSChangeConnectionFactoryCommandImpl();
        sc.setManagementEJB(mejb);
        sc.setManagementCommandLog(new CommandLog(log));
        sc.setFactoryName(jmsForm.getName());
        sc.setClientID(jmsForm.getClientID());
        sc.setFactoryPassword(jmsForm.getPassword());
        sc.setFactoryUserName(jmsForm.getUserName());
        sc.setJndiName(jmsForm.getJndiName());
        // Save passes the form's type string unchanged, whereas create maps it to "Queue" or
        // "Topic".
        sc.setKind(jmsForm.getType());
        sc.setDescription(jmsForm.getDescription());
        // A command that fails its own validation raises JMXCommandValidationException without
        // executing; any exception from execute is wrapped in JMXCommunicationException with the
        // cause kept.
        if (sc.validate()) {
            try {
                sc.execute();
            } catch (Exception jce) {
                throw new JMXCommunicationException("Error while trying to save JMS ConnectionFactory", jce);
            }
        } else {
            throw new JMXCommandValidationException("JMSChangeConnectionFactoryCommand not valid while trying to save JMS ConnectionFactory");
        }
        return mapping.findForward("save");
    }
    
    /**
     * Creates a new ConnectionFactory.
     * 
     * @return forward
     * @throws Exception exception
     */
    public ActionForward create(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        JMSConnectionFactoryForm jmsForm = (JMSConnectionFactoryForm) form;
        if (!validate(jmsForm, mapping, request)) {
        	return new ActionForward(mapping.getInput());
        }
        Management mejb = this.getManagementEJB();
        JMSCreateConnectionFactoryCommand cc = new JMSCreateConnectionFactoryCommandImpl();
        cc.setManagementEJB(mejb);
        cc.setManagementCommandLog(new CommandLog(log));
        cc.setFactoryName(jmsForm.getName());
        cc.setClientID(jmsForm.getClientID());
        cc.setFactoryPassword(jmsForm.getPassword());
        cc.setFactoryUserName(jmsForm.getUserName());
        cc.setJndiName(jmsForm.getJndiName());
        cc.setDescription(jmsForm.getDescription());
        // Only the exact string "javax.jms.QueueConnectionFactory" selects "Queue"; any other
        // type, including null or "javax.jms.TopicConnectionFactory", selects "Topic".
        if ("javax.jms.QueueConnectionFactory".equals(jmsForm.getType())) {
            cc.setKind("Queue");
        } else {
            cc.setKind("Topic");
        }
        if (cc.validate()) {
            try {
                cc.execute();
            } catch (Exception jce) {
                throw new JMXCommunicationException("Error while trying to create JMS ConnectionFactory", jce);
            }
        } else {
            throw new JMXCommandValidationException("JMSCreateConnectionFactoryCommand not valid while trying to create JMS ConnectionFactory");
        }
        return mapping.findForward("create");
    }
    
    /**
     * Removes the ConnectionFactory.
     * 
     * @return forward
     * @throws Exception exception
     */
    public ActionForward delete(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        // Unlike save and create, delete skips form validation and removes the factory named in
        // the form.
        JMSConnectionFactoryForm jmsForm = (JMSConnectionFactoryForm) form;
        Management mejb = this.getManagementEJB();
        JMSRemoveConnectionFactoryCommand rc = new JMSRemoveConnectionFactoryCommandImpl();
        rc.setManagementEJB(mejb);
        rc.setManagementCommandLog(new CommandLog(log));
        rc.setFactoryName(jmsForm.getName());
        if (rc.validate()) {
            try {
                rc.execute();
            } catch (Exception jce) {
                throw new JMXCommunicationException("Error while trying to remove JMS ConnectionFactory", jce);
            }
        } else {
            throw new JMXCommandValidationException("JMSRemoveConnectionFactoryCommand not valid while trying to remove JMS ConnectionFactory");
        }
        return mapping.findForward("delete");
    }
    
    /**
     * Wrapped in a new CommandLog for each command built in this class.
     */
    static final Category log            = Category.getInstance(JMSConnectionFactoryAction.class);

}

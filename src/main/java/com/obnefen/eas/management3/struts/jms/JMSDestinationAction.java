/*
 * Drives the single JMS destination page: preparing an empty form for creation, loading an
 * existing destination, and saving, creating or removing it. Each load path fills the form and
 * then asks the facade for the destination names that the form offers as error destinations. Each
 * write path copies the form into a change, create or remove command bound to the management EJB
 * and a CommandLog, and runs it only if the command validates itself. Save and create first run
 * the action's form validation and, on failure, return to the mapping's input page. The
 * typeChanged and maxRetransmitChanged handlers only redisplay the page with the form as
 * submitted.
 */
package com.obnefen.eas.management3.struts.jms;

import com.obnefen.eas.api.commands.JMSChangeDestinationCommand;
import com.obnefen.eas.api.commands.JMSCreateDestinationCommand;
import com.obnefen.eas.api.commands.JMSRemoveDestinationCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.JMSDestination;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.jms.JMSDestinationTreeNode;
import com.obnefen.eas.toolcommands.jms.JMSChangeDestinationCommandImpl;
import com.obnefen.eas.toolcommands.jms.JMSCreateDestinationCommandImpl;
import com.obnefen.eas.toolcommands.jms.JMSRemoveDestinationCommandImpl;
import com.obnefen.eas.util.CommandLog;

import java.util.HashSet;
import java.util.Set;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * A controller for the JMS Destination page
 *
 */
public class JMSDestinationAction extends ManagementAction
{
    /**
     * Creates the form data for a new Destination.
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
    	JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        jmsForm.init();
        HttpSession session = request.getSession();
        // Domain and server are read from the session, so an earlier request must have stored them
        // there.
        String domain = (String) session.getAttribute("domainName");
        String server = (String) session.getAttribute("serverName");
        ManagementFacade facade = getManagementFacade();
        // An empty set goes with the existing-names query, while setData below is given null for
        // the same facade method.
        Set nameSet = new HashSet();
        String[] names = facade.getJMSDestinationNames(domain, server, nameSet); 
        jmsForm.setExistingNames(names);
        // The error-destination choices for a new destination are fetched with a null name set.
        setData(jmsForm, facade, domain, server, null);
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
        JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        jmsForm.init();
        // The current node is cast to JMSDestinationTreeNode, so a node of another type throws
        // ClassCastException.
        JMSDestinationTreeNode node = (JMSDestinationTreeNode) this.findManagementTreeNode(request);
        ManagementFacade facade = getManagementFacade();
        // These stay null when no node is found, and setData then queries the facade with a null
        // domain and server.
        String domain = null;
        String server = null;
        if (node != null) {
	        JMSDestination jmsd = facade.getJMSDestination(node.getDomainName(), node.getServerName(), node.getName());
	        jmsForm.setName(jmsd.getName());
	        jmsForm.setDescription(jmsd.getDescription());
	        jmsForm.setJndiName(jmsd.getJndiName());
	        jmsForm.setErrorDestination(jmsd.getErrorDestination());
	        // A maxRetransmit of -1 is what the form reports as unlimited through
	        // isUnlimitedMaxRetransmit.
	        jmsForm.setMaxRetransmit(jmsd.getMaxRetransmit());
	        jmsForm.setRetransmitDelay(jmsd.getRetransmitDelay());
	        jmsForm.setType(jmsd.getType());
	        domain = node.getDomainName();
	        server = node.getServerName();
        }
        // The set holds the form's own name, which is null when no node was found, and it is
        // passed to the facade along with the error-destination query.
        Set nameSet = new HashSet();
        nameSet.add(jmsForm.getName());
        setData(jmsForm, facade, domain, server, nameSet);
        return mapping.findForward("success");
    }

    /**
     * Fills the form's list of error destinations from the facade.
     */
    private void setData(JMSDestinationForm jmsForm, ManagementFacade facade, String domain, String server, Set nameSet )
    {
        String[] names;
        // The facade's result replaces the form's error-destination array as it is, so whatever
        // the facade returns is what the page receives.
        names = facade.getJMSDestinationNames(domain, server, nameSet); 
        jmsForm.setErrorDestinations(names);
    }

    /**
     * Saves the changed Destination.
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
        JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        // On failed validation the input page is shown again with the submitted form, and no
        // command is built.
        if (!validate(jmsForm, mapping, request)) {
        	return new ActionForward(mapping.getInput());
        }
        Management mejb = this.getManagementEJB();
        JMSChangeDestinationCommand sc = new JMSChangeDestinationCommandImpl();
        sc.setManagementEJB(mejb);
        sc.setManagementCommandLog(new CommandLog(log));
        sc.setDestinationName(jmsForm.getName());
        sc.setDescription(jmsForm.getDescription());
        sc.setErrorDestination(jmsForm.getErrorDestination());
        sc.setJndiName(jmsForm.getJndiName());
        // Save passes the form's type string unchanged, whereas create maps it to "Queue" or
        // "Topic".
        sc.setKind(jmsForm.getType());
        sc.setMaxRetransmit(jmsForm.getMaxRetransmit());
        sc.setRetransmitDelay(jmsForm.getRetransmitDelay());
        // A command that fails its own validation raises JMXCommandValidationException without
        // executing; any exception from execute is wrapped in JMXCommunicationException.
        if (sc.validate()) {
            try {
                sc.execute();
            } catch (Exception jce) {
                throw new JMXCommunicationException("Error while trying to save JMS Destination", jce);
            }
        } else {
            throw new JMXCommandValidationException("JMSChangeDestinationCommand not valid while trying to save JMS Destination");
        }
        return mapping.findForward("save");
    }
    
    /**
     * Creates a new Destination.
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
        JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        if (!validate(jmsForm, mapping, request)) {
        	return new ActionForward(mapping.getInput());
        }
        Management mejb = this.getManagementEJB();
        JMSCreateDestinationCommand cc = new JMSCreateDestinationCommandImpl();
        cc.setManagementEJB(mejb);
        cc.setManagementCommandLog(new CommandLog(log));
        cc.setDestinationName(jmsForm.getName());
        cc.setDescription(jmsForm.getDescription());
        cc.setErrorDestination(jmsForm.getErrorDestination());
        cc.setJndiName(jmsForm.getJndiName());
        // Only the exact string "javax.jms.Queue", which is also the form's default, selects
        // "Queue"; any other type, including null or "javax.jms.Topic", selects "Topic".
        if ("javax.jms.Queue".equals(jmsForm.getType())) {
            cc.setKind("Queue");
        } else {
            cc.setKind("Topic");
        }
        // The form's default of -1 for maxRetransmit is passed as is when the user leaves it
        // untouched.
        cc.setMaxRetransmit(jmsForm.getMaxRetransmit());
        cc.setRetransmitDelay(jmsForm.getRetransmitDelay());
        if (cc.validate()) {
            try {
                cc.execute();
            } catch (Exception jce) {
                throw new JMXCommunicationException("Error while trying to create JMS Destination", jce);
            }
        } else {
            throw new JMXCommandValidationException("JMSCreateDestinationCommand not valid while trying to create JMS Destination");
        }
        return mapping.findForward("create");
    }
    
    /**
     * Removes the Destination.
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
        // Unlike save and create, delete skips form validation and removes the destination named
        // in the form.
        JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        Management mejb = this.getManagementEJB();
        JMSRemoveDestinationCommand rc = new JMSRemoveDestinationCommandImpl();
        rc.setManagementEJB(mejb);
        rc.setManagementCommandLog(new CommandLog(log));
        rc.setDestinationName(jmsForm.getName());
        if (rc.validate()) {
            try {
                rc.execute();
            } catch (Exception jce) {
                throw new JMXCommunicationException("Error while trying to remove JMS Destination", jce);
            }
        } else {
            throw new JMXCommandValidationException("JMSRemoveDestinationCommand not valid while trying to remove JMS Destination");
        }
        return mapping.findForward("delete");
    }
    
    
    /**
     * Returns the "success" forward without touching the form, so the page is rendered again with
     * the submitted values, including the new type.
     */
    public ActionForward typeChanged(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        return mapping.findForward("success");
    }
    
    /**
     * Like typeChanged, this returns "success" with the submitted form, so the page can redraw
     * from the new maxRetransmit value, for example through isUnlimitedMaxRetransmit.
     */
    public ActionForward maxRetransmitChanged(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        JMSDestinationForm jmsForm = (JMSDestinationForm) form;
        return mapping.findForward("success");
    }
    
    /**
     * Wrapped in a new CommandLog for each command built in this class.
     */
    static final Category log            = Category.getInstance(JMSDestinationAction.class);

}

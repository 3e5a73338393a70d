/*
 * Backs the page that lists the JMS connection factories under one tree node and removes several
 * of them in one request. init locates the factories node, loads each child's factory through the
 * management facade and stores the rows in the form's TableList. delete reads the delete flags
 * posted alongside that same list, runs one remove command per checked row against the management
 * EJB, and then prunes the removed rows from the list. delete therefore relies on the list that
 * init placed in the form and on its row order.
 */
package com.obnefen.eas.management3.struts.jms;

import com.obnefen.eas.api.commands.JMSRemoveConnectionFactoryCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.JMSConnectionFactory;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.jms.JMSConnectionFactoriesTreeNode;
import com.obnefen.eas.management3.treemodel.jms.JMSConnectionFactoryTreeNode;
import com.obnefen.eas.toolcommands.jms.JMSRemoveConnectionFactoryCommandImpl;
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

/**
 * A controller for listing and removing multiple JMS ConnectionFactories
 *
 */
public class JMSConnectionFactoriesAction extends ManagementAction
{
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
        JMSConnectionFactoriesForm jmsForm = (JMSConnectionFactoriesForm) form;
        jmsForm.init();
        // If the request points at some other node, the factories node is looked up instead, and
        // its ID is stored under "lastNodeId" so that later requests in the session resolve to the
        // list node.
        ManagementTreeNode node = this.findManagementTreeNode(request);
        if (!(node instanceof JMSConnectionFactoriesTreeNode)) {
            node = this.getJMSConnectionFactoriesNode(request);
            request.getSession().setAttribute("lastNodeId", node.getNodeID());
        }
        // Children are filled in before they are read, so the table reflects the factories present
        // at the time of this request.
        node.addChildren();
        ManagementFacade facade = getManagementFacade();
        List elements = new ArrayList();
        // Every child is cast to JMSConnectionFactoryTreeNode, so a child of any other type makes
        // init throw ClassCastException; each factory is fetched by its domain, server and name
        // and given a link to its own node.
        for (Iterator it = node.getChildren().iterator(); it.hasNext(); ) {
        	JMSConnectionFactoryTreeNode child = (JMSConnectionFactoryTreeNode) it.next();
            JMSConnectionFactory jmscf = facade.getJMSConnectionFactory(child.getDomainName(), child.getServerName(), child.getName());
            jmscf.setLink(calculateNodeLink(child));
            elements.add(jmscf);
        }
        // An empty child list yields an empty TableList rather than null, so the page and delete
        // always find a list in the form.
        TableList list = new TableList("name");
        list.setElements(elements);
        jmsForm.setList(list);
        return mapping.findForward("success");
    }
    
    /**
     * Invoked when the 'Create' button has been pressed
     * 
     * @return forward
     */
    public ActionForward create(ActionMapping mapping,
                              ActionForm     form,
                              HttpServletRequest      request,
                              HttpServletResponse      response)
        throws Exception 
    {
        return mapping.findForward("create");
    }
    
    
    /**
     * Invoked when the 'Remove' button has been pressed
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
        JMSConnectionFactoriesForm jmsForm = (JMSConnectionFactoriesForm) form;
        TableList list = jmsForm.getList();
        Management mejb = this.getManagementEJB();
        JMSRemoveConnectionFactoryCommand rc = new JMSRemoveConnectionFactoryCommandImpl();
        rc.setManagementEJB(mejb);
        rc.setManagementCommandLog(new CommandLog(log));
        // Rows are collected here and removed only after the loop, because removing them inside it
        // would shift the indexes that pair each delete flag with its element.
        ArrayList removed = new ArrayList();
        for (int i = 0; i < list.getDeleteElement().size(); i++) {
        	// The flag becomes true only for a non-null string equal to "true" ignoring case; any
        	// other value, including null, leaves that row alone. For example, flags
        	// ["true","false"] remove only element 0.
        	Boolean delete = new Boolean((String) list.getDeleteElement().get(i));
            if (delete.booleanValue()) {
                JMSConnectionFactory jmscf = (JMSConnectionFactory) list.getElement(i);
                removed.add(jmscf);
                rc.setFactoryName(jmscf.getName());
                // One command object is reused for every checked row with only the factory name
                // changed; a failed validation or a failed execute stops the loop at that row and
                // propagates.
                if (rc.validate()) {
                    try {
                        rc.execute();
                    } catch (Exception e) {
                        throw new JMXCommunicationException("Error while trying to remove JMS ConnectionFactory", e);
                    }
                } else {
                    throw new JMXCommandValidationException("JMSRemoveConnectionFactoryCommand not valid while trying to remove JMS ConnectionFactory");
                }
            }
        }
        // Reached only when every checked row's command succeeded; if one throws, the list is left
        // unchanged, including rows whose commands already ran.
        Iterator it = removed.iterator();
        while (it.hasNext()) {
            JMSConnectionFactory factory = (JMSConnectionFactory) it.next();
            list.remove(factory);
        }
        this.resetDeleteList(list, jmsForm);
        return mapping.findForward("delete");
    }
    
    
    /**
     * Wrapped in a new CommandLog for each remove command this class builds.
     */
    static final Category log            = Category.getInstance(JMSConnectionFactoriesAction.class);

}

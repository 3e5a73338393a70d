/*
 * Struts action methods for one thread pool: each reads a ThreadPoolForm, does its work, and
 * returns a named forward. initCreate and init fill the form, and statistics attaches statistics
 * data to it. save, create and delete all follow the same order: build a command, give it the
 * management EJB and a CommandLog over this class's logger, copy values from the form, validate,
 * then execute. A false validate throws JMXCommandValidationException, and any exception from
 * execute is wrapped in JMXCommunicationException.
 */
package com.obnefen.eas.management3.struts.threadpool;

import com.obnefen.eas.api.commands.ThreadPoolChangeCommand;
import com.obnefen.eas.api.commands.ThreadPoolCreateCommand;
import com.obnefen.eas.api.commands.ThreadPoolRemoveCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.ThreadPool;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.threadpool.ThreadPoolTreeNode;
import com.obnefen.eas.management3.treemodel.threadpool.ThreadPoolsTreeNode;
import com.obnefen.eas.toolcommands.threadpool.ThreadPoolChangeCommandImpl;
import com.obnefen.eas.toolcommands.threadpool.ThreadPoolCreateCommandImpl;
import com.obnefen.eas.toolcommands.threadpool.ThreadPoolRemoveCommandImpl;
import com.obnefen.eas.util.CommandLog;

import java.util.List;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ThreadPoolAction extends ManagementAction {
    /**
     * Logger shared by all instances; every command built here gets a CommandLog wrapping it, so
     * command messages land in this class's category.
     */
    static final Category log;
    /**
     * Set by the static block from the class name and used there only to obtain log.
     */
    static Class thisClass;


    /**
     * Resets the form for a new pool and hands it the pool names already present for the session's
     * domainName and serverName.
     */
    public ActionForward initCreate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ThreadPoolForm threadPoolForm = (ThreadPoolForm) form;
        threadPoolForm.init();
        ManagementFacade facade = getManagementFacade();
        HttpSession session = request.getSession();
        // Both session attributes are read without checks; if they are absent, null is passed on
        // to the facade.
        threadPoolForm.setExistingNames(facade.getThreadPoolNames((String) session.getAttribute("domainName"), (String) session.getAttribute("serverName")));
        return mapping.findForward("success");
    }

    public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        super.init(mapping, form, request, response);
        ThreadPoolForm threadPoolForm = (ThreadPoolForm) form;
        threadPoolForm.init();
        // The selected node must be a ThreadPoolTreeNode or the cast throws ClassCastException;
        // with no node, the form keeps the values set by init().
        ThreadPoolTreeNode node = (ThreadPoolTreeNode) findManagementTreeNode(request);
        ManagementFacade facade = getManagementFacade();
        if (node != null) {
            // Current values are fetched from the facade by the node's domain, server and name
            // rather than taken from the node.
            ThreadPool threadPool = facade.getThreadPool(node.getDomainName(), node.getServerName(), node.getName());
            threadPoolForm.setName(threadPool.getName());
            threadPoolForm.setDescription(threadPool.getDescription());
            threadPoolForm.setMaxThreadCount(threadPool.getMaxThreadCount());
        }
        return mapping.findForward("success");
    }

    public ActionForward save(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ThreadPoolForm threadPoolForm = (ThreadPoolForm) form;
        // A failed form check returns to the mapping's input page instead of a named forward.
        if (!validate(threadPoolForm, mapping, request))
            return new ActionForward(mapping.getInput());
        Management management = getManagementEJB();
        // Only the name and max thread count are set on the change command; the form's description
        // is not passed.
        ThreadPoolChangeCommand changeCommand = new ThreadPoolChangeCommandImpl();
        changeCommand.setManagementEJB(management);
        changeCommand.setManagementCommandLog(new CommandLog(log));
        changeCommand.setName(threadPoolForm.getName());
        changeCommand.setMaxThreadCount(threadPoolForm.getMaxThreadCount());
        // validate must pass before execute runs; on false nothing is executed.
        if (!changeCommand.validate())
            throw new JMXCommandValidationException("ChangeThreadPoolCommand not valid while trying to save ThreadPool");
        try {
            changeCommand.execute();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // The cause is kept in the wrapper, so the original remote error stays reachable for
            // whoever handles it.
            throw new JMXCommunicationException("Error while trying to save ThreadPool", exception);
        }
        return mapping.findForward("save");
    }

    public ActionForward threadpool(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return mapping.findForward("success");
    }

    public ActionForward threadpoolstatistics(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Alias that gives the same result as statistics under another action name.
        return statistics(mapping, form, request, response);
    }

    public ActionForward statistics(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ThreadPoolForm threadPoolForm = (ThreadPoolForm) form;
        HttpSession session = request.getSession();
        String domainName = (String) session.getAttribute("domainName");
        String serverName = (String) session.getAttribute("serverName");
        // Domain and server come from the session and the pool name from the form, so the form's
        // name must already be filled, for example by init.
        List list = getStatisticsFacade().getThreadpoolStatistics(domainName, serverName, threadPoolForm.getName());
        // A null list clears the producer, so no producer from an earlier request stays on the
        // form.
        if (list != null)
            threadPoolForm.setThreadPoolDatasetProducer(new ThreadPoolDatasetProducer(list));
        else
            threadPoolForm.setThreadPoolDatasetProducer(null);
        return mapping.findForward("success");
    }

    /**
     * Unlike save, this reads domain and server from the selected node, which must be a
     * ThreadPoolsTreeNode. If no node is found, reading its domain name throws NullPointerException.
     */
    public ActionForward create(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ThreadPoolForm threadPoolForm = (ThreadPoolForm) form;
        if (!validate(threadPoolForm, mapping, request))
            return new ActionForward(mapping.getInput());
        // The selected node must be a ThreadPoolsTreeNode here, not a ThreadPoolTreeNode as in
        // init.
        ThreadPoolsTreeNode node = (ThreadPoolsTreeNode) findManagementTreeNode(request);
        ManagementFacade facade = getManagementFacade();
        String domainName = node.getDomainName();
        String serverName = node.getServerName();
        Management management = getManagementEJB();
        ThreadPoolCreateCommand createCommand = new ThreadPoolCreateCommandImpl();
        createCommand.setManagementEJB(management);
        createCommand.setManagementCommandLog(new CommandLog(log));
        createCommand.setName(threadPoolForm.getName());
        createCommand.setDescription(threadPoolForm.getDescription());
        createCommand.setMaxThreadCount(threadPoolForm.getMaxThreadCount());
        if (!createCommand.validate())
            throw new JMXCommandValidationException("ThreadPoolCreateCommand not valid while trying to create ThreadPool");
        try {
            createCommand.execute();
        }
        catch (Exception exception) {
            throw new JMXCommunicationException("Error while trying to create ThreadPool", exception);
        }
        return mapping.findForward("create");
    }

    /**
     * Only the command's validate guards removal; the form itself is not validated.
     */
    public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ThreadPoolForm threadPoolForm = (ThreadPoolForm) form;
        Management management = getManagementEJB();
        ThreadPoolRemoveCommand removeCommand = new ThreadPoolRemoveCommandImpl();
        removeCommand.setManagementEJB(management);
        removeCommand.setManagementCommandLog(new CommandLog(log));
        removeCommand.setName(threadPoolForm.getName());
        if (!removeCommand.validate())
            throw new JMXCommandValidationException("TheradPoolRemoveCommand not valid while trying to remove TheadPool");
        try {
            removeCommand.execute();
        }
        catch (Exception exception) {
            throw new JMXCommunicationException("Error while trying to remove ThreadPool", exception);
        }
        return mapping.findForward("delete");
    }

    public ThreadPoolAction() {
    }

    static  {
        // Turns a ClassNotFoundException into NoClassDefFoundError, so class initialization fails
        // instead of leaving log unset.
        if (thisClass == null)
            try {
                thisClass = Class.forName("com.obnefen.eas.management3.struts.threadpool.ThreadPoolAction");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        log = Category.getInstance(thisClass);
    }
}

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

/**
 * Struts action methods for a single thread pool. Each takes the standard action signature and
 * answers with a named forward.
 */
public class ThreadPoolAction extends ManagementAction {
    static final Category log;
    static Class thisClass;


    /**
     * Prepares the create page. The form is reset first, then filled with the pool names already
     * present on the session's domain and server.
     */
    public ActionForward initCreate(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        ThreadPoolForm threadpoolform = (ThreadPoolForm) actionform;
        threadpoolform.init();
        ManagementFacade managementfacade = getManagementFacade();
        HttpSession httpsession = httpservletrequest.getSession();
        // Domain and server come from session attributes. If an attribute is missing, null is
        // passed on to the facade.
        threadpoolform.setExistingNames(managementfacade.getThreadPoolNames((String) httpsession.getAttribute("domainName"), (String) httpsession.getAttribute("serverName")));
        return actionmapping.findForward("success");
    }

    /**
     * Runs super.init before resetting the form. If no tree node is found, the form keeps the
     * values from init().
     */
    public ActionForward init(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        super.init(actionmapping, actionform, httpservletrequest, httpservletresponse);
        ThreadPoolForm threadpoolform = (ThreadPoolForm) actionform;
        threadpoolform.init();
        // The selected node must be a ThreadPoolTreeNode. A node of any other type throws
        // ClassCastException here.
        ThreadPoolTreeNode threadpooltreenode = (ThreadPoolTreeNode) findManagementTreeNode(httpservletrequest);
        ManagementFacade managementfacade = getManagementFacade();
        if (threadpooltreenode != null) {
            // Reads the pool fresh from the facade instead of using values cached on the tree
            // node.
            ThreadPool threadpool = managementfacade.getThreadPool(threadpooltreenode.getDomainName(), threadpooltreenode.getServerName(), threadpooltreenode.getName());
            threadpoolform.setName(threadpool.getName());
            threadpoolform.setDescription(threadpool.getDescription());
            threadpoolform.setMaxThreadCount(threadpool.getMaxThreadCount());
        }
        return actionmapping.findForward("success");
    }

    /**
     * Form validation failure sends the user back to the input page, and no command reaches the
     * server. The change command carries only the name and max thread count.
     */
    public ActionForward save(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        ThreadPoolForm threadpoolform = (ThreadPoolForm) actionform;
        if (!validate(threadpoolform, actionmapping, httpservletrequest))
            return new ActionForward(actionmapping.getInput());
        Management management = getManagementEJB();
        ThreadPoolChangeCommand changethreadpoolcommand = new ThreadPoolChangeCommandImpl();
        changethreadpoolcommand.setManagementEJB(management);
        changethreadpoolcommand.setManagementCommandLog(new CommandLog(log));
        changethreadpoolcommand.setName(threadpoolform.getName());
        changethreadpoolcommand.setMaxThreadCount(threadpoolform.getMaxThreadCount());
        // The command's own check runs after the form check. A failure here throws an exception
        // instead of redisplaying the form.
        if (!changethreadpoolcommand.validate())
            throw new JMXCommandValidationException("ChangeThreadPoolCommand not valid while trying to save ThreadPool");
        // Any execution failure is rethrown as JMXCommunicationException with the original
        // exception as its cause.
        try {
            changethreadpoolcommand.execute();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            throw new JMXCommunicationException("Error while trying to save ThreadPool", exception);
        }
        return actionmapping.findForward("save");
    }

    public ActionForward threadpool(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        return actionmapping.findForward("success");
    }

    /**
     * Alias that forwards to statistics.
     */
    public ActionForward threadpoolstatistics(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        return statistics(actionmapping, actionform, httpservletrequest, httpservletresponse);
    }

    /**
     * The pool name comes from the form, while domain and server come from the session, not from a
     * tree node.
     */
    public ActionForward statistics(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        ThreadPoolForm threadpoolform = (ThreadPoolForm) actionform;
        HttpSession httpsession = httpservletrequest.getSession();
        String domainName = (String) httpsession.getAttribute("domainName");
        String serverName = (String) httpsession.getAttribute("serverName");
        List list = getStatisticsFacade().getThreadpoolStatistics(domainName, serverName, threadpoolform.getName());
        // A null list clears the producer, so an earlier pool's dataset is not shown again.
        if (list != null)
            threadpoolform.setThreadPoolDatasetProducer(new ThreadPoolDatasetProducer(list));
        else
            threadpoolform.setThreadPoolDatasetProducer(null);
        return actionmapping.findForward("success");
    }

    /**
     * Unlike save, this reads domain and server from the selected node, which must be a
     * ThreadPoolsTreeNode. If no node is found, line 109 throws NullPointerException.
     */
    public ActionForward create(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        ThreadPoolForm threadpoolform = (ThreadPoolForm) actionform;
        if (!validate(threadpoolform, actionmapping, httpservletrequest))
            return new ActionForward(actionmapping.getInput());
        ThreadPoolsTreeNode threadpoolstreenode = (ThreadPoolsTreeNode) findManagementTreeNode(httpservletrequest);
        ManagementFacade managementfacade = getManagementFacade();
        String domainName = threadpoolstreenode.getDomainName();
        String serverName = threadpoolstreenode.getServerName();
        Management management = getManagementEJB();
        ThreadPoolCreateCommand createthreadpoolcommand = new ThreadPoolCreateCommandImpl();
        createthreadpoolcommand.setManagementEJB(management);
        createthreadpoolcommand.setManagementCommandLog(new CommandLog(log));
        createthreadpoolcommand.setName(threadpoolform.getName());
        createthreadpoolcommand.setDescription(threadpoolform.getDescription());
        createthreadpoolcommand.setMaxThreadCount(threadpoolform.getMaxThreadCount());
        // Checked after the form passes, so a rejected command ends in an exception and not a
        // redisplayed form.
        if (!createthreadpoolcommand.validate())
            throw new JMXCommandValidationException("ThreadPoolCreateCommand not valid while trying to create ThreadPool");
        try {
            createthreadpoolcommand.execute();
        }
        catch (Exception exception) {
            throw new JMXCommunicationException("Error while trying to create ThreadPool", exception);
        }
        return actionmapping.findForward("create");
    }

    /**
     * No form validation runs before removal. Only the command's validate guards the name taken
     * from the form.
     */
    public ActionForward delete(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        ThreadPoolForm threadpoolform = (ThreadPoolForm) actionform;
        Management management = getManagementEJB();
        ThreadPoolRemoveCommand removethreadpoolcommand = new ThreadPoolRemoveCommandImpl();
        removethreadpoolcommand.setManagementEJB(management);
        removethreadpoolcommand.setManagementCommandLog(new CommandLog(log));
        removethreadpoolcommand.setName(threadpoolform.getName());
        if (!removethreadpoolcommand.validate())
            throw new JMXCommandValidationException("TheradPoolRemoveCommand not valid while trying to remove TheadPool");
        try {
            removethreadpoolcommand.execute();
        }
        catch (Exception exception) {
            throw new JMXCommunicationException("Error while trying to remove ThreadPool", exception);
        }
        return actionmapping.findForward("delete");
    }

    public ThreadPoolAction() {
    }

    static  {
        // The logger is keyed by this class. A ClassNotFoundException cannot leave a static
        // initializer as a checked exception, so it is rethrown as NoClassDefFoundError.
        if (thisClass == null)
            try {
                thisClass = Class.forName("com.obnefen.eas.management3.struts.threadpool.ThreadPoolAction");
            }
            catch (ClassNotFoundException classnotfoundexception) {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
        log = Category.getInstance(thisClass);
    }
}

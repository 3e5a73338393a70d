package com.obnefen.eas.management3.struts.threadpool;

import com.obnefen.eas.api.commands.ThreadPoolRemoveCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.ThreadPool;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.threadpool.ThreadPoolTreeNode;
import com.obnefen.eas.management3.treemodel.threadpool.ThreadPoolsTreeNode;
import com.obnefen.eas.toolcommands.threadpool.ThreadPoolRemoveCommandImpl;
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
 * List page for all thread pools of a server, with bulk delete driven by per-row flags.
 */
public class ThreadPoolsAction extends ManagementAction {
    static final Category log;
    static Class thisClass;


    public ActionForward init(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        super.init(actionmapping, actionform, httpservletrequest, httpservletresponse);
        ThreadPoolsForm threadpoolsform = (ThreadPoolsForm) actionform;
        threadpoolsform.init();
        ManagementTreeNode managementtreenode = findManagementTreeNode(httpservletrequest);
        // Any other node, null included, falls back to the thread pools node, which becomes the
        // last clicked node.
        if (!(managementtreenode instanceof ThreadPoolsTreeNode)) {
            managementtreenode = getThreadPoolsTreeNode(httpservletrequest);
            httpservletrequest.getSession().setAttribute("lastNodeId", managementtreenode.getNodeID());
        }
        // Reloads the children from the server before listing, so the table matches current state.
        managementtreenode.addChildren();
        ManagementFacade managementfacade = getManagementFacade();
        List list = new ArrayList();
        for (Iterator iterator = managementtreenode.getChildren().iterator(); iterator.hasNext();) {
            // Every child must be a ThreadPoolTreeNode, otherwise this cast throws.
            ThreadPoolTreeNode threadpooltreenode = (ThreadPoolTreeNode) iterator.next();
            ThreadPool threadpool = managementfacade.getThreadPool(threadpooltreenode.getDomainName(), threadpooltreenode.getServerName(), threadpooltreenode.getName());
            // Each row gets the link of its tree node so it can open that node's page.
            String link = calculateNodeLink(threadpooltreenode);
            threadpool.setLink(link);
            list.add(threadpool);
        }

        TableList threadpoolstablelist = new TableList("name");
        threadpoolstablelist.setElements(list);
        threadpoolsform.setList(threadpoolstablelist);
        return actionmapping.findForward("success");
    }

    public ActionForward create(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        return actionmapping.findForward("create");
    }

    /**
     * Removes every row whose delete flag is "true". Flags and elements share the same index.
     */
    public ActionForward delete(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception {
        ThreadPoolsForm threadpoolsform = (ThreadPoolsForm) actionform;
        TableList threadpoolstablelist = threadpoolsform.getList();
        Management management = getManagementEJB();
        // One command instance serves all rows. Only its name changes per iteration.
        ThreadPoolRemoveCommand removethreadpoolcommand = new ThreadPoolRemoveCommandImpl();
        removethreadpoolcommand.setManagementEJB(management);
        removethreadpoolcommand.setManagementCommandLog(new CommandLog(log));
        List list = new ArrayList();
        for (int i = 0; i < threadpoolstablelist.getDeleteElement().size(); i++) {
            // Boolean(String) is true only for "true" in any case. Null or any other text counts
            // as not selected.
            Boolean selected = new Boolean((String) threadpoolstablelist.getDeleteElement().get(i));
            if (selected.booleanValue()) {
                ThreadPool threadpool = (ThreadPool) threadpoolstablelist.getElement(i);
                list.add(threadpool);
                removethreadpoolcommand.setName(threadpool.getName());
                // A failed check or execution aborts the loop. Pools removed earlier in the loop
                // are already gone, and the table is left unchanged.
                if (!removethreadpoolcommand.validate())
                    throw new JMXCommandValidationException("ThreadPoolRemoveCommand not valid while trying to remove ThreadPool");
                try {
                    removethreadpoolcommand.execute();
                }
                catch (Exception exception) {
                    throw new JMXCommunicationException("Error while trying to remove ThreadPool", exception);
                }
            }
        }

        ThreadPool threadpool;
        // Rows leave the table only after the loop, because removing inside it would shift the
        // indices that getElement(i) relies on.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); threadpoolstablelist.remove(threadpool))
            threadpool = (ThreadPool) iterator.next();

        resetDeleteList(threadpoolstablelist, threadpoolsform);
        return actionmapping.findForward("delete");
    }

    public ThreadPoolsAction() {
    }

    static  {
        if (thisClass == null)
            try {
                thisClass = Class.forName("com.obnefen.eas.management3.struts.threadpool.ThreadPoolsAction");
            }
            catch (ClassNotFoundException classnotfoundexception) {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
        log = Category.getInstance(thisClass);
    }
}

/*
 * Lists the thread pools of one server as a table and removes the ones ticked in it. init picks
 * the thread pools tree node, reloads its children, fetches each pool's data from the facade,
 * gives each row a link to its node, and stores the rows in a TableList on the form. delete reads
 * the ticked flags from that same TableList, so it relies on init having filled the form's list.
 * Each ticked pool is removed with one shared remove command, then dropped from the table.
 */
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

public class ThreadPoolsAction extends ManagementAction {
    static final Category log;
    static Class thisClass;


    public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        super.init(mapping, form, request, response);
        ThreadPoolsForm threadPoolsForm = (ThreadPoolsForm) form;
        threadPoolsForm.init();
        ManagementTreeNode node = findManagementTreeNode(request);
        // Any other node, null included, falls back to the thread pools node, which becomes the
        // last clicked node.
        if (!(node instanceof ThreadPoolsTreeNode)) {
            node = getThreadPoolsTreeNode(request);
            request.getSession().setAttribute("lastNodeId", node.getNodeID());
        }
        // Children are reloaded before reading; with no pools, getChildren gives an empty list and
        // the table is empty.
        node.addChildren();
        ManagementFacade facade = getManagementFacade();
        List list = new ArrayList();
        for (Iterator iterator = node.getChildren().iterator(); iterator.hasNext();) {
            // Every child is cast to ThreadPoolTreeNode; any other child type throws
            // ClassCastException.
            ThreadPoolTreeNode child = (ThreadPoolTreeNode) iterator.next();
            ThreadPool threadPool = facade.getThreadPool(child.getDomainName(), child.getServerName(), child.getName());
            String link = calculateNodeLink(child);
            threadPool.setLink(link);
            list.add(threadPool);
        }

        TableList tableList = new TableList("name");
        tableList.setElements(list);
        threadPoolsForm.setList(tableList);
        return mapping.findForward("success");
    }

    public ActionForward create(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        return mapping.findForward("create");
    }

    public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ThreadPoolsForm threadPoolsForm = (ThreadPoolsForm) form;
        TableList tableList = threadPoolsForm.getList();
        Management management = getManagementEJB();
        ThreadPoolRemoveCommand removeCommand = new ThreadPoolRemoveCommandImpl();
        removeCommand.setManagementEJB(management);
        removeCommand.setManagementCommandLog(new CommandLog(log));
        List list = new ArrayList();
        // Delete flags line up by index with the table elements; each is a string that
        // Boolean(String) reads as true only for "true" in any case, while null or other text
        // means not ticked.
        for (int i = 0; i < tableList.getDeleteElement().size(); i++) {
            Boolean selected = new Boolean((String) tableList.getDeleteElement().get(i));
            if (selected.booleanValue()) {
                ThreadPool threadPool = (ThreadPool) tableList.getElement(i);
                list.add(threadPool);
                // One command object is reused and only its name changes per pool. An exception
                // thrown mid-loop leaves pools removed earlier gone from the server but still in
                // the table.
                removeCommand.setName(threadPool.getName());
                if (!removeCommand.validate())
                    throw new JMXCommandValidationException("ThreadPoolRemoveCommand not valid while trying to remove ThreadPool");
                try {
                    removeCommand.execute();
                }
                catch (Exception exception) {
                    throw new JMXCommunicationException("Error while trying to remove ThreadPool", exception);
                }
            }
        }

        ThreadPool threadPool;
        // Rows are dropped only after the loop, so the indexes used with getElement(i) do not
        // shift while flags are read; the update clause removes each pool right after the body
        // assigns it.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); tableList.remove(threadPool))
            threadPool = (ThreadPool) iterator.next();

        resetDeleteList(tableList, threadPoolsForm);
        return mapping.findForward("delete");
    }

    public ThreadPoolsAction() {
    }

    static  {
        // Turns a ClassNotFoundException into NoClassDefFoundError, so class initialization fails
        // instead of leaving log unset.
        if (thisClass == null)
            try {
                thisClass = Class.forName("com.obnefen.eas.management3.struts.threadpool.ThreadPoolsAction");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        log = Category.getInstance(thisClass);
    }
}

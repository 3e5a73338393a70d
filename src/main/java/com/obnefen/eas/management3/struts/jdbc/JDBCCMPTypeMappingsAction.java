/*
 * Drives the page that lists JDBC CMP type mappings and deletes selected ones. init settles on the
 * mappings tree node and expands its children. It loads each child mapping through the management
 * facade and stores them in the form as a TableList. delete reads the per-row delete flags from
 * that same TableList, runs one remove command per flagged row, and only then drops those rows
 * from the list. delete therefore depends on init having filled the form's list first.
 */
package com.obnefen.eas.management3.struts.jdbc;

import com.obnefen.eas.api.commands.JDBCRemoveCMPTypeMappingCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.CMPTypeMapping;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.ManagementTreeNode;
import com.obnefen.eas.management3.treemodel.jdbc.JDBCCMPTypeMappingTreeNode;
import com.obnefen.eas.management3.treemodel.jdbc.JDBCCMPTypeMappingsTreeNode;
import com.obnefen.eas.toolcommands.jdbc.JDBCRemoveCMPTypeMappingCommandImpl;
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

public class JDBCCMPTypeMappingsAction extends ManagementAction {
  /**
   * Wrapped in a CommandLog for each remove command, so command output is written under this
   * class's category.
   */
  final static Category log = Category.getInstance(JDBCCMPTypeMappingsAction.class);

  public ActionForward init( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response ) throws Exception {
    super.init(mapping, form, request, response);

    JDBCCMPTypeMappingsForm f = (JDBCCMPTypeMappingsForm) form;
    // Clears the form before it is refilled, so no rows from an earlier request survive.
    f.init();

    ManagementTreeNode managementTreeNode = findManagementTreeNode(request);

    // When the request does not point at the mappings container (for example a single mapping
    // node), fall back to the container. That way getChildren below yields mappings, and the
    // session's last node matches the page shown.
    if (!(managementTreeNode instanceof JDBCCMPTypeMappingsTreeNode)) {
      managementTreeNode = getCMPTypeMappingsNode(request);

      // Save the last clicked node ID in the session
      request.getSession().setAttribute("lastNodeId", managementTreeNode.getNodeID());
    }

    // Children must be built before getChildren is read. The loop casts every child to
    // JDBCCMPTypeMappingTreeNode, so any other child type fails with ClassCastException.
    managementTreeNode.addChildren();

    // Display all existing typeMappings

    ManagementFacade managementFacade = getManagementFacade();

    List list = new ArrayList();

    for (Iterator iterator = managementTreeNode.getChildren().iterator(); iterator.hasNext();) {
      JDBCCMPTypeMappingTreeNode mtn = (JDBCCMPTypeMappingTreeNode) iterator.next();

      // One facade lookup per mapping, addressed by the node's domain, server and mapping name.
      CMPTypeMapping cm = managementFacade.getCMPTypeMapping(mtn.getDomainName(), mtn.getServerName(), mtn.getName());

      // Attaches the tree link so each table row can navigate to its mapping node.
      cm.setLink(calculateNodeLink(mtn));

      list.add(cm);
    }

    TableList tableList = new TableList("name");
    tableList.setElements(list);
    // This list is the one delete later indexes, so row i here is delete element i there.
    f.setList(tableList);

    return mapping.findForward("success");
  }

  public ActionForward create( ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response ) throws Exception {
    // No form work; only selects the view for creating a mapping.
    return mapping.findForward("create");
  }

  public ActionForward delete( ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response ) throws Exception {
    JDBCCMPTypeMappingsForm f = (JDBCCMPTypeMappingsForm) form;

    TableList tableList = f.getList();

    Management managementEJB = getManagementEJB();

    JDBCRemoveCMPTypeMappingCommand command = new JDBCRemoveCMPTypeMappingCommandImpl();

    command.setManagementEJB(managementEJB);

    command.setManagementCommandLog(new CommandLog(log));

    List removeMappings = new ArrayList();

    // Delete flags are strings parsed with new Boolean, so only "true" in any letter case marks a
    // row; null or any other text leaves it.
    for (int i = 0; i < tableList.getDeleteElement().size(); i++) {
      if (new Boolean((String) tableList.getDeleteElement().get(i)).booleanValue()) {
        CMPTypeMapping mapping2Remove = (CMPTypeMapping) tableList.getElement(i);

        // Remember the Mapping that must be removed
        removeMappings.add(mapping2Remove);

        // Now execute the removeMapping command
        command.setName(mapping2Remove.getName());

        // A failed validation or execution throws and stops the loop. Mappings already removed on
        // the server then stay removed, while the table list is left untouched.
        if (command.validate()) {
          try {
            command.execute();
          } catch (Exception e) {
            throw new JMXCommunicationException("Error while trying to remove JDBC CMPTypeMapping", e);
          }
        } else {
          throw new JMXCommandValidationException("JDBCRemoveCMPTypeMappingCommand not valid while trying to remove JDBC CMPTypeMapping");
        }
      }
    }

    // Rows are removed only after the loop; removing inside it would shift elements and break the
    // index match between getDeleteElement and getElement.
    for (Iterator iterator = removeMappings.iterator(); iterator.hasNext();) {
      CMPTypeMapping mapping2Remove = (CMPTypeMapping) iterator.next();

      tableList.remove(mapping2Remove);

    }

    // Now reset the delete list
    resetDeleteList(tableList, f);

    // Reached only when every flagged row was removed without error.
    return mapping.findForward("delete");
  }

}

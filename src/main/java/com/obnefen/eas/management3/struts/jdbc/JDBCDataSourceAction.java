/*
 * Handles the single data source page through separate dispatch methods. initCreate and init fill
 * JDBCDataSourceForm for a new or an existing entry. save and delete turn the form into change or
 * remove commands sent through the management EJB. driverClassChanged, scan, test and next serve
 * in-page buttons. Every method except init takes domain and server from the session attributes
 * "domainName" and "serverName"; init takes them from the selected tree node. setData is the
 * shared refresh of the driver and CMP mapping select lists, and it also clears any earlier test
 * result.
 */
package com.obnefen.eas.management3.struts.jdbc;

import com.obnefen.eas.api.commands.JDBCChangeDataSourceCommand;
import com.obnefen.eas.api.commands.JDBCRemoveDataSourceCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.datamodel.DataSource;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.treemodel.jdbc.JDBCDataSourceTreeNode;
import com.obnefen.eas.toolcommands.jdbc.JDBCChangeDataSourceCommandImpl;
import com.obnefen.eas.toolcommands.jdbc.JDBCRemoveDataSourceCommandImpl;
import com.obnefen.eas.util.CommandLog;

import java.util.Properties;

import javax.management.MBeanException;
import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class JDBCDataSourceAction extends AbstractJDBCDataSourceAction {
  /**
   * Passed to each command as a CommandLog, so command output is logged under this action.
   */
  final static Category log = Category.getInstance(JDBCDataSourceAction.class);

  // #####################################################
  // ActionForward form page methods
  // #####################################################
  public ActionForward initCreate( ActionMapping mapping,
                                   ActionForm form,
                                   HttpServletRequest request,
                                   HttpServletResponse response ) throws Exception {
    JDBCDataSourceForm f = (JDBCDataSourceForm) form;
    // Resets to the form defaults, including the default driver class and CMP mapping, so the
    // create page starts blank.
    f.init();

    ManagementFacade managementFacade = getManagementFacade();

    // Set all the existing names
    HttpSession session = request.getSession();
    String domainName = (String) session.getAttribute("domainName");
    String serverName = (String) session.getAttribute("serverName");
    // Gives the form the data source names already in use on this server.
    f.setExistingNames(managementFacade.getDataSourceNames(domainName, serverName));

    // Now set the form
    setData(f, managementFacade, domainName, serverName);

    return mapping.findForward("success");
  }

  public ActionForward init( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response ) throws Exception {
    super.init(mapping, form, request, response);

    JDBCDataSourceForm f = (JDBCDataSourceForm) form;
    f.init();

    // The found node must be a JDBCDataSourceTreeNode or null; any other node type throws
    // ClassCastException here.
    JDBCDataSourceTreeNode node = (JDBCDataSourceTreeNode) findManagementTreeNode(request);

    ManagementFacade managementFacade = getManagementFacade();

    // These stay null when no node is found, and setData is then queried with null domain and
    // server.
    String domainName = null;
    String serverName = null;

    if (node != null) {
      domainName = node.getDomainName();
      serverName = node.getServerName();

      // Now set everything the form
      DataSource dataSource = managementFacade.getDataSource(domainName, serverName, node.getName());

      f.setName(dataSource.getName());
      f.setDescription(dataSource.getDescription());
      f.setDriverClass(dataSource.getDriverClass());
      f.setJndiName(dataSource.getJndiName());
      f.setCmpTypeMapping(dataSource.getCmpTypeMapping());

      // driverPropertyInfo is still the empty array from f.init here, so dataSourceProperties is
      // rebuilt from the loaded properties alone. The property info set on the next lines does not
      // change it.
      f.setLoadedProperties(dataSource.getProperties());
      f.setDriverPropertyInfo(dataSource.getDriverPropertyInfo());

      // set all the loader properties
      f.setDataSourceLoaderProperties(dataSource.getDataSourceLoaderProperties());

      // Check if it is a full dataSource
      f.setDataSource(getManagementFacade().isJDBCDriverDataSource(domainName, serverName, f.getDriverClass()));

      // Now load all propertyInfo depending on whether it is a full dataSource
      Properties props = f.getLoadedProperties();

      // Fetches property info for the stored driver using the stored url; getProperty yields null
      // when the loaded properties have no "url".
      f.setDriverPropertyInfo(getManagementFacade().getJDBCDriverPropertyInfo(domainName, serverName, f.getDriverClass(),
                                                                              props.getProperty(f.URL_PROPERTY_NAME),
                                                                              props));
    }

    // Runs whether or not a node was found, so the select lists are always filled.
    setData(f, managementFacade, domainName, serverName);

    return mapping.findForward("success");
  }

  private void setData( JDBCDataSourceForm f, ManagementFacade managementFacade, String domainName, String serverName ) {
    f.setJdbcDrivers(managementFacade.getJDBCDrivers(domainName, serverName));
    f.setCmpTypeMappings(managementFacade.getCMPTypeMappingNames(domainName, serverName));
    // Clears the message so a result from an earlier test is not shown on a freshly loaded page.
    f.setTestDriverMessage(null);
  }

  // #####################################################
  // End of ActionForward form page methods
  // #####################################################

  public ActionForward save( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response ) throws Exception {
    JDBCDataSourceForm f = (JDBCDataSourceForm) form;

    // Validate form
    if (!validate(f, mapping, request)) {
      // On a failed validation the user goes back to the input page and no command is built.
      return new ActionForward(mapping.getInput());
    }

    Management managementEJB = getManagementEJB();

    JDBCChangeDataSourceCommand changeCommand = new JDBCChangeDataSourceCommandImpl();

    changeCommand.setManagementEJB(managementEJB);

    changeCommand.setManagementCommandLog(new CommandLog(log));

    changeCommand.setResourceName(f.getName());
    changeCommand.setCmpTypeMapping(f.getCmpTypeMapping());
    changeCommand.setDescription(f.getDescription());
    // Sends the merged connection properties (driver defaults overridden by loaded values plus
    // form edits), not just the loaded set.
    changeCommand.setDriverProperties(f.getDataSourcePropertiesMap());
    changeCommand.setDataSourceLoaderProperties(f.getDataSourceLoaderProperties());
    changeCommand.setJndiName(f.getJndiName());

    // The command must validate before it runs. A failed validation raises
    // JMXCommandValidationException; any execution error is wrapped in JMXCommunicationException.
    if (changeCommand.validate()) {
      try {
        changeCommand.execute();
      } catch (Exception e) {
        throw new JMXCommunicationException("Error while trying to save JDBC DataSource", e);
      }
    } else {
      throw new JMXCommandValidationException("JDBCChangeDataSourceCommand not valid while trying to save JDBC DataSource");
    }

    return mapping.findForward("save");
  }

  public ActionForward delete( ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response ) throws Exception {
    JDBCDataSourceForm f = (JDBCDataSourceForm) form;

    Management managementEJB = getManagementEJB();

    JDBCRemoveDataSourceCommand removeCommand = new JDBCRemoveDataSourceCommandImpl();

    removeCommand.setManagementEJB(managementEJB);
    removeCommand.setManagementCommandLog(new CommandLog(log));
    // The data source to remove is identified only by the form's name field.
    removeCommand.setResourceName(f.getName());

    if (removeCommand.validate()) {
      try {
        removeCommand.execute();
      } catch (Exception e) {
        throw new JMXCommunicationException("Error while trying to remove JDBC DataSource", e);
      }
    } else {
      throw new JMXCommandValidationException("JDBCRemoveDataSourceCommand not valid while trying to remove JDBC DataSource");
    }

    return mapping.findForward("delete");
  }

  public ActionForward driverClassChanged( ActionMapping mapping,
                                           ActionForm form,
                                           HttpServletRequest request,
                                           HttpServletResponse response ) throws Exception {
    JDBCDataSourceForm f = (JDBCDataSourceForm) form;

    // Check if it is a full dataSource
    HttpSession session = request.getSession();
    String domainName = (String) session.getAttribute("domainName");
    String serverName = (String) session.getAttribute("serverName");
    // Recomputed for the newly chosen driver class, so the set of visible fields can switch
    // between driver and data source.
    f.setDataSource(getManagementFacade().isJDBCDriverDataSource(domainName, serverName, f.getDriverClass()));

    // Now load all propertyInfo depending on whether it is a full dataSource
    Properties props = f.getLoadedProperties();
    f.setDriverPropertyInfo(getManagementFacade().getJDBCDriverPropertyInfo(domainName, serverName, f.getDriverClass(),
                                                                            props.getProperty(f.URL_PROPERTY_NAME),
                                                                            props));

    // Passing the same object again rebuilds dataSourceProperties with the new driverPropertyInfo
    // as defaults and the loaded values on top. For example, a url present in the loaded
    // properties still wins over the driver's default url.
    f.setLoadedProperties(f.getLoadedProperties());

    return mapping.findForward("success");
  }

  public ActionForward scan( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response ) throws Exception {
    HttpSession session = request.getSession();
    String domainName = (String) session.getAttribute("domainName");
    String serverName = (String) session.getAttribute("serverName");

    // After the server scans for drivers, setData reloads the driver list so newly found drivers
    // appear.
    getManagementFacade().scanForJdbcDrivers(domainName, serverName);

    // Now refresh
    setData((JDBCDataSourceForm) form, getManagementFacade(), domainName, serverName);

    return mapping.findForward("success");
  }

  public ActionForward test( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response ) throws Exception {
    JDBCDataSourceForm f = (JDBCDataSourceForm) form;

    if (!validate(f, mapping, request)) {
      return new ActionForward(mapping.getInput());
    }

    HttpSession session = request.getSession();
    String domainName = (String) session.getAttribute("domainName");
    String serverName = (String) session.getAttribute("serverName");

    // Take the all parameters from the properties
    Properties props = f.getLoadedProperties();

    // Only for a plain JDBC driver with no loaded properties does the test use the url, user and
    // password typed in the form. getUrl and the related getters are allowed here because
    // isDataSource is false.
    if (!(f.isDataSource())) {
      if (props.size() == 0) {
        props = new Properties();
        props.put(f.URL_PROPERTY_NAME, f.getUrl());
        props.put(f.USER_PROPERTY_NAME, f.getUsername());
        props.put(f.PASSWORD_PROPERTY_NAME, f.getPassword());
      }
    }

    String message;

    // Failures are shown to the user rather than thrown. For an MBeanException the wrapped
    // target's message is preferred, and its own message is used only when there is no target.
    try {
      getManagementFacade().testJDBCConnection(domainName, serverName, f.getDriverClass(), props);
      message = "Testing JDBC Driver configuration was successful";
    } catch (MBeanException e) {
      Exception targetException = e.getTargetException();
      if (targetException != null) {
        message = new StringBuffer("Testing JDBC Driver configuration failed: ").append(targetException.getMessage()).toString();
      } else {
        message = new StringBuffer("Testing JDBC Driver configuration failed: ").append(e.getMessage()).toString();
      }
    } catch (Exception e) {
      message = new StringBuffer("Testing JDBC Driver configuration failed: ").append(e.getMessage()).toString();
    }

    f.setTestDriverMessage(message);

    return mapping.findForward("success");
  }

  public ActionForward next( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response ) throws Exception {
    JDBCDataSourceForm f = (JDBCDataSourceForm) form;

    if (!validate(f, mapping, request)) {
      return new ActionForward(mapping.getInput());
    }

    // Only validates; nothing is saved before moving to the next page.
    return mapping.findForward("next");
  }
}

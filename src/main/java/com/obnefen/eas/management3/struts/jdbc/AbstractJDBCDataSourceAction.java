package com.obnefen.eas.management3.struts.jdbc;

import com.obnefen.eas.management3.struts.ManagementAction;

/**
 * Base of the actions for a JDBC data source or driver configuration.
 */
public abstract class AbstractJDBCDataSourceAction extends ManagementAction {
}

/*
 * Builds the management tree for the current domain and server: a root node holding the domain and
 * server names, then one branch after another created through the root and through the nodes its
 * calls return. Failures are only printed, so callers may receive null or a partly built tree.
 */
package com.obnefen.eas.management3;

import com.obnefen.eas.management3.treemodel.RootManagementTreeNode;
import com.obnefen.eas.management3.treemodel.jdbc.JDBCTreeNode;
import com.obnefen.eas.management3.treemodel.jms.JMSTreeNode;
import com.obnefen.eas.management3.treemodel.security.SSLTreeNode;
import com.obnefen.eas.management3.treemodel.security.SecurityTreeNode;
import com.obnefen.eas.util.Util;
import com.obnefen.ttl.tree.TreeNode;

public class DefaultTreeConfiguration {

    public static TreeNode getDefaultTreeConfiguration() {
        // Stays null if the name lookups or the root constructor throw, and that null is what the
        // method then returns.
        RootManagementTreeNode root = null;

        try {
        	String domain = Util.getDomainName();
        	String server = Util.getServerName();
			root = new RootManagementTreeNode(domain, server);
			root.setText("Root node");

			root.createAndAddAppServerTreeNode();
			// Keeping the returned node lets its own children be created under it before the next
			// top-level branch is added.
			JDBCTreeNode jdbc = root.createAndAddJDBCTreeNode();
			jdbc.createAndAddDataSourcesTreeNode();
			jdbc.createAndAddPooledDataSourcesTreeNode();
			jdbc.createAndAddCMPTypeMappingsTreeNode();
			JMSTreeNode jms = root.createAndAddJMSTreeNode();
			jms.createAndAddConnectionFactoriesTreeNode();
			jms.createAndAddDestinationsTreeNode();
			root.createAndAddMailTreeNode();
			root.createAndAddHTTPTreeNode();
			SecurityTreeNode security = root.createAndAddSecurityTreeNode();
			security.createAndAddSecurityRealmsTreeNode();
			SSLTreeNode ssl = security.createAndAddSSLTreeNode();
			ssl.createAndAddSSLKeyStoresTreeNode();
			ssl.createAndAddSSLTrustStoresTreeNode();
			root.createAndAddCorbaTreeNode().createAndAddORBTreeNode();
			root.createAndAddThreadPoolsTreeNode();
			root.createAndAddEmbeddedDBTreeNode();
			root.createAndAddJTATreeNode();
			root.createAndAddSystemContainersTreeNode();
			root.createAndAddApplicationsTreeNode();
		} catch (Exception e) {
			e.printStackTrace();
		}

        return root;
    }

}

package com.obnefen.eas.management3.treemodel;

import com.obnefen.eas.management3.treemodel.app.ApplicationsTreeNode;
import com.obnefen.eas.management3.treemodel.appserver.AppServerTreeNode;
import com.obnefen.eas.management3.treemodel.corba.CorbaTreeNode;
import com.obnefen.eas.management3.treemodel.embeddeddb.EmbeddedDBTreeNode;
import com.obnefen.eas.management3.treemodel.http.HTTPTreeNode;
import com.obnefen.eas.management3.treemodel.jdbc.JDBCTreeNode;
import com.obnefen.eas.management3.treemodel.jms.JMSTreeNode;
import com.obnefen.eas.management3.treemodel.jta.JTATreeNode;
import com.obnefen.eas.management3.treemodel.mail.MailTreeNode;
import com.obnefen.eas.management3.treemodel.security.SecurityTreeNode;
import com.obnefen.eas.management3.treemodel.system.SystemContainersTreeNode;
import com.obnefen.eas.management3.treemodel.threadpool.ThreadPoolsTreeNode;

/**
 * The root node in the JSR77 management tree.
 */
public class RootManagementTreeNode extends DefaultManagementTreeNode {

    /**
     * @param domainName
     * @param serverName
     */
    public RootManagementTreeNode(String domainName, String serverName) {
        // A null parent marks this as the top of the tree.
        super(domainName, serverName, null);
    }

    /**
     * Convenience method for creating and initializing a JDBCTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public JDBCTreeNode createAndAddJDBCTreeNode() {
        JDBCTreeNode node = null;
        // Each created node inherits this root's domain and server and has this root as its
        // parent.
        node = new JDBCTreeNode(getDomainName(), getServerName(), this);
        // addChild also registers the node in the shared nodeMap, which findNodeFromID then
        // resolves.
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a JMSTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public JMSTreeNode createAndAddJMSTreeNode() {
        // Calling a factory again adds another node. One that yields the same ID replaces the
        // first in nodeMap, while both stay in the child list.
        JMSTreeNode node = null;
        node = new JMSTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a MailTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public MailTreeNode createAndAddMailTreeNode() {
        MailTreeNode node = null;
        node = new MailTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a HTTPTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public HTTPTreeNode createAndAddHTTPTreeNode() {
        HTTPTreeNode node = null;
        node = new HTTPTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a SecurityTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public SecurityTreeNode createAndAddSecurityTreeNode() {
        SecurityTreeNode node = null;
        node = new SecurityTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a Corba tree node. The node is added to this node.
     * @return the newly created node.
     */
    public CorbaTreeNode createAndAddCorbaTreeNode() {
        CorbaTreeNode node = null;
        // Built with the same domain, server and parent arguments as the other factory methods.
        node = new CorbaTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a ApplicationsTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public ApplicationsTreeNode createAndAddApplicationsTreeNode() {
        ApplicationsTreeNode node = null;
        node = new ApplicationsTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a ThreadPoolsTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public ThreadPoolsTreeNode createAndAddThreadPoolsTreeNode() {
        ThreadPoolsTreeNode node = null;
        // This node is the one ThreadPoolsAction falls back to when the request names no node.
        node = new ThreadPoolsTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a EmbeddedDBTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public EmbeddedDBTreeNode createAndAddEmbeddedDBTreeNode() {
        EmbeddedDBTreeNode node = null;
        node = new EmbeddedDBTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a JTATreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public JTATreeNode createAndAddJTATreeNode() {
        JTATreeNode node = null;
        node = new JTATreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a SystemContainersTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public SystemContainersTreeNode createAndAddSystemContainersTreeNode() {
        SystemContainersTreeNode node = null;
        node = new SystemContainersTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a AppServerTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public AppServerTreeNode createAndAddAppServerTreeNode() {
        AppServerTreeNode node = null;
        node = new AppServerTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

    /**
     * Convenience method for creating and initializing a DefaultManagementTreeNode. The node is added to this node.
     * @return the newly created node.
     */
    public DefaultManagementTreeNode createAndAddDefaultJSR77TreeNode() {
        DefaultManagementTreeNode node = null;
        // A plain DefaultManagementTreeNode, added with the root as its parent like the typed
        // nodes.
        node = new DefaultManagementTreeNode(getDomainName(), getServerName(), this);
        this.addChild(node);
        return node;
    }

}

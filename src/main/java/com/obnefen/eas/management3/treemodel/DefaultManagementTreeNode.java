package com.obnefen.eas.management3.treemodel;

/**
 * A node whose children are fixed: they are added once, when the tree is built, and opening the
 * node reads nothing from the server.
 */
public class DefaultManagementTreeNode extends AbstractManagementTreeNode {

    public DefaultManagementTreeNode(String domainName, String serverName, ManagementTreeNode parent) {
        super(domainName, serverName, parent);
    }

    /**
     * Keeps the children added when the tree was built.
     */
    public void addChildren() {
    }
}

package com.obnefen.eas.management3.treemodel;

/**
 * A node for one named resource (a data source, a thread pool, ...). It has no children and shows
 * its name as text.
 */
public abstract class LeafManagementTreeNode extends AbstractManagementTreeNode {

    protected String name;

    public LeafManagementTreeNode(String domainName, String serverName, String name, ManagementTreeNode parent) {
        super(domainName, serverName, parent);
        this.name = name;
        this.text = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A leaf has no children to load.
     */
    public void addChildren() {
    }
}

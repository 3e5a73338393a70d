/*
 * Stand-in for the maker's tree library (ttl): the node type the management tree implements
 * and the tree page renders.
 */
package com.obnefen.ttl.tree;

import java.util.Collection;

public interface TreeNode {

    public String getNodeID();

    public String getText();

    public String getLink();

    public Collection getChildren();

    public void addChild(TreeNode node);

    public boolean isOpen();

    public void setOpen(boolean open);

    public boolean isLeaf();

    /**
     * Called by the tree page when the user opens or closes the node.
     */
    public void nodeChanged(boolean open);
}

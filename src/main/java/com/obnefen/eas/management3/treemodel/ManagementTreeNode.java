/*
 * Contract for management tree nodes: child loading, lookup by node ID, child removal, domain and
 * server scope, parent access, and text and link setters.
 */
package com.obnefen.eas.management3.treemodel;

import com.obnefen.ttl.tree.TreeNode;

public interface ManagementTreeNode extends TreeNode {
    public void addChildren();

    public ManagementTreeNode findNodeFromID(String nodeId);

    public void removeAllChildren();
    
    public String getDomainName();
    
    public String getServerName();
    
    public ManagementTreeNode getParent();
    
    public void setText(String text);

    public void setLink(String link);
    
}

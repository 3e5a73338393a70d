/*
 * Base class for management tree nodes: it holds the parent, text, link, domain and server, and a
 * children collection created on demand. A static map shared by all nodes indexes each child by
 * its node ID when it is added or set, so any node can find another by ID. The management facade
 * is looked up once through JNDI and cached for all nodes. Opening a non-leaf node through
 * nodeChanged calls addChildren, which subclasses supply.
 */
package com.obnefen.eas.management3.treemodel;

import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.facade.ManagementFacadeHome;
import com.obnefen.ttl.tree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public abstract class AbstractManagementTreeNode implements ManagementTreeNode {

    protected ManagementTreeNode parent;
    protected String text;
    protected String link;
    protected String domainName;
    protected String serverName;
    /**
     * Null until the first addChild or getChildren call; removeAllChildren sets it back to null.
     */
    protected Collection/*<ManagementTreeNode>*/children;
    /**
     * Keyed by getNodeID(). A duplicate ID replaces the earlier node. Synchronized, because every
     * request thread adds and removes entries.
     */
    protected static Map nodeMap = Collections.synchronizedMap(new HashMap());
    /**
     * Static, so the first node to call getManagementFacade creates it and every node reuses it.
     */
    protected static ManagementFacade facade;
    boolean open;
    boolean leaf;
    
    public AbstractManagementTreeNode(String domainName, String serverName, ManagementTreeNode parent) {
        this.parent = parent;
        this.domainName = domainName;
        this.serverName = serverName;
    }
    
    public String getDomainName() {
        return domainName;
    }
    
    public String getServerName() {
        return serverName;
    }
    
    public String getLink() {
        return link;
    }
    
    public void setLink(String link) {
        this.link = link;
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public String getNodeID() {
        
        // Example: domain "d1", server "s1", class ...ThreadPoolsTreeNode and text "Pools" give
        // "d1s1ThreadPoolsTreeNodePools"; a null part appears as "null". The ID depends on text,
        // so text must be set before the node is put in nodeMap.
        String[] splittedClassName = this.getClass().getName().split("\\.");
        return new StringBuffer(String.valueOf(getDomainName())).append(getServerName()).append(splittedClassName[splittedClassName.length-1]).append(getText()).toString();
    }
    
    public void removeAllChildren() {
        // Only direct children's IDs leave nodeMap; entries for their own children stay in the
        // map.
        if (children != null) {
            for (Iterator itt = children.iterator(); itt.hasNext();) {
                ManagementTreeNode child = (ManagementTreeNode) itt.next();
                nodeMap.remove(child.getNodeID());
            }
            children = null;
        }
    }

    public void addChild(TreeNode node) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(node);
        nodeMap.put(node.getNodeID(), node);
    }
    
    /**
     * Method setChildren.
     * @param children
     */
    public void setChildren(Collection children) {
        // Old entries are dropped first, then every new child is registered, and the given
        // collection itself becomes this node's children.
        removeAllChildren();
        for (Iterator itt = children.iterator(); itt.hasNext(); ) {
            ManagementTreeNode child = (ManagementTreeNode)itt.next();
            nodeMap.put(child.getNodeID(), child);
        }
        this.children = children;
    }
    /**
     * Method getChildren.
     * @return Collection of children or an empty list if no children.
     */
    public Collection getChildren() {
        if (children == null) {
            children = new ArrayList();
        }
        return children;
    }

    /**
     * @see com.obnefen.eas.management3.treemodel.ManagementTreeNode#findNodeFromID(String)
     */
    public ManagementTreeNode findNodeFromID(String nodeId) {
        // nodeMap is static, so the search covers every registered node, not just this node's
        // subtree.
        return (ManagementTreeNode)nodeMap.get(nodeId);
    }
    
    protected ManagementFacade getManagementFacade() throws Exception {
        // The home is looked up at java:comp/env/ejb/ManagementFacade and narrowed before create;
        // later calls reuse the cached instance.
        if (facade == null) {
            InitialContext ic = new InitialContext();
            Object objref = ic.lookup("java:comp/env/ejb/ManagementFacade");
            ManagementFacadeHome home = (ManagementFacadeHome) PortableRemoteObject.narrow(objref, ManagementFacadeHome.class);
            facade = home.create();
        }
        return facade;
    }
    
    public ManagementTreeNode getParent() {
        return parent;
    }
    
    /**
     * @see com.obnefen.ttl.tree.TreeNode#isOpen()
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * @see com.obnefen.ttl.tree.TreeNode#setOpen(boolean)
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * @see com.obnefen.ttl.tree.TreeNode#isLeaf()
     */
    public boolean isLeaf() {
        // Leaf status comes from the type alone: only instances of LeafManagementTreeNode are
        // leaves.
        if (this instanceof LeafManagementTreeNode) {
            return true;
        }
        return false;
    }

    /**
     * @see com.obnefen.ttl.tree.TreeNode#nodeChanged(boolean)
     */
    public void nodeChanged(boolean open) {
        // Only opening a non-leaf node loads children; closing leaves the existing children in
        // place.
        if (!isLeaf() && open) {
            addChildren();
        }
        
    }
}

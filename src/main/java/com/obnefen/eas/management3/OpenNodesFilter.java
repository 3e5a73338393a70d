package com.obnefen.eas.management3;

import com.obnefen.eas.management3.treemodel.ManagementTreeNode;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * This filter is responsible for filtering the all incomming requests and
 * initializing the open nodes in the tree so that they are always open for a 
 * new session
 */
public class OpenNodesFilter implements Filter {

	static final Category log = Category.getInstance(OpenNodesFilter.class);

    /* Member variables */
    private FilterConfig filterConfig;

    /* (non-Javadoc)
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig filterConfig) throws ServletException {
        // Kept only to reach the servlet context, where InitServlet stored the tree.
        this.filterConfig = filterConfig;
    }

    /* (non-Javadoc)
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // Non-HTTP requests pass straight through and never touch a session.
        if (request instanceof HttpServletRequest) {
            // getSession() creates a session when none exists, so every HTTP request ends up with
            // one.
            HttpSession session = ((HttpServletRequest) request).getSession();
            // The flag makes the defaults apply once per session. Nodes later removed from the set
            // are not added back on the next request.
            if (session.getAttribute("treeInitialized") == null) {
                this.initializeOpenNodes(session);
                session.setAttribute("treeInitialized", "true");
            }
        }
        chain.doFilter(request, response);
    }

    /* (non-Javadoc)
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
        this.filterConfig = null;
    }

    /**
     * Initializes the open nodes in the session
     * @param session of the request
     */
    private void initializeOpenNodes(HttpSession session) {
		if (OpenNodesFilter.log.isDebugEnabled()) {
			OpenNodesFilter.log.debug("initializeOpenNodes");
		}
        // An existing set is reused, so entries already in it are kept and only the defaults are
        // added.
        Set nodes = (Set) session.getAttribute("com.obnefen.tree#nodes");
        if (nodes == null) {
            nodes = new HashSet();
            session.setAttribute("com.obnefen.tree#nodes", nodes);
        }

        // Get the tree from the context
        ManagementTreeNode root = (ManagementTreeNode) this.filterConfig.getServletContext().getAttribute("com.obnefen.tree");

        // Mark the top-level nodes as open
        nodes.add(new StringBuffer(String.valueOf(root.getDomainName())).append(root.getServerName()).append("JDBCTreeNodeJDBC").toString());
        // Each key joins domain, server, node class name and label with no separator. Domain "d1"
        // and server "s1" give "d1s1JMSTreeNodeJMS". A null domain or server becomes the text
        // "null".
        nodes.add(new StringBuffer(String.valueOf(root.getDomainName())).append(root.getServerName()).append("JMSTreeNodeJMS").toString());
        nodes.add(new StringBuffer(String.valueOf(root.getDomainName())).append(root.getServerName()).append("SecurityTreeNodeSecurity").toString());
        nodes.add(new StringBuffer(String.valueOf(root.getDomainName())).append(root.getServerName()).append("CorbaTreeNodeCorba").toString());
    }
}

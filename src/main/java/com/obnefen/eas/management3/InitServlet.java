package com.obnefen.eas.management3;

import com.obnefen.eas.security.CertificateUtil;
import com.obnefen.ttl.tree.TreeNode;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Category;

/**
 * This servlet is used to initialize the management tool
 */
public class InitServlet extends HttpServlet {

	static final Category log = Category.getInstance(InitServlet.class);

    /* (non-Javadoc)
     * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
     */
    public void init(ServletConfig config) throws ServletException {    
		if (InitServlet.log.isDebugEnabled()) {
			InitServlet.log.debug("Inititalizing Management tool");
		}

        // Initialize the super class
        super.init(config);

        // Initialize the tree
        TreeNode root = DefaultTreeConfiguration.getDefaultTreeConfiguration();

        // Save it in the servlet context
        this.getServletContext().setAttribute("com.obnefen.tree", root);
        
        // The tree is published before CertificateUtil.init() runs. A failure there still leaves
        // the tree in the context.
        CertificateUtil.init();
    }
    
    public void destroy() {
		if (InitServlet.log.isDebugEnabled()) {
			InitServlet.log.debug("Destroying Management tool");
		}
    	// Drops the tree from the context before the servlet itself is torn down.
    	this.getServletContext().removeAttribute("com.obnefen.tree");
    	super.destroy();
    }
}

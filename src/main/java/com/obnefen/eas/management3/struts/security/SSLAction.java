/*
 * Struts action that shows the default SSL settings of the server selected in the management tree.
 * init resets the SSLForm and finds the SSL tree node for the request. When a node exists, it
 * copies each default setting from the facade's SSLProperties for that node's domain and server
 * into the form before forwarding to success.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.datamodel.SSLProperties;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.security.SSLTreeNode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SSLAction extends ManagementAction {
    /**
     * Set once in the static block from this class's name.
     */
    static final Category log;
    static Class cachedClass;

    public SSLAction() {
    }

    /**
     * When getSSLTreeNode returns null, no properties are read and the page still gets success.
     * The form then keeps the null and false values set by sslForm.init.
     */
    public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        super.init(mapping, form, request, httpServletResponse);

        SSLForm sslForm = (SSLForm) form;
        sslForm.init();

        SSLTreeNode sslTreeNode = (SSLTreeNode) getSSLTreeNode(request);

        ManagementFacade facade = getManagementFacade();
        String actualKeyStoreType = null;
        String actualTrustStoreType = null;

        if (sslTreeNode != null) {

            SSLProperties props = facade.getDefaultSSLProperties(sslTreeNode.getDomainName(), sslTreeNode.getServerName());
            sslForm.setDefaultCrypt(props.getDefaultCrypt());

            sslForm.setDefaultHash(props.getDefaultHash());
            sslForm.setDefaultKeyExchange(props.getDefaultKeyExchange());
            sslForm.setDefaultKeymanager(props.getDefaultKeymanager());
            sslForm.setDefaultKeystoreFile(props.getDefaultKeystoreFile());
            sslForm.setDefaultKeystorePassphrase(props.getDefaultKeystorePassphrase());
            sslForm.setDefaultKeystoreType(props.getDefaultKeystoreType());
            sslForm.setDefaultRequireConfidentiality(props.isDefaultRequireConfidentiality());
            sslForm.setDefaultRequireIntegrity(props.isDefaultRequireIntegrity());
            sslForm.setDefaultRequireTrustInClient(props.isDefaultRequireTrustInClient());
            sslForm.setDefaultRequireTrustInServer(props.isDefaultRequireTrustInServer());
            sslForm.setDefaultSslProtocol(props.getDefaultSslProtocol());
            sslForm.setDefaultTruststoreFile(props.getDefaultTruststoreFile());
            sslForm.setDefaultTruststorePassphrase(props.getDefaultTruststorePassphrase());
            sslForm.setDefaultUsernameAttribute(props.getDefaultUsernameAttribute());
            // The available crypt, hash and key exchange lists receive the same arrays as the
            // current defaults, so the page offers only the values already configured. The form
            // stores these array references as given.
            sslForm.setDefaultAvailableCrypt(props.getDefaultCrypt());

            sslForm.setDefaultAvailableHash(props.getDefaultHash());
            sslForm.setDefaultAvailableKeyExchange(props.getDefaultKeyExchange());
        }

        return mapping.findForward("success");
    }

    static {
        // resolve and cache the class object used to name the logger
        Class actionClass = cachedClass;
        if (actionClass == null) {
            try {
                // ClassNotFoundException is rethrown as NoClassDefFoundError because a static
                // initializer cannot throw a checked exception.
                actionClass = cachedClass = Class.forName("com.obnefen.eas.management3.struts.security.SSLAction");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        log = Category.getInstance(actionClass);
    }
}

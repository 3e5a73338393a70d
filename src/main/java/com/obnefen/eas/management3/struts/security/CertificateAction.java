/*
 * Struts action methods that prepare and submit a certificate form against a named key store or
 * trust store. initCreate and init reset the form and fill it from request parameters and the
 * selected management tree node. The create and delete handlers copy form fields into an SSL
 * command, check it with validate, run it, and then forward to the key store or trust store page.
 * createCertificate and deleteCertificate are shared by both store kinds, so the handler chosen
 * only decides the forward name. algorithmChanged refreshes the sign algorithm choices after a key
 * algorithm is picked.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.api.commands.SSLAddCertificateCommand;
import com.obnefen.eas.api.commands.SSLRemoveCertificateCommand;
import com.obnefen.eas.management3.JMXCommandValidationException;
import com.obnefen.eas.management3.JMXCommunicationException;
import com.obnefen.eas.management3.facade.ManagementFacade;
import com.obnefen.eas.management3.struts.ManagementAction;
import com.obnefen.eas.management3.treemodel.LeafManagementTreeNode;
import com.obnefen.eas.toolcommands.ssl.SSLRemoveCertificateCommandImpl;

import javax.management.j2ee.Management;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CertificateAction extends ManagementAction {
    /**
     * Set once in the static block at the bottom and wrapped in a new CommandLog for each command
     * this class runs, so command output is logged under this class's name.
     */
    static final Category log;
    /**
     * Starts null, so the static block always resolves the class by name during class
     * initialization and stores it here.
     */
    static Class cachedClass;

    /**
     * Prepares an empty form for a new certificate. The store type comes from the request and the
     * store name from the selected tree node, which must be a LeafManagementTreeNode or the cast
     * throws ClassCastException.
     */
    public ActionForward initCreate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        CertificateForm certificateForm = (CertificateForm) form;
        certificateForm.init();

        ManagementFacade facade = getManagementFacade();
        HttpSession session = request.getSession();
        String domain = (String)session.getAttribute("domainName");
        String server = (String)session.getAttribute("serverName");

        certificateForm.setKeyStoreType(request.getParameter("keyStoreType"));
        LeafManagementTreeNode node = (LeafManagementTreeNode)findManagementTreeNode(request);
        certificateForm.setKeyStoreName(node.getName());

        // The initial sign algorithm list is the same one algorithmChanged sets for RSA.
        String[] availableAlgorithms = {"RSA", "DSA"};
        String[] availableSignAlgorithms = {"SHA256withRSA", "SHA384withRSA", "SHA512withRSA"};
        certificateForm.setAvailableAlgorithms(availableAlgorithms);
        certificateForm.setAvailableSignAlgorithms(availableSignAlgorithms);
        return mapping.findForward("success");
    }

    /**
     * Loads an existing certificate into the form. super.init runs first, then
     * certificateForm.init clears the fields before they are filled from the request.
     */
    public ActionForward init(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        super.init(mapping, form, request, httpServletResponse);
        CertificateForm certificateForm = (CertificateForm) form;
        certificateForm.init();

        certificateForm.setKeyStoreType(request.getParameter("keyStoreType"));
        LeafManagementTreeNode node = (LeafManagementTreeNode)findManagementTreeNode(request);
        certificateForm.setKeyStoreName(node.getName());
        certificateForm.setName(request.getParameter("alias"));
        // This replaces the key store name taken from the tree node two lines above, so the
        // keyStoreName request parameter decides the final value.
        certificateForm.setKeyStoreName(request.getParameter("keyStoreName"));
        return mapping.findForward("success");
    }

    /**
     * Both delete handlers call deleteCertificate and differ only in the forward name, which
     * returns the user to the key store or the trust store page.
     */
    public ActionForward deleteFromKeyStore(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        CertificateForm certificateForm = (CertificateForm) form;
        deleteCertificate(certificateForm);
        return mapping.findForward("createkeystore");
    }

    public ActionForward deleteFromTrustStore(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        CertificateForm certificateForm = (CertificateForm) form;
        deleteCertificate(certificateForm);
        return mapping.findForward("createtruststore");
    }

    /**
     * Builds a remove command from the form's alias, store name and password and runs it on the
     * management EJB. An invalid command raises JMXCommandValidationException before anything
     * executes. Any failure in execute is printed and rethrown as JMXCommunicationException with
     * the cause attached, so callers see one exception type for command errors.
     */
    protected void deleteCertificate(CertificateForm certificateForm) throws Exception {

        Management mem = getManagementEJB();
        SSLRemoveCertificateCommand command = new SSLRemoveCertificateCommandImpl();
        command.setManagementEJB(mem);
        command.setManagementCommandLog(new com.obnefen.eas.util.CommandLog(log));
        command.setName(certificateForm.getName());
        command.setKeyStoreName(certificateForm.getKeyStoreName());
        command.setKeyStorePassword(certificateForm.getPassword());
        if (!command.validate())
            throw new JMXCommandValidationException("SSLRemoveCertificateCommand not valid while trying to remove SSL Certificate");
        try {
            command.execute();
        } catch (Exception e) {
            e.printStackTrace();
            throw new JMXCommunicationException("Error while trying to remove SSL Certificate", e);
        }
    }

    /**
     * If validate fails, the request goes back to the mapping's input page with the form as
     * entered, and no certificate is created.
     */
    public ActionForward createForKeyStore(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        CertificateForm certificateForm = (CertificateForm) form;
        if (!validate(certificateForm, mapping, request))
            return new ActionForward(mapping.getInput());

        createCertificate(certificateForm);

        return mapping.findForward("createkeystore");
    }

    public ActionForward createForTrustStore(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        CertificateForm certificateForm = (CertificateForm) form;
        if (!validate(certificateForm, mapping, request))
            return new ActionForward(mapping.getInput());

        createCertificate(certificateForm);

        return mapping.findForward("createtruststore");
    }

    /**
     * Copies every certificate field onto an add command. The form's password becomes the
     * certificate password, while getKeyStorePassword supplies the store password. Validation and
     * error wrapping follow the same rules as deleteCertificate.
     */
    protected void createCertificate(CertificateForm certificateForm) throws Exception {

        Management mem = getManagementEJB();
        SSLAddCertificateCommand command = new com.obnefen.eas.toolcommands.ssl.SSLAddCertificateCommandImpl();
        command.setManagementEJB(mem);
        command.setManagementCommandLog(new com.obnefen.eas.util.CommandLog(log));
        command.setAlgorithm(certificateForm.getAlgorithm());
        command.setCity(certificateForm.getCity());
        command.setCountry(certificateForm.getCountry());
        command.setDepartment(certificateForm.getDepartment());
        command.setEmail(certificateForm.getEmail());
        command.setKeysize(certificateForm.getKeysize());
        command.setKeyStoreName(certificateForm.getKeyStoreName());
        command.setName(certificateForm.getName());
        command.setOrganisation(certificateForm.getOrganisation());
        command.setCertPassword(certificateForm.getPassword());
        command.setSignAlgorithm(certificateForm.getSignAlgorithm());
        command.setValidMonths(certificateForm.getValidMonths());
        command.setZip(certificateForm.getZip());
        command.setKeyStorePassword(certificateForm.getKeyStorePassword());
        if (!command.validate())
            throw new JMXCommandValidationException("SSLAddCertificateCommand not valid while trying to create SSL Certificate");
        try {
            command.execute();
        } catch (Exception e) {
            e.printStackTrace();
            throw new JMXCommunicationException("Error while trying to create SSL Certificate", e);
        }
    }

    /**
     * Swaps the sign algorithm choices to match the key algorithm: DSA gives one choice and RSA
     * gives three. Any other value, including null, leaves the previous list in place. The equals
     * calls are made on the literal, so a null algorithm does not throw.
     */
    public ActionForward algorithmChanged(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
        CertificateForm certificateForm = (CertificateForm) form;
        if ("DSA".equals(certificateForm.getAlgorithm())) {
            String[] availableSignAlgorithms = {"SHA1withDSA"};
            certificateForm.setAvailableSignAlgorithms(availableSignAlgorithms);
        }
        else if ("RSA".equals(certificateForm.getAlgorithm())) {
            String[] availableSignAlgorithms = {"SHA256withRSA", "SHA384withRSA", "SHA512withRSA"};
            certificateForm.setAvailableSignAlgorithms(availableSignAlgorithms);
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
                actionClass = cachedClass = Class.forName("com.obnefen.eas.management3.struts.security.CertificateAction");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        // Category.getInstance names the logger after this class, so log4j settings for its
        // package apply to it.
        log = Category.getInstance(actionClass);
    }
}

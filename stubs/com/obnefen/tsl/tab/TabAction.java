/*
 * Stand-in for the maker's web library (tsl): the dispatch action of the console's tabbed
 * pages. The request parameter named by the mapping (event) picks the method to run.
 */
package com.obnefen.tsl.tab;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.DispatchAction;

public class TabAction extends DispatchAction {

    /**
     * Struts calls this one; it goes through the ServletRequest form, which subclasses
     * override to handle their errors.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws Exception {
        return execute(mapping, form, (ServletRequest) request, (ServletResponse) response);
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 ServletRequest request, ServletResponse response) throws Exception {
        return super.execute(mapping, form, (HttpServletRequest) request, (HttpServletResponse) response);
    }

    protected ServletContext getServletContext() {
        return getServlet().getServletContext();
    }

    /**
     * Runs the form's validation; its errors are saved for the page.
     * @return true when the form has no errors
     */
    protected boolean validate(ActionForm form, ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = form.validate(mapping, request);
        if (errors == null || errors.isEmpty()) {
            return true;
        }
        saveErrors(request, errors);
        return false;
    }

    /**
     * Shows the message under key, with msg as its argument, on the page input.
     */
    protected ActionForward error(String input, String key, String msg, HttpServletRequest request) {
        ActionMessages errors = new ActionMessages();
        errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage(key, msg));
        saveErrors(request, errors);
        return new ActionForward(input);
    }
}

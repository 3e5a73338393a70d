package com.obnefen.eas.management3.struts;

import com.obnefen.tsl.BaseForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Base of the console's forms. The actions call init() before they fill a form for a page.
 */
public class ManagementForm extends BaseForm {

    /**
     * Clears the page attributes. Subclasses reset their own fields and call super.init().
     */
    public void init() {
        resetAttributes();
    }

    /**
     * Never null, so subclasses can add their errors to the result.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        return new ActionErrors();
    }
}

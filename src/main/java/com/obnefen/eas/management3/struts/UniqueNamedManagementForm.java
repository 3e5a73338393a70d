package com.obnefen.eas.management3.struts;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form of a resource that is created by name: the name is required, and on a create page
 * (existingNames set by the action's initCreate) it must not be one of the existing names.
 */
public abstract class UniqueNamedManagementForm extends ManagementForm {

    protected String[] existingNames;

    public abstract String getName();

    public void init() {
        super.init();
        existingNames = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);
        String name = getName();

        if (name == null || name.length() == 0) {
            errors.add("name", new ActionMessage("errors.required", "Name"));
        } else if (existingNames != null) {
            for (int i = 0; i < existingNames.length; i++) {
                if (name.equals(existingNames[i])) {
                    errors.add("name", new ActionMessage("errors.duplicate", name));
                    break;
                }
            }
        }
        return errors;
    }

    public String[] getExistingNames() {
        return existingNames;
    }

    public void setExistingNames(String[] existingNames) {
        this.existingNames = existingNames;
    }
}

/*
 * Stand-in for the maker's web library (tsl): the base of the console's Struts forms. It keeps
 * page attributes (flags a page sets, such as "uploadButtonClicked") beside the form's fields.
 */
package com.obnefen.tsl;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts.action.ActionForm;

public class BaseForm extends ActionForm {

    protected Map attributes = new HashMap();

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void resetAttributes() {
        attributes.clear();
    }

    /**
     * The stand-in keeps no check box state of its own: a table's ticks live in its
     * TableList, which the caller resets.
     */
    public void resetCheckboxMap() {
    }
}

package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;
import com.obnefen.tsl.table.TableList;

/**
 * Form of an SSL store list page: one row per key or trust store.
 */
public class SSLKeyStoresForm extends ManagementForm {
    protected TableList list;

    public void init() {
        super.init();
        list = null;
    }

    public TableList getList() {
        return list;
    }

    public void setList(TableList list) {
        this.list = list;
    }
}

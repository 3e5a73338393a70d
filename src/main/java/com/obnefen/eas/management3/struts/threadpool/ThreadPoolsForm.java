package com.obnefen.eas.management3.struts.threadpool;

import com.obnefen.eas.management3.struts.ManagementForm;
import com.obnefen.tsl.table.TableList;

/**
 * Form of the thread pool list: one row per pool.
 */
public class ThreadPoolsForm extends ManagementForm {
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

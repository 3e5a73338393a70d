package com.obnefen.eas.management3.struts.jms;

import com.obnefen.eas.management3.struts.ManagementForm;
import com.obnefen.tsl.table.TableList;

/**
 * A bean for the JMS ConnectionFactories page
 *
 */
public class JMSConnectionFactoriesForm extends ManagementForm
{

    protected TableList list;

    public void init() {
        super.init();
        list = null;
    }

    /**
     * @return list
     */
    public TableList getList() {
        return list;
    }

    /**
     * @param list list value
     */
    public void setList(TableList list) {
        this.list = list;
    }
}

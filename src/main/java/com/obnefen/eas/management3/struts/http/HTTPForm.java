package com.obnefen.eas.management3.struts.http;

import com.obnefen.eas.management3.struts.ManagementForm;
import com.obnefen.tsl.table.TableList;

/**
 * Form of the HTTP endpoint list: one row per endpoint.
 */
public class HTTPForm extends ManagementForm {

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

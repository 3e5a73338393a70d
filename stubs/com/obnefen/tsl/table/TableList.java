/*
 * Stand-in for the maker's web library (tsl): the rows of a table page with one delete flag
 * per row ("true" when the row's box is ticked).
 */
package com.obnefen.tsl.table;

import java.util.ArrayList;
import java.util.List;

public class TableList {

    protected String keyProperty;
    protected List elements = new ArrayList();
    protected List deleteElement = new ArrayList();

    /**
     * @param keyProperty the element property that names a row
     */
    public TableList(String keyProperty) {
        this.keyProperty = keyProperty;
    }

    public List getElements() {
        return elements;
    }

    public void setElements(List elements) {
        this.elements = elements;
        resetDeleteList();
    }

    public Object getElement(int i) {
        return elements.get(i);
    }

    public void remove(Object element) {
        elements.remove(element);
    }

    /**
     * The flags the table's check boxes write to, list.deleteElement[i].
     */
    public List getDeleteElement() {
        return deleteElement;
    }

    /**
     * Gives the flags a write method, without which Struts' bean population skips
     * list.deleteElement[i].
     */
    public void setDeleteElement(List deleteElement) {
        this.deleteElement = deleteElement;
    }

    public void resetDeleteList() {
        deleteElement = new ArrayList();
        for (int i = 0; i < elements.size(); i++) {
            deleteElement.add(null);
        }
    }
}

/*
 * Holds the realm list rows together with the state of one file upload: the servers offered, the
 * one chosen, the uploaded file and a message about the upload. init clears all of it, leaving
 * serverNames empty rather than null.
 */
package com.obnefen.eas.management3.struts.security;

import com.obnefen.eas.management3.struts.ManagementForm;
import com.obnefen.tsl.table.TableList;

import org.apache.struts.upload.FormFile;

/**
 * Form of the security realm list: one row per realm, and the upload of a file to a chosen server
 * (or "<<All servers>>").
 */
public class SecurityRealmsForm extends ManagementForm {
    protected TableList list;
    protected String[] serverNames;
    /**
     * Null after init; any string from the request is accepted, including the all-servers entry.
     */
    protected String uploadServer;
    /**
     * A Struts FormFile, set only when a multipart request carries the file; it is null after
     * init.
     */
    protected FormFile uploadedArchive;
    /**
     * Text about the last upload, stored as given.
     */
    protected String uploadMessage;

    public void init() {
        super.init();
        list = null;
        serverNames = new String[] {};
        uploadServer = null;
        uploadedArchive = null;
        uploadMessage = null;
    }

    public TableList getList() {
        return list;
    }

    public void setList(TableList list) {
        this.list = list;
    }

    public String[] getServerNames() {
        return serverNames;
    }

    public void setServerNames(String[] serverNames) {
        this.serverNames = serverNames;
    }

    public String getUploadServer() {
        return uploadServer;
    }

    public void setUploadServer(String uploadServer) {
        this.uploadServer = uploadServer;
    }

    public FormFile getUploadedArchive() {
        return uploadedArchive;
    }

    public void setUploadedArchive(FormFile uploadedArchive) {
        this.uploadedArchive = uploadedArchive;
    }

    public String getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(String uploadMessage) {
        this.uploadMessage = uploadMessage;
    }
}

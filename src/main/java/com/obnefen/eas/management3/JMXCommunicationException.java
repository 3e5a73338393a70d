package com.obnefen.eas.management3;

/**
 * Thrown by an action when a management command fails while talking to the server.
 * ManagementAction.execute shows its message on the input page.
 */
public class JMXCommunicationException extends Exception {

    public JMXCommunicationException(String message, Throwable cause) {
        super(message, cause);
    }
}

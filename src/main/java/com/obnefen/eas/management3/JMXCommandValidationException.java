package com.obnefen.eas.management3;

/**
 * Thrown by an action when a management command refuses its values (validate() is false).
 * ManagementAction.execute shows its message on the input page.
 */
public class JMXCommandValidationException extends Exception {

    public JMXCommandValidationException(String message) {
        super(message);
    }
}

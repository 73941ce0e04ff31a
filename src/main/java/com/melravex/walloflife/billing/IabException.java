package com.melravex.walloflife.billing;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class IabException extends Exception {
    /**
     * Form with no message; the other constructor carries a reason string.
     */
    public IabException() {
        super();
    }

    public IabException(String message) {
        super(message);
    }

}

package com.renlanor.inc.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * To get the IAB result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */
public class IabException extends Exception {
    /**
     * The result given at construction. Its message also becomes this exception's message.
     */
    IabResult mResult;
    /**
     * Constructs an IabException with the given result.
     * @param r The IabResult (error)
     */
    public IabException(IabResult r) {
        this(r, null);
    }
    /**
     * Constructs an IabException with the given result and underlying cause.
     * @param r The IabResult (error)
     */
    public IabException(IabResult r, Exception cause) {
        // r must be non-null, because its message is read before the field is assigned.
        super(r.getMessage(), cause);
        mResult = r;
    }
    /**
     * Constructs an IabException with the given response code and message.
     *
     * @param response
     * @param message
     */
    public IabException(int response, String message) {
        // Wraps the code and message in an IabResult, so getResult behaves the same whichever
        // constructor was used.
        this(new IabResult(response, message));
    }
    /**
     * Constructs an IabException with the given response code and message and underlying cause.
     *
     * @param response
     * @param message
     */
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }
    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}

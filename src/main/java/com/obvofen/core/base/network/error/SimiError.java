/*
 * Failure of a model request: the HTTP status, or 0 when none was received, and the message text.
 */
package com.obvofen.core.base.network.error;

public class SimiError {

    protected int mCode;
    protected String mMessage;

    public SimiError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}

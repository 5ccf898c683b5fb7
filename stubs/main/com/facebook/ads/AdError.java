/*
 * Stand-in for the Audience Network ad service, which this build cannot reach: no ad ever loads.
 */
package com.facebook.ads;

/**
 * Carries only a message, unlike the Audience Network AdError, which also has an error code.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

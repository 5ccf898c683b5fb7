/*
 * Stand-in for the Audience Network ad service, which this build cannot reach: no ad ever loads.
 */
package com.facebook.ads;

/**
 * A single size, whereas the real AdSize is a class offering several size constants.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}

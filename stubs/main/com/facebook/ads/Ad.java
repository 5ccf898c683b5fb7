/*
 * Stand-in for the Audience Network ad service, which this build cannot reach: no ad ever loads.
 */
package com.facebook.ads;

/** An ad: a banner or an interstitial. */
public interface Ad {
}

/*
 * Stand-in for the Audience Network ad service, which this build cannot reach: no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner view that stays empty: loadAd tells its listener that no ad could be had. */
public class AdView extends View implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad loads, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once on the calling thread, where the real banner loads in the background and calls
     * back later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad service is reachable"));
        }
    }
}

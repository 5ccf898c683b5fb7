/*
 * Stand-in for the microphone, a device that Robolectric does not have: MediaRecorder's peak
 * amplitude is the one that a run or a test sets, on every reading. The rest of the recorder is
 * Robolectric's own shadow.
 */
package com.brividex.soundmeter;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {

    private static int amplitude;

    public static void setAmplitude(int value) {
        amplitude = value;
    }

    /**
     * Gives the same value on every call, while MediaRecorder gives the peak since the previous
     * call.
     */
    @Implementation
    protected int getMaxAmplitude() {
        return amplitude;
    }

    @Resetter
    public static void resetAmplitude() {
        amplitude = 0;
    }
}

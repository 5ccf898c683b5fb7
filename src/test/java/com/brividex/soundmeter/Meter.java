/*
 * Launches the meter for tests and then drives it. The permission and amplitude are set first,
 * then setup runs the activity up to resume. After that, run and ticks advance the main looper's
 * clock, and the activity's posted work falls due on that clock.
 */
package com.brividex.soundmeter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the meter as the launcher does, with the microphone stand-in at a given amplitude. */
final class Meter {

    private Meter() {
    }

    @SuppressWarnings("unchecked")
    static ActivityController<SoundMeterActivity> launch(int amplitude, boolean micAllowed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (micAllowed) {
            // Left ungranted, the meter asks for the permission instead, which one test relies on.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // Set before launch, so no reading is ever taken at an earlier amplitude.
        ShadowMicrophone.setAmplitude(amplitude);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving the launcher intent finds the activity the manifest names, so tests show that
        // the launcher opens the meter, not just that the class works.
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // setup carries the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity((Class<SoundMeterActivity>) Class.forName(info.name), intent).setup();
    }

    /** Lets the main looper's clock, which drives the sampling loop and the timer, run on. */
    static void run(long millis) {
        // idleFor moves the clock forward and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The status text last set. Robolectric's ViewAnimator shadow keeps the shown child apart from
     * the one TextSwitcher writes to, which is always the view that getNextView returns.
     */
    static String status(SoundMeterActivity meter) {
        return ((TextView) meter.status_txt.getNextView()).getText().toString();
    }

    /** Runs the sampling loop on by count ticks of 50 ms. */
    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            run(50);
        }
    }
}

/*
 * Checks that both settings start on, and that each flip takes effect in the meter built from the
 * intent the settings screen sends back.
 */
package com.brividex.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.tools.app.soundmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Opens the settings from the meter, flips both switches and goes back to a new meter. */
    private static SoundMeterActivity flipBothSettings(SoundMeterActivity meter, boolean shownOn) {
        // Robolectric does not start activities itself: the test reads the intent the click sent
        // and builds the settings screen from it.
        meter.findViewById(R.id.imgSetting).performClick();
        Intent open = shadowOf(meter).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        for (int id : new int[]{R.id.switchScreenOn, R.id.switchTimer}) {
            CompoundButton toggle = settings.findViewById(id);
            // The switch must show what the previous round left; performClick then toggles it and
            // runs the listener that saves it.
            assertEquals(shownOn, toggle.isChecked());
            toggle.performClick();
        }
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(SoundMeterActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A fresh meter built from the back intent reads the saved settings as it is created.
        return Robolectric.buildActivity(SoundMeterActivity.class, back).setup().get();
    }

    private static void assertSettingsApplied(SoundMeterActivity meter, boolean on) {
        int flags = meter.getWindow().getAttributes().flags;
        // Keep-screen-on shows up as a window flag; when off, the timer label is hidden with GONE.
        assertEquals(on, (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(on ? View.VISIBLE : View.GONE, meter.tvTimer.getVisibility());
    }

    @Test
    public void settingsAreOnByDefaultAndTheMeterAppliesEachChange() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        assertSettingsApplied(meter, true);
        // Flipping twice checks that the meter applies both a change away from the defaults and a
        // change back to them.
        meter = flipBothSettings(meter, true);
        assertSettingsApplied(meter, false);
        meter = flipBothSettings(meter, false);
        assertSettingsApplied(meter, true);
    }
}

/*
 * Drives the real meter activity with ShadowMicrophone's amplitude and the main looper's clock,
 * and checks what reaches the screen. The amplitudes used give 46 to 20 dB, 460 to 40 dB and 4600
 * to 60 dB, so each tenfold rise adds 20 dB.
 */
package com.brividex.soundmeter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tools.app.soundmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class SoundMeterActivityTest {

    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};

    /**
     * Reads the recorder's state through its Robolectric shadow, since MediaRecorder itself offers
     * no getter for it.
     */
    private static int state(MediaRecorder recorder) {
        return ((ShadowMediaRecorder) Shadow.extract(recorder)).getState();
    }

    /**
     * The drawable resource the image was created from, which tells the play/pause and switch
     * icons apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Checks that exactly one band label is yellow and exactly one marker shows. */
    private static void assertBand(SoundMeterActivity meter, TextView label, ImageView marker) {
        TextView[] labels = {meter.db_one, meter.db_two, meter.db_three, meter.db_four, meter.db_five,
                meter.db_six, meter.db_seven, meter.db_eight, meter.db_nine, meter.db_ten,
                meter.db_eleven, meter.db_twele};
        // Labels run from db_one for the quietest band to db_twele for the loudest, while markers
        // run the other way, from im12 to im.
        ImageView[] markers = {meter.im, meter.im2, meter.im3, meter.im4, meter.im5, meter.im6,
                meter.im7, meter.im8, meter.im9, meter.im10, meter.im11, meter.im12};
        int yellow = meter.getColor(R.color.color_yellow);
        for (TextView each : labels) {
            // Unselected labels must be exactly Color.CYAN and unselected markers INVISIBLE, so
            // they keep their place in the layout.
            assertEquals(each == label ? yellow : Color.CYAN, each.getCurrentTextColor());
        }
        for (ImageView each : markers) {
            assertEquals(each == marker ? View.VISIBLE : View.INVISIBLE, each.getVisibility());
        }
    }

    @Test
    public void launcherStartsRecordingAndReadingsReachTheGauge() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        // setup alone must leave the recorder recording from the microphone source, before any
        // tick.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, state(meter.mediaRecorder));
        assertEquals(MediaRecorder.AudioSource.MIC,
                ((ShadowMediaRecorder) Shadow.extract(meter.mediaRecorder)).getAudioSource());
        Meter.ticks(10);
        assertEquals(40f, meter.speedMeterView.getSpeed(), 0f);
    }

    @Test
    public void asksForTheMicrophoneAndRecordsOnlyOnceAllowed() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, false).get();
        // Without the grant, the meter asks for exactly the microphone permission.
        assertArrayEquals(MIC, shadowOf(meter).getLastRequestedPermission().requestedPermissions);
        meter.onRequestPermissionsResult(1, MIC, new int[]{PackageManager.PERMISSION_DENIED});
        Meter.ticks(10);
        // After a denial no recorder exists, and ten ticks leave the gauge at 0 without anything
        // failing.
        assertNull(meter.mediaRecorder);
        assertEquals(0f, meter.speedMeterView.getSpeed(), 0f);

        // The permission is granted first and the result delivered after, the same order as when
        // the user allows.
        shadowOf(meter.getApplication()).grantPermissions(MIC);
        meter.onRequestPermissionsResult(1, MIC, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, state(meter.mediaRecorder));
        Meter.ticks(10);
        assertEquals(40f, meter.speedMeterView.getSpeed(), 0f);
    }

    @Test
    public void bannerSitsInItsContainerAndTheMeterRunsWithoutAnAd() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        LinearLayout container = meter.findViewById(R.id.banner_container);
        // Only the AdView's presence is checked here; the status line must still update after ten
        // ticks whether or not an ad arrives.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        Meter.ticks(10);
        assertEquals("Quiet Library", Meter.status(meter));
    }

    @Test
    public void tenReadingsSetGaugeStatusAndBandAndQuietOnesChangeNothing() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        // Eight ticks leave the gauge at 0 and the ninth brings the first reading; 40 dB falls in
        // the fourth band, 31 to 40, which im9 marks.
        Meter.ticks(8);
        assertEquals(0f, meter.speedMeterView.getSpeed(), 0f);
        Meter.ticks(1);
        assertEquals(40f, meter.speedMeterView.getSpeed(), 0f);
        assertEquals("Quiet Library", Meter.status(meter));
        assertBand(meter, meter.db_four, meter.im9);

        // At or below the reference amplitude the reading is 0 dB or less and is left out.
        ShadowMicrophone.setAmplitude(4);
        Meter.ticks(30);
        assertEquals(40f, meter.speedMeterView.getSpeed(), 0f);
        assertEquals("Quiet Library", Meter.status(meter));
    }

    @Test
    public void bandEdgesAndValuesOutsideTheBands() throws Exception {
        // Launched at amplitude 0 and never ticked, so only the direct calls below change the
        // status and bands.
        SoundMeterActivity meter = Meter.launch(0, true).get();
        // Each band is ten decibels wide with its top value included: 10 is still the first band,
        // 11 the second, 110 the eleventh and 111 the twelfth.
        int[] values = {10, 11, 110, 111};
        String[] texts = {"Breathing", "Ticking Watch", "Concerts", "Thunder"};
        TextView[] labels = {meter.db_one, meter.db_two, meter.db_eleven, meter.db_twele};
        ImageView[] markers = {meter.im12, meter.im11, meter.im2, meter.im};
        for (int i = 0; i < values.length; i++) {
            meter.updateStatusText(values[i]);
            meter.change_Db_list(values[i]);
            assertEquals(texts[i], Meter.status(meter));
            assertBand(meter, labels[i], markers[i]);
        }
        // 0, -5 and 121 all end on Thunder with the last marker, the same as the top band.
        for (int outside : new int[]{0, -5, 121}) {
            meter.updateStatusText(outside);
            meter.change_Db_list(outside);
            assertEquals("Thunder", Meter.status(meter));
            assertBand(meter, meter.db_twele, meter.im);
        }
    }

    @Test
    public void statisticsStartAfterTheWarmUpInBothCopies() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        Meter.ticks(20);
        // After 20 ticks the warm-up counter stands at 21 and the statistics still show their
        // plain labels; the 21st tick writes the first values.
        assertEquals(21, meter.counter_delay);
        assertEquals("Max", meter.max_db_t.getText().toString());
        assertEquals("Avg", meter.avg_db_t.getText().toString());

        Meter.ticks(1);
        // Every statistic is shown in two views, and both must agree at each step.
        TextView[][] copies = {{meter.min_db_t, meter.min_db}, {meter.avg_db_t, meter.avgs_db},
                {meter.max_db_t, meter.max_db}};
        // The first reading only seeds the minimum. A silent reading (amplitude 0) counts as 0 dB
        // in the average.
        String[][] expected = {{"Min", "40 dB", "40 dB"}, {"20 dB", "30 dB", "40 dB"},
                {"20 dB", "40 dB", "60 dB"}, {"20 dB", "30 dB", "60 dB"}};
        // Traced through: 40 alone gives avg 40 and max 40; adding 20 dB gives min 20 and avg
        // (40+20)/2 = 30; adding 60 gives avg 120/3 = 40 and max 60; adding silence gives avg
        // 120/4 = 30 while the minimum stays 20.
        int[] next = {46, 4600, 0};
        for (int step = 0; step < expected.length; step++) {
            if (step > 0) {
                ShadowMicrophone.setAmplitude(next[step - 1]);
                Meter.ticks(1);
            }
            for (int i = 0; i < copies.length; i++) {
                assertEquals(expected[step][i], copies[i][0].getText().toString());
                assertEquals(expected[step][i], copies[i][1].getText().toString());
            }
        }
    }

    @Test
    public void chartAddsAPointEachTickAndFollowsTheNewest() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        LineChart chart = meter.findViewById(R.id.chart1);
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        // Points are counted from whatever the chart holds after setup.
        int start = set.getEntryCount();
        Meter.ticks(9);
        assertEquals(start + 9, set.getEntryCount());
        // The eighth new point is 0 and the ninth 40, matching what the gauge showed on those
        // ticks.
        assertEquals(0f, set.getEntryForIndex(start + 7).getY(), 0f);
        assertEquals(40f, set.getEntryForIndex(start + 8).getY(), 0f);

        Meter.ticks(200);
        Entry newest = set.getEntryForIndex(set.getEntryCount() - 1);
        // After 209 ticks the newest point's x equals its index, and the 120-wide window ends
        // exactly on it.
        assertEquals(set.getEntryCount() - 1, newest.getX(), 0f);
        assertEquals(newest.getX(), chart.getHighestVisibleX(), 0f);
        assertEquals(newest.getX() - 120, chart.getLowestVisibleX(), 0f);
    }

    @Test
    public void switchViewSwapsLayoutsIconsAndSideValues() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        meter.change_m.performClick();
        // The first click shows db_layout and the side values and sets the ic_text icon; the
        // second click undoes it, hiding the side values with INVISIBLE so they keep their space.
        assertEquals(View.VISIBLE, meter.db_layout.getVisibility());
        assertEquals(View.GONE, meter.g_layout.getVisibility());
        assertEquals(View.VISIBLE, meter.side_values.getVisibility());
        assertEquals(R.drawable.ic_text, icon(meter.change_m));

        meter.change_m.performClick();
        assertEquals(View.GONE, meter.db_layout.getVisibility());
        assertEquals(View.VISIBLE, meter.g_layout.getVisibility());
        assertEquals(View.INVISIBLE, meter.side_values.getVisibility());
        assertEquals(R.drawable.ic_chart, icon(meter.change_m));
    }

    @Test
    public void pauseReleasesTheRecorderAndResumeRecordsAgain() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        LineChart chart = meter.findViewById(R.id.chart1);
        Meter.ticks(9);
        MediaRecorder first = meter.mediaRecorder;
        meter.play_pause.performClick();
        // Pausing releases the recorder and drops the reference, and the unchanged point count
        // shows the loop adds no chart points while paused.
        assertNull(meter.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, state(first));
        assertEquals(R.drawable.play_btn, icon(meter.play_pause));
        int points = chart.getData().getEntryCount();
        Meter.ticks(10);
        assertEquals(points, chart.getData().getEntryCount());

        ShadowMicrophone.setAmplitude(4600);
        meter.play_pause.performClick();
        // Resuming makes a new recorder, since a released MediaRecorder cannot be used again; the
        // new amplitude 4600 shows as 60 dB.
        assertNotSame(first, meter.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, state(meter.mediaRecorder));
        assertEquals(R.drawable.pause_btn, icon(meter.play_pause));
        Meter.ticks(10);
        assertEquals(60f, meter.speedMeterView.getSpeed(), 0f);
    }

    @Test
    public void backClosesTheMeterAndReleasesTheRecorder() throws Exception {
        ActivityController<SoundMeterActivity> controller = Meter.launch(460, true);
        SoundMeterActivity meter = controller.get();
        MediaRecorder recorder = meter.mediaRecorder;
        meter.findViewById(R.id.back).performClick();
        assertTrue(meter.isFinishing());
        // The checks run only after the controller takes the activity through pause, stop and
        // destroy, so any of those steps may do the release.
        controller.pause().stop().destroy();
        assertNull(meter.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, state(recorder));
        // No pending sampling step may be left on the handler after destroy.
        assertFalse(meter.handler.hasCallbacks(meter.runnable));
    }

    @Test
    public void infoButtonOpensTheDialogAndItsButtonClosesIt() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        meter.imgInfo.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(meter.getString(R.string.activity_infotitle),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(meter.getString(R.string.activity_infobull),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog's buttons dismiss it through a message on the main looper, so the looper is
        // idled before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timerLabelCountsUp() throws Exception {
        SoundMeterActivity meter = Meter.launch(460, true).get();
        // 65,000 ms is 65 s: 0 hours, 65 / 60 = 1 minute and 65 % 60 = 5 seconds.
        Meter.run(65_000);
        assertEquals("00:01:05", meter.tvTimer.getText().toString());
    }
}

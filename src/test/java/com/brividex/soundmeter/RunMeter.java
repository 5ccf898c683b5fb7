/*
 * Prints the readings after a timed run and asserts nothing, so it fails only if the meter throws.
 */
package com.brividex.soundmeter;

import com.github.mikephil.charting.charts.LineChart;
import com.tools.app.soundmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the meter in its host, Robolectric, with the microphone stand-in at the amplitude given
 * as -Damplitude (default 460), lets it run for -Dseconds (default 3) of the main looper's clock
 * and prints what the screen shows. Run it as the README says; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunMeter {

    @Test
    public void run() throws Exception {
        // Integer.getInteger reads a system property and falls back to the default when it is
        // missing or not a number.
        SoundMeterActivity meter = Meter.launch(Integer.getInteger("amplitude", 460), true).get();
        // Multiplying by 1000L keeps the milliseconds in a long.
        Meter.run(Integer.getInteger("seconds", 3) * 1000L);
        System.out.println("gauge:  " + meter.speedMeterView.getSpeed() + " dB");
        System.out.println("status: " + Meter.status(meter));
        System.out.println("min:    " + meter.min_db_t.getText());
        System.out.println("max:    " + meter.max_db_t.getText());
        System.out.println("avg:    " + meter.avg_db_t.getText());
        System.out.println("timer:  " + meter.tvTimer.getText());
        // The point count covers every data set in the chart's data.
        System.out.println("chart:  " + ((LineChart) meter.findViewById(R.id.chart1)).getData().getEntryCount() + " points");
    }
}

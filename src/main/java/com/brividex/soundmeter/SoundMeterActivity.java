/*
 * Shows a live sound level from the microphone as a gauge, a highlighted 10 dB scale, a status
 * phrase, min/max/average labels and a scrolling line chart. A MediaRecorder writing to /dev/null
 * is polled every 50 ms by a Runnable on a main-thread Handler. Each tick converts the peak
 * amplitude to decibels, updates the statistics after a warm-up, and averages each ten positive
 * readings into final_avg_db, which feeds the gauge, updateStatusText, change_Db_list and
 * addEntry. getAudio always runs just before the Runnable is posted. Pause and onDestroy remove
 * the Runnable before stopping and releasing the recorder.
 */
package com.brividex.soundmeter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brividex.soundmeter.utils.AppPreference;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.tools.app.soundmeter.R;

import in.zalbelor.kdgaugeview.KdGaugeView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the chart's value-selection listener, whose two callbacks are both empty.
 */
public class SoundMeterActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    /**
     * Receives each ten-reading block average from the polling tick, and only when that average is
     * above 0.
     */
    public KdGaugeView speedMeterView;
    /**
     * handler runs the polling loop. Removing runnable from it is how pause and onDestroy stop the
     * ticks.
     */
    Handler handler, new_handler;
    Runnable runnable;
    /**
     * Sum of the positive dB readings in the current block. It returns to 0 each time counter
     * reaches 10.
     */
    double avg_db = 0;

    /**
     * Running integer sum of the truncated per-tick dB values since the first warm-up, divided by
     * counter_val for the average label. Finite negative values are added as they are. It is never
     * reset, so the average spans pauses.
     */
    int avg_value = 0;

    /**
     * Amplitude that maps to 0 dB. It is public, static and not final, so a change affects every
     * later tick.
     */
    public static double REFERENCE = 4.6;

    /**
     * Shows the status phrase. Each setText slides the old phrase out, so it is only called when
     * the phrase changes.
     */
    TextSwitcher status_txt;

    /**
     * True while the dB scale layout is shown, false while the gauge layout is shown. The change_m
     * click listener flips it.
     */
    boolean check_layouts = false;

    /**
     * Stays false until the first positive reading after warm-up seeds min_tmp.
     */
    boolean check_min = false;
    /**
     * True while measuring is paused. The play_pause listener flips it on each click.
     */
    boolean check_play_pause = false;

    RelativeLayout db_layout, g_layout;

    /**
     * Twelve scale labels for the 10 dB bands, from db_one for 1–10 up to db_twele for the top
     * band. change_Db_list colors one of them yellow.
     */
    TextView db_one, db_two, db_three, db_four, db_five, db_six, db_seven,
            db_eight, db_nine, db_ten, db_eleven, db_twele;

    /**
     * Scale markers run the other way: im12 marks the lowest band and im the highest. play_pause
     * swaps between the play and pause icons.
     */
    ImageView im12, im11, im10, im9, im8, im7, im6, im5, im4, im3, im2, im,
            play_pause;

    /**
     * Number of positive readings in the current block. At 10 the block is averaged and the count
     * restarts.
     */
    int counter = 0;
    /**
     * Ticks since the last start or resume. The statistics wait until it passes 20, about one
     * second at 50 ms a tick.
     */
    int counter_delay = 0;
    /**
     * Post-warm-up tick count used as the divisor for the average label. It is never reset, so a
     * resume does not restart the average.
     */
    int counter_val = 0;
    /**
     * Loaded before initChart, which applies it to the chart axes and data set.
     */
    Typeface tf;
    LinearLayout side_values;

    ImageView change_m, imgInfo;
    TextView min_db_t, max_db_t, avg_db_t;

    /**
     * tvTimer is hidden when the timer preference is off.
     */
    TextView min_db, max_db, avgs_db, tvTimer;
    private LineChart mChart;
    /**
     * Set by initChart: currentTime gets the chart creation time in milliseconds, and savedTime
     * grows by one when initChart finds existing chart data.
     */
    long currentTime = 0;
    long savedTime = 0;
    /**
     * Last block average. addEntry plots it on every tick, so the chart holds a flat step until
     * the next block completes. It is 0 until the first block.
     */
    int final_avg_db = 0;
    /**
     * Set true by initChart once the chart has a data set.
     */
    boolean isChart = false;
    /**
     * Highest value shown so far. Because it starts at 0, the max labels first appear on the first
     * reading above 0.
     */
    int max_tmp = 0;
    int max_value = 0;
    /**
     * Null while paused or after onDestroy. getAudio replaces it with a started recorder.
     */
    MediaRecorder mediaRecorder = null;
    /**
     * Lowest value shown so far. It is seeded by the first positive reading after warm-up.
     */
    int min_tmp = 0;
    int min_value = 0;
    /**
     * Supplies the keep-screen-on and timer flags, read once in onCreate.
     */
    private AppPreference preference;

    /**
     * Created only when the timer preference is on. It turns each message's "time" string into the
     * timer label.
     */
    private Handler timerHandler;
    /**
     * status_string is the phrase for the latest block. status_string_tmp is the phrase last
     * pushed to the switcher, and comparing them skips repeated animations.
     */
    String status_string = "bb", status_string_tmp = "";
    /**
     * interstitialAd1 is shown when settings open, and interstitialAd12 when switching back to the
     * gauge layout.
     */
    private InterstitialAd interstitialAd1, interstitialAd12;

    /**
     * All views are looked up before initChart, loadAnimations and setFactory use them, and tf is
     * loaded before initChart reads it. The handler and runnable exist before either start path
     * posts the first tick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_meter);

        // The banner is built in code and added to the container. Its listener only logs load
        // errors.
        AdView adView = new AdView(this, getString(R.string.banner_fb2), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("banner", "" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        adView.loadAd();

        // Both interstitials start loading here, so one may already be loaded when a button later
        // asks to show it.
        initFBInterstitial1(this);
        loadFBInterstitial1();

        initFBInterstitial12(this);
        loadFBInterstitial12();

        // Back only finishes the activity. onDestroy then stops the polling and the recorder.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The keep-screen-on flag is applied only at creation, so a changed preference takes
        // effect the next time the screen opens.
        preference = AppPreference.getInstance(this);
        if (preference.isDeviceScreenOn()){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The digit-style typeface is shared by the three top labels, the three side labels, the
        // timer and the chart axes.
        tf = Typeface.createFromAsset(getAssets(), "d_seven.ttf");
        speedMeterView = findViewById(R.id.speedMeter);

        min_db_t = findViewById(R.id.min_db_t);
        max_db_t = findViewById(R.id.max_db_t);
        avg_db_t = findViewById(R.id.avg_db_t);

        min_db_t.setTypeface(tf);
        max_db_t.setTypeface(tf);
        avg_db_t.setTypeface(tf);

        status_txt = findViewById(R.id.status_txt);

        change_m = findViewById(R.id.change_m);
        play_pause = findViewById(R.id.play_pause);
        imgInfo = findViewById(R.id.imgInfo);

        db_layout = findViewById(R.id.db_layout);
        g_layout = findViewById(R.id.g_layout);

        im = findViewById(R.id.im);
        im2 = findViewById(R.id.im2);
        im3 = findViewById(R.id.im3);
        im4 = findViewById(R.id.im4);
        im5 = findViewById(R.id.im5);
        im6 = findViewById(R.id.im6);
        im7 = findViewById(R.id.im7);
        im8 = findViewById(R.id.im8);
        im9 = findViewById(R.id.im9);
        im10 = findViewById(R.id.im10);
        im11 = findViewById(R.id.im11);
        im12 = findViewById(R.id.im12);

        db_one = findViewById(R.id.db_one);
        db_two = findViewById(R.id.db_two);
        db_three = findViewById(R.id.db_three);
        db_four = findViewById(R.id.db_four);
        db_five = findViewById(R.id.db_five);
        db_six = findViewById(R.id.db_six);
        db_seven = findViewById(R.id.db_seven);
        db_eight = findViewById(R.id.db_eight);
        db_nine = findViewById(R.id.db_nine);
        db_ten = findViewById(R.id.db_ten);
        db_eleven = findViewById(R.id.db_eleven);
        db_twele = findViewById(R.id.db_twele);

        // side_values is shown only with the dB scale layout; the toggle below switches it.
        side_values = findViewById(R.id.side_values);

        min_db = findViewById(R.id.min_db);
        avgs_db = findViewById(R.id.avg_db);
        max_db = findViewById(R.id.max_db);

        min_db.setTypeface(tf);
        max_db.setTypeface(tf);
        avgs_db.setTypeface(tf);

        // The timer label keeps its space only when the timer preference is on; otherwise it is
        // hidden at the end of onCreate.
        tvTimer = findViewById(R.id.tvTimer);
        tvTimer.setTypeface(tf);

        // setFactory must run before the first tick calls setText on status_txt, because the
        // switcher's two TextViews come from that factory.
        initChart();
        loadAnimations();
        setFactory();
        // Created on the main thread, so handler is bound to the main looper. The polling Runnable
        // therefore runs where it may update views directly.
        handler = new Handler();
        new_handler = new Handler();

        // One polling tick. It reads and converts the peak, updates the min/max/average labels
        // after warm-up, accumulates the block average, queues the next tick and appends a chart
        // point.
        runnable = new Runnable() {
            public void run() {

                // amplitude converted to decibels relative to REFERENCE
                double val = mediaRecorder.getMaxAmplitude();
                // The peak amplitude becomes decibels against REFERENCE: 20 * log10(amp / 4.6). An
                // amplitude of 46 gives 20 dB, and 32767 gives about 77 dB. An amplitude of 4.6
                // gives 0, anything below it is negative, and 0 gives negative infinity. All of
                // these fail the "val > 0" test below, so they never enter the gauge average, and
                // the statistics below count negative infinity as 0.
                val = 20 * Math.log10(val / REFERENCE);

                // Counted on every tick, including the 20 warm-up ticks after each start or
                // resume.
                counter_delay++;
                // On the first run, counter_val becomes 1 only at the end of tick 21, so the
                // statistics start on tick 22. After a resume counter_val is already positive, so
                // they start on tick 21.
                if (counter_delay > 20 && counter_val > 0) {
                    // The first positive reading after the warm-up seeds the minimum. The label
                    // then changes only when a later reading is strictly lower and still above 0.
                    if (!check_min && (int) val > 0) {
                        min_tmp = (int) val;
                        check_min = true;
                    }
                    // The cast truncates toward zero, so 37.9 gives 37. Negative infinity casts to
                    // Integer.MIN_VALUE and fails the "> 0" test.
                    min_value = (int) val;
                    if (min_value < min_tmp) {
                        if (min_value > 0) {
                            min_tmp = min_value;
                            min_db_t.setText(String.valueOf(min_value) + " dB");
                            min_db.setText(String.valueOf(min_value) + " dB");
                        }
                    }

                    // Sequence 40, 52, 47: the label shows 40, then 52, and keeps 52. Negative
                    // infinity casts to Integer.MIN_VALUE and never exceeds max_tmp.
                    max_value = (int) val;
                    if (max_value > max_tmp) {
                        max_tmp = max_value;
                        max_db_t.setText(String.valueOf(max_value) + " dB");
                        max_db.setText(String.valueOf(max_value) + " dB");
                    }

                    // A truncated value is added on every post-warm-up tick, finite negatives
                    // included. Only infinite readings are counted as 0.
                    avg_value += Double.isInfinite(val) ? 0 : max_value;
                    // counter_val is at least 1 inside this branch, so the integer division is
                    // defined. Example: sums 41 + 44 + 45 = 130 over 3 ticks give 43.
                    int avg_val = avg_value / counter_val;
                    // When the average is 0 or below, the labels keep their last positive value.
                    if (avg_val > 0) {
                        avg_db_t.setText(String.valueOf(avg_val) + " dB");
                        avgs_db.setText(String.valueOf(avg_val) + " dB");
                    }
                }

                // Incremented after the statistics, so on each tick it equals the number of values
                // summed into avg_value, counting the current one.
                if (counter_delay > 20) {
                    counter_val++;
                }

                // Zero and negative readings are left out, so in a quiet room a block of ten may
                // take longer than ten ticks (500 ms).
                if (val > 0) {
                    counter++;
                    avg_db = avg_db + val;
                }

                // Example: ten readings summing to 453.7 give (int) 453.7 = 453, then 453 / 10 =
                // 45. That shows 45 on the gauge and selects "Quiet Office".
                if (counter == 10) {
                    final_avg_db = ((int) avg_db) / counter;

                    // Ten positive readings can still sum to under 10, for example ten of 0.5 give
                    // 0. This check then leaves the gauge, status and scale unchanged.
                    if (final_avg_db > 0) {
                        speedMeterView.setSpeed(final_avg_db);
                        updateStatusText(final_avg_db);
                        change_Db_list(final_avg_db);
                    }
                    // Both sums restart here, so each block averages exactly ten positive
                    // readings.
                    avg_db = 0;
                    counter = 0;
                }

                // The next tick is queued before addEntry runs. The chart work therefore happens
                // inside the 50 ms wait, and the loop continues until removeCallbacks.
                handler.postDelayed(this, 50);
                // Adds one point per tick, about 20 a second, each holding the latest block
                // average.
                addEntry();
            }
        };

        // The first tick is queued, so it runs on the main thread after onCreate returns. getAudio
        // creates the recorder the tick reads just before. Without the microphone permission both
        // wait for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            getAudio();
            handler.postDelayed(runnable, 0);
        } else {
            // Request code 1. The answer arrives in onRequestPermissionsResult, and if it is
            // denied no recorder is created and nothing is polled.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }

        // Toggles between the gauge layout and the dB scale layout, swapping the button icon each
        // time.
        change_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Showing the scale also reveals the side min/max/average column. Going back to
                // the gauge shows interstitialAd12 if one is loaded.
                if (!check_layouts) {
                    db_layout.setVisibility(View.VISIBLE);
                    g_layout.setVisibility(View.GONE);
                    change_m.setImageResource(R.drawable.ic_text);
                    side_values.setVisibility(View.VISIBLE);
                    check_layouts = true;
                } else {
                    db_layout.setVisibility(View.GONE);
                    g_layout.setVisibility(View.VISIBLE);
                    side_values.setVisibility(View.INVISIBLE);
                    change_m.setImageResource(R.drawable.ic_chart);
                    check_layouts = false;

                    showFBInterstitial12();
                }
            }
        });

        // Opens a dialog with the info title and text. Its single button only dismisses it.
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog.Builder builder = new InfoDialog.Builder(SoundMeterActivity.this);
                builder.setMessage(getString(R.string.activity_infobull));
                builder.setTitle(getString(R.string.activity_infotitle));
                builder.setNegativeButton(getString(R.string.activity_infobutton),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });

        // Each click alternates between pausing, which drops the recorder, and resuming, which
        // builds a new one.
        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Pausing removes the Runnable first, so no tick reads a released or null
                // recorder. counter_delay is reset so the warm-up repeats, while min, max and
                // average carry over.
                if (!check_play_pause) {
                    check_play_pause = true;

                    if (mediaRecorder != null) {
                        try {
                            handler.removeCallbacks(runnable);
                            counter_delay = 0;
                            try {
                                // stop sits in a try with finally, so release and the null
                                // assignment happen even when stop throws. The outer catch logs
                                // that exception.
                                mediaRecorder.stop();
                            } finally {
                                mediaRecorder.release();
                                mediaRecorder = null;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The play icon is set even when there was no recorder to stop.
                    play_pause.setImageResource(R.drawable.play_btn);
                } else {
                    check_play_pause = false;

                    // Resume builds a recorder only when none exists, and does so before the first
                    // new tick is queued.
                    if (mediaRecorder == null) {
                        getAudio();
                        handler.postDelayed(runnable, 0);
                        play_pause.setImageResource(R.drawable.pause_btn);
                    }

                }
            }
        });

        // Opens the settings screen. goToSettingActivity also tries to show an interstitial.
        ImageView imgSetting = findViewById(R.id.imgSetting);
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSettingActivity();
            }
        });

        // The handler is created on the main thread, so it can set the label directly. MyTimer
        // receives the handler, and each message it delivers is expected to carry a "time" string
        // in its data bundle.
        if (preference.isTimerOn()){
            timerHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    String time = msg.getData().getString("time");
                    tvTimer.setText(time);
                }
            };
            MyTimer timer = new MyTimer();
            timer.startTimer(timerHandler);
        } else {
            tvTimer.setVisibility(View.GONE);
        }

    }

    /**
     * Creates the ad for the gauge-return moment from its unit id in resources. After a dismissal
     * the listener loads the next ad, so a later toggle can show one again.
     */
    private void initFBInterstitial12(Context context) {
        interstitialAd12 = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb5));
        interstitialAd12.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFBInterstitial12();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Starts a load only when the ad exists and is not already loaded, so repeated calls do not
     * restart a pending ad.
     */
    private void loadFBInterstitial12() {
        if (interstitialAd12 != null) {
            if (interstitialAd12.isAdLoaded()) {

            } else {
                interstitialAd12.loadAd();
            }
        }
    }

    /**
     * Shows the ad only if it has finished loading. Otherwise the call does nothing and does not
     * wait.
     */
    public void showFBInterstitial12() {
        if (interstitialAd12 != null) {
            if (interstitialAd12.isAdLoaded()) {
                interstitialAd12.show();
            }
        }
    }

    /**
     * CLEAR_TOP brings an existing settings screen forward and clears whatever is above it. The
     * interstitial is shown right after the settings screen is started.
     */
    public void goToSettingActivity() {
        Intent intent = new Intent(SoundMeterActivity.this, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showFBInterstitial1();
    }

    /**
     * Same setup as initFBInterstitial12, but for the ad shown when settings open. It reloads
     * after each dismissal.
     */
    private void initFBInterstitial1(Context context) {
        interstitialAd1 = new InterstitialAd(this, context.getResources().getString(R.string.interstitial_fb4));
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFBInterstitial1();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Loads only when the ad exists and is not already loaded.
     */
    private void loadFBInterstitial1() {
        if (interstitialAd1 != null) {
            if (interstitialAd1.isAdLoaded()) {

            } else {
                interstitialAd1.loadAd();
            }
        }
    }

    /**
     * Shows the ad only when it is loaded; otherwise the call does nothing.
     */
    public void showFBInterstitial1() {
        if (interstitialAd1 != null) {
            if (interstitialAd1.isAdLoaded()) {
                interstitialAd1.show();
            }
        }
    }

    /**
     * Only one permission is ever requested, so only the first result is checked and the request
     * code is not compared. On a grant, polling starts the same way as in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getAudio();
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Builds and starts a new recorder in the order MediaRecorder requires: source, format, output
     * file, encoder, prepare, start. An earlier recorder is released first, without stop.
     */
    public void getAudio() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }

        // The audio goes to /dev/null and is discarded. Only the amplitude readings from the
        // running recorder are used.
        File file = new File("/dev/null");
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // If prepare fails, the error is logged and start is still attempted, with any exception
        // from it caught too. The field holds the new recorder either way.
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.d("audio_debug", "prepare() failed");
            e.printStackTrace();
        }
        try {
            mediaRecorder.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns the raw peak amplitude, not decibels. getMaxAmplitude reports the peak since its
     * previous call, so calling this also resets the peak the next tick would read.
     */
    public double getAmp() {
        return mediaRecorder.getMaxAmplitude();
    }

    /**
     * Builds and styles the chart on the first call. If a chart already exists, it only notes that
     * through savedTime and isChart.
     */
    private void initChart() {

        if (mChart == null) {

            // Chart creation time in epoch milliseconds.
            currentTime = (new Date()).getTime();
            mChart = findViewById(R.id.chart1);
            // Fixed pixel insets, in the order left, top, right, bottom, that leave room for the
            // outside axis labels.
            mChart.setViewPortOffsets(50, 20, 5, 60);
            mChart.setDescription(null);
            mChart.setTouchEnabled(true);

            // Dragging is off and scaling is on. With pinch zoom off, the x and y axes scale
            // separately.
            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(true);

            mChart.setPinchZoom(false);
            mChart.setDrawGridBackground(false);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setLabelCount(8, false);
            xAxis.setEnabled(true);
            xAxis.setTypeface(tf);
            xAxis.setTextColor(Color.GREEN);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setAxisLineColor(Color.GREEN);


            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setLabelCount(6, false);
            leftAxis.setTextColor(Color.GREEN);
            leftAxis.setTypeface(tf);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(Color.GREEN);
            // The y axis is fixed at 0–120, the same range the status phrases and scale bands
            // cover.
            leftAxis.setAxisMinValue(0f);
            leftAxis.setAxisMaxValue(120f);

            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(true);

            // A seed point at (0, 0) keeps the data set non-empty, so the first addEntry gets x =
            // 1.
            ArrayList<Entry> values = new ArrayList<>();
            values.add(new Entry(0, 0));

            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setValueTypeface(tf);
            // Cubic curves with intensity 0.02 bend very little between neighboring points.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.02f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setCircleColor(Color.GREEN);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.GREEN);
            set1.setFillColor(Color.GREEN);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);

            LineData data;
            // If the chart already holds data, its first set is replaced by set1; otherwise new
            // LineData wraps set1.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                data = mChart.getLineData();
                data.clearValues();
                data.removeDataSet(0);
                data.addDataSet(set1);
            } else {
                data = new LineData(set1);
            }

            data.setValueTextSize(9f);
            // Point values are not drawn, so only the filled line shows.
            data.setDrawValues(false);
            mChart.setData(data);


            Legend legend = mChart.getLegend();
            legend.setEnabled(false);

            // The chart animates both axes over 2000 ms each.
            mChart.animateXY(2000, 2000);
            mChart.invalidate();
            isChart = true;
        } else {
            // isChart is set again only if the existing chart still has a data set.
            if ((mChart.getData() != null) &&
                    (mChart.getData().getDataSetCount() > 0)) {
                savedTime += 1;
                isChart = true;
            }
        }
    }

    /**
     * Appends final_avg_db as the next point and scrolls to it. With no chart data it does
     * nothing.
     */
    public void addEntry() {

        LineData data = mChart.getData();

        if (data != null) {

            // Uses data set 0. createSet is used only if that set is missing.
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // x is the set's entry count, so points land at 1, 2, 3 after the seed. After 200
            // ticks the set holds 201 entries.
            data.addEntry(new Entry(set.getEntryCount(), final_avg_db), 0);
            data.notifyDataChanged();
            mChart.notifyDataSetChanged();
            // Caps the window at 120 x units, about six seconds of ticks, then moves the view to
            // the newest x so recent points stay in view.
            mChart.setVisibleXRangeMaximum(120);
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Fallback line style for a new data set: blue 2 px line, no circles and no value text,
     * plotted on the left axis.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setFillAlpha(65);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    /**
     * Chart selection events are accepted but ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * The Runnable is removed before the recorder is stopped, so no tick reads a released
     * recorder. stop sits in a try with finally, so release still runs if it throws, and the outer
     * catch logs the error.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }

            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } finally {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps a block average to a phrase in 10 dB bands: 1–10, 11–20, up to 111–120. Values at or
     * below 0, or above 120, leave the text as it was. Example: 45 falls in 41–50 and selects
     * "Quiet Office".
     */
    public void updateStatusText(int dBValue) {
        if (dBValue > 0 && dBValue <= 10) {
            status_string = "Breathing";
            // The switcher animates on each setText, so it is only called when the phrase differs
            // from the last one shown.
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Breathing");
            status_string_tmp = status_string;
        } else if (dBValue >= 11 && dBValue <= 20) {
            status_string = "Ticking Watch";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Ticking Watch");
            status_string_tmp = status_string;
        } else if (dBValue >= 21 && dBValue <= 30) {
            status_string = "Whisper";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Whisper");
            status_string_tmp = status_string;
        } else if (dBValue >= 31 && dBValue <= 40) {
            status_string = "Quiet Library";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Quiet Library");
            status_string_tmp = status_string;
        } else if (dBValue >= 41 && dBValue <= 50) {
            status_string = "Quiet Office";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Quiet Office");
            status_string_tmp = status_string;
        } else if (dBValue >= 51 && dBValue <= 60) {
            status_string = "Conversation";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Conversation");
            status_string_tmp = status_string;
        } else if (dBValue >= 61 && dBValue <= 70) {
            status_string = "Busy Traffic";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Busy Traffic");
            status_string_tmp = status_string;
        } else if (dBValue >= 71 && dBValue <= 80) {
            status_string = "Loud Music";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Loud Music");
            status_string_tmp = status_string;
        } else if (dBValue >= 81 && dBValue <= 90) {
            status_string = "Diesel Truck";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Diesel Truck");
            status_string_tmp = status_string;
        } else if (dBValue >= 91 && dBValue <= 100) {
            status_string = "Blow Dryer";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Blow Dryer");
            status_string_tmp = status_string;
        } else if (dBValue >= 101 && dBValue <= 110) {
            status_string = "Concerts";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Concerts");
            status_string_tmp = status_string;
        } else if (dBValue >= 111 && dBValue <= 120) {
            status_string = "Thunder";
            if (!status_string.equals(status_string_tmp))
                status_txt.setText("Thunder");
            status_string_tmp = status_string;
        }
    }

    /**
     * A new phrase slides in from the left while the old one slides out to the right.
     */
    public void loadAnimations() {
        Animation in = AnimationUtils.loadAnimation(this,
                android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this,
                android.R.anim.slide_out_right);
        status_txt.setInAnimation(in);
        status_txt.setOutAnimation(out);
    }

    /**
     * The switcher calls this factory to create the TextViews it alternates between. Each one is
     * centered, 20 sp and yellow.
     */
    public void setFactory() {
        status_txt.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView myText = new TextView(SoundMeterActivity.this);
                myText.setGravity(Gravity.CENTER);
                myText.setTextSize(20);
                myText.setTextColor(ContextCompat.getColor(SoundMeterActivity.this, R.color.color_yellow));
                return myText;
            }
        });

    }

    /**
     * Highlights the band holding dBValue: that band's label turns yellow, the others turn cyan,
     * and only that band's marker stays visible. Example: 45 colors db_five and shows im8. Values
     * at or below 0, or above 120, change nothing.
     */
    public void change_Db_list(int dBValue) {
        if (dBValue > 0 && dBValue <= 10) {

            db_one.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.VISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 11 && dBValue <= 20) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.VISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 21 && dBValue <= 30) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.VISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 31 && dBValue <= 40) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.VISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 41 && dBValue <= 50) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.VISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 51 && dBValue <= 60) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.VISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 61 && dBValue <= 70) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.VISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 71 && dBValue <= 80) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.VISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 81 && dBValue <= 90) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.VISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 91 && dBValue <= 100) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.VISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 101 && dBValue <= 110) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
            db_twele.setTextColor(Color.parseColor("#00FFFF"));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.VISIBLE);
            im.setVisibility(View.INVISIBLE);

        } else if (dBValue >= 110 && dBValue <= 120) {

            db_one.setTextColor(Color.parseColor("#00FFFF"));
            db_two.setTextColor(Color.parseColor("#00FFFF"));
            db_three.setTextColor(Color.parseColor("#00FFFF"));
            db_four.setTextColor(Color.parseColor("#00FFFF"));
            db_five.setTextColor(Color.parseColor("#00FFFF"));
            db_six.setTextColor(Color.parseColor("#00FFFF"));
            db_seven.setTextColor(Color.parseColor("#00FFFF"));
            db_eight.setTextColor(Color.parseColor("#00FFFF"));
            db_nine.setTextColor(Color.parseColor("#00FFFF"));
            db_ten.setTextColor(Color.parseColor("#00FFFF"));
            db_eleven.setTextColor(Color.parseColor("#00FFFF"));
            db_twele.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));

            im12.setVisibility(View.INVISIBLE);
            im11.setVisibility(View.INVISIBLE);
            im10.setVisibility(View.INVISIBLE);
            im9.setVisibility(View.INVISIBLE);
            im8.setVisibility(View.INVISIBLE);
            im7.setVisibility(View.INVISIBLE);
            im6.setVisibility(View.INVISIBLE);
            im5.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im.setVisibility(View.VISIBLE);

        }
    }
}

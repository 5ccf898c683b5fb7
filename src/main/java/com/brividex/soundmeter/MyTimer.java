/*
 * Posts a runnable that reposts itself for as long as the handler runs. Each run sends one message
 * with the formatted elapsed time. Every startTimer call starts its own loop, measured from its
 * own start.
 */
package com.brividex.soundmeter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Counts up from its start: once a second it sends the handler a message whose data holds "time",
 * the time since the start as hours, minutes and seconds (00:01:05). It runs on the handler's own
 * looper.
 */
public class MyTimer {

    public void startTimer(final Handler handler) {
        final long start = SystemClock.uptimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long seconds = (SystemClock.uptimeMillis() - start) / 1000;
                Bundle data = new Bundle();
                data.putString("time", String.format(Locale.US, "%02d:%02d:%02d",
                        seconds / 3600, seconds / 60 % 60, seconds % 60));
                Message message = handler.obtainMessage();
                message.setData(data);
                handler.sendMessage(message);
                // Aims at the next whole second after start on the uptime clock, which postAtTime
                // also uses, rather than now plus 1000. Late runs therefore do not add up: a run
                // at 2,030 ms gives seconds 2 and the next run at start + 3,000.
                handler.postAtTime(this, start + (seconds + 1) * 1000);
            }
        }, 1000);
    }
}

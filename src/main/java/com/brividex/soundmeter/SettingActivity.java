/*
 * Binds two switches to the stored settings and saves each flip at once. Every way out relaunches
 * the meter instead of returning to the old one, so the stored values take effect.
 */
package com.brividex.soundmeter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.brividex.soundmeter.utils.AppPreference;
import com.tools.app.soundmeter.R;

/**
 * Turns "keep the screen on" and the timer on or off. The meter reads both only when it is
 * created, so going back starts it anew.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final AppPreference preference = AppPreference.getInstance(this);

        CompoundButton screenOn = findViewById(R.id.switchScreenOn);
        // The stored value is set before the listener is attached, so showing it writes nothing
        // back.
        screenOn.setChecked(preference.isDeviceScreenOn());
        screenOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Saved on every flip, so the stored value always matches the switch, whichever
                // way the screen is left.
                preference.setDeviceScreenOn(isChecked);
            }
        });

        CompoundButton timer = findViewById(R.id.switchTimer);
        timer.setChecked(preference.isTimerOn());
        timer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                preference.setTimerOn(isChecked);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button takes the same path as the system back key, so both
                // relaunch the meter.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP finishes the meter below this screen and creates it again with the new settings.
        Intent intent = new Intent(this, SoundMeterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

/*
 * Keeps two boolean settings, screen-on and timer, in one private shared preferences file.
 * getInstance must run before any other method, since it fills the static preferences and editor
 * that they all read; each call rebinds these to the given context but keeps one instance.
 */
package com.brividex.soundmeter.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store and retrieve
 * users device screen on status
 * and timer status
 */
public class AppPreference
{

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static AppPreference instance;
    private static final String PREF_NAME = "_NOISE_DETECTOR";
    private static final String PREF_SCREEN_ON = "SCREEN_ON";
    private static final String PREF_TIMER = "TIMER";

    public static AppPreference getInstance(Context ctx)
    {
        preferences = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (instance == null) instance = new AppPreference();
        return instance;
    }

    public void setDeviceScreenOn(boolean status)
    {
        editor.putBoolean(PREF_SCREEN_ON, status);
        // apply saves in the background, so this returns before the write reaches disk.
        editor.apply();
    }

    public boolean isDeviceScreenOn()
    {
        // Returns true until a value has been saved.
        return preferences.getBoolean(PREF_SCREEN_ON, true);
    }

    public void setTimerOn(boolean status)
    {
        editor.putBoolean(PREF_TIMER, status);
        editor.apply();
    }

    public boolean isTimerOn()
    {
        return preferences.getBoolean(PREF_TIMER, true);
    }
}

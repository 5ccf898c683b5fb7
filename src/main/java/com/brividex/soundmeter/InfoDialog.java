/*
 * Builder adds nothing to AppCompat's AlertDialog.Builder except its constructor, so callers set
 * the title, message and button through the inherited methods.
 */
package com.brividex.soundmeter;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The meter's info dialog: a title, a text and one button, built with AppCompat's alert dialog.
 */
public class InfoDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}

/*
 * Holds one public, non-final static string that any code may reassign.
 */
package com.brividex.soundmeter.utils;

public class Constants {
    public static String TEST_DEVICE_ID = "94F1592368871953C85E2B0F61E4B67A";
}

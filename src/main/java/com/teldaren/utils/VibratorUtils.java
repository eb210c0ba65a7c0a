/*
 * Vibrates the device for 200 ms through the system vibrator service, reached via
 * CdmCommons.getContext().
 */
package com.teldaren.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) CdmCommons.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}

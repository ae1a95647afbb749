/*
 * Checks the launch path: the package's launcher intent must open MainActivity, and with a foreign
 * certificate installed the app must request exit status 0 between two and six seconds after
 * launch.
 */
package com.EvtaTra.CarParkingPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.SystemClock;

import com.telbeto.hgs.ExitRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: the launcher opens MainActivity, whose check exits a copy signed with another certificate.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchWithOtherCertificateExitsBetweenTwoAndSixSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.EvtaTra.CarParkingPro", context.getPackageName());
        // Replaces the installed package's signatures so the check sees a certificate other than
        // the app's own.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature("0123456789abcdef")};

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Both deadlines are measured from this instant, so time spent in setup shortens the
        // idling; if setup takes 300 ms, the first idle lasts 1699 ms.
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(MainActivity.class, launch).setup();

        assertNull(ExitRecorder.idleFor(start + 1999 - SystemClock.uptimeMillis()));
        assertEquals(Integer.valueOf(0), ExitRecorder.idleFor(start + 6000 - SystemClock.uptimeMillis()));
    }
}

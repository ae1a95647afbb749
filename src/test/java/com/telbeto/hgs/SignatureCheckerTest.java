/*
 * Checks that the signature check requests no exit when the package's signatures cannot be read,
 * either because they are null or because the package is not installed.
 */
package com.telbeto.hgs;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckerTest {
    @Test
    public void unreadableSignaturesSkipTheCheck() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = null;
        SignatureChecker.checkSignature(context);
        // Six seconds spans the window in which a mismatch exits.
        assertNull(ExitRecorder.idleFor(6000));

        // Reports a package name the package manager does not know.
        Context notInstalled = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.not.installed";
            }
        };
        SignatureChecker.checkSignature(notInstalled);
        assertNull(ExitRecorder.idleFor(6000));
    }
}

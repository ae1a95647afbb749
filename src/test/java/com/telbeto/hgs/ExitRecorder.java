package com.telbeto.hgs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.security.Permission;
import java.time.Duration;

// Test helper: idles the main looper while a requested System.exit is recorded instead of ending the JVM.
public final class ExitRecorder {
    private ExitRecorder() {
    }

    // Idles the main looper for the given time; returns the exit status requested meanwhile, or null.
    @SuppressWarnings("removal")
    public static Integer idleFor(long millis) {
        Integer[] status = {null};
        // checkPermission allows everything so only exit is blocked, and so this manager can later
        // be removed again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                throw new SecurityException("exit " + exitStatus);
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } catch (RuntimeException e) {
            // The SecurityException for an exit may surface here; any other failure is rethrown.
            if (status[0] == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }
}

package com.telbeto.hgs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureChecker {
    // Exits the process after a short random delay if the signing certificate's hash does not match.
    public static void checkSignature(Context ctx) {
        Signature[] signatures = null;
        try {
            // Any lookup failure leaves signatures null, which skips the check.
            signatures = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
        }
        if (signatures != null && signatures[0] != null) {
            String str = signatures[0].toCharsString();
            if (str != null) {
                // Only the String hash of the first certificate is compared, not the full
                // certificate text.
                if (str.hashCode() != 1064545897) {
                    // The exit runs on the main looper after 2 to 6 whole seconds: nextInt(5)
                    // gives 0..4, so 2 + 4 = 6 gives 6000 ms at most.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            System.exit(0);
                        }
                    }, (2 + new Random().nextInt(5)) * 1000);
                }
            }
        }
    }

}

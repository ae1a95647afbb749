package com.EvtaTra.CarParkingPro;

import android.app.Activity;
import android.os.Bundle;

import com.telbeto.hgs.SignatureChecker;

// The launcher activity: runs the signing-certificate check when the app starts.
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignatureChecker.checkSignature(this);
    }
}

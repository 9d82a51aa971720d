package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plainest form, for the settings screen that opens it: the Wi-Fi issue writes this screen.
 */
public class WifiUpdatePwdActivity extends AppCompatActivity {
}

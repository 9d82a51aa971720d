package com.priribex.sd.enroll.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen; the main-screen issue brings in its tabs.
 */
public class MainActivityFitOld extends AppCompatActivity {
}

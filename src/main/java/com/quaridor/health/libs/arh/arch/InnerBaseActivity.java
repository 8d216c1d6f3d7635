package com.quaridor.health.libs.arh.arch;

import android.support.v7.app.AppCompatActivity;

/**
 * The support library's activity that QMUIActivity builds on.
 */
public class InnerBaseActivity extends AppCompatActivity {
}

package com.solvero.zhumadian.my;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class SettingsReportActivity extends AppCompatActivity {
}

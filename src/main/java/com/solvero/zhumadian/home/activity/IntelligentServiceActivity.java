package com.solvero.zhumadian.home.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class IntelligentServiceActivity extends AppCompatActivity {
}

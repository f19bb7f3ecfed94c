package com.solvero.zhumadian.tourism;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class Credit_ThroughActivity extends AppCompatActivity {
}

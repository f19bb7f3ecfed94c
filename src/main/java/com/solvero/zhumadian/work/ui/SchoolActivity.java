package com.solvero.zhumadian.work.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class SchoolActivity extends AppCompatActivity {
}

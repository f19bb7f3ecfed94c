package com.solvero.zhumadian.life.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class MyDriverCardActivity extends AppCompatActivity {
}

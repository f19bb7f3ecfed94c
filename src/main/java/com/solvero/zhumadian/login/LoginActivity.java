package com.solvero.zhumadian.login;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class LoginActivity extends AppCompatActivity {
}

package com.solvero.zhumadian.tourism.cardbag;

import androidx.appcompat.app.AppCompatActivity;

/** Shows only its title (the manifest label). */
public class CardBagActivity extends AppCompatActivity {
}

/*
 * Shows an image and a line of text that arrive as intent extras. startEmpty puts the image
 * resource id, the text and the title under the three keys below and starts the activity. onCreate
 * reads them back under the same keys.
 */
package com.solvero.zhumadian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows an image and a line of text under the given title (the app name when empty). */
public class EmptyViewActivity extends AppCompatActivity {

    /**
     * These keys are shared by startEmpty and onCreate, so renaming one on only one side silently
     * loses that value.
     */
    private static final String IMAGE = "image";
    private static final String TEXT = "text";
    private static final String TITLE = "title";

    public static void startEmpty(Context context, int image, String text, String title) {
        Intent intent = new Intent(context, EmptyViewActivity.class);
        intent.putExtra(IMAGE, image);
        intent.putExtra(TEXT, text);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_view);
        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // A missing image extra reads as 0, which is never a valid resource id, so the image view
        // keeps whatever the layout gives it.
        int image = getIntent().getIntExtra(IMAGE, 0);
        if (image != 0) {
            ((ImageView) findViewById(R.id.empty_iv)).setImageResource(image);
        }
        ((TextView) findViewById(R.id.empty_tv)).setText(getIntent().getStringExtra(TEXT));
    }
}

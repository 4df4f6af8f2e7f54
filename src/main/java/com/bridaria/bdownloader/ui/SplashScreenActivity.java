/*
 * Forwards the incoming intent's action, type and shared text to ActMain2, then finishes so the
 * splash screen is not left in the back stack.
 */
package com.bridaria.bdownloader.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ActMain2.class);

        intent.setAction(getIntent().getAction());
        intent.setType(getIntent().getType());

        // Later checks overwrite earlier ones, so "videolink" wins over "link", which wins over
        // EXTRA_TEXT; all three reach ActMain2 as EXTRA_TEXT.
        if (getIntent().hasExtra(Intent.EXTRA_TEXT))
            intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(Intent.EXTRA_TEXT));
        if (getIntent().hasExtra("link"))
            intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("link"));
        if (getIntent().hasExtra("videolink"))
            intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("videolink"));

        startActivity(intent);
        // close splash activity
        finish();
    }
}

/*
 * Reuses the web page screen but always hides share, and on back opens FrameworkActivity only for
 * type 1005 before closing. It rereads the type extra into its own field after the parent setup
 * has run.
 */
package com.galnonia.newsapp.module.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galnonia.newsapp.FrameworkActivity;

public class WapLoadUrlActivity extends LinkTextActivity {

    /**
     * Hides the parent's mType; the parent's methods still read their own field, which holds the
     * same intent value.
     */
    protected int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        // Runs after the parent's switch, so share stays hidden whatever the type.
        mShare.setVisibility(View.INVISIBLE);
        // Replaces the parent's back listener, so type 1108 no longer opens FrameworkActivity
        // here.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 1005) {
                    Intent intent = new Intent(WapLoadUrlActivity.this, FrameworkActivity.class);
                    startActivity(intent);
                }
                WapLoadUrlActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mType == 1005) {
                startActivity(new Intent(this, FrameworkActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

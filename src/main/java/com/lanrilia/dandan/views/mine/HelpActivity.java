/*
 * Only shows the activity_help layout. It extends AppCompatActivity directly rather than
 * BaseActivity and sets no title or click handling.
 */
package com.lanrilia.dandan.views.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanrilia.dandan.R;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}

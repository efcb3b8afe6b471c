package com.brilevia.lexiang.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.lexiang.R;

public class IdentityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
    }
}

package com.brilevia.lexiang.activity.my;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.lexiang.R;

public class TouSuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su);
    }
}

/*
 * Role picker shown before login. The back button closes the screen, and the teacher and student
 * buttons each open LoginActivity with an is_stu extra, which LoginActivity sends along with the
 * login request.
 */
package com.brilevia.lexiang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.lexiang.R;

/** 身份选择：老师（is_stu "1"）或学生（is_stu "2"），再到登录页。 */
public class IdentityActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        findViewById(R.id.fan).setOnClickListener(this);
        findViewById(R.id.teacher).setOnClickListener(this);
        findViewById(R.id.student).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This screen stays under LoginActivity until a successful login starts the main screen
        // with a cleared task.
        switch (v.getId()) {
            case R.id.fan:
                finish();
                break;
            case R.id.teacher:
                startActivity(new Intent(this, LoginActivity.class).putExtra("is_stu", "1"));
                break;
            case R.id.student:
                startActivity(new Intent(this, LoginActivity.class).putExtra("is_stu", "2"));
                break;
            default:
                break;
        }
    }
}

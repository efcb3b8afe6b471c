/*
 * Shows one record passed in as a serialized TuikuanBean under the "tx" extra. onCreate copies its
 * num and money into text views and picks a status image and text colours from its status code.
 * Nothing is fetched or sent. The back row and the done button both just finish the activity.
 */
package com.brilevia.lexiang.student.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.my.bean.TuikuanBean;

public class TkActivity extends AppCompatActivity {

    private LinearLayout fan;
    private LinearLayout main;
    private RelativeLayout rv;
    private TextView title;
    private TextView sum;
    private TextView money;
    private ImageView imageview;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView shibai;
    private TextView tvComin;          //完成
    /**
     * The default bean is replaced in onCreate by the "tx" extra, so the launching intent must
     * supply it.
     */
    private TuikuanBean listBean = new TuikuanBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tk);
        main = findViewById(R.id.main);
        rv = findViewById(R.id.rv);
        fan = findViewById(R.id.fan);
        title = findViewById(R.id.title);
        sum = findViewById(R.id.sum);
        money = findViewById(R.id.money);
        imageview = findViewById(R.id.imageview);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        shibai = findViewById(R.id.shibai);
        tvComin = findViewById(R.id.tv_comin);
        listBean = (TuikuanBean)getIntent().getSerializableExtra("tx");
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // num and money are shown as the bean's strings, unchanged.
        sum.setText(listBean.getNum());
        money.setText(listBean.getMoney());
        // Status "1" uses img2 and dark grey text3. Status "2" uses img3 and green text3. Status
        // "3" uses img4, turns all three lines red and shows shibai. Any other status leaves these
        // views as the layout set them.
        if (listBean.getStatus().equals("1")){
            imageview.setBackgroundResource(R.mipmap.img2);
            text3.setTextColor(Color.parseColor("#333333"));
            shibai.setVisibility(View.GONE);
        }else if (listBean.getStatus().equals("2")){
            imageview.setBackgroundResource(R.mipmap.img3);
            text3.setTextColor(Color.parseColor("#21BF57"));
            shibai.setVisibility(View.GONE);
        }else if (listBean.getStatus().equals("3")){
            imageview.setBackgroundResource(R.mipmap.img4);
            text1.setTextColor(Color.parseColor("#FD4040"));
            text2.setTextColor(Color.parseColor("#FD4040"));
            text3.setTextColor(Color.parseColor("#FD4040"));
            shibai.setVisibility(View.VISIBLE);
        }
        // The done button closes the screen just like the back row; nothing is saved.
        tvComin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

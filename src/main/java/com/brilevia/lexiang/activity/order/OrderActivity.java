/*
 * Reuses the order list of SorderActivity for the teacher, changing only the layout and what a
 * tapped order does.
 */
package com.brilevia.lexiang.activity.order;

import android.content.Intent;

import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.order.SorderActivity;
import com.brilevia.lexiang.student.order.bean.OrderInfoBean;

/**
 * 订单（老师端）：全部 / 进行中 / 已完成 / 已取消，已完成的订单点击进入评价
 */
public class OrderActivity extends SorderActivity {

    @Override
    protected int layout() {
        return R.layout.activity_order;
    }

    @Override
    protected void open(OrderInfoBean order) {
        // Only status "2" opens PinActivity with the order id as "orderid"; other statuses do
        // nothing, and a null status throws.
        if (order.getStatus().equals("2")) {
            Intent intent = new Intent(getActivity(), PinActivity.class);
            intent.putExtra("orderid", order.getId());
            startActivity(intent);
        }
    }
}

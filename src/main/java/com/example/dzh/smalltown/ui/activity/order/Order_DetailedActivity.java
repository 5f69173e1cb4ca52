/*
 * Shows the cost breakdown of one order from string extras passed in the launching Intent. Amount,
 * rent, deposit, total rent and period are each written into a TextView with a currency prefix or
 * a month suffix. A service-charge row is made visible only when a non-empty charge was passed.
 * initView must run first, since onCreate writes into the views it finds. A click on the back
 * button closes the screen, and the other views register the same listener but fall through to the
 * default branch.
 */
package com.example.dzh.smalltown.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class Order_DetailedActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView return_order_detailed;
    private TextView order_detailed_amount;
    private TextView order_detailed_houseRent;
    private TextView order_detailed_deposit;
    private TextView order_detailed_renttotalamount;
    private TextView order_detailed_period;
    private TextView order_detailed_servicecharge;
    private AutoRelativeLayout order_detailed_servicecharge_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__detailed);
        // Must follow setContentView, because findViewById searches the layout just set. It must
        // also precede the setText calls below, which use the fields it fills.
        initView();
        Intent intent = getIntent();
        String amount = intent.getStringExtra("amount");
        String houseRent = intent.getStringExtra("houseRent");
        String period = intent.getStringExtra("period");
        String rentTotalAmount = intent.getStringExtra("rentTotalAmount");
        String pledgeAmount = intent.getStringExtra("pledgeAmount");
        String serviceCharge = intent.getStringExtra("serviceCharge");

        // Values are concatenated unchanged, so a missing extra is null and displays as "¥null".
        order_detailed_amount.setText("¥" + amount);
        order_detailed_houseRent.setText("¥" + houseRent);
        order_detailed_deposit.setText("¥" + pledgeAmount);
        order_detailed_renttotalamount.setText("¥" + rentTotalAmount);
        // For example, a period of "12" displays as "12个月".
        order_detailed_period.setText(period + "个月");
        // An empty string leaves the service-charge row as the layout declares it. Any other value
        // makes the row visible and fills in the charge, so "50" shows "¥50".
        if (!serviceCharge.equals("")){
            order_detailed_servicecharge_layout.setVisibility(View.VISIBLE);
            order_detailed_servicecharge.setText("¥"+serviceCharge);
        }
    }

    private void initView() {
        return_order_detailed = (ImageView) findViewById(R.id.return_order_detailed);
        return_order_detailed.setOnClickListener(this);
        order_detailed_amount = (TextView) findViewById(R.id.order_detailed_amount);
        order_detailed_houseRent = (TextView) findViewById(R.id.order_detailed_houseRent);
        order_detailed_deposit = (TextView) findViewById(R.id.order_detailed_deposit);
        order_detailed_deposit.setOnClickListener(this);
        order_detailed_renttotalamount = (TextView) findViewById(R.id.order_detailed_renttotalamount);
        order_detailed_renttotalamount.setOnClickListener(this);
        order_detailed_period = (TextView) findViewById(R.id.order_detailed_period);
        order_detailed_period.setOnClickListener(this);
        order_detailed_servicecharge = (TextView) findViewById(R.id.order_detailed_servicecharge);
        order_detailed_servicecharge.setOnClickListener(this);
        order_detailed_servicecharge_layout = (AutoRelativeLayout) findViewById(R.id.order_detailed_servicecharge_layout);
        order_detailed_servicecharge_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button's id has a case. Clicks from the deposit, total, period and
        // service-charge views reach default and change nothing.
        switch (view.getId()){
            case R.id.return_order_detailed:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Confirms a successful payment. onCreate shows the amount passed in the "money" extra, and each
 * of the three clickable views opens MainActivity, differing in whether this screen finishes and
 * whether an event is posted. dispatchKeyEvent sends the hardware back key the same way as the
 * back image, and onResume/onPause report page visits to the StatService analytics library.
 */
package com.example.dzh.smalltown.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.event.DataSynEvent;
import com.example.dzh.smalltown.main.MainActivity;
import com.tencent.stat.StatService;

import de.greenrobot.event.EventBus;

public class Pay_SuccessActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView pay_success_money, pay_success_lookorder, pay_success_returnhome;
    ImageView return_pay_success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay__success);

        initView();
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        // String concatenation turns a missing "money" extra into the text "¥null".
        pay_success_money.setText("¥" + money);
    }

    private void initView() {
        pay_success_money = (TextView) findViewById(R.id.pay_success_money);

        pay_success_lookorder = (TextView) findViewById(R.id.pay_success_lookorder);
        pay_success_lookorder.setOnClickListener(this);

        pay_success_returnhome = (TextView) findViewById(R.id.pay_success_returnhome);
        pay_success_returnhome.setOnClickListener(this);

        return_pay_success = (ImageView) findViewById(R.id.return_pay_success);
        return_pay_success.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_pay_success:
                // The back image opens MainActivity and finishes, so this screen is not left on
                // the back stack.
                Intent intent2 = new Intent(this, MainActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.pay_success_lookorder:

                // Starts MainActivity and then posts DataSynEvent(21) on the default EventBus;
                // subscribers elsewhere decide what 21 triggers. This screen is not finished here.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new DataSynEvent(21));
                break;
            case R.id.pay_success_returnhome:
                // Going home starts MainActivity but leaves this activity in place.
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the StatService call in onPause, both passing this activity.
        StatService.onResume(this);//腾讯数据统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);//腾讯数据统计
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The first back press is answered with false without calling super, so the default
            // back handling never receives the down event.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                return false;
            } else if (event.getAction() == KeyEvent.ACTION_UP
                    && event.getRepeatCount() == 0) {
                // On release of that press, MainActivity is started and this screen finished; the
                // event then still flows on to super below.
                Intent intent2 = new Intent(this, MainActivity.class);
                startActivity(intent2);
                finish();
            }
        }

        return super.dispatchKeyEvent(event);
    }
}

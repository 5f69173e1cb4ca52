/*
 * Shows a listing's accepted payment methods along with its rent, deposit and per-period prices,
 * each passed by the details screen as its own string extra. initData reads the extras and formats
 * them through two helpers. getPayTypeNames joins the names that getPayTypeName finds for
 * comma-separated codes, and getPriceText turns each price into a currency string or "无". initView
 * must find every TextView before initData sets their text, and the back arrow closes the screen.
 */
package com.example.dzh.smalltown.ui.activity.details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.base.BaseActivity;

/**
 * 付款方式：房源支持的付款方式和各项价格，由详情页传入
 */
public class DetailsRoom_PaymentStypeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView return_payment_stype;
    private TextView type_payment_stype;
    private TextView rent_payment_stype;
    private TextView pledge_payment_stype;
    private TextView month_payment_stype;
    private TextView quarterly_payment_stype;
    private TextView halfyear_payment_stype;
    private TextView year_payment_stype;
    private TextView infull_payment_stype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_room__payment_stype;
    }

    @Override
    protected void initView() {
        return_payment_stype = (ImageView) findViewById(R.id.return_payment_stype);
        return_payment_stype.setOnClickListener(this);
        type_payment_stype = (TextView) findViewById(R.id.type_payment_stype);
        rent_payment_stype = (TextView) findViewById(R.id.rent_payment_stype);
        pledge_payment_stype = (TextView) findViewById(R.id.pledge_payment_stype);
        month_payment_stype = (TextView) findViewById(R.id.month_payment_stype);
        quarterly_payment_stype = (TextView) findViewById(R.id.quarterly_payment_stype);
        halfyear_payment_stype = (TextView) findViewById(R.id.halfyear_payment_stype);
        year_payment_stype = (TextView) findViewById(R.id.year_payment_stype);
        infull_payment_stype = (TextView) findViewById(R.id.infull_payment_stype);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra arrives as null, and both helpers check for that before touching the
        // value.
        type_payment_stype.setText(getPayTypeNames(intent.getStringExtra("paytype")));
        // Only the rent carries the per-month unit. The deposit and the period prices show plain
        // 元.
        rent_payment_stype.setText(getPriceText(intent.getStringExtra("rentPrice"), "元/月"));
        pledge_payment_stype.setText(getPriceText(intent.getStringExtra("pledgePrice"), "元"));
        month_payment_stype.setText(getPriceText(intent.getStringExtra("monthPrice"), "元"));
        quarterly_payment_stype.setText(getPriceText(intent.getStringExtra("quarterlyPrice"), "元"));
        halfyear_payment_stype.setText(getPriceText(intent.getStringExtra("halfYearPrice"), "元"));
        year_payment_stype.setText(getPriceText(intent.getStringExtra("yearPrice"), "元"));
        infull_payment_stype.setText(getPriceText(intent.getStringExtra("payInfullPrice"), "元"));
    }

    /**
     * paytype 为逗号分隔的付款方式代码，如 "1,5" 显示为 "月付、季付"。
     * 代码与 PublicUtils.setPayType 相同：1 月付，2 一次付清，3 半年付，4 年付，5 季付。
     * 为空（详情页可能传 null）或没有认得的代码时显示 "无"。
     */
    private String getPayTypeNames(String paytype) {
        StringBuilder names = new StringBuilder();
        if (!TextUtils.isEmpty(paytype)) {
            // Each piece is trimmed, so "1, 5" matches the same codes as "1,5". Nothing removes
            // duplicates, so "1,1" shows the month-pay name twice.
            for (String code : paytype.split(",")) {
                String name = getPayTypeName(code.trim());
                if (name != null) {
                    // The separator is added only before the second and later names, so a skipped
                    // unknown code never leaves a leading or doubled 、.
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(name);
                }
            }
        }
        return names.length() > 0 ? names.toString() : "无";
    }

    /**
     * Matching is by exact string, so "01" is not recognised. An empty piece, as from "1,,5", also
     * returns null and is skipped by the caller.
     */
    private String getPayTypeName(String code) {
        if (code.equals("1")) {
            return getString(R.string.one_pay_one);
        } else if (code.equals("2")) {
            return getString(R.string.one_pay_clear);
        } else if (code.equals("3")) {
            return getString(R.string.one_pay_six);
        } else if (code.equals("4")) {
            return getString(R.string.one_pay_twelve);
        } else if (code.equals("5")) {
            return getString(R.string.one_pay_three);
        }
        return null;
    }

    /**
     * 详情页把空价格拼成了文字 "null"，这种价格显示为 "无"；其余如 "1500" 显示为 "¥ 1500元"。
     */
    private String getPriceText(String price, String unit) {
        // A missing extra (null) and an empty string also get 无, not only the text "null".
        if (TextUtils.isEmpty(price) || price.equals("null")) {
            return "无";
        }
        // The price is not parsed, so it is shown exactly as passed: "1500" with 元/月 becomes "¥
        // 1500元/月".
        return "¥ " + price + unit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_payment_stype:
                finish();
                break;
        }
    }
}

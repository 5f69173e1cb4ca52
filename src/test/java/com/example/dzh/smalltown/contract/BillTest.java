/*
 * Tests the bill screens against the StubServer data for user 1. AllBillActivity lists an order's
 * stages and opens payments or stage details. Bill_PayDetailsActivity shows one stage and forwards
 * to BillDetailsActivity. BillDetailsActivity shows amounts and records and checks the typed
 * amount before starting PayActivity. The helper bill waits until a screen's data has arrived, and
 * pay returns either the rejection toast or the money handed on.
 */
package com.example.dzh.smalltown.contract;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.contract.BillDetailsActivity;
import com.example.dzh.smalltown.ui.activity.contract.bill.AllBillActivity;
import com.example.dzh.smalltown.ui.activity.contract.bill.Bill_PayDetailsActivity;
import com.example.dzh.smalltown.ui.activity.order.Meny_OrderListActivity;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_DetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillTest extends ServerTest {

    @Before
    public void login() {
        // Every test runs as user 1 with token t-1.
        loginAs("1", "t-1", "13800000001");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static BillDetailsActivity bill(String tradeInfoId) {
        Intent intent = new Intent().putExtra("tradeInfoId", tradeInfoId);
        BillDetailsActivity activity = Robolectric.buildActivity(BillDetailsActivity.class, intent).setup().get();
        // The contract number is filled only once the bill answer is shown, so it marks the screen
        // as loaded.
        await(() -> activity.contract_num_bill_details.getText().length() > 0);
        return activity;
    }

    /** Types amount and taps 去支付: the toast, or the money PayActivity was started with. */
    private static String pay(BillDetailsActivity activity, String amount) {
        // Clearing old toasts keeps an earlier rejection from being read as this one's.
        ShadowToast.reset();
        activity.bill_thisamount_bill_details.setText(amount);
        activity.findViewById(R.id.gopay_bill_details).performClick();
        // getNextStartedActivity consumes the started intent, so consecutive pay calls each see
        // only their own.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getIntent().getStringExtra("tradeInfoId"), next.getStringExtra("tradeInfoId"));
        return next.getStringExtra("money");
    }

    @Test
    public void allBillsListTheStagesAndABillShowsItsPaymentsAndPay() {
        Intent intent = new Intent().putExtra("orderId", "4").putExtra("payWays", "0").putExtra("code", "0");
        AllBillActivity all = Robolectric.buildActivity(AllBillActivity.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.recycler_allbill);
        // Order 4 has three stages in the server data, and the count reaches 3 only after the
        // answer is shown.
        await(() -> list.getAdapter().getItemCount() == 3);
        View first = ContractListTest.row(list, 0);
        assertEquals("第1期", text(first, R.id.stage_allbill));
        assertEquals("4200.0元", text(first, R.id.amount_allbill));
        assertEquals("已支付", text(first, R.id.status_allbill));
        // Tapping stage 1's paid amount opens its payment list for trade info 41.
        first.findViewById(R.id.paidamount_allbill).performClick();
        Intent payments = shadowOf(all).getNextStartedActivity();
        assertEquals(Meny_OrderListActivity.class.getName(), payments.getComponent().getClassName());
        assertEquals("41", payments.getStringExtra("tradeInfoId"));
        View second = ContractListTest.row(list, 1);
        assertEquals("1000.0元", text(second, R.id.paidamount_allbill));
        assertEquals("待支付", text(second, R.id.status_allbill));
        // Stage 2's details receive the order, the row position and the stage's trade info id.
        second.findViewById(R.id.details_allbill).performClick();
        Intent details = shadowOf(all).getNextStartedActivity();
        assertEquals(Bill_PayDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("orderId"));
        assertEquals(1, details.getIntExtra("position", -1));
        assertEquals("42", details.getStringExtra("tradeInfoId"));

        Bill_PayDetailsActivity bill = Robolectric.buildActivity(Bill_PayDetailsActivity.class, details).setup().get();
        await(() -> text(bill.getWindow().getDecorView(), R.id.paynum_billDetails).length() > 0);
        View screen = bill.getWindow().getDecorView();
        assertEquals("第2期", text(screen, R.id.paynum_billDetails));
        assertEquals("3000.0", text(screen, R.id.dealmoney_billDetails));
        assertEquals("1次", text(screen, R.id.alreadypaynum_billDetails));
        assertEquals("1000.0元", text(screen, R.id.already_pay_money_billDetails));
        ListView records = bill.findViewById(R.id.recoder_billdetails);
        assertEquals("1000元", text(records.getAdapter().getView(0, null, records), R.id.record_money));
        // An unpaid stage's pay button hands trade info 42 on to BillDetailsActivity and closes
        // this screen.
        bill.findViewById(R.id.pay_billdetails).performClick();
        Intent pay = shadowOf(bill).getNextStartedActivity();
        assertEquals(BillDetailsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("42", pay.getStringExtra("tradeInfoId"));
        assertTrue(bill.isFinishing());

        // Reusing the intent with position 0 points at the paid first stage, whose screen shows no
        // pay button.
        details.putExtra("position", 0);
        Bill_PayDetailsActivity paid = Robolectric.buildActivity(Bill_PayDetailsActivity.class, details).setup().get();
        await(() -> text(paid.getWindow().getDecorView(), R.id.paynum_billDetails).length() > 0);
        assertFalse(paid.findViewById(R.id.pay_billdetails).isShown());
    }

    @Test
    public void billDetailsShowTheStageAndPaymentsAndPayTheRemainder() {
        BillDetailsActivity activity = bill("42");
        assertEquals("HT20260201004", activity.contract_num_bill_details.getText().toString());
        assertEquals("第2期", activity.bill_stage_bill_details.getText().toString());
        assertEquals("3000元", activity.bill_totalamout_bill_details.getText().toString());
        assertEquals("1000元", activity.bill_alreadypaid_bill_details.getText().toString());
        // The remainder is 3000 total minus 1000 paid, and the pay button's text carries the same
        // figure.
        assertEquals("2000元", activity.bill_surplusamount_bill_details.getText().toString());
        assertEquals("去支付2000元", text(activity.getWindow().getDecorView(), R.id.gopay_bill_details));
        ListView paid = activity.listview_paid;
        // see_paid appears only after the payment records load; tapping it shows the list with its
        // one record.
        await(() -> activity.findViewById(R.id.see_paid).isShown());
        activity.findViewById(R.id.see_paid).performClick();
        assertEquals(1, paid.getAdapter().getCount());
        paid.performItemClick(paid.getAdapter().getView(0, null, paid), 0, 0);
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(Pay_DetailsActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("403", record.getStringExtra("tradeInfoId"));
        // Money is passed on in double form, so a typed 2000 becomes "2000.0".
        assertEquals("2000.0", pay(activity, "2000"));
    }

    @Test
    public void amountChecksKeepPaymentsBetweenTheMinimumAndWhatRemains() {
        BillDetailsActivity later = bill("42");
        assertEquals("(最低限额500元)", text(later.getWindow().getDecorView(), R.id.paytext_billdetails));
        // Stage 42 accepts 500 up to the 2000 remaining. Empty and 2500 get the general message,
        // 300 gets the minimum message, and 800 goes through.
        assertEquals("请输入正确的金额", pay(later, ""));
        assertEquals("本次支付不能少于500元", pay(later, "300"));
        assertEquals("请输入正确的金额", pay(later, "2500"));
        assertEquals("800.0", pay(later, "800"));

        BillDetailsActivity first = bill("61");
        assertTrue(first.findViewById(R.id.gopay_bill_details).isShown());
        assertEquals("(最低限额一个月租金)", text(first.getWindow().getDecorView(), R.id.paytext_billdetails));
        // For trade info 61 the minimum is one month's rent, which these two answers place above
        // 1000 and at most 1150.
        assertEquals("本次支付不能少于一个月租金", pay(first, "1000"));
        assertEquals("1150.0", pay(first, "1150"));

        // Raising the paid amount to 2700 leaves 300, which is below the 500 minimum. The amount
        // field is then disabled and the test's own 300 is accepted. The change lasts until the
        // next test's reset.
        server.find("tradeInfos", "id", "42").addProperty("paidAmount", "2700");
        BillDetailsActivity last = bill("42");
        assertFalse(last.bill_thisamount_bill_details.isEnabled());
        assertEquals("300.0", pay(last, "300"));
    }
}

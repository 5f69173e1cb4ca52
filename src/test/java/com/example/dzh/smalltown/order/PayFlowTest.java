/*
 * Robolectric tests of the payment path. It runs from the bill screen, through the amount checks
 * and the checkout screen, to the WeChat result screen and the success screen. The helpers open a
 * bill and wait for it to load, type an amount and report the toast, and tap WeChat pay and return
 * the intent for the result screen. The tests then replay that intent into WXPayEntryActivity.
 * Server rows read with server.find and changed with addProperty or markPaid persist for the rest
 * of a test. The "wxpay" preferences that the checkout screen writes link its payment to the
 * server's payInfos row.
 */
package com.example.dzh.smalltown.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.entity.event.DataSynEvent;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.order.OrderListActivity;
import com.example.dzh.smalltown.ui.activity.order.Stay_PayOrder_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_SuccessActivity;
import com.example.dzh.smalltown.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 待支付账单、金额校验、收银台、微信支付结果、支付成功
 */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest extends Screens {

    private static Stay_PayOrder_DetailsActivity bill(String tradeInfoId) {
        Stay_PayOrder_DetailsActivity bill = open(Stay_PayOrder_DetailsActivity.class, "tradeInfoId", tradeInfoId);
        // The house address is filled only when the bill's answer has arrived, so callers can read
        // amounts or type into fields straight away.
        await(() -> !text(bill, R.id.stay_payorder_houseaddress).isEmpty());
        return bill;
    }

    /** Types the amount, taps 去支付 and gives the toast, or null when PayActivity was opened. */
    private static String pay(Stay_PayOrder_DetailsActivity bill, String amount) {
        // Clearing the toasts first means an earlier attempt's message can't be read as this
        // one's. The tests treat a null result as "no message", then check the started screen
        // themselves.
        ShadowToast.reset();
        ((EditText) bill.findViewById(R.id.stay_payorderdetails_thispayment_text)).setText(amount);
        bill.findViewById(R.id.stay_payorder_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps 微信支付 and gives the screen the WeChat stand-in then opens with its answer. */
    private static Intent payByWeChat(String tradeInfoId, String money) {
        // Both extras go in as Strings, the way the bill screen passes them.
        PayActivity pay = open(PayActivity.class, "tradeInfoId", tradeInfoId, "money", money);
        assertEquals("¥" + money, text(pay, R.id.money_pay));
        pay.findViewById(R.id.wxpay_pay).performClick();
        // The checkout screen starts the next screen only after a server answer. peek leaves the
        // intent queued, so started() below still finds it.
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The intent is returned unopened, so each test can decide what the server holds before
        // the result screen reads it.
        return started(pay, WXPayEntryActivity.class);
    }

    private static String pref(String key) {
        // This reads the "wxpay" preferences file the checkout screen wrote, and gives null for a
        // key it never stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("wxpay", Context.MODE_PRIVATE).getString(key, null);
    }

    private static String bill42(String key) {
        // This reads bill 42's field from the server's stored row, so assertions check what the
        // server kept rather than what a screen shows.
        return server.find("tradeInfos", "id", "42").get(key).getAsString();
    }

    @Test
    public void aBillToPayShowsItsPanelsAmountsRecordsAndHouse() {
        loginAs("1", "t-1", "13800000001");
        Stay_PayOrder_DetailsActivity bill = bill("42");
        assertEquals("支付", text(bill, R.id.return_waitforpay_title));
        assertEquals("请在2026-05-05之前支付", text(bill, R.id.pay_order_stay_endtime));
        // Bill 42 has 1000 paid and 2000 remaining, which is 3000 in all.
        assertEquals("¥1000", text(bill, R.id.order_paidAmount));
        assertEquals("¥2000", text(bill, R.id.order_remainingAmount));
        // The payment field starts out holding the remaining 2000.
        assertEquals("2000", text(bill, R.id.stay_payorderdetails_thispayment_text));
        assertEquals("押一付三", text(bill, R.id.stay_payorderdetails_housemonthly2));

        bill.findViewById(R.id.see_paid).performClick();
        ListView records = bill.findViewById(R.id.listview_paid);
        // One payment has been made on bill 42 so far.
        assertEquals(1, records.getAdapter().getCount());
        records.performItemClick(null, 0, 0);
        // A tap on a record opens that payment's own record, 403, not the bill.
        assertEquals("403", started(bill, Pay_DetailsActivity.class).getStringExtra("tradeInfoId"));
        bill.findViewById(R.id.stay_pay_houseinfor).performClick();
        assertEquals("4", started(bill, DetailsActivity.class).getStringExtra("id"));

        // Bill 41 is fully paid and shows the paid-off panel.
        assertEquals(View.VISIBLE, bill("41").findViewById(R.id.order_payoff_layout).getVisibility());
        assertEquals("请先支付上一期", text(bill("43"), R.id.pay_order_stay_title));
        // This changes bill 61's status on the server row before its screen loads, so the screen
        // reads status 0 and shows the awaiting-review panel.
        server.find("tradeInfos", "id", "61").addProperty("status", 0);
        assertEquals(View.VISIBLE, bill("61").findViewById(R.id.pay_order_toexamine_layout).getVisibility());
    }

    @Test
    public void amountIsCheckedBeforePaying() {
        loginAs("1", "t-1", "13800000001");
        Stay_PayOrder_DetailsActivity later = bill("42");
        // An empty field and a number with two points both fail to parse, and both give the same
        // message.
        assertEquals("请输入正确的金额", pay(later, ""));
        assertEquals("请输入正确的金额", pay(later, "1.2.3"));
        // Against bill 42 the rules are a minimum of 500 per payment and a maximum of the 2000
        // remaining. So 300 and 2500 fail, while 800 passes and opens checkout.
        assertEquals("单笔支付不能小于500", pay(later, "300"));
        assertEquals("单笔支付不能大于总金额", pay(later, "2500"));
        assertNull(pay(later, "800"));
        Intent intent = started(later, PayActivity.class);
        assertEquals("42", intent.getStringExtra("tradeInfoId"));
        assertEquals("800", intent.getStringExtra("money"));

        Stay_PayOrder_DetailsActivity ownerLet = bill("12");
        // On bill 12 the amount field is disabled, so the button always sends the bill's full
        // 3500.
        assertFalse(ownerLet.findViewById(R.id.stay_payorderdetails_thispayment_text).isEnabled());
        ownerLet.findViewById(R.id.stay_payorder_btn).performClick();
        assertEquals("3500", started(ownerLet, PayActivity.class).getStringExtra("money"));

        loginAs("2", "t-2", "13800000002");
        Stay_PayOrder_DetailsActivity first = bill("71");
        // Bill 71 is user "2"'s first payment. 6000 is over its total.
        assertEquals("单笔支付不能大于总金额", pay(first, "6000"));
        // A first payment is held to the monthly rent rather than to 500. 1000 fails and 1200
        // passes, so that floor is above 1000 and at most 1200.
        assertEquals("首笔支付金额不能小于月租金", pay(first, "1000"));
        assertNull(pay(first, "1200"));
        assertEquals("1200", started(first, PayActivity.class).getStringExtra("money"));
    }

    @Test
    public void unpaidAnswerIsToldAndEndsWithoutTheSuccessScreen() {
        loginAs("1", "t-1", "13800000001");
        // 2500 is more than bill 42's remaining 2000. The checkout screen asks the server first,
        // so the refusal arrives as a later toast, not as an exception.
        PayActivity tooMuch = open(PayActivity.class, "tradeInfoId", "42", "money", "2500");
        tooMuch.findViewById(R.id.wxpay_pay).performClick();
        await(() -> "支付金额不能大于待支付金额".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(tooMuch).getNextStartedActivity());

        Intent answer = payByWeChat("42", "800");
        // Before leaving for WeChat, the checkout screen stores the price, the bill and the payNo
        // that the result screen reads back.
        assertEquals("800", pref("price"));
        assertEquals("42", pref("tradeInfoId"));
        // The new payment waits as "pending" on the server until markPaid is called.
        assertEquals("pending", server.find("payInfos", "payNo", pref("payNo")).get("status").getAsString());
        // Nothing marks the payment paid here, so the result screen toasts, finishes and leaves
        // the bill at 1000 paid.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
        assertEquals("1000", bill42("paidAmount"));
    }

    @Test
    public void paidAnswerReachesTheSuccessScreenTheBillFollowsAndViewTheOrderShowsMyOrders() {
        loginAs("1", "t-1", "13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Taking the permission dialog off MainActivity's queue now means a later
        // getNextStartedActivity on main only sees screens that the payment leads to.
        shadowOf(main.get()).getNextStartedActivity(); // the location permission's dialog
        // The bill is opened before paying, so the test can later check that a pull-down brings in
        // the new amounts.
        Stay_PayOrder_DetailsActivity bill = bill("42");
        Intent answer = payByWeChat("42", "800");
        // The payment is marked paid before the result screen is built, so that screen's query
        // already sees it paid.
        server.markPaid(pref("payNo"));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Pay_SuccessActivity success = Robolectric.buildActivity(Pay_SuccessActivity.class,
                started(result, Pay_SuccessActivity.class)).setup().get();
        assertEquals("¥800", text(success, R.id.pay_success_money));
        // 1000 already paid plus 800 gives 1800.
        assertEquals("1800", bill42("paidAmount"));
        // This is the bill's second payment, after record 403.
        assertEquals(2, server.find("payInfos", "payNo", pref("payNo")).get("payNum").getAsInt());

        // The open bill screen does not update by itself. Only the pull-down reload shows the
        // payment.
        pullDown(bill.findViewById(R.id.swipe_stayorder));
        // The remaining amount is 3000 minus 1800, which is 1200.
        await(() -> text(bill, R.id.order_remainingAmount).equals("¥1200"));
        assertEquals("¥1800", text(bill, R.id.order_paidAmount));

        // Posting code 23 alone makes MainActivity start nothing. The order list below comes from
        // the tap on the success screen.
        EventBus.getDefault().post(new DataSynEvent(23));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        success.findViewById(R.id.pay_success_lookorder).performClick();
        started(main.get(), OrderListActivity.class);
        // The same tap also starts MainActivity from the success screen.
        started(success, MainActivity.class);
        main.destroy();
    }

    /** A finger pulling the page down from its top, and the frames drawn while the spinner settles. */
    private static void pullDown(View view) {
        // Every event shares the down time t. Each event time is t plus the finger's y, so the
        // whole drag spans 700 ms.
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px from the top, where the page's pull-down begins.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Thirty moves of 20 px carry the finger from 30 to 610, a drag of 600 px in all.
        for (int y = 30; y <= 610; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        // The host draws no frames: draw a few, as the window would, stamped with the frame time
        // the spinner's settling animation reads, so that it ends and the refresh starts.
        Object window = ReflectionHelpers.getField(view, "mAttachInfo");
        // Each frame is followed by a second of main-looper time, so the animation steps and the
        // refresh callback they post get to run.
        for (int frame = 0; frame < 3; frame++) {
            ReflectionHelpers.setField(window, "mDrawingTime", SystemClock.uptimeMillis());
            // The bitmap takes the view's laid-out width and height, so the view must already be
            // measured.
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}

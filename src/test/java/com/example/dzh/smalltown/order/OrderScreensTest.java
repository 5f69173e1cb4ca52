/*
 * Robolectric tests that drive the order screens against the test server inherited through
 * Screens. Each test first stores a login with loginAs, then opens a screen from an Intent. It
 * waits with await until the server's answer has reached the views, and then checks the texts
 * shown and the screen each tap starts. The order of calls matters in two ways. The login must be
 * in place before a screen is built, because the details screen ends during setup when no login is
 * stored. And started() takes intents off the activity's queue one at a time, so every tap's
 * screen is checked right after that tap.
 */
package com.example.dzh.smalltown.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.main.MainActivity;
import com.example.dzh.smalltown.ui.activity.details.DetailsActivity;
import com.example.dzh.smalltown.ui.activity.house_master.plan.Master_ReceivablesPlanActivity;
import com.example.dzh.smalltown.ui.activity.order.Meny_OrderListActivity;
import com.example.dzh.smalltown.ui.activity.order.OrderListActivity;
import com.example.dzh.smalltown.ui.activity.order.Order_DetailedActivity;
import com.example.dzh.smalltown.ui.activity.order.Order_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.order.SeeContractActivity;
import com.example.dzh.smalltown.ui.activity.order.Stay_PayOrder_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.PayActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_DetailsActivity;
import com.example.dzh.smalltown.ui.activity.pay.Pay_PlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的订单、订单详情、支付计划、收款计划、支付记录
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends Screens {

    @Test
    public void myOrdersOpenFromTheMyTabAndEachRowOpensItsDetails() {
        // The rows, the states and the count below belong to user "1"'s orders on the server, so
        // logging in as another user changes every assertion in this test.
        loginAs("1", "t-1", "13800000001");
        // setup() runs create, start and resume, so the tab bar is laid out and can take the
        // click.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_my).performClick();
        ListView myList = main.get().findViewById(R.id.my_list);
        // Position 3 in the My tab's list is the entry that leads to the order list. With a null
        // view, performItemClick only hands the position and id to the list's item-click listener.
        myList.performItemClick(null, 3, 3);
        // started() fails unless MainActivity's next started intent names OrderListActivity.
        Intent intent = started(main.destroy().get(), OrderListActivity.class);
        // The intent MainActivity built is replayed unchanged, so the list screen gets exactly
        // what MainActivity put into it.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();

        RecyclerView list = orders.findViewById(R.id.recycler_order_list);
        // row() waits until the server's orders are in the adapter, so the row exists even though
        // the list loads after setup.
        View first = row(list, 0);
        assertEquals("莱芜市莱城区凤城小区1号楼", text(first, R.id.orderlist_complete_houseaddress));
        assertEquals("分期中", text(first, R.id.orderlist_complete_orderstate));
        assertEquals("季付", text(first, R.id.orderlist_complete_paytype));
        assertEquals("1500元/月", text(first, R.id.orderlist_complete_housemoney));
        // A second row with another state shows that each order's status gets its own label, not
        // one shared text.
        assertEquals("待审核", text(row(list, 1), R.id.orderlist_complete_orderstate));
        // Exactly six orders belong to this user, so adding or removing one of user "1"'s orders
        // on the server breaks this count.
        assertEquals(6, list.getAdapter().getItemCount());

        // A tap on the whole row at position 3 opens the details of order "4". Here the order id
        // is the position plus one.
        row(list, 3).performClick();
        assertEquals("4", started(orders, Order_DetailsActivity.class).getStringExtra("orderid"));
        // The button inside a row passes the same orderid as a tap on the row: row 0 gives "1".
        first.findViewById(R.id.order_look_orderdetails_btn).performClick();
        assertEquals("1", started(orders, Order_DetailsActivity.class).getStringExtra("orderid"));
    }

    @Test
    public void orderDetailsShowTheOrderAndOpenItsBreakdownPlanContractAndHouse() {
        loginAs("1", "t-1", "13800000001");
        Order_DetailsActivity details = open(Order_DetailsActivity.class, "orderid", "4");
        // The details arrive from the server after setup, so every assertion below waits on this
        // status text first.
        await(() -> text(details, R.id.order_details_orderstatus).equals("分期中"));
        assertEquals("XC20260201004", text(details, R.id.order_details_ordercode));
        assertEquals("2026-02-01至2027-01-31", text(details, R.id.order_details_ordertime));
        assertEquals("季付", text(details, R.id.order_details_orderpaytype));
        // The total is the sum of the breakdown checked below. It is 12000 of rent plus the 1000
        // deposit plus the 200 service charge, which makes 13200.
        assertEquals("13200", text(details, R.id.order_details_orderallmoney));
        assertEquals("张三", text(details, R.id.order_details_username));
        assertEquals("¥1000", text(details, R.id.orderdetails_deposit));
        // The pay-plan entry is shown to the tenant. The landlord test expects it GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.corderdetails_payplan).getVisibility());

        details.findViewById(R.id.corderdetails_lookdetailed).performClick();
        // The breakdown screen is built from the intent that the tap on the look-details entry
        // started.
        Order_DetailedActivity breakdown = Robolectric.buildActivity(Order_DetailedActivity.class,
                started(details, Order_DetailedActivity.class)).setup().get();
        assertEquals("¥13200", text(breakdown, R.id.order_detailed_amount));
        assertEquals("¥12000", text(breakdown, R.id.order_detailed_renttotalamount));
        // Twelve months at this total rent gives 1000 a month.
        assertEquals("12个月", text(breakdown, R.id.order_detailed_period));
        assertEquals("¥200", text(breakdown, R.id.order_detailed_servicecharge));

        details.findViewById(R.id.corderdetails_payplan).performClick();
        // The pay plan receives the same order id as a String extra.
        assertEquals("4", started(details, Pay_PlanActivity.class).getStringExtra("orderid"));
        details.findViewById(R.id.corderdetails_contract_preservation).performClick();
        SeeContractActivity contract = Robolectric.buildActivity(SeeContractActivity.class,
                started(details, SeeContractActivity.class)).setup().get();
        WebView page = contract.findViewById(R.id.webview_see_contract);
        // The shadow WebView records the last URL it was asked to load, without any network use.
        // So this checks that the contract page is the server's base URL plus this order's
        // contract path.
        assertEquals(server.baseUrl() + "page/orderContract?orderId=4", shadowOf(page).getLastLoadedUrl());
        details.findViewById(R.id.order_details_hosueinfor).performClick();
        // The house screen is opened with the extra "id", not "orderid".
        assertEquals("4", started(details, DetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void detailsEndWithoutALoginOrWithAStaleOneAndShowTheErrorPanelForAnotherUsersOrder() {
        // No loginAs precedes this open, so the screen toasts and finishes during setup itself and
        // needs no await.
        Order_DetailsActivity details = open(Order_DetailsActivity.class, "orderid", "4");
        assertEquals("用户登录状态异常,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        // A stored login with an unknown token passes the local check. The server then refuses it,
        // so the screen only finishes after the answer arrives.
        loginAs("1", "stale", "13800000001");
        Order_DetailsActivity stale = open(Order_DetailsActivity.class, "orderid", "4");
        await(stale::isFinishing);
        // This toast differs from the one for no login at all, so the assertions tell which of the
        // two paths ended the screen.
        assertEquals("用户登录状态异常", ShadowToast.getTextOfLatestToast());

        // User "2" asks for order "4", which belongs to user "1".
        loginAs("2", "t-2", "13800000002");
        Order_DetailsActivity other = open(Order_DetailsActivity.class, "orderid", "4");
        // A refused order keeps the screen open. It swaps the content layout for the error panel
        // instead of finishing.
        await(() -> other.findViewById(R.id.order_details_netwrokerror).getVisibility() == View.VISIBLE);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, other.findViewById(R.id.order_details_layout).getVisibility());
    }

    @Test
    public void landlordSeesTheTenantMaskedAndOpensTheReceivablesPlan() {
        loginAs("3", "t-3", "13800000003");
        // An Intent is built by hand because "master" is an int extra, and open() only puts
        // Strings.
        Intent intent = new Intent().putExtra("orderid", "4").putExtra("master", 1);
        Order_DetailsActivity details = Robolectric.buildActivity(Order_DetailsActivity.class, intent).setup().get();
        // For the landlord, only the first character of the tenant's name is kept and the rest
        // become stars.
        await(() -> text(details, R.id.order_details_username).equals("张**"));
        // The phone number keeps its first two digits, and the other nine of its eleven become
        // stars.
        assertEquals("13*********", text(details, R.id.order_details_userphonenum));
        // The landlord sees no pay-plan entry and gets the receivables-plan entry instead.
        assertEquals(View.GONE, details.findViewById(R.id.corderdetails_payplan).getVisibility());

        details.findViewById(R.id.corderdetails_receivable_plan).performClick();
        Master_ReceivablesPlanActivity plan = Robolectric.buildActivity(Master_ReceivablesPlanActivity.class,
                started(details, Master_ReceivablesPlanActivity.class)).setup().get();
        ListView list = plan.findViewById(R.id.list_receivables_plan);
        // The receivables list fills from the server after setup, so the test waits for both
        // stages.
        await(() -> list.getAdapter().getCount() == 2);
        // getView with a null convertView builds the row straight from the adapter, so no layout
        // pass of the ListView is needed.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("第2期", text(second, R.id.transfer_stage));
        assertEquals("待转账", text(second, R.id.transfer_status));
        // Stage 1 has already been transferred and stage 2 is still waiting, so each row shows its
        // own status.
        assertEquals("已转账", text(list.getAdapter().getView(0, null, list), R.id.transfer_status));
    }

    @Test
    public void payPlanListsTheBillsAndOpensOneOrItsPayment() {
        loginAs("1", "t-1", "13800000001");
        Pay_PlanActivity plan = open(Pay_PlanActivity.class, "orderid", "4");
        RecyclerView list = plan.findViewById(R.id.recycler_pay_plan);
        assertEquals("支付成功", text(row(list, 0), R.id.payplan_notpay_status));
        // A paid bill shows no pay button, only its status.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.payplan_notpay_btn).getVisibility());
        View open = row(list, 1);
        assertEquals("待支付", text(open, R.id.payplan_notpay_status));
        // The open bill shows 2000 as the amount still owed on it.
        assertEquals("2000", text(open, R.id.payplan_notpay_waitof_money));
        assertEquals("最后支付时间:2026-05-05", text(open, R.id.payplan_notpay_surplustime));
        // A later stage that has not started yet shows its own state rather than being payable.
        assertEquals("未开启", text(row(list, 2), R.id.payplan_notpay_status));

        open.findViewById(R.id.payplan_notpay_btn).performClick();
        Intent pay = started(plan, PayActivity.class);
        // The pay button sends the bill's id and its unpaid amount, both as Strings, straight to
        // the checkout screen.
        assertEquals("42", pay.getStringExtra("tradeInfoId"));
        assertEquals("2000", pay.getStringExtra("money"));
        // A tap on the row itself, outside the button, opens the bill's details instead.
        open.performClick();
        assertEquals("42", started(plan, Stay_PayOrder_DetailsActivity.class).getStringExtra("tradeInfoId"));
    }

    @Test
    public void aPaymentRecordShowsItsAmountChannelTimeAndTradeNumbers() {
        loginAs("1", "t-1", "13800000001");
        Pay_DetailsActivity record = open(Pay_DetailsActivity.class, "tradeInfoId", "403");
        // The record loads after setup, so the amount text is the signal that the other fields are
        // filled too.
        await(() -> text(record, R.id.paysuccess_details_money).equals("¥1000"));
        assertEquals("微信支付", text(record, R.id.paysuccess_details_paytype));
        assertEquals("2026-05-02 11:00:00", text(record, R.id.paysuccess_details_paytime));
        assertEquals("WX0403", text(record, R.id.paysuccess_details_ordercode));
        // The merchant number and the channel's order code are separate fields and must not be
        // swapped.
        assertEquals("420000403", text(record, R.id.paysuccess_details_merchantcordercode));
    }

    @Test
    public void aBillsPaymentsAreListedAndABillWithoutShowsThePlaceholder() {
        loginAs("1", "t-1", "13800000001");
        Meny_OrderListActivity paid = open(Meny_OrderListActivity.class, "tradeInfoId", "41");
        ListView list = paid.findViewById(R.id.list_menyorder);
        // Bill "41" has two payments, and the list fills from the server after setup.
        await(() -> list.getAdapter().getCount() == 2);
        View second = list.getAdapter().getView(1, null, list);
        // Rows are labelled by payment count, so row index 1 reads as the 2nd payment.
        assertEquals("第2次支付", text(second, R.id.menyorder_payNum));
        assertEquals("¥2200", text(second, R.id.menyorder_amount));

        Meny_OrderListActivity none = open(Meny_OrderListActivity.class, "tradeInfoId", "43");
        // Bill "43" has no payments. The placeholder appears and the list view is hidden.
        await(() -> none.findViewById(R.id.menyorder_notlist).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.list_menyorder).getVisibility());
        none.findViewById(R.id.return_meny_order).performClick();
        // The back entry only finishes the screen.
        assertTrue(none.isFinishing());
    }

    @Test
    public void entriesThatReadTheOrderOrBillWaitForIt() {
        loginAs("1", "t-1", "13800000001");
        // The server answers only after the taps.
        synchronized (server) {
            // The order is still unloaded inside this block, so any entry that needs it has
            // nothing to open yet.
            Order_DetailsActivity details = open(Order_DetailsActivity.class, "orderid", "4");
            // These four entries are the breakdown, the total amount, the contract and the house,
            // and each of them reads the loaded order.
            for (int id : new int[]{R.id.corderdetails_lookdetailed, R.id.order_details_orderallmoney,
                    R.id.corderdetails_contract_preservation, R.id.order_details_hosueinfor}) {
                details.findViewById(id).performClick();
            }
            // If any of these taps had started a screen with an empty order, it would show up
            // here.
            assertNull(shadowOf(details).getNextStartedActivity());
        }
        // Bill "999" gets no bill from the server, and its load ends in a toast.
        Stay_PayOrder_DetailsActivity bill = open(Stay_PayOrder_DetailsActivity.class, "tradeInfoId", "999");
        // This waits for any toast, which marks the end of the failed load. Only after that is the
        // house entry tapped.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        bill.findViewById(R.id.stay_pay_houseinfor).performClick();
        // With no bill loaded, the house entry still has no id to pass, so nothing starts.
        assertNull(shadowOf(bill).getNextStartedActivity());
    }
}

/*
 * Robolectric tests of the landlord's view of one contract, order "1", as user 2. open() logs in
 * with the given token, starts the screen for that order, and waits until the contract number
 * appears or the screen finishes, which covers both a good and a stale login. tap() idles the main
 * looper before each click, so the debounce from the last tap has passed. The tests change the
 * server's users and orders records to cover masked identities, an unsigned contract, a stale
 * login and taps made before the contract has loaded.
 */
package com.example.dzh.smalltown.master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.contract.bill.AllBillActivity;
import com.example.dzh.smalltown.ui.activity.house_master.master_order.OrderDetails_MasterActivity;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.dzh.smalltown.master.MasterMyHouseTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 房东查看一份合同：合同信息、身份打码、联系管家、查看合同、全部账单
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsMasterTest extends ServerTest {

    private static OrderDetails_MasterActivity open(String token) {
        loginAs("2", token, "13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetails_MasterActivity.class);
        OrderDetails_MasterActivity activity = Robolectric.buildActivity(OrderDetails_MasterActivity.class,
                intent.putExtra("orderId", "1")).setup().get();
        // isFinishing() ends the wait for a stale login, where no contract number ever arrives.
        await(() -> activity.isFinishing() || !text(activity, R.id.contract_num_contract_details).isEmpty());
        return activity;
    }

    /** Taps a view as a user would, after the last tap's ButterKnife debounce has passed. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String text(Activity activity, int id) {
        // Reading through the content view lets MasterMyHouseTest.text serve for activity fields
        // too.
        return MasterMyHouseTest.text(activity.findViewById(android.R.id.content), id);
    }

    @Test
    public void ownerSeesTheContractCallsTheStewardOpensTheContractAndItsBills() {
        OrderDetails_MasterActivity activity = open("t-2");
        assertEquals("HT20260101001", text(activity, R.id.contract_num_contract_details));
        assertEquals("履约中", text(activity, R.id.contract_state_contract_details));
        assertEquals("莱芜市莱城区凤城小区1号楼", text(activity, R.id.house_title_contract_details));
        assertEquals("业主直租", text(activity, R.id.house_brand_contract_details));
        assertEquals("1500元/月", text(activity, R.id.house_rent_contract_details));
        assertEquals("1-102", text(activity, R.id.housenum_contract_details));
        assertEquals("2026-01-01至2026-12-31", text(activity, R.id.contract_leastterm_contract_details));
        assertEquals("季付", text(activity, R.id.contract_paytype_contract_details));
        assertEquals("1500元", text(activity, R.id.contract_deposit_contract_details));
        assertEquals("300元", text(activity, R.id.contract_service_contract_details));

        // Clicked directly without idling, since no earlier tap's debounce is pending.
        activity.findViewById(R.id.call_contract_details).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("王管家", MasterMyHouseTest.text(popup, R.id.details_name_popup));
        assertEquals("确定拨打电话: 13900000001", MasterMyHouseTest.text(popup, R.id.details_phone_popup));

        tap(activity.findViewById(R.id.contract_layout_contract_details));
        // The web screen is not started within the click itself, so the test peeks until an intent
        // is there and only then takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivityActivity.class.getName(), web.getComponent().getClassName());
        // Both url and download point at the contract page for contract HT001.
        assertTrue(web.getStringExtra("url").endsWith("page/contract?contractId=HT001"));
        assertTrue(web.getStringExtra("download").endsWith("page/contract?contractId=HT001"));
        // Setting up WebActivityActivity with that intent checks that it opens from it without
        // throwing.
        Robolectric.buildActivity(WebActivityActivity.class, web).setup();

        tap(activity.findViewById(R.id.allbill_layout_contract_details));
        Intent bills = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", bills.getStringExtra("orderId"));
        // All bills opens straight away, with the order id and a code of "1".
        assertEquals("1", bills.getStringExtra("code"));
        AllBillActivity billList = Robolectric.buildActivity(AllBillActivity.class, bills).setup().get();
        RecyclerView list = billList.findViewById(R.id.recycler_allbill);
        // row(list, 2) waits until the third bill is laid out, so the count is read after the
        // answer.
        row(list, 2);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void identitiesAreMaskedTenantsOnlyWhenComplete() {
        OrderDetails_MasterActivity activity = open("t-2");
        assertEquals("张**", text(activity, R.id.tenant_name_contract_details));
        assertEquals("370****************", text(activity, R.id.tenant_id_contract_details));
        // Names keep their first character and phone numbers their first three digits; an 11-digit
        // phone shows 3 digits and 8 asterisks.
        assertEquals("138********", text(activity, R.id.tenant_phone_contract_details));
        assertEquals("李**", text(activity, R.id.master_name_contract_details));
        assertEquals("370****************", text(activity, R.id.master_id_contract_details));
        assertEquals("138********", text(activity, R.id.master_phone_contract_details));

        // Removing user 1's card number and user 2's phone makes the next answer lack them.
        server.find("users", "id", "1").remove("cardNum");
        server.find("users", "id", "2").remove("phone");
        activity = open("t-2");
        // With one tenant field missing, the tenant's name and phone go blank too, while the
        // landlord keeps the masked name and loses only the missing phone.
        assertEquals("", text(activity, R.id.tenant_name_contract_details));
        assertEquals("", text(activity, R.id.tenant_phone_contract_details));
        assertEquals("李**", text(activity, R.id.master_name_contract_details));
        assertEquals("", text(activity, R.id.master_phone_contract_details));
    }

    @Test
    public void tapsBeforeTheContractHasLoadedAreIgnored() {
        loginAs("2", "t-2", "13800000002");
        Intent intent = new Intent().putExtra("orderId", "1");
        // The server answers only after the taps.
        synchronized (server) {
            OrderDetails_MasterActivity activity = Robolectric.buildActivity(OrderDetails_MasterActivity.class, intent).setup().get();
            for (int id : new int[]{R.id.call_contract_details, R.id.contract_layout_contract_details, R.id.allbill_layout_contract_details}) {
                // tap() idles between taps, so no tap is swallowed by the debounce and each one is
                // really refused.
                tap(activity.findViewById(id));
            }
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        }
        await(() -> true);
    }

    @Test
    public void unsignedContractAndStaleLoginAreRefused() {
        // With the order's status set to 11, the details still load, but the contract tap shows a
        // toast and starts nothing.
        server.find("orders", "id", "1").addProperty("status", 11);
        OrderDetails_MasterActivity activity = open("t-2");
        tap(activity.findViewById(R.id.contract_layout_contract_details));
        assertEquals("当前合同未签名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Opening again with t-old is refused: the screen clears the stored user and finishes.
        activity = open("t-old");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}

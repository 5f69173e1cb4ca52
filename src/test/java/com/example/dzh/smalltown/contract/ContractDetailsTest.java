/*
 * Drives ContractDetailsActivity under Robolectric against the server records that ServerTest
 * exposes. Each test logs in as user 1 and opens a contract through its orderId extra. The details
 * helper waits until the contract number is bound, which marks the end of the load. Tests then
 * read the bound views, or click entries and inspect the Intent the activity started. Between
 * loads, server records are changed with addProperty to steer the screen into another branch.
 */
package com.example.dzh.smalltown.contract;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.dzh.smalltown.R;
import com.example.dzh.smalltown.ServerTest;
import com.example.dzh.smalltown.ui.activity.contract.BillDetailsActivity;
import com.example.dzh.smalltown.ui.activity.contract.ContractDetailsActivity;
import com.example.dzh.smalltown.ui.activity.contract.bill.AllBillActivity;
import com.example.dzh.smalltown.ui.activity.delivery.SeeDeliveryActivity;
import com.example.dzh.smalltown.ui.activity.lock.Verification_PwdActivity;
import com.example.dzh.smalltown.ui.activity.web.WebActivityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extends ServerTest for loginAs, await and the shared server whose records these tests read and
 * rewrite.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailsTest extends ServerTest {

    /** ContractDetailsActivity of user 1's contract orderId, once it has loaded. */
    static ContractDetailsActivity details(String orderId) {
        // setup() takes the activity through create, start and resume, so the login has to be
        // stored before the activity is built.
        loginAs("1", "t-1", "13800000001");
        Intent intent = new Intent().putExtra("orderId", orderId);
        ContractDetailsActivity activity = Robolectric.buildActivity(ContractDetailsActivity.class, intent).setup().get();
        // The contract number stays empty until a reply is bound, so this helper only suits
        // orderIds that load. The failing order is built by hand in its own test instead.
        await(() -> activity.contract_num_contract_details.getText().length() > 0);
        return activity;
    }

    /**
     * Clicks view and waits for a started Intent, then removes it. peek leaves the Intent queued
     * so the wait does not consume it, and get takes it off so the next tap sees only its own
     * start.
     */
    private static Intent tap(ContractDetailsActivity activity, View view) {
        view.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Casts to TextView, so it only fits views that are TextViews.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void contractShowsItsFieldsAndOpensBillsHandOverPayAndTheContract() {
        // Order 4 has a remaining later instalment, so the bottom bar carries a stage and an
        // amount, while the owner section and the lock entry stay out of view.
        ContractDetailsActivity activity = details("4");
        assertEquals("HT20260201004", text(activity.contract_num_contract_details));
        assertEquals("履约中", text(activity.findViewById(R.id.contract_state_contract_details)));
        assertEquals("莱芜市莱城区汶河花园4号楼", text(activity.house_title_contract_details));
        assertEquals("4-105", text(activity.findViewById(R.id.housenum_contract_details)));
        assertEquals("小城直租", text(activity.house_brand_contract_details));
        assertEquals("季付", text(activity.contract_paytype_contract_details));
        assertEquals("12个月", text(activity.contract_leastterm_contract_details));
        assertEquals("1000元", text(activity.contract_deposit_contract_details));
        assertEquals("张**", text(activity.tenant_name_contract_details));
        assertEquals("370****************", text(activity.tenant_id_contract_details));
        assertEquals("138********", text(activity.tenant_phone_contract_details));
        assertEquals("待确认", text(activity.findViewById(R.id.delivery_status_contract_details)));
        assertEquals("2期剩余款项", text(activity.bottom_stage));
        assertEquals("2000元", text(activity.bottom_amount));
        // isShown is false when this view or any ancestor is not visible, so these checks cover
        // the whole section being hidden.
        assertFalse(activity.findViewById(R.id.master_layout_contractdetails).isShown());
        assertFalse(activity.lock_layout_contract_details.isShown());

        // The call entry opens a PopupWindow, not an activity, so it is found through the
        // application shadow's latest popup and dismissed before the next clicks.
        activity.findViewById(R.id.call_contract_details).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("王管家", text(popup.getContentView().findViewById(R.id.details_name_popup)));
        popup.dismiss();

        // The all-bills entry passes the orderId together with payWays and code, both "0" for this
        // contract.
        Intent bills = tap(activity, activity.allbill_layout_contract_details);
        assertEquals(AllBillActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("4", bills.getStringExtra("orderId"));
        assertEquals("0", bills.getStringExtra("payWays"));
        assertEquals("0", bills.getStringExtra("code"));
        Intent delivery = tap(activity, activity.delivery_layout_contract_details);
        assertEquals(SeeDeliveryActivity.class.getName(), delivery.getComponent().getClassName());
        assertEquals("4", delivery.getStringExtra("orderId"));
        // The pay button opens the bill with trade info 42, not the contract itself.
        Intent pay = tap(activity, activity.gopay_contract_details);
        assertEquals(BillDetailsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("42", pay.getStringExtra("tradeInfoId"));
        Intent web = tap(activity, activity.contract_layout_contract_details);
        assertEquals(WebActivityActivity.class.getName(), web.getComponent().getClassName());
        // The contract page URL is built from the server base URL and the contract id, and the
        // same link goes out as both the page to show and the download.
        assertEquals(server.baseUrl() + "page/contract?contractId=HT004", web.getStringExtra("url"));
        assertEquals(server.baseUrl() + "page/contract?contractId=HT004", web.getStringExtra("download"));
    }

    @Test
    public void ownersContractShowsTheOwnerAndTheLock() {
        // Order 1 is owner-branded: the owner fields are filled, the hand-over and all-bills
        // entries are hidden, and the lock entry is shown.
        ContractDetailsActivity activity = details("1");
        assertEquals("业主直租", text(activity.house_brand_contract_details));
        assertEquals("李**", text(activity.master_name_contract_details));
        assertEquals("138********", text(activity.master_phone_contract_details));
        assertFalse(activity.delivery_layout_contract_details.isShown());
        assertFalse(activity.allbill_layout_contract_details.isShown());
        assertTrue(activity.lock_layout_contract_details.isShown());
        // The lock entry opens password verification and carries homeId "1" for this contract.
        Intent lock = tap(activity, activity.lock_layout_contract_details);
        assertEquals(Verification_PwdActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("1", lock.getStringExtra("homeId"));
    }

    @Test
    public void aContractThatFailedToLoadIgnoresItsEntries() {
        // Built without details() because order 99 never fills the contract number, so the wait is
        // for the error toast instead.
        loginAs("1", "t-1", "13800000001");
        Intent intent = new Intent().putExtra("orderId", "99");
        ContractDetailsActivity activity = Robolectric.buildActivity(ContractDetailsActivity.class, intent).setup().get();
        await(() -> "合同不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no contract loaded, none of these clicks may start anything. Started Intents queue
        // up, so one null check after the loop covers all six.
        for (int id : new int[]{R.id.call_contract_details, R.id.delivery_layout_contract_details, R.id.contract_layout_contract_details,
                R.id.allbill_layout_contract_details, R.id.lock_layout_contract_details, R.id.gopay_contract_details}) {
            activity.findViewById(id).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The back entry still works without a contract and finishes the activity.
        activity.findViewById(R.id.return_contract_details).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handOverOfAnUnpaidOrUnsignedContractGetsItsToast() {
        // Order 6 is still at its first stage, so hand-over is refused by a toast about the unpaid
        // first payment.
        ContractDetailsActivity activity = details("6");
        assertEquals("首期款项", text(activity.bottom_stage));
        activity.delivery_layout_contract_details.performClick();
        assertEquals("当前合同未完成首期首笔付款", ShadowToast.getTextOfLatestToast());
        // Status 11 on the server record gets past the payment check and hits the signature check.
        // The screen is rebuilt so that it reads the changed record.
        server.find("orders", "id", "6").addProperty("status", 11);
        activity = details("6");
        activity.delivery_layout_contract_details.performClick();
        assertEquals("当前合同未签名", ShadowToast.getTextOfLatestToast());
        // The second refusal does not open the hand-over screen either.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

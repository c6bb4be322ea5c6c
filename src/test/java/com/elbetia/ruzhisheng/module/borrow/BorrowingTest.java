/*
 * Runs the borrow screens (apply, detail, pay and late-fee log) against borrow records placed
 * directly into the rule's server backend. Before each test, login registers one account and token
 * and sets a matching current user, so every request runs as that phone. Tests seed records
 * through borrow and then read the results back through the UI, through Api calls and through the
 * backend's borrowing maps.
 */
package com.elbetia.ruzhisheng.module.borrow;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.api.data.Borrow;
import com.elbetia.ruzhisheng.api.data.LateFeeLog;
import com.elbetia.ruzhisheng.api.data.User;
import com.elbetia.ruzhisheng.app.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import standin.Backend;
import standin.Borrowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BorrowingTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void login() {
        // The account is reachable by token "token-1", which maps to its phone; the User holds
        // only that token, which is what the requests send.
        Backend.Account account = new Backend.Account();
        account.phone = "13800000000";
        rule.server.backend.accounts.put(account.phone, account);
        rule.server.backend.tokens.put("token-1", account.phone);
        User user = new User();
        user.setToken("token-1");
        DataManager.getInstance().setCurUser(user);
    }

    /** A borrow of the user, lent days ago for a number of days. */
    private Borrowing.Record borrow(double amount, int daysAgo, int days) {
        // Every record gets id "7", which is also the key in the borrows map; the detail, pay and
        // late-fee tests all refer to the borrow by that id.
        Borrowing.Record r = new Borrowing.Record();
        r.id = "7";
        r.phone = "13800000000";
        r.model = "其他安卓手机";
        r.amount = amount;
        r.days = days;
        // Dates count from today: borrow(1000, 9, 7) gives a borrow date 9 days back and an end
        // date 2 days back, so it is overdue. borrow(1000, 1, 7) ends 6 days ahead.
        r.borrowDate = LocalDate.now().minusDays(daysAgo);
        r.endDate = r.borrowDate.plusDays(days);
        rule.server.backend.borrowing.borrows.put(r.id, r);
        return r;
    }

    @Test
    public void applicationIsCheckedSentAndAppearsInTheBorrowList() {
        // Apply reads the model and amount the user chose earlier, so a chosen entry is stored
        // under the user's phone before the screen opens; the intent passes max 1000 and min 500.
        Borrowing.Chosen chosen = new Borrowing.Chosen();
        chosen.name = "其他安卓手机";
        chosen.sendAmount = 1000;
        rule.server.backend.borrowing.chosen.put("13800000000", chosen);
        BorrowApplyActivity activity = Robolectric.buildActivity(BorrowApplyActivity.class,
                new Intent().putExtra("max", 1000).putExtra("min", 500)).setup().get();
        // The screen loads behind a dialog; clicks are only tried once that dialog has closed.
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Confirm is refused first without the agreement box checked, then without a signed
        // contract; signing means opening the sign dialog and pressing its confirm view.
        activity.findViewById(R.id.apply_confirm).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.apply_checked)).setChecked(true);
        activity.findViewById(R.id.apply_confirm).performClick();
        assertEquals("请先签署电子合同", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.apply_sign).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        activity.findViewById(R.id.apply_confirm).performClick();
        ServerRule.waitFor(activity::isFinishing);
        // On success the screen finishes and starts its next screen with index extra 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(Constants.IntentParam.index, 0));

        AtomicReference<ArrayList<Borrow>> list = new AtomicReference<>();
        Api.getInstance().getBorrows(DataManager.getInstance().getToken()).success(list::set).subscribe();
        ServerRule.waitFor(() -> list.get() != null);
        assertEquals(1, list.get().size());
        Borrow borrow = list.get().get(0);
        assertEquals(1000, borrow.getBorrowAmount(), 0);
        assertEquals(Constants.BorrowState.hasBorrow1, borrow.getState());
        // The backend lends the chosen amount for 7 days from today, so the list entry ends today
        // plus 7 and has state hasBorrow1.
        assertEquals(LocalDate.now().plusDays(7).toString(), borrow.getEndDate());
        // The day-sum is 1000 times DAY_RATE times 7, compared within 1e-9 because both sides are
        // doubles.
        assertEquals(1000 * Borrowing.DAY_RATE * 7, borrow.getDaySumAmount(), 1e-9);
    }

    @Test
    public void detailOpensPayOnlyForAPayableBorrow() {
        borrow(1000, 1, 7);
        Borrow borrow = new Borrow();
        borrow.setId("7");
        BorrowDetailActivity activity = Robolectric.buildActivity(BorrowDetailActivity.class,
                new Intent().putExtra(Constants.IntentParam.tag, borrow)).setup().get();
        TextView date = (TextView) activity.findViewById(R.id.detail_date);
        // The date text gains its prefix only after the detail has loaded, so the pay click waits
        // for it.
        ServerRule.waitFor(() -> date.getText().toString().startsWith("请于"));
        activity.findViewById(R.id.detail_pay).performClick();
        assertEquals(BorrowPayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // State is changed on the backend record and a fresh detail screen is built, so the detail
        // is fetched again and shows the repaid text with the pay button GONE.
        rule.server.backend.borrowing.borrows.get("7").state = Borrowing.HAS_REPAY;
        BorrowDetailActivity repaid = Robolectric.buildActivity(BorrowDetailActivity.class,
                new Intent().putExtra(Constants.IntentParam.tag, borrow)).setup().get();
        TextView repaidDate = (TextView) repaid.findViewById(R.id.detail_date);
        ServerRule.waitFor(() -> repaidDate.getText().toString().equals("已还款"));
        assertEquals(View.GONE, repaid.findViewById(R.id.detail_pay).getVisibility());
    }

    @Test
    public void unpaidAnswerIsShownAndNotReported() {
        Borrowing.Record record = borrow(1000, 1, 7);
        AtomicReference<Borrow> borrow = new AtomicReference<>();
        // The pay screen takes a full Borrow from its intent, so the detail is fetched through Api
        // first and passed in.
        Api.getInstance().getBorrowDetail("7").success(borrow::set).subscribe();
        ServerRule.waitFor(() -> borrow.get() != null);
        BorrowPayActivity activity = Robolectric.buildActivity(BorrowPayActivity.class,
                new Intent().putExtra(Constants.IntentParam.tag, borrow.get())).setup().get();
        // The management fee is shown with two decimals and a suffix, formatted from the same
        // Borrow the screen got.
        assertEquals(String.format("%.2f元", borrow.get().getManageAmount()), activity.getBinding().getXmlmodel().getManagementFee().get());
        activity.findViewById(R.id.pay_confirm).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.pay_checked)).setChecked(true);
        activity.findViewById(R.id.pay_confirm).performClick();
        ServerRule.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // After the unfinished payment the record keeps HAS_BORROW1, while an order keyed "7/"
        // plus the pay type is stored, so the attempt was recorded but not counted as repaid.
        assertEquals(Borrowing.HAS_BORROW1, record.state);
        assertTrue(rule.server.backend.borrowing.orders.containsKey("7/" + Constants.OrderType.pay));
    }

    @Test
    public void lateFeeLogListsOneOffAndDailyFeesOfAnOverdueBorrow() {
        // The borrow is 2 days past its end date; the log must reach 3 entries, the first with
        // amount 50.00 and the last dated today.
        borrow(1000, 9, 7);
        BorrowLateFeeActivity activity = Robolectric.buildActivity(BorrowLateFeeActivity.class,
                new Intent().putExtra(Constants.IntentParam.tag, "7")).setup().get();
        ServerRule.waitFor(() -> activity.getBaseAdapter().getItemCount() == 3);
        LateFeeLog first = (LateFeeLog) activity.getBaseAdapter().getData().get(0);
        assertEquals("违约金", first.getTypeName());
        assertEquals("50.00", first.getAmount());
        LateFeeLog last = (LateFeeLog) activity.getBaseAdapter().getData().get(2);
        assertEquals("滞纳金", last.getTypeName());
        assertEquals(LocalDate.now().toString(), last.getLateDay());
    }
}

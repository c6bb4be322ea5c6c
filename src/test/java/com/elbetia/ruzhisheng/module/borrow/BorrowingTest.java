package com.elbetia.ruzhisheng.module.borrow;

import android.content.Intent;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.api.data.LateFeeLog;
import com.elbetia.ruzhisheng.api.data.User;
import com.elbetia.ruzhisheng.app.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Backend;
import standin.Borrowing;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BorrowingTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void login() {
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
        Borrowing.Record r = new Borrowing.Record();
        r.id = "7";
        r.phone = "13800000000";
        r.model = "其他安卓手机";
        r.amount = amount;
        r.days = days;
        r.borrowDate = LocalDate.now().minusDays(daysAgo);
        r.endDate = r.borrowDate.plusDays(days);
        rule.server.backend.borrowing.borrows.put(r.id, r);
        return r;
    }

    @Test
    public void lateFeeLogListsOneOffAndDailyFeesOfAnOverdueBorrow() {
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

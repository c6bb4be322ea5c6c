/*
 * Runs the bank-card list screen against the rule's server for a logged-in user who holds one
 * card. The test fetches that card by number, opens the list, clicks the row's swipe-hidden bottom
 * view and accepts the confirm dialog. It then checks three things: the wrapping adapter's footer
 * turns visible, the adapter is empty, and the server's own card list is empty.
 */
package com.elbetia.ruzhisheng.module.bank;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draroro.superrecyclerview.WrapperAdapter;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.data.Bank;
import com.elbetia.ruzhisheng.app.Constants;
import com.elbetia.ruzhisheng.module.user.TestUsers;
import com.malinskiy.superrecyclerview.swipe.SwipeLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void deletingTheOnlyCardEmptiesTheListAndShowsTheAddFooterAgain() {
        TestUsers.loggedIn(rule, 2);
        AtomicReference<Object> order = new AtomicReference<>();
        // The test waits for getBankData to answer before the screen opens, so the card is already
        // known server-side when the list first loads.
        Api.getInstance().getBankData("6222021234567890003").success(order::set).subscribe();
        ServerRule.waitFor(() -> order.get() != null);

        BankActivity activity = Robolectric.buildActivity(BankActivity.class,
                new Intent().putExtra(Constants.IntentParam.tag, Constants.CertState.no)).setup().get();
        // The list fills asynchronously, so the footer is only checked once exactly one row is
        // present; with a card shown the footer must be GONE.
        ServerRule.waitFor(() -> activity.getBaseAdapter().getItemCount() == 1);
        RecyclerView list = activity.getBinding().recyclerView.getRecyclerView();
        View footer = ((WrapperAdapter) list.getAdapter()).getFooterContainer();
        assertEquals(View.GONE, footer.getVisibility());

        // Measuring and laying out the list at 480 by 800 pixels gives the layout manager a child
        // view, so findViewByPosition(0) can return the row instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        SwipeLayout row = (SwipeLayout) list.getLayoutManager().findViewByPosition(0);
        row.getBottomView().performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion completes on a later answer, so the footer turning VISIBLE is the signal that
        // the row is gone; only then is the item count asserted.
        ServerRule.waitFor(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.getBaseAdapter().getItemCount());

        AtomicReference<ArrayList<Bank>> banks = new AtomicReference<>();
        // The card list is read back from the server, so the test proves the delete reached the
        // backend and did not only change the screen.
        Api.getInstance().getMyBank().success(banks::set).subscribe();
        ServerRule.waitFor(() -> banks.get() != null);
        assertTrue(banks.get().isEmpty());
    }
}

/*
 * Runs the add-card screen for a logged-in user. Confirming the number with the IME done action
 * fills the card-type field from the server. Then the add handler is fired, and the test checks
 * the toast, that the screen stays open, that the account's bankCert stays 0, and that the card is
 * stored with its remark.
 */
package com.elbetia.ruzhisheng.module.bank;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.data.Bank;
import com.elbetia.ruzhisheng.databinding.ActivityBankAddBinding;
import com.elbetia.ruzhisheng.module.user.TestUsers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BankAddActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void addingACardEndsInThePayServicesUnpaidAnswer() {
        Backend.Account account = TestUsers.loggedIn(rule, 2);
        BankAddActivity activity = Robolectric.setupActivity(BankAddActivity.class);
        ActivityBankAddBinding binding = activity.getBinding();
        binding.number.setText("6222021234567890003");
        // The DONE editor action is what starts the card-type lookup; the test waits until
        // bankType has any text before comparing it.
        binding.number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        ServerRule.waitFor(() -> binding.bankType.getText().length() > 0);
        assertEquals("中国工商银行  借记卡", binding.bankType.getText().toString());

        // The click listener is called directly with a null view, so the handler must not depend
        // on its view argument.
        binding.getXmlmodel().getAddClick().onClick(null);
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户中途取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // bankCert on the backend account is still 0 after the unpaid answer, so adding a card
        // does not by itself mark the bank check done.
        assertEquals(0, account.bankCert);

        AtomicReference<ArrayList<Bank>> banks = new AtomicReference<>();
        Api.getInstance().getMyBank().success(banks::set).subscribe();
        ServerRule.waitFor(() -> banks.get() != null);
        // The card is already saved server-side even though the payment step ended unfinished; the
        // first entry of getMyBank carries the typed number and its remark.
        assertEquals("6222021234567890003", banks.get().get(0).getRealbankno());
        assertEquals("未签约", banks.get().get(0).getRemark());
    }

    @Test
    public void anEmptyCardNumberIsNotSent() {
        TestUsers.loggedIn(rule, 2);
        BankAddActivity activity = Robolectric.setupActivity(BankAddActivity.class);
        // The check runs before any request, so the toast is read at once without waiting.
        activity.getBinding().getXmlmodel().getAddClick().onClick(null);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
    }
}

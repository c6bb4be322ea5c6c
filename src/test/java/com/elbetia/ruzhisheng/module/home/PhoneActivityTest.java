/*
 * Runs the phone model picker for a logged-in user. pick opens a picker dialog and clicks its
 * first entry, so every choice is the first option the server offers. The test walks through each
 * refusal toast in order, then confirms and checks that the backend stored the chosen model,
 * color, size and IMEI with a non-zero amount.
 */
package com.elbetia.ruzhisheng.module.home;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.api.data.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.Borrowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private void pick(PhoneActivity activity, int view) {
        activity.findViewById(view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item at position 0 is clicked with a null view; idling the main looper afterwards
        // lets the choice reach the screen before the next step.
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modelPickerChecksThenSavesTheChosenModel() {
        // The same login as in the borrow tests: an account, token "token-1" mapped to its phone,
        // and a current user holding that token.
        Backend.Account account = new Backend.Account();
        account.phone = "13800000000";
        rule.server.backend.accounts.put(account.phone, account);
        rule.server.backend.tokens.put("token-1", account.phone);
        User user = new User();
        user.setToken("token-1");
        DataManager.getInstance().setCurUser(user);

        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        // The model list loads behind a dialog; picks only start once it has closed.
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Color is refused until a model has been picked.
        activity.findViewById(R.id.color).performClick();
        assertEquals("请选择手机型号", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.type);
        activity.findViewById(R.id.phone_confirm).performClick();
        // Confirming with only the model picked is refused until color and size are also picked.
        assertEquals("请选择完整", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.color);
        pick(activity, R.id.size);
        assertEquals("其他安卓手机", ((TextView) activity.findViewById(R.id.type)).getText().toString());
        ((EditText) activity.findViewById(R.id.phone_imei)).setText("123456");
        activity.findViewById(R.id.phone_confirm).performClick();
        assertEquals("请输入正确的IMEI后7位", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phone_imei)).setText("1234567");
        ((CheckBox) activity.findViewById(R.id.phone_checked)).setChecked(false);
        activity.findViewById(R.id.phone_confirm).performClick();
        assertEquals("请确认我有该机型", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.phone_checked)).setChecked(true);
        activity.findViewById(R.id.phone_confirm).performClick();
        ServerRule.waitFor(activity::isFinishing);

        // The saved choice is keyed by phone and holds the first entry of each picker plus the
        // typed IMEI.
        Borrowing.Chosen chosen = rule.server.backend.borrowing.chosen.get("13800000000");
        assertEquals("其他安卓手机", chosen.name);
        assertEquals("黑色", chosen.color);
        assertEquals("32G", chosen.memorySize);
        assertEquals("1234567", chosen.imei);
        assertFalse(chosen.sendAmount == 0);
    }
}

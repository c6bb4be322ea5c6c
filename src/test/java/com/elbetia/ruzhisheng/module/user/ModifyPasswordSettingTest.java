package com.elbetia.ruzhisheng.module.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.app.Constants;
import com.elbetia.ruzhisheng.module.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.Backend;

import static com.elbetia.ruzhisheng.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordSettingTest {
    /**
     * The same number serves as the backend's account key and as the login name.
     */
    static final String PHONE = "13900139000";

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void logIn() {
        Backend.Account account = new Backend.Account();
        account.phone = PHONE;
        account.password = "old-secret";
        rule.server.backend.accounts.put(PHONE, account);
        // The login runs asynchronously, so the next line polls DataManager until it reports a
        // login.
        Api.getInstance().login(PHONE, "old-secret").subscribe();
        ServerRule.waitFor(() -> DataManager.getInstance().isLoginedIn());
    }

    @After
    public void logOut() {
        // DataManager is a shared instance, so clearing the token keeps one test's login from
        // leaking into the next.
        DataManager.getInstance().clearToken();
    }


    static void assertGoesToMainThenLogin(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra falls back to false, so an intent without the tag extra fails this
        // check.
        assertTrue(next.getBooleanExtra(Constants.IntentParam.tag, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheOldOneAndTheNextLoginTakesTheNewOne() {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.oldPassword, "not-it");
        type(modify, R.id.newPassword, "new-secret");
        type(modify, R.id.confirmPassword, "new-secret");
        modify.findViewById(R.id.submit).performClick();
        // The wrong-password answer arrives asynchronously as a toast, and the screen stays open
        // so the same form can be retried.
        ServerRule.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());

        // Only the old password is retyped; the new and confirm fields keep the values typed
        // above.
        type(modify, R.id.oldPassword, "old-secret");
        modify.findViewById(R.id.submit).performClick();
        ServerRule.waitFor(modify::isFinishing);
        assertGoesToMainThenLogin(modify);

        // Clearing the token first means the login check below can only pass through a login made
        // with the new password.
        DataManager.getInstance().clearToken();
        Api.getInstance().login(PHONE, "new-secret").subscribe();
        ServerRule.waitFor(() -> DataManager.getInstance().isLoginedIn());
    }

    @Test
    public void logoutClearsTheLoginAndGoesOnToLogin() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = setting.findViewById(R.id.logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // The confirm dialog is a support AlertDialog, so it is cast to reach its positive button.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before the login state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DataManager.getInstance().isLoginedIn());
        assertGoesToMainThenLogin(setting);
    }

    @Test
    public void versionCheckOffersANewerReleaseOnly() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.checkVersion).performClick();
        ServerRule.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The backend's version record for this package is copied into a mutable map and raised to
        // version 2, and the app then answers with a dialog instead of the "already latest" toast.
        Map<String, Object> release = new HashMap<>(rule.server.backend.accountCalls.versions.get(setting.getPackageName()));
        release.put("appVersion", 2);
        release.put("versionMark", "修复已知问题");
        release.put("appPath", rule.server.url() + "download/app.apk");
        rule.server.backend.accountCalls.versions.put(setting.getPackageName(), release);
        setting.findViewById(R.id.checkVersion).performClick();
        // The update dialog appears only after the asynchronous version response, so the test
        // polls for it.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Runs registration, login and password reset through their screens against the rule's server.
 * sendCode taps the send button, waits until it is disabled, and reads the code the server
 * recorded under purpose and phone. The test then types it like a user reading an SMS. logOut
 * clears the token after each test so the login state cannot leak.
 */
package com.elbetia.ruzhisheng.module.login;

import android.app.Activity;

import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.DataManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

import static com.elbetia.ruzhisheng.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    /**
     * Codes are stored under purpose plus ":" plus this number, for example
     * "register:13800138000".
     */
    static final String PHONE = "13800138000";

    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void logOut() {
        DataManager.getInstance().clearToken();
    }


    /** Asks for a code on the screen and reads it from the server, as the user reads the SMS. */
    String sendCode(Activity activity, String purpose) {
        activity.findViewById(R.id.sendCode).performClick();
        // The button turning disabled is taken as the point where the request was sent, so the
        // code is read only after that.
        ServerRule.waitFor(() -> !activity.findViewById(R.id.sendCode).isEnabled());
        return rule.server.backend.accountCalls.codes.get(purpose + ":" + PHONE);
    }

    void account(String password) {
        // Stores the account directly with the given password, without any token, so the user
        // starts logged out.
        Backend.Account account = new Backend.Account();
        account.phone = PHONE;
        account.password = password;
        rule.server.backend.accounts.put(PHONE, account);
    }

    @Test
    public void registerFromLoginThenLogOutAndLogInAgain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        // Register is started for a result with request code 1; the same intent is used to build
        // the register screen.
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next.intent).setup().get();

        type(register, R.id.phone, PHONE);
        String code = sendCode(register, "register");
        type(register, R.id.password, "secret1");
        type(register, R.id.confirmPassword, "secret1");
        // The typed code always differs from the real one: if the server sent "000000" the test
        // types "111111", otherwise "000000".
        type(register, R.id.code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.submit).performClick();
        ServerRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        type(register, R.id.code, code);
        register.findViewById(R.id.submit).performClick();
        ServerRule.waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(DataManager.getInstance().isLoginedIn());
        // The result is handed back to the login screen by hand; on RESULT_OK it must finish.
        shadowOf(login).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // After logging out, a wrong password must leave the user logged out before the right one
        // is tried.
        DataManager.getInstance().clearToken();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        ServerRule.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataManager.getInstance().isLoginedIn());

        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        ServerRule.waitFor(login::isFinishing);
        assertTrue(DataManager.getInstance().isLoginedIn());
        assertEquals(PHONE, DataManager.getInstance().getCurUser().getMobile());
        // After login, the first entry of the stored login info is the phone number.
        assertEquals(PHONE, DataManager.getInstance().getLoginInfo().get(0));
    }

    @Test
    public void loginChecksThePhoneBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "12345");
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        // An invalid phone is refused before any request, so the toast is read at once and the
        // screen stays open.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsAndLogsInWithTheNewOne() {
        // The account starts with the old password; after the reset, the server holds the new one
        // and the user is logged in.
        account("old-secret");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.phone, PHONE);
        String code = sendCode(forgot, "forgot");
        type(forgot, R.id.code, code);
        type(forgot, R.id.password, "new-secret");
        type(forgot, R.id.confirmPassword, "new-secret");
        forgot.findViewById(R.id.submit).performClick();
        ServerRule.waitFor(forgot::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).getResultCode());
        assertTrue(DataManager.getInstance().isLoginedIn());
        assertEquals("new-secret", rule.server.backend.accounts.get(PHONE).password);
    }
}

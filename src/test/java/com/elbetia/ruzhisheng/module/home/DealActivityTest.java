/*
 * Runs the agreement web screen. open loads the page URL into the WebView, then hands a
 * custom-scheme link straight to its WebViewClient as though the page had navigated. agreed reads
 * back from the server which answer was recorded. Tests cover a missing URL, an agree link, a
 * refusal, and a request made after the token was cleared.
 */
package com.elbetia.ruzhisheng.module.home;

import android.content.Intent;
import android.webkit.WebView;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.api.data.SaleInfos;
import com.elbetia.ruzhisheng.api.data.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** A user known to the stand-in and logged in on the app, as login leaves it. */
    static Backend.Account loggedIn(ServerRule rule, String phone) {
        Backend.Account account = new Backend.Account();
        account.phone = phone;
        account.password = "abc123";
        rule.server.backend.accounts.put(phone, account);
        // The token is "token-" plus the phone, for example "token-13800000001" for the phone the
        // tests use; open hard-codes that token and phone into its URL.
        rule.server.backend.tokens.put("token-" + phone, phone);
        User user = new User();
        user.setToken("token-" + phone);
        user.setMobile(phone);
        DataManager.getInstance().setCurUser(user);
        return account;
    }

    private DealActivity open(String agreeLink) {
        // The page URL is built from the server address with a fixed token and mob query; the test
        // asserts the WebView loaded exactly this string.
        String url = rule.server.url() + "pages/agreeUrl4.html?token=token-13800000001&mob=13800000001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealActivity.class)
                .putExtra(DealActivity.Companion.getPARAM_URL(), url).putExtra(DealActivity.Companion.getPARAM_TITLE(), "二手手机买卖协议");
        DealActivity activity = Robolectric.buildActivity(DealActivity.class, intent).setup().get();
        WebView web = activity.getBinding().dealContainer;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Passing the link to shouldOverrideUrlLoading triggers the screen's link handling without
        // any real page load.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, agreeLink);
        return activity;
    }

    private int agreed() {
        AtomicReference<SaleInfos> sale = new AtomicReference<>();
        // salePhone reports whether agreement 4 was accepted; an error callback throws
        // AssertionError instead of leaving the value empty.
        Api.getInstance().salePhone().success(sale::set).error(e -> {
            throw new AssertionError(e.getMessage());
        }).subscribe();
        ServerRule.waitFor(() -> sale.get() != null);
        return sale.get().getIsagree4();
    }

    @Test
    public void withoutAnAddressThePageCloses() {
        // Without the URL extra the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(DealActivity.class).setup().get().isFinishing());
    }

    @Test
    public void agreeLinkRecordsTheAgreementAndCloses() {
        loggedIn(rule, "13800000001");
        DealActivity activity = open("xyagree://agree?agree=1");
        ServerRule.waitFor(activity::isFinishing);
        assertEquals(1, agreed());
    }

    @Test
    public void refusalIsRecordedAndAFailureKeepsThePageOpen() {
        loggedIn(rule, "13800000001");
        // A link with agree=0 also closes the page, and the server then reports 0.
        ServerRule.waitFor(open("xyagree://agree?agree=0")::isFinishing);
        assertEquals(0, agreed());
        // With the token cleared the agreement request fails with the login toast, and the page
        // must stay open.
        DataManager.getInstance().clearToken();
        DealActivity activity = open("xyagree://agree?agree=1");
        ServerRule.waitFor(() -> "请先登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}

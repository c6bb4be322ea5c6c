/*
 * Runs the welcome, main and web screens together with the login screen. setUp grants permissions,
 * resets DataManager's token and config, and stores a fresh account with a phone and password but
 * no token. The helpers load the config, read which screen was started next, and find a fragment
 * by type. The repay-tab test swaps the io scheduler for a pool it can watch, because stale state
 * answers could overwrite newer ones.
 */
package com.elbetia.ruzhisheng.module.home;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.app.Constants;
import com.elbetia.ruzhisheng.databinding.ActivityLoginBinding;
import com.elbetia.ruzhisheng.module.login.LoginActivity;
import com.elbetia.ruzhisheng.module.user.ContactActivity;
import com.elbetia.ruzhisheng.module.user.SettingActivity;
import com.elbetia.ruzhisheng.module.web.WebActivity;
import com.elbetia.ruzhisheng.module.welcome.GuildActivity;
import com.elbetia.ruzhisheng.module.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import standin.Backend;
import standin.Borrowing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Recreated in every setUp; tests change its cert fields directly, and the server sees those
     * changes on its next answer.
     */
    private Backend.Account account;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // DataManager is reached through getInstance, so its token and config are cleared here to
        // keep one test's login or config from reaching the next.
        DataManager.getInstance().clearToken();
        DataManager.getInstance().setConfig(null);
        account = new Backend.Account();
        account.phone = "13800000000";
        account.password = "abc123";
        rule.server.backend.accounts.put(account.phone, account);
    }

    /**
     * Both callbacks are empty, so the wait only ends if getConfig itself stores the config in
     * DataManager.
     */
    private void loadConfig() {
        Api.getInstance().getConfig().success(c -> {
        }).error(e -> {
        }).subscribe();
        ServerRule.waitFor(() -> DataManager.getInstance().getConfig() != null);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calling this twice moves on to the
     * following start; it returns null when nothing was started.
     */
    private static Class<?> next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns the intent's component name into a Class so assertions can compare classes; an
            // unknown name fails the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the given type and fails if none is attached.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void splashLoadsTheConfigThenShowsTheGuideOnceAndAfterThatTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After the config arrives nothing has started yet; idling the main looper for 3 seconds
        // lets the delayed start run, which goes to GuildActivity on first launch and stores
        // isFirst as false.
        ServerRule.waitFor(() -> DataManager.getInstance().getConfig() != null);
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GuildActivity.class, next(welcome));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(welcome).getBoolean("isFirst", true));

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ServerRule.waitFor(() -> {
            // Each poll advances the main looper by 1 second, and peek leaves the intent in place
            // for next to read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(again).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class, next(again));
    }

    @Test
    public void splashGoesOnWhenTheConfigCannotBeLoaded() {
        // With the server stopped the config request fails, and the splash must still move on to
        // the guide.
        rule.server.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ServerRule.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(GuildActivity.class, next(welcome));
    }

    @Test
    public void startedToLogInItOpensTheLoginScreen() {
        // With the tag extra true, the main screen starts the login screen straight away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constants.IntentParam.tag, true)).setup().get();
        assertEquals(LoginActivity.class, next(main));
    }

    @Test
    public void repayTabAsksForLoginThenForTheChecksThenListsTheBorrows() {
        // Api calls run on this pool, so the test can tell when no state request is still answering.
        ThreadPoolExecutor io = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        // Routing the io scheduler to a known pool lets repayTab compare completed and submitted
        // task counts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            repayTab(io);
        } finally {
            // Clearing the handler and shutting the pool down happen even if the test fails, so
            // later tests get the default io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
            io.shutdown();
        }
    }

    private void repayTab(ThreadPoolExecutor io) {
        loadConfig();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.getBinding().tabRepay.performClick();
        // Logged out, the repay tab toasts, starts login, and leaves the home tab checked.
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class, next(main));
        assertTrue(main.getBinding().tabHome.isChecked());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding form = login.getBinding();
        form.getXmlmodel().getPhone().set(account.phone);
        form.getXmlmodel().getPassword().set("wrong1");
        // The wrong password must give the error toast before the correct one is tried on the same
        // form.
        form.getXmlmodel().getLoginClick().onClick(null);
        ServerRule.waitFor(() -> "手机号或密码错误".equals(toast()));
        form.getXmlmodel().getPassword().set(account.password);
        form.getXmlmodel().getLoginClick().onClick(null);
        ServerRule.waitFor(login::isFinishing);
        assertTrue(DataManager.getInstance().isLoginedIn());

        // Back on the main screen, the tabs reload the user's state.
        controller.pause().stop().restart().start().resume();
        ServerRule.waitFor(() -> DataManager.getInstance().getUserState().getStateMark().length() > 0);
        main.getBinding().tabRepay.performClick();
        // Logged in but with no checks done, the repay tab is refused and the user tab is checked.
        assertEquals("请先完成身份认证", toast());
        assertTrue(main.getBinding().tabUser.isChecked());
        // A state answered before the change below, and stored after the fresh one, would undo it.
        ServerRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return io.getCompletedTaskCount() == io.getTaskCount();
        });

        // All seven cert fields are set to 2 on the backend account, and a borrow for this phone
        // is added, ending 7 days from today.
        account.userCert = account.addrCert = account.bankCert = account.operatorsCert = account.taobaoCert = account.zmxyCert = account.alipayCert = 2;
        Borrowing.Record borrow = new Borrowing.Record();
        borrow.id = "1001";
        borrow.phone = account.phone;
        borrow.model = "iPhone 8";
        borrow.amount = 1000;
        borrow.days = 7;
        borrow.borrowDate = LocalDate.now();
        borrow.endDate = borrow.borrowDate.plusDays(7);
        rule.server.backend.borrowing.borrows.put(borrow.id, borrow);
        controller.pause().stop().restart().start().resume();
        // Waiting for userCert 2 proves the restarted screen stored the new state before the tab
        // is clicked again.
        ServerRule.waitFor(() -> DataManager.getInstance().getUserState().getUserCert() == 2);
        main.getBinding().tabRepay.performClick();
        assertTrue(main.getBinding().tabRepay.isChecked());
        RecyclerView list = fragment(main, RepayFragment.class).getBinding().recyclerView.getRecyclerView();
        ServerRule.waitFor(() -> list.getChildCount() == 1 && list.isShown());
        // The status text is the second child of the row's first child, so a change to the row
        // layout breaks this lookup.
        TextView status = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(1);
        assertEquals("待还款", status.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.borrowState_borrow), status.getCurrentTextColor());
    }

    @Test
    public void userTabGridFollowsItsArraysTheLoginAndTheChecks() {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().tabUser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = fragment(main, UserFragment.class).getBinding().recyclerView.getRecyclerView();
        // The grid has 9 cells, and each cell's third child must show the string at the same index
        // of item_user_name.
        ServerRule.waitFor(() -> grid.getChildCount() == 9);
        String[] names = main.getResources().getStringArray(R.array.item_user_name);
        for (int i = 0; i < 9; i++) assertEquals(names[i], ((TextView) ((android.view.ViewGroup) grid.getChildAt(i)).getChildAt(2)).getText().toString());

        // Cell 0 needs a login and starts the login screen, while cell 8 opens settings even when
        // logged out.
        grid.getChildAt(0).performClick();
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class, next(main));
        grid.getChildAt(8).performClick();
        assertEquals(SettingActivity.class, next(main));

        // Logs in with a token and sets userCert to 2; switching tabs away and back makes the user
        // tab refresh.
        DealActivityTest.loggedIn(rule, account.phone).userCert = 2;
        main.getBinding().tabHome.performClick();
        main.getBinding().tabUser.performClick();
        ServerRule.waitFor(() -> {
            // Observed fields rebind on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(1).getVisibility() == View.VISIBLE;
        });
        // With the first check done, cell 1 shows its first child and opens the contact screen,
        // while cell 2 is still refused with a toast.
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(0).getVisibility());
        grid.getChildAt(1).performClick();
        assertEquals(ContactActivity.class, next(main));
        grid.getChildAt(2).performClick();
        assertEquals("请先完成联系人认证", toast());
    }

    @Test
    public void bannerOpensItsPageInTheWebScreen() {
        loadConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = fragment(main, HomeFragment.class).getBinding().viewpager;
        // Banner pages appear only after the config loads; clicking the first one starts the web
        // screen with an intent that is then used to build that screen.
        ServerRule.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class, classOf(intent));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        // The web screen puts its WebView as the first child of the container, and it must load
        // the server's pages/aboutsUrl.html.
        assertEquals(rule.server.url() + "pages/aboutsUrl.html", shadowOf(view).getLastLoadedUrl());
    }
}

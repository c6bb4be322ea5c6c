/*
 * Drives the carrier job through Robolectric against the gateway that ServerRule serves. Each test
 * starts the SDK with a Host that signs and records callbacks, opens the carrier login screen,
 * types into it and follows the progress page until a given result code arrives. The Host answers
 * the SDK's sign request by publishing a SHA-1 of the sign string plus its secret through
 * ObservableManager. Screens that poll only move on while runUntil or ServerRule.waitFor runs the
 * looper. The last two tests go through MainActivity with a logged-in user, and post is shared
 * with JobsPartOneTest for the result fetch.
 */
package branevel.com.lmzx_android_sdk_v10;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.api.Api;
import com.elbetia.ruzhisheng.api.DataManager;
import com.elbetia.ruzhisheng.api.data.User;
import com.elbetia.ruzhisheng.module.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.bean.SignEvent;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.net.OKhttpManager;
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorLoginActivity;
import branevel.com.lmzx_android_sdk_v10.util.callback.DataCallBack;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import standin.Backend;

import static com.elbetia.ruzhisheng.ServerRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carrier job (function 2) as a host runs it (a test host, then the app's main screen), against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class CarrierJobTest {
    /**
     * rule.server supplies the gateway URL that the SDK and post use, along with the backend
     * tables that mainScreen fills.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * The same application is the context the SDK starts with and the one whose started activities
     * are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Host host;

    /** The host's side, as the app's MainActivity does it: sign with its secret, collect outcomes. */
    static class Host extends ContextWrapper implements DataCallBack {
        /**
         * Events may be added from another thread while the test thread reads size and get, so a
         * copy-on-write list lets those reads go without locking.
         */
        final List<MessageEvent> events = new CopyOnWriteArrayList<>();
        /**
         * The field is not final so a test can swap in a secret the gateway does not accept.
         */
        String secret = "standin-secret";

        Host(Application app) {
            super(app);
        }

        @Override
        public void signData(SignEvent signEvent) {
            HashMap<String, String> map = new HashMap<>();
            // The signature is the lowercase hex SHA-1 of the SDK's sign string with the secret
            // appended. For a sign string abc, the hashed text is abc followed directly by the
            // secret.
            map.put("sign", sha1(signEvent.getSignStr() + secret));
            // The signature goes back to the SDK through ObservableManager under the "sign" key
            // instead of as a return value.
            ObservableManager.getInstance().doLogic("sign", map);
        }

        @Override
        public void messageData(MessageEvent event) {
            events.add(event);
        }
    }

    @Before
    public void startSdk() {
        // A fresh Host per test keeps events and any changed secret from carrying over.
        host = new Host(app);
        LmzxSdkImpl sdk = LmzxSdkImpl.getInstance();
        sdk.setEnv(app, rule.server.url() + "api/gateway");
        sdk.init(app, "standin-key", "13800138000", "http://www.12306.com");
        sdk.showResult(app, true);
        // Makes the Host the DataCallBack that receives signData and messageData for every job
        // started afterwards.
        sdk.registEvent(host);
    }

    /** The app's data stays between tests: leave no user or config behind. */
    @After
    public void forgetTheUser() {
        DataManager.getInstance().clearToken();
        DataManager.getInstance().setConfig(null);
    }

    private OperatorLoginActivity openCarrier(String phone) {
        // Sets the phone number the carrier screen starts with. start with function 2 then
        // launches OperatorLoginActivity.
        LmzxSdkImpl.getInstance().initOperatorPreNo(app, phone, true);
        LmzxSdkImpl.getInstance().start(host, 2, "1", "");
        // Robolectric records started activities instead of running them, so the intent is taken
        // from the application's shadow and the screen is built through setup by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OperatorLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OperatorLoginActivity.class, intent).setup().get();
    }


    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper, its clock moving on, until the condition holds (the page polls each second). */
    private static void runUntil(BooleanSupplier condition) {
        // One minute of wall time is allowed. Each round moves the looper clock 250 ms, so a page
        // polling once a second gets a tick every four rounds.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                // The short real sleep lets HTTP responses arriving on background threads land
                // between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private CommPgrAty submit(OperatorLoginActivity login) {
        // The test button submits the form. The login screen then starts CommPgrAty for a result,
        // and building that page begins the job.
        login.findViewById(R.id.btnOperatorLoginTest).performClick();
        Intent progress = shadowOf(login).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CommPgrAty.class, progress).setup().get();
    }

    private MessageEvent last(String code) {
        // Waits until the newest event carries the code, passing over earlier events with other
        // codes.
        runUntil(() -> !host.events.isEmpty() && host.events.get(host.events.size() - 1).getCode().equals(code));
        return host.events.get(host.events.size() - 1);
    }

    @Test
    public void lookUpShowsTheRowsTheCarrierAsksFor() {
        OperatorLoginActivity login = openCarrier("13800138000");
        // The carrier lookup for the starting number answers asynchronously, and its answer shows
        // the customer-service password row.
        ServerRule.waitFor(() -> shown(login, R.id.llOperatorCustPwd));
        assertEquals("请输入中国移动手机号", ((TextView) login.findViewById(R.id.etOperatorName)).getHint().toString());
        assertEquals("请输入6位服务密码", ((TextView) login.findViewById(R.id.etOperatorPwd)).getHint().toString());
        assertEquals("请输入客服密码", ((TextView) login.findViewById(R.id.etCustPwd)).getHint().toString());
        assertTrue(!shown(login, R.id.llIDcard) && !shown(login, R.id.RealName_LLayout));

        // Typing a number of another carrier reloads the rows: real name and ID number appear and
        // the customer-service password row goes away.
        type(login, R.id.etOperatorName, "13300133000");
        ServerRule.waitFor(() -> shown(login, R.id.RealName_LLayout));
        ServerRule.waitFor(() -> shown(login, R.id.llIDcard));
        assertTrue(!shown(login, R.id.llOperatorCustPwd));

        // A number that fails the local format check is refused with a toast at once, with no
        // wait.
        type(login, R.id.etOperatorName, "12345678901");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // A well-formed number with an unsupported prefix only gets its toast after the lookup
        // answers, hence the waitFor, and leaves the extra rows hidden.
        type(login, R.id.etOperatorName, "14012345678");
        ServerRule.waitFor(() -> "暂不支持该号段".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!shown(login, R.id.llIDcard) && !shown(login, R.id.RealName_LLayout));
    }

    @Test
    public void signedJobRunsToTheResultFetch() throws Exception {
        OperatorLoginActivity login = openCarrier("13800138000");
        ServerRule.waitFor(() -> shown(login, R.id.llOperatorCustPwd));
        type(login, R.id.etOperatorPwd, "123456");
        type(login, R.id.etCustPwd, "8888");
        CommPgrAty page = submit(login);
        assertEquals("运营商查询", ((TextView) page.findViewById(R.id.mytitle)).getText().toString());

        // The first event the host received is code 2, and the finishing code 0 event carries
        // function 2. The progress page finishes itself on success.
        MessageEvent done = last("0");
        assertEquals("2", host.events.get(0).getCode());
        assertEquals(2, done.getFunction());
        assertTrue(page.isFinishing());

        // Fetches the result with request kind -1 and the finished event's map, as a host would,
        // and checks that the report names the carrier and the account.
        String report = post(rule, app, -1, done.getHashMap());
        assertTrue(report, report.contains("\"carrier\":\"中国移动\"") && report.contains("\"username\":\"13800138000\""));
    }

    @Test
    public void wrongSecretIsRefusedAndReachesTheHost() {
        // The gateway's signature check fails for this secret.
        host.secret = "not-the-secret";
        OperatorLoginActivity login = openCarrier("13000130000");
        // The password hint changes from its placeholder once the carrier lookup has answered, so
        // the form is ready to fill.
        ServerRule.waitFor(() -> !((TextView) login.findViewById(R.id.etOperatorPwd)).getHint().toString().equals("服务密码"));
        type(login, R.id.etOperatorPwd, "123456");
        CommPgrAty page = submit(login);
        // The refusal reaches the host as code 102, and the progress page shows the gateway's
        // message.
        assertEquals("102", last("102").getCode());
        assertEquals("签名错误", ((TextView) page.findViewById(R.id.textLoading)).getText().toString());
    }

    @Test
    public void failedLoginReachesMessageDataWithItsCode() {
        OperatorLoginActivity login = openCarrier("13000130000");
        ServerRule.waitFor(() -> !((TextView) login.findViewById(R.id.etOperatorPwd)).getHint().toString().equals("服务密码"));
        // The gateway rejects this four-digit password, which gives code 201 with function 2 and
        // no success event at all.
        type(login, R.id.etOperatorPwd, "1234");
        CommPgrAty page = submit(login);
        MessageEvent failed = last("201");
        assertEquals(2, failed.getFunction());
        assertEquals("服务密码错误", ((TextView) page.findViewById(R.id.textLoading)).getText().toString());
        assertTrue(host.events.stream().noneMatch(e -> e.getCode().equals("0")));
    }

    /** The app's main screen for a logged-in user, with the backend's config loaded. */
    private MainActivity mainScreen(Backend.Account account) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The account is stored on the backend under a fixed phone and token. The same token on
        // the app's current user makes the app's API calls act as this account.
        account.phone = "13800138000";
        rule.server.backend.accounts.put(account.phone, account);
        rule.server.backend.tokens.put("token-sdk", account.phone);
        User user = new User();
        user.setToken("token-sdk");
        user.setMobile(account.phone);
        DataManager.getInstance().setCurUser(user);
        // The handlers are empty because only getConfig's effect of storing the config in
        // DataManager matters, which the waitFor below relies on.
        Api.getInstance().getConfig().success(c -> {
        }).error(e -> {
        }).subscribe();
        ServerRule.waitFor(() -> DataManager.getInstance().getConfig() != null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theAppsMainScreenSignsTheJobAndReportsTheCheckToItsBackend() {
        Backend.Account account = new Backend.Account();
        MainActivity main = mainScreen(account);
        // Here the app's own screen starts the carrier job, so it signs and receives the result
        // rather than the Host.
        main.startMobileCarrie();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OperatorLoginActivity.class.getName(), intent.getComponent().getClassName());
        OperatorLoginActivity login = Robolectric.buildActivity(OperatorLoginActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> shown(login, R.id.llOperatorCustPwd));
        type(login, R.id.etOperatorPwd, "123456");
        type(login, R.id.etCustPwd, "8888");
        submit(login);
        // The success toast comes once the app has fetched the result and reported it, and the
        // backend records it as operatorsCert 2.
        runUntil(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, account.operatorsCert);
        // No log line may contain the carrier name, so the fetched report's content is never
        // written to the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("中国移动")));
    }

    @Test
    public void aFailedResultFetchIsNotReportedAsAPassedCheck() {
        Backend.Account account = new Backend.Account();
        MainActivity main = mainScreen(account);
        // A hand-made success event whose token names no task makes the app's result fetch fail.
        // The app has to toast the failure and leave operatorsCert at 0.
        MessageEvent event = new MessageEvent();
        event.setCode("0");
        event.setFunction(2);
        event.setToken("no-such-task");
        event.getHashMap().put("token", "no-such-task");
        main.messageData(event);
        runUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.operatorsCert);
    }

    /** Posts a request of the kind to the stand-in gateway, as the SDK does; answers the body (or the failure). */
    static String post(ServerRule rule, Context app, int kind, Map<String, String> params) {
        // The callback runs off the test thread, and the AtomicReference hands its answer to the
        // waiting test.
        AtomicReference<String> answer = new AtomicReference<>();
        OKhttpManager.createManager().post2SDK(null, RequestFactory.createRequest(kind,
                rule.server.url() + "api/gateway", app, params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure comes back as its text, so the caller's assert message shows it
                // instead of waiting on a null.
                answer.set(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer.set(response.body().string());
            }
        });
        ServerRule.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // A byte formatted with %02x prints as two hex digits of its unsigned value, so
                // the digest gives a 40-character lowercase string.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // The exception is wrapped as unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}

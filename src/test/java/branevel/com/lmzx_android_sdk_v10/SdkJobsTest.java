/*
 * Drives the SDK's login jobs under Robolectric the way a host app would, against the server that
 * ServerRule starts for each test. Each test starts a function through LmzxSdkImpl and checks
 * which screen opens. Most tests then pass that screen to run, which submits the form empty and
 * then filled. The filled submit opens the progress page with an IntentData map. finish advances
 * the main looper until the host has an event with code "0", and run posts that event's map back
 * through CarrierJobTest.post to fetch a report. Other tests cover the mailbox list, the operator
 * screen's contact rows, the colour selector and searchOperator.
 */
package branevel.com.lmzx_android_sdk_v10;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elbetia.ruzhisheng.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.ui.AddContactActivity;
import branevel.com.lmzx_android_sdk_v10.ui.BaseMomoAndLinkedInactivity;
import branevel.com.lmzx_android_sdk_v10.ui.ColorSelectorActivity;
import branevel.com.lmzx_android_sdk_v10.ui.CreditBillSearchActivity;
import branevel.com.lmzx_android_sdk_v10.ui.DidiActivity;
import branevel.com.lmzx_android_sdk_v10.ui.EbusinessAct;
import branevel.com.lmzx_android_sdk_v10.ui.LoseCreditActivity;
import branevel.com.lmzx_android_sdk_v10.ui.NetBkSearchActivity;
import branevel.com.lmzx_android_sdk_v10.ui.NewCreditBillLogin;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorCreditAnalysisActivity;
import branevel.com.lmzx_android_sdk_v10.ui.XieChengActivity;
import branevel.com.lmzx_android_sdk_v10.ui.webview.InjectWebViewActivity;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;

import static com.elbetia.ruzhisheng.ServerRule.type;
import static com.elbetia.ruzhisheng.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK's jobs of part two as a host starts them, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * JUnit starts the server before each test and stops it after, so every test talks to a server
     * that was started for it.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Robolectric's application; shadowOf(app) records activities the SDK starts from this
     * context, which is where open looks for the next screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Receives the SDK's callbacks; finish reads its events list to learn when a job has reached
     * messageData.
     */
    private CarrierJobTest.Host host;

    /**
     * A new Host is made for each test, and registEvent runs after setEnv and init, before any
     * test calls start.
     */
    @Before
    public void startSdk() {
        host = new CarrierJobTest.Host(app);
        LmzxSdkImpl sdk = LmzxSdkImpl.getInstance();
        // url() is joined directly with api/gateway, the same address ApiTest expects in the
        // config's lmapiUrl.
        sdk.setEnv(app, rule.server.url() + "api/gateway");
        sdk.init(app, "standin-key", "13800138000", "http://www.12306.com");
        sdk.registEvent(host);
    }

    /**
     * Starts the function for the host with the further arguments "1" and "", then builds the
     * screen the SDK asked the application to start, failing if its class differs from type.
     */
    private <T extends Activity> T open(int function, Class<T> type) {
        LmzxSdkImpl.getInstance().start(host, function, "1", "");
        return started(shadowOf(app).getNextStartedActivity(), type);
    }

    /**
     * Checks the class name first, so a wrong screen fails with both names shown rather than with
     * a cast error; setup takes the activity through create, start and resume.
     */
    private static <T extends Activity> T started(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }



    /**
     * An empty submit shows its toast and starts nothing; the filled form runs through the
     * progress page to the host's messageData and the result fetch, and the progress page's result
     * closes the login screen. Answers the job's map.
     */
    private Map<String, String> run(int function, Activity login, int button, String emptyToast, int... fields) {
        // Drops earlier recorded starts, so the null check after the empty submit sees only what
        // that submit started.
        shadowOf(app).clearNextStartedActivities();
        login.findViewById(button).performClick();
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The first field gets a phone number, the last gets 123456, and any between get an ID
        // number. A two-field form gets 13912345678 and 123456. The four-field operator form puts
        // the ID number in its second and third fields.
        for (int i = 0; i < fields.length; i++) {
            type(login, fields[i], i == 0 ? "13912345678" : i == fields.length - 1 ? "123456" : "110101199001011234");
        }
        login.findViewById(button).performClick();
        // The filled submit must start the progress page for a result; its "datas" extra holds the
        // map the job sends, which run returns to the test.
        Intent progress = shadowOf(login).getNextStartedActivityForResult().intent;
        Map<String, String> map = ((IntentData) progress.getSerializableExtra("datas")).getMap();
        // The event that ends the job must carry the same function number the test started.
        MessageEvent done = finish(progress);
        assertEquals(function, done.getFunction());
        String report = CarrierJobTest.post(rule, app, -1, done.getHashMap());
        assertTrue(report, report.contains("\"username\":\"" + map.get("username") + "\"") && report.contains(map.get("bizType")));
        // Hands RESULT_OK from the progress page back to the login screen, which must close on it.
        shadowOf(login).receiveResult(progress, Activity.RESULT_OK, new Intent());
        assertTrue(login.isFinishing());
        return map;
    }

    /** Runs the progress page until the job reaches the host's messageData; answers that event. */
    private MessageEvent finish(Intent progress) {
        // Builds the progress page from the same intent, which sets the job running against the
        // server.
        Robolectric.buildActivity(CommPgrAty.class, progress).setup();
        // The loop advances the main looper by 250 ms steps and fails after 60 seconds of wall
        // time if no event with code "0" has reached the host.
        long end = System.currentTimeMillis() + 60000;
        while (host.events.stream().noneMatch(e -> e.getCode().equals("0"))) {
            assertTrue("timed out: " + host.events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Returns the last recorded event rather than the first one with code "0"; the two differ
        // only if several events land in the same looper step.
        return host.events.get(host.events.size() - 1);
    }


    @Test
    public void taobaoLogsInOnItsWebLoginPage() {
        // Function 3 opens the web login page, whose name and password fields feed the taobao job
        // with loginType web.
        InjectWebViewActivity login = open(3, InjectWebViewActivity.class);
        Map<String, String> map = run(3, login, R.id.btnweblogin, "账号不为空", R.id.etwebname, R.id.etwebpwd);
        assertEquals("taobao", map.get("bizType"));
        assertEquals("web", map.get("loginType"));
    }

    @Test
    public void creditCardBillsPickAMailboxThenLogIn() {
        NewCreditBillLogin list = open(8, NewCreditBillLogin.class);
        // Lets the list's pending main-thread work run before its adapter is read; five mailboxes
        // are expected.
        shadowOf(Looper.getMainLooper()).idle();
        ListView mailboxes = (ListView) list.findViewById(R.id.lvDataList);
        assertEquals(5, mailboxes.getAdapter().getCount());
        // The first mailbox opens InjectWebViewActivity for a result. Its intent is kept so that
        // the list's result can be replayed under it further down.
        shadowOf(mailboxes).performItemClick(0);
        Intent web = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(InjectWebViewActivity.class.getName(), web.getComponent().getClassName());

        // The second mailbox opens the credit-bill login, whose domain label is appended to the
        // typed name: 13912345678 plus @126.com gives the username checked below.
        shadowOf(mailboxes).performItemClick(1);
        CreditBillSearchActivity login = started(shadowOf(list).getNextStartedActivityForResult().intent, CreditBillSearchActivity.class);
        assertEquals("@126.com", text(login, R.id.tvyumi));
        // The login screen's title bar uses the SDK's title colour when no colour has been picked.
        assertEquals(app.getColor(R.color.title_color), JobsPartOneTest.titleBar(login));
        Map<String, String> map = run(8, login, R.id.btnCredit, "账号不为空", R.id.etcreditname, R.id.etcreditpwdd);
        assertEquals("13912345678@126.com", map.get("username"));
        assertEquals("67", map.get("signType"));
        // Replays the login screen's result code and intent to the list under the web page's
        // request intent; the list must finish on it.
        shadowOf(list).receiveResult(web, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(list.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachMailboxShowsItsOwnLogoFromTheGateway() {
        NewCreditBillLogin list = open(8, NewCreditBillLogin.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView mailboxes = (ListView) list.findViewById(R.id.lvDataList);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < mailboxes.getAdapter().getCount(); i++) {
            // Building each row with no view to reuse gives each position its own ImageView.
            ImageView tile = (ImageView) mailboxes.getAdapter().getView(i, null, mailboxes).findViewById(R.id.btnItem);
            // Waits until the row's image has loaded as a BitmapDrawable; the loading answer
            // arrives on the main looper that waitFor runs.
            ServerRule.waitFor(() -> tile.getDrawable() instanceof BitmapDrawable);
            // Samples pixel (1, 1) of each logo. Five distinct colours for five rows means no two
            // mailboxes show the same image.
            colours.add(((BitmapDrawable) tile.getDrawable()).getBitmap().getPixel(1, 1));
        }
        assertEquals(5, colours.size());
    }

    @Test
    public void jdSubmitsFromTheBaseLoginForm() {
        EbusinessAct login = open(10, EbusinessAct.class);
        // Function 10 opens the shared base login form, labelled for this job.
        assertEquals("京东账号", text(login, R.id.tv_base_name));
        Map<String, String> map = run(10, login, R.id.btn_login, "京东账号不为空", R.id.et_base_name, R.id.et_base_pwd);
        assertEquals("jd", map.get("bizType"));
    }

    @Test
    public void lostCreditStartsItsSearch() {
        // Function 11 opens the lost-credit search, whose agreement link is checked before the
        // form is run.
        LoseCreditActivity login = open(11, LoseCreditActivity.class);
        assertEquals("《授权协议》", text(login, R.id.tvcreditAgred));
        Map<String, String> map = run(11, login, R.id.btnloseedtSearch, "名称不为空", R.id.etlosecdtAcc, R.id.etloseadtNum);
        assertEquals("225", map.get("signType"));
    }

    @Test
    public void maimaiAndLinkedInShareTheScreenByTag() {
        // Functions 13 and 12 open the same class and differ only in their title text. The first
        // screen is left open while the second runs its job.
        BaseMomoAndLinkedInactivity linkedIn = open(13, BaseMomoAndLinkedInactivity.class);
        assertEquals("领英", text(linkedIn, R.id.titleCenterText));
        BaseMomoAndLinkedInactivity login = open(12, BaseMomoAndLinkedInactivity.class);
        assertEquals("脉脉", text(login, R.id.titleCenterText));
        Map<String, String> map = run(12, login, R.id.btnmomo, "账号不为空", R.id.etmomoacc, R.id.etmomopwd);
        assertEquals("maimai", map.get("bizType"));
        assertEquals("228", map.get("signType"));
    }

    @Test
    public void ctripSubmits() {
        XieChengActivity login = open(14, XieChengActivity.class);
        assertEquals("ctrip", run(14, login, R.id.btnXiechengLogin, "账号不为空", R.id.etxiechengname, R.id.etxiechengpwd).get("bizType"));
    }

    @Test
    public void didiTakesAPhoneNumber() {
        // This form's empty submit shows a phone-number prompt rather than an empty-account
        // prompt.
        DidiActivity login = open(15, DidiActivity.class);
        assertEquals("didi", run(15, login, R.id.btndidiLogin, "请输入正确的手机号", R.id.etdidiname, R.id.etdidipwd).get("bizType"));
    }

    /**
     * Builds the add-contact screen from the intent the operator screen started, fills name, phone
     * and relation, and saves. It then returns the add screen's result under that same intent, so
     * the operator screen takes it as the answer to that request.
     */
    private static void addContact(OperatorCreditAnalysisActivity screen, String name, Intent data) {
        AddContactActivity add = started(data, AddContactActivity.class);
        type(add, R.id.etContactName, name);
        type(add, R.id.etContactPhone, "13700000000");
        type(add, R.id.etContactRelation, "朋友");
        add.findViewById(R.id.btnContactSave).performClick();
        assertTrue(add.isFinishing());
        shadowOf(screen).receiveResult(data, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void operatorCreditAnalysisTakesUpToThreeContacts() {
        OperatorCreditAnalysisActivity screen = open(16, OperatorCreditAnalysisActivity.class);
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.AddContact_LLayout);
        // Each tap on tip starts the add screen for a result; three rounds fill three rows.
        for (String name : new String[]{"甲", "乙", "丙"}) {
            screen.findViewById(R.id.tip).performClick();
            addContact(screen, name, shadowOf(screen).getNextStartedActivityForResult().intent);
        }
        assertEquals(3, rows.getChildCount());
        shadowOf(app).clearNextStartedActivities();
        // A fourth tap must show the limit toast and start nothing.
        screen.findViewById(R.id.tip).performClick();
        assertEquals("最多可新增3个紧急联系人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Editing the second row sends Index 1, and saving replaces that row's name, shown with a
        // trailing comma.
        rows.getChildAt(1).findViewById(R.id.Edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1, edit.getIntExtra("Index", -1));
        addContact(screen, "丁", edit);
        assertEquals("丁,", ((TextView) rows.getChildAt(1).findViewById(R.id.Name)).getText().toString());

        // Deleting asks for confirmation in a dialog; clickButton taps its button by label, after
        // which two rows remain and the dialog is closed.
        rows.getChildAt(0).findViewById(R.id.Delete).performClick();
        clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(2, rows.getChildCount());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The four fields get, in order, the phone number, the ID number twice, and 123456.
        Map<String, String> map = run(16, screen, R.id.btnOperatorLoginTest, "姓名不为空",
                R.id.etPhone, R.id.etIDcard, R.id.etOperatorName, R.id.etOperatorPwd);
        assertEquals("operator_credit", map.get("bizType"));
        // The contacts sent with the job hold the edited name and not the deleted first row.
        assertTrue(map.get("contacts"), map.get("contacts").contains("\"name\":\"丁\"") && !map.get("contacts").contains("甲"));
    }

    /**
     * Searches depth first and clicks the first TextView whose text matches exactly. If
     * performClick reports that no click handler ran, the search goes on to later views. It
     * returns false when nothing matched.
     */
    private static boolean clickButton(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickButton(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Opens the selector for one colour type and reads the colour of its preview swatch, whose
     * background must be a ColorDrawable.
     */
    private int chosen(int type) {
        ColorSelectorActivity selector = Robolectric.buildActivity(ColorSelectorActivity.class,
                new Intent(app, ColorSelectorActivity.class).putExtra("color", type)).setup().get();
        return ((ColorDrawable) selector.findViewById(R.id.textChoseColor).getBackground()).getColor();
    }

    @Test
    public void styleDefaultsAreTheSdkColoursUntilTheSelectorSetsOne() {
        // Before any pick, types 0 and 3 show the title colour, type 1 the button colour and type
        // 4 white. A DidiActivity opened now shows those defaults.
        int title = app.getColor(R.color.title_color), white = app.getColor(R.color.white);
        assertEquals(title, chosen(0));
        assertEquals(app.getColor(R.color.btn_back_color), chosen(1));
        assertEquals(title, chosen(3));
        assertEquals(white, chosen(4));
        DidiActivity didi = open(15, DidiActivity.class);
        assertEquals(title, JobsPartOneTest.titleBar(didi));
        assertEquals(app.getColor(R.color.btn_back_color), ((ColorDrawable) didi.findViewById(R.id.btndidiLogin).getBackground()).getColor());
        assertEquals(title, ((TextView) didi.findViewById(R.id.tvdidiAgree)).getCurrentTextColor());

        ColorSelectorActivity selector = Robolectric.buildActivity(ColorSelectorActivity.class,
                new Intent(app, ColorSelectorActivity.class).putExtra("color", 3)).setup().get();
        View wheel = selector.findViewById(R.id.color_picker_view);
        long now = SystemClock.uptimeMillis();
        // A touch at the right edge, halfway down the wheel, must pick a colour different from the
        // title colour.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        int picked = ((ColorDrawable) selector.findViewById(R.id.textChoseColor).getBackground()).getColor();
        assertTrue(picked != title);
        // Confirming ends the selector with result code 16 and the picked colour under backColor.
        selector.findViewById(R.id.title_more_icon2).performClick();
        assertEquals(16, shadowOf(selector).getResultCode());
        assertEquals(picked, shadowOf(selector).getResultIntent().getIntExtra("backColor", 0));

        // A screen opened afterwards has the picked colour in its title bar, so the choice
        // outlives the selector.
        XieChengActivity next = open(14, XieChengActivity.class);
        assertEquals(picked, JobsPartOneTest.titleBar(next));
    }

    @Test
    public void startKeepsTheHostsSearchType() {
        // The two-argument start, called with the application, stores the search type where
        // SharedpreferenceUtils can read it back.
        LmzxSdkImpl.getInstance().start(app, 2);
        assertEquals(2, SharedpreferenceUtils.getSearchType(app));
    }

    @Test
    public void searchOperatorSendsEachArgumentUnderItsName() {
        // The map the SDK starts with keeps the ID number, name and server password under their
        // own keys.
        LmzxSdkImpl.getInstance().searchOperator(host, "13800138000", "110101199001011234", "", "张三", "", "123456",
                "110000", "1", "http://www.12306.com");
        Map<String, String> map = ((IntentData) shadowOf(app).getNextStartedActivity().getSerializableExtra("datas")).getMap();
        assertEquals("110101199001011234", map.get("identityCardNo"));
        assertEquals("张三", map.get("identityName"));
        assertEquals("123456", map.get("serverpassword"));
    }

    @Test
    public void searchOperatorReportsTheCarrierFunctionWhateverRanBefore() {
        // Function 6 runs first. A verification code is then fetched from the server for the phone
        // number, and searchOperator's finishing event must still report function 2.
        open(6, NetBkSearchActivity.class);
        String code = JSON.parseObject(CarrierJobTest.post(rule, app, 14, Collections.singletonMap("no", "13800138000"))).getString("verificationCode");
        LmzxSdkImpl.getInstance().searchOperator(host, "13800138000", "", "", "", "8888", "123456", code, "1", "http://www.12306.com");
        assertEquals(2, finish(shadowOf(app).getNextStartedActivity()).getFunction());
    }
}

/*
 * Runs each job screen the way the SDK starts it, reusing CarrierJobTest's Host for signing and
 * events and its post for the result fetch. Each test opens the function's login screen, checks
 * the local validation toasts, picks a city, bank or company through chooser screens and fills the
 * fields. It then calls submit, which checks the exact key set handed to the progress page, idles
 * the looper until a success event arrives and fetches the report with the function's result kind.
 * Chooser screens are built from the intents Robolectric records, and a pick from DataList is
 * handed back to the login screen by hand.
 */
package branevel.com.lmzx_android_sdk_v10;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elbetia.ruzhisheng.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.commom.SearchPage.CommPgrAty;
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.ui.CarInsAct;
import branevel.com.lmzx_android_sdk_v10.ui.CityChoseAct;
import branevel.com.lmzx_android_sdk_v10.ui.CtrBankCredActi;
import branevel.com.lmzx_android_sdk_v10.ui.DataList;
import branevel.com.lmzx_android_sdk_v10.ui.ExpelledActivity;
import branevel.com.lmzx_android_sdk_v10.ui.InsuChose;
import branevel.com.lmzx_android_sdk_v10.ui.NetBkSearchActivity;
import branevel.com.lmzx_android_sdk_v10.ui.NewInsuLogin;
import branevel.com.lmzx_android_sdk_v10.ui.NewSSloginActivity;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.GroupMemberBean;

import static com.elbetia.ruzhisheng.ServerRule.type;
import static com.elbetia.ruzhisheng.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK jobs of part one (functions 1, 4, 5, 6, 7, 9) as a host runs them, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class JobsPartOneTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private CarrierJobTest.Host host;

    @Before
    public void startSdk() {
        // CarrierJobTest's Host with its default secret, so signatures pass and events collect as
        // they do there.
        host = new CarrierJobTest.Host(app);
        LmzxSdkImpl sdk = LmzxSdkImpl.getInstance();
        sdk.setEnv(app, rule.server.url() + "api/gateway");
        sdk.init(app, "standin-key", "13800138000", "http://www.12306.com");
        sdk.registEvent(host);
    }

    private <T extends Activity> T open(int function, Class<T> screen) {
        // The asserted intent target confirms which login screen each function number leads to.
        LmzxSdkImpl.getInstance().start(host, function, "1", "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Only activities started without a result are read here. Screens opened for a result,
        // such as the bank list and the progress page, are taken with
        // getNextStartedActivityForResult instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }



    private static void toast(Activity activity, int button, String expected) {
        // The toast has to appear during the click itself, since the latest toast is read right
        // after without idling.
        activity.findViewById(button).performClick();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Submits, checks the progress page's map, runs the task to the host and fetches its report. */
    private String submit(Activity login, int button, int function, int resultKind, String... keys) {
        login.findViewById(button).performClick();
        // The progress page is opened for a result and gets its fields as an IntentData extra
        // named datas.
        Intent progress = shadowOf(login).getNextStartedActivityForResult().intent;
        Map<String, String> map = ((IntentData) progress.getSerializableExtra("datas")).getMap();
        // The keys are compared as sets, so their order does not matter but any missing or extra
        // key fails the test.
        assertEquals(new TreeSet<>(Arrays.asList(keys)), new TreeSet<>(map.keySet()));
        // Building the progress page starts the job, and the page object itself is not needed
        // afterwards.
        Robolectric.buildActivity(CommPgrAty.class, progress).setup();
        long end = System.currentTimeMillis() + 60000;
        // Each pass idles 250 ms of looper time until the newest event is code 0. The assert fails
        // early when any event has a code other than 0 or 2, so a refusal does not wait out the
        // minute.
        while (host.events.isEmpty() || !host.events.get(host.events.size() - 1).getCode().equals("0")) {
            assertTrue("timed out " + host.events, System.currentTimeMillis() < end && host.events.stream().allMatch(e -> e.getCode().matches("[02]")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        MessageEvent done = host.events.get(host.events.size() - 1);
        assertEquals(function, done.getFunction());
        // The result kind comes from the test and is used with the finished event's map. Housing
        // fund, for example, uses kind 21.
        return CarrierJobTest.post(rule, app, resultKind, done.getHashMap());
    }

    private static List<GroupMemberBean> cities(CityChoseAct chooser) {
        ListView list = (ListView) chooser.findViewById(R.id.country_lvcountry);
        List<GroupMemberBean> cities = new ArrayList<>();
        // Row 0 is the hot-city header and the last row is a footer that clicking does not choose,
        // so a list of n rows gives n - 2 cities.
        for (int i = 1; i < list.getCount() - 1; i++) cities.add((GroupMemberBean) list.getAdapter().getItem(i));
        return cities;
    }

    /** The colour of the screen's title bar. */
    static int titleBar(Activity screen) {
        // The background has to be a ColorDrawable, or the cast throws ClassCastException.
        return ((ColorDrawable) screen.findViewById(R.id.lloperatortitle2).getBackground()).getColor();
    }

    private static CityChoseAct chooser(Activity login) {
        // The city row opens CityChoseAct, whose list only fills once the gateway's cities arrive.
        // The helper therefore waits for a non-empty list.
        login.findViewById(R.id.llInsuCity).performClick();
        CityChoseAct chooser = next(login, CityChoseAct.class);
        ServerRule.waitFor(() -> ((ListView) chooser.findViewById(R.id.country_lvcountry)).getCount() > 0);
        return chooser;
    }

    @Test
    public void housingFundChooserGroupsByPinyinAndPicksTheCitysForm() {
        NewInsuLogin login = open(1, NewInsuLogin.class);
        // Submitting before a city is chosen only shows a toast.
        toast(login, R.id.btnInsuLogin, "请选择城市");

        CityChoseAct chooser = chooser(login);
        assertEquals(app.getResources().getColor(R.color.title_color), titleBar(chooser));
        List<String> names = new ArrayList<>();
        // Each entry is its sort letter followed by its name, so the order check below sees the
        // letters.
        for (GroupMemberBean city : cities(chooser)) names.add(city.getSortLetters() + city.getName());
        List<String> grouped = new ArrayList<>(names);
        // List.sort is stable, so the copy sorted by first letter equals the original only when
        // cities are already grouped by letter.
        grouped.sort(Comparator.comparing(name -> name.charAt(0)));
        assertEquals(grouped, names);
        // The first city falls under B, and 重庆 under C checks that its polyphonic first character
        // gets its city-name reading.
        assertTrue(names.toString(), names.get(0).equals("B北京") && names.contains("C重庆") && names.contains("L泸州"));
        ListView list = (ListView) chooser.findViewById(R.id.country_lvcountry);
        assertEquals("共15座城市", text(chooser, R.id.tv_count_city));
        // Clicking the footer row leaves the chooser open.
        list.performItemClick(null, list.getCount() - 1, 0);
        assertTrue(!chooser.isFinishing());
        // The side bar's C scrolls the list to C's first city, below the hot-city header.
        View bar = chooser.findViewById(R.id.sidrbar);
        // A y of 2.5/27 of the bar's height is the middle of slot index 2 when the bar is split
        // into 27 equal letter slots.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 2.5f / 27, 0));
        // Idles so that any scroll posted to the main looper has run before the first visible
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("C", ((GroupMemberBean) list.getItemAtPosition(list.getFirstVisiblePosition())).getSortLetters());

        // The index is shifted by 1 because adapter position 0 is the header that cities() skips.
        int hangzhou = names.indexOf("H杭州") + 1;
        list.performItemClick(list.getAdapter().getView(hangzhou, null, list), hangzhou, 0);
        // Choosing a city finishes the chooser, shows the city on the login screen and switches
        // the form to that city's fields.
        ServerRule.waitFor(chooser::isFinishing);
        assertEquals("杭州", text(login, R.id.tvInsuCity));
        // The inputs are in field order: index 0 is the account the hint asks for, and index 1
        // takes the secret.
        List<EditText> inputs = login.insuController.inputs;
        assertEquals("请输入公积金账号", inputs.get(0).getHint().toString());
        toast(login, R.id.btnInsuLogin, "公积金账号不为空");
        inputs.get(0).setText("hz20180001");
        inputs.get(1).setText("secret");
        // Kind 21 fetches the housing-fund report, which has to echo the chosen city's area code
        // and the account.
        String report = submit(login, R.id.btnInsuLogin, 1, 21,
                "username", "password", "areaCode", "bizType", "title", "signType", "searchType", "callback");
        assertTrue(report, report.contains("\"areaCode\":\"330100\"") && report.contains("\"username\":\"hz20180001\""));
    }

    /** The names the chooser's search box finds for the query, as its result list shows them. */
    private static List<String> search(CityChoseAct chooser, String query) {
        // type fills the search box, and the matches appear in a popup window whose list is
        // reached through chooser.mWindow.
        type(chooser, R.id.etSearchContentw, query);
        ListView found = (ListView) chooser.mWindow.getContentView().findViewById(R.id.poplistview);
        List<String> names = new ArrayList<>();
        // A hidden popup list means no matches and gives an empty result. Each name is read from a
        // freshly built row view.
        for (int i = 0; found.getVisibility() == View.VISIBLE && i < found.getAdapter().getCount(); i++) {
            names.add(((TextView) found.getAdapter().getView(i, null, found).findViewById(R.id.tvItem0)).getText().toString());
        }
        return names;
    }

    @Test
    public void cityChooserFindsACityByItsPinyinOrItsInitials() {
        CityChoseAct chooser = chooser(open(1, NewInsuLogin.class));
        chooser.findViewById(R.id.llTopView).performClick();
        // Initials and full pinyin each have to find exactly this one city and nothing more.
        assertEquals(Arrays.asList("杭州"), search(chooser, "hz"));
        assertEquals(Arrays.asList("杭州"), search(chooser, "hangzhou"));
        assertEquals(Arrays.asList("西安"), search(chooser, "xa"));
    }

    @Test
    public void socialSecurityTakesItsHotCityAndLogsInByIdNumber() {
        NewSSloginActivity login = open(4, NewSSloginActivity.class);
        CityChoseAct chooser = chooser(login);
        // Function 4's chooser has its own title and list of 10 cities, and the lin4 view is gone.
        assertEquals("社保城市列表", text(chooser, R.id.titleCenterText));
        assertEquals(10, cities(chooser).size());
        assertEquals(View.GONE, chooser.findViewById(R.id.lin4).getVisibility());
        // Picking a hot-city button finishes the chooser just as a pick from the list does.
        chooser.findViewById(R.id.hotcity2).performClick();
        ServerRule.waitFor(chooser::isFinishing);
        assertEquals("上海", text(login, R.id.tvInsuCity));
        List<EditText> inputs = login.mController.inputs;
        // For this city the first field is labelled for an ID number, so the account input takes
        // an 18-digit number.
        assertEquals("身份证号", text(login, R.id.tvFieldLabel));
        inputs.get(0).setText("310101199001011234");
        inputs.get(1).setText("secret");
        // Kind 31 fetches the social security report, which carries the chosen city's area code.
        String report = submit(login, R.id.btnInsuLogin, 4, 31,
                "username", "password", "areaCode", "bizType", "title", "signType", "searchType", "callback");
        assertTrue(report, report.contains("\"areaCode\":\"310000\"") && report.contains("\"bizType\":\"social_security\""));
    }

    @Test
    public void educationChecksTheAgreementBeforeSubmitting() {
        ExpelledActivity login = open(5, ExpelledActivity.class);
        // Function 5 needs no city, so its form is fixed from the start.
        assertEquals("学信网账号", text(login, R.id.tv_base_name));
        toast(login, R.id.btn_login, "账号不为空");
        type(login, R.id.et_base_name, "student@example.com");
        type(login, R.id.et_base_pwd, "secret");
        // Even with both fields filled, the agreement box blocks submission until it is checked.
        toast(login, R.id.btn_login, "请先阅读协议");
        login.findViewById(R.id.cb_base_agreement).performClick();
        // Education sends type instead of areaCode among its keys, and kind 42 fetches its report.
        String report = submit(login, R.id.btn_login, 5, 42,
                "username", "password", "bizType", "type", "title", "signType", "searchType", "callback");
        assertTrue(report, report.contains("\"bizType\":\"education\"") && report.contains("\"username\":\"student@example.com\""));
    }

    @Test
    public void netBankTakesTheBankFromTheListThenSubmits() {
        NetBkSearchActivity login = open(6, NetBkSearchActivity.class);
        toast(login, R.id.btnNetLogin, "请选择银行");
        login.findViewById(R.id.llNetBank).performClick();
        // DataList is opened for a result, so its pick only comes back when the test passes its
        // result code and intent on with receiveResult.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        DataList banks = Robolectric.buildActivity(DataList.class, intent).setup().get();
        assertEquals(app.getColor(R.color.title_color), titleBar(banks));
        ListView list = (ListView) banks.findViewById(R.id.lvDataList);
        // Row 0 is picked, and the check below expects that row's bank name in the bank field.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(login).receiveResult(intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国银行", text(login, R.id.etbak));
        toast(login, R.id.btnNetLogin, "账号不为空");
        type(login, R.id.etNetName, "6217000000000000");
        type(login, R.id.etNetPwd, "secret");
        // The net-bank keys add bank to the usual set, and kind 82 fetches the report.
        String report = submit(login, R.id.btnNetLogin, 6, 82,
                "bank", "username", "password", "bizType", "title", "signType", "searchType", "callback");
        assertTrue(report, report.contains("\"bank\":\"中国银行\""));
    }

    @Test
    public void carInsuranceChoosesTheCompanyPerModeAndSubmitsThePolicy() {
        CarInsAct login = open(7, CarInsAct.class);
        toast(login, R.id.btnCarinsu, "请选择支持的保险公司");
        login.findViewById(R.id.llbasecompany).performClick();
        InsuChose companies = next(login, InsuChose.class);
        ListView list = (ListView) companies.findViewById(R.id.lvDataList);
        // The company list depends on the mode: three companies in the starting mode and two after
        // tvLeftBt switches it.
        assertEquals(3, list.getCount());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        assertEquals("太平洋保险", text(login, R.id.ttext1));
        toast(login, R.id.btnCarinsu, "账户名不为空");

        login.findViewById(R.id.tvLeftBt).performClick();
        // Switching the mode clears the chosen company.
        assertEquals("", text(login, R.id.ttext1));
        login.findViewById(R.id.llbasecompany).performClick();
        companies = next(login, InsuChose.class);
        list = (ListView) companies.findViewById(R.id.lvDataList);
        assertEquals(2, list.getCount());
        // Row 1 in this mode is the company whose code the report has to show.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        type(login, R.id.etext2, "PA2018000123");
        type(login, R.id.etext3, "11010119900101123X");
        // Car insurance sends the policy and identity numbers with the company code, and kind 102
        // fetches the report.
        String report = submit(login, R.id.btnCarinsu, 7, 102,
                "username", "password", "policyNo", "identityNo", "type", "insuranceCompany", "title", "bizType", "signType", "searchType", "callback");
        assertTrue(report, report.contains("\"insuranceCompany\":\"PINGAN\"") && report.contains("\"policyNo\":\"PA2018000123\""));
    }

    @Test
    public void centralBankCreditShowsHowToGetTheCodeAndSubmits() {
        CtrBankCredActi login = open(9, CtrBankCredActi.class);
        // The login screen's own title bar also takes title_color.
        assertEquals(app.getColor(R.color.title_color), titleBar(login));
        toast(login, R.id.btnBankSearch, "登录名不为空");
        login.findViewById(R.id.textGetCode).performClick();
        // The get-code link only opens an AlertDialog, checked as the latest dialog shown.
        assertTrue(((AlertDialog) ShadowAlertDialog.getLatestDialog()).isShowing());
        type(login, R.id.etBankLogin, "zhangsan");
        type(login, R.id.etBankPwd, "secret");
        type(login, R.id.etBankIDcode, "ab12cd");
        // Kind 92 fetches the report, and the code is sent along with the login name and password.
        String report = submit(login, R.id.btnBankSearch, 9, 92,
                "username", "password", "code", "bizType", "title", "signType", "searchType", "callback");
        assertTrue(report, report.contains("\"bizType\":\"bank_credit\"") && report.contains("\"username\":\"zhangsan\""));
    }
}

/*
 * Starts the SDK's screens from any context. toLogin maps a job's function number to its login
 * screen and records that number in the shared singleton, where the progress page later reads it.
 * The other methods open the progress page, a mailbox's web or form login, or the agreement in a
 * browser, or they show simple dialogs. Every launch goes through start, which chooses between a
 * plain start, a start for a result, or a new-task start.
 */
package branevel.com.lmzx_android_sdk_v10.commom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import branevel.com.lmzx_android_sdk_v10.bean.CreditCardBean;
import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.ui.CarInsAct;
import branevel.com.lmzx_android_sdk_v10.ui.CtrBankCredActi;
import branevel.com.lmzx_android_sdk_v10.ui.ExpelledActivity;
import branevel.com.lmzx_android_sdk_v10.ui.NetBkSearchActivity;
import branevel.com.lmzx_android_sdk_v10.ui.NewInsuLogin;
import branevel.com.lmzx_android_sdk_v10.ui.NewSSloginActivity;
import branevel.com.lmzx_android_sdk_v10.bean.LoginBean;
import branevel.com.lmzx_android_sdk_v10.ui.BaseMomoAndLinkedInactivity;
import branevel.com.lmzx_android_sdk_v10.ui.CreditBillSearchActivity;
import branevel.com.lmzx_android_sdk_v10.ui.DidiActivity;
import branevel.com.lmzx_android_sdk_v10.ui.EbusinessAct;
import branevel.com.lmzx_android_sdk_v10.ui.LoseCreditActivity;
import branevel.com.lmzx_android_sdk_v10.ui.NewCreditBillLogin;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorCreditAnalysisActivity;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorLoginActivity;
import branevel.com.lmzx_android_sdk_v10.ui.XieChengActivity;
import branevel.com.lmzx_android_sdk_v10.ui.webview.InjectWebViewActivity;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

/**
 * Opens the SDK's screens. toLogin remembers the job's function number, which the progress page
 * hands to the host with the job's outcome.
 */
public class UIhelper {
    private static final UIhelper instance = new UIhelper();
    /**
     * Shared mutable state: it holds the last function number that toLogin accepted and is read
     * when the progress page reports an outcome. Each accepted toLogin call overwrites it.
     */
    public int function;

    public static UIhelper getInstance() {
        return instance;
    }

    public void toLogin(int function, Context context, String searchType, String callback) {
        Class<?> target = null;
        String tag = null;
        // Numbers without a case, such as 0 or 17, leave target null.
        switch (function) {
            case 2:
                target = OperatorLoginActivity.class;
                break;
            case 1:
                target = NewInsuLogin.class;
                break;
            case 4:
                target = NewSSloginActivity.class;
                break;
            case 5:
                target = ExpelledActivity.class;
                break;
            case 6:
                target = NetBkSearchActivity.class;
                break;
            case 7:
                target = CarInsAct.class;
                break;
            case 9:
                target = CtrBankCredActi.class;
                break;
            case 3:
                target = InjectWebViewActivity.class;
                break;
            case 8:
                target = NewCreditBillLogin.class;
                break;
            case 10:
                target = EbusinessAct.class;
                break;
            case 11:
                target = LoseCreditActivity.class;
                break;
            case 12:
            // Functions 12 and 13 open the same screen and differ only in the "tag" extra, which
            // is "maimai" or "linkedin", the same strings as BaseUrl.MaiMai and BaseUrl.LinkedIn.
            case 13:
                target = BaseMomoAndLinkedInactivity.class;
                tag = function == 12 ? "maimai" : "linkedin";
                break;
            case 14:
                target = XieChengActivity.class;
                break;
            case 15:
                target = DidiActivity.class;
                break;
            case 16:
                target = OperatorCreditAnalysisActivity.class;
                break;
        }
        // An unknown number returns here before function is stored, so the previous job's number
        // stays and no screen opens.
        if (target == null) return;
        this.function = function;
        // Every launch carries the searchType, callback and tag extras; tag is null for every
        // number except 12 and 13.
        start(context, new Intent(context, target).putExtra("searchType", searchType).putExtra("callback", callback)
                .putExtra("tag", tag), false);
    }

    /** The progress page, for a result (request 0) that closes the login screen when the job ends. */
    public void toCommPgrDlg(Context context, Class<?> target, IntentData data) {
        // The IntentData travels as a Serializable extra under "datas", so the Map set into it
        // must be of a serializable type.
        start(context, new Intent(context, target).putExtra("datas", data), true);
    }

    /** The agreement the host set with setAgreeAddr, in the browser. */
    public void toAgreement(Context context, String kind) {
        String addr = SharedpreferenceUtils.getCreditAddr(context);
        // With no stored address, the user sees a toast and no browser is started.
        if (StringUtils.isEmpty(addr)) {
            Toast.makeText(context, "协议不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(addr)), false);
    }

    /** How to get the central-bank credit identity code (身份验证码). */
    public void toGetCode(Context context) {
        new AlertDialog.Builder(context).setTitle("如何获取身份验证码")
                .setMessage("1. 登录中国人民银行征信中心网站，注册并登录账号；\n2. 提交个人信用信息查询申请；\n3. 申请通过后，身份验证码将以短信发送到您的手机。")
                .setPositiveButton("知道了", null).show();
    }

    /** The credit-card bill job's agreement. */
    public void toCreditBill(Context context, String kind, LoginBean bean) {
        // Opens the same address that toAgreement reads; this method reads no separate one.
        toAgreement(context, kind);
    }

    /** A mailbox's web login page, for a result (request 0) that closes the mailbox list. */
    public void toWebView(CreditCardBean.ItemsBean item, LoginBean bean, Activity activity, String searchType, String callback) {
        start(activity, new Intent(activity, InjectWebViewActivity.class).putExtra("bean", bean)
                .putExtra("searchType", searchType).putExtra("callback", callback), true);
    }

    /** A mailbox's login form, for a result (request 0) that closes the mailbox list. */
    public void toCreditBillView(CreditCardBean.ItemsBean item, LoginBean bean, Activity activity, String searchType, String callback) {
        start(activity, new Intent(activity, CreditBillSearchActivity.class).putExtra("bean", bean)
                .putExtra("searchType", searchType).putExtra("callback", callback), true);
    }

    public void toResultPage(Context context, String result) {
        // Shows the result text as the dialog's message; the single button only dismisses it.
        new AlertDialog.Builder(context).setTitle("查询结果").setMessage(result).setPositiveButton("确定", null).show();
    }

    private static void start(Context context, Intent intent, boolean forResult) {
        // A context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity. It also has nothing to receive a result, so
        // forResult is ignored on this path.
        if (!(context instanceof Activity)) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (forResult) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent);
        }
    }
}

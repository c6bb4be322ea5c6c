package branevel.com.lmzx_android_sdk_v10.commom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorLoginActivity;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;

/**
 * Opens the SDK's screens. toLogin remembers the job's function number, which the progress page
 * hands to the host with the job's outcome.
 */
public class UIhelper {
    private static final UIhelper instance = new UIhelper();
    public int function;

    public static UIhelper getInstance() {
        return instance;
    }

    public void toLogin(int function, Context context, String searchType, String callback) {
        Class<?> target = null;
        switch (function) {
            case 2:
                target = OperatorLoginActivity.class;
                break;
        }
        if (target == null) return;
        this.function = function;
        start(context, new Intent(context, target).putExtra("searchType", searchType).putExtra("callback", callback), false);
    }

    /** The progress page, for a result (request 0) that closes the login screen when the job ends. */
    public void toCommPgrDlg(Context context, Class<?> target, IntentData data) {
        start(context, new Intent(context, target).putExtra("datas", data), true);
    }

    /** The agreement the host set with setAgreeAddr, in the browser. */
    public void toAgreement(Context context, String kind) {
        String addr = SharedpreferenceUtils.getCreditAddre(context);
        if (StringUtils.isEmpty(addr)) {
            Toast.makeText(context, "协议不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(addr)), false);
    }

    public void toResultPage(Context context, String result) {
        new AlertDialog.Builder(context).setTitle("查询结果").setMessage(result).setPositiveButton("确定", null).show();
    }

    private static void start(Context context, Intent intent, boolean forResult) {
        if (!(context instanceof Activity)) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (forResult) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent);
        }
    }
}

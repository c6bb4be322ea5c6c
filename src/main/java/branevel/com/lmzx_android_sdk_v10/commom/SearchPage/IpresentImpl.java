/*
 * Runs one job's request loop, handling every reply on the main thread. getToken submits the job's
 * parameters, stores the returned token and starts poll, which asks for the task's status each
 * second until it reads "success". Every request goes through send, which passes "0000" answers to
 * the given Step and routes all other answers to fail. Outcomes reach the host through toHost,
 * stamped with the function number that UIhelper recorded and the current token.
 */
package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.net.OKhttpManager;
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.DataCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The progress page's engine: submits the job to the gateway for a task token, polls the task,
 * drives the circle, and hands each outcome to the host (DataCallBack.messageData): "2" once logged
 * in, "0" when the results are ready (then the page closes with a result), or the gateway's error
 * code when the task fails. setFlag(false) stops it.
 */
public class IpresentImpl {
    private static final long POLL_MS = 1000;
    private final CommPgrAty activity;
    private final CustomCircleViewController controller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private byte[] pic;
    /**
     * Volatile because setFlag may run on a different thread from the code that reads it. Once it
     * is false, send issues no request and onMain drops any reply still waiting to run.
     */
    private volatile boolean flag = true;
    /**
     * Ensures "2" is reported only once per instance, even though polling sees "login_success"
     * over several rounds.
     */
    private boolean loggedIn;
    private String token;

    public IpresentImpl(CommPgrAty activity, CustomCircleViewController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void getToken(Map<String, String> map) {
        // The request kind comes from the map's own "signType" value. A missing or non-numeric
        // value makes parseInt throw before anything is sent.
        send(Integer.parseInt(map.get("signType")), map, new Step() {
            @Override
            public void on(JSONObject data) {
                token = data.getString("token");
                poll();
            }
        });
    }

    private void poll() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        send(RequestFactory.TASK_STATUS, map, new Step() {
            @Override
            public void on(JSONObject data) {
                String status = data.getString("status");
                // Example: the statuses processing, login_success, login_success, success give the
                // host "2" once, then "0", and then the page closes. Any status other than
                // "success", including login_success, schedules another poll one second later.
                if ("login_success".equals(status) && !loggedIn) {
                    loggedIn = true;
                    toHost("2");
                }
                if ("success".equals(status)) {
                    controller.finish();
                    toHost("0");
                    // The result is set before finish, so the screen that opened this page for a
                    // result receives RESULT_OK.
                    activity.setResult(Activity.RESULT_OK, new Intent());
                    activity.finish();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            poll();
                        }
                    }, POLL_MS);
                }
            }
        });
    }

    private void send(int kind, Map<String, String> map, final Step step) {
        if (!flag) return;
        String env = SharedpreferenceUtils.getEnv(activity);
        OKhttpManager.createManager().post2SDK(null, RequestFactory.createRequest(kind,
                StringUtils.isEmpty(env) ? "https://api.sdk-gateway.example/api/gateway" : env, activity, map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        fail("-1", "网络异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on OkHttp's worker thread; only the handling of the
                // parsed answer moves to the main thread.
                final JSONObject answer = JSON.parseObject(response.body().string());
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // A non-"0000" answer goes to fail instead of the step, so a failed poll
                        // schedules no further poll.
                        if ("0000".equals(answer.getString("code"))) {
                            step.on(answer.getJSONObject("data"));
                        } else {
                            fail(answer.getString("code"), answer.getString("msg"));
                        }
                    }
                });
            }
        });
    }

    private void onMain(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is checked again here because a reply can arrive after setFlag(false)
                // has been called.
                if (flag) runnable.run();
            }
        });
    }

    /**
     * Stops the circle, shows the failure with the gateway's message and a max of 0, then reports
     * the code to the host. A network failure reports "-1".
     */
    private void fail(String code, String msg) {
        controller.intercept();
        activity.update("查询失败", msg, 0);
        toHost(code);
    }

    private void toHost(String code) {
        MessageEvent event = new MessageEvent();
        event.setCode(code);
        event.setFunction(UIhelper.getInstance().function);
        event.setToken(token);
        event.setPic(pic);
        // An empty string replaces a null token, which happens when the first submission fails
        // before any token has arrived.
        event.getHashMap().put("token", token == null ? "" : token);
        // The event is delivered only when the SDK's stored context implements DataCallBack;
        // otherwise it is dropped without notice.
        if (LmzxSdkImpl.getInstance().getContext() instanceof DataCallBack) {
            ((DataCallBack) LmzxSdkImpl.getInstance().getContext()).messageData(event);
        }
    }

    private interface Step {
        void on(JSONObject data);
    }
}

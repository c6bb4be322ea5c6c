/*
 * Hosts the app's three tab screens and starts the third-party verification flows. The radio
 * group's listener maps each checked tab to a position in fragmentList and shows only that
 * fragment. Entry to the repay tab is gated on login and certification state. On start the
 * activity copies keys and the user's mobile into fields, then hands them to LmzxSdkImpl, which
 * calls back into signData and messageData through the DataCallBack interface. A successful query
 * result is fetched over OkHttp through dataCallBack and reported to the backend using the token
 * of the last stored MessageEvent.
 */
package com.elbetia.ruzhisheng.module.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityMainBinding
import com.elbetia.ruzhisheng.databinding.LayoutDialogAliBinding
import com.elbetia.ruzhisheng.module.login.LoginActivity
import com.draroro.base.BaseBindingActivity
import com.draroro.base.BaseBindingFragment
import com.draroro.utils.Utils
import com.draroro.utils.toast
import com.livedetect.utils.FileUtils
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent
import branevel.com.lmzx_android_sdk_v10.bean.SignEvent
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl
import branevel.com.lmzx_android_sdk_v10.net.OKhttpManager
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils
import branevel.com.lmzx_android_sdk_v10.util.SignUtils
import branevel.com.lmzx_android_sdk_v10.util.callback.DataCallBack
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager
import cn.fraudmetrix.octopus.aspirit.main.OctopusManager
import cn.fraudmetrix.octopus.aspirit.main.OctopusTaskCallBack
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements DataCallBack so that initLmzx can register this activity as the receiver of the SDK's
 * sign and message events.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), DataCallBack {
    /**
     * Holds home, repay and user in that order; the indexes 0, 1 and 2 must match the tab ids that
     * gotoTab and the listener use.
     */
    private var fragmentList = ArrayList<BaseBindingFragment<*>>()
    /**
     * Index of the fragment last shown by changeFragment; onStart re-shows it, and the repay check
     * falls back to it.
     */
    private var currentPosition = 0

    override fun getLayoutID(): Int = R.layout.activity_main

    /**
     * On Lollipop and later the status bar is made opaque gray, and the layout flags let content
     * draw behind it; on KitKat only the translucent flag is added.
     */
    override fun initToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.GRAY
            val decorView = window
                .decorView
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val attributes = window.attributes
            attributes.flags =
                    attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
        super.initToolBar()
    }

    override fun initXmlModel() {

    }

    /**
     * Handles a relaunch of the existing activity with the same extras as a fresh start; a missing
     * index extra gives 0, so the home tab is selected.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra(Constants.IntentParam.tag, false) == true) LoginActivity.start(this)
        gotoTab(intent?.getIntExtra(Constants.IntentParam.index, 0) ?: 0)
    }

    /**
     * The fields must be filled before initLmzx, which reads them. The three config values are
     * copied only when lmapiUrl is present, and userId keeps its default when there is no current
     * user mobile.
     */
    override fun initIntentData() {
        if (DataManager.instance.config?.lmapiUrl!=null){
            produceUrl = DataManager.instance.config?.lmapiUrl!!
            produceApiKey = DataManager.instance.config?.lmappKey!!
            produceApiSecret = DataManager.instance.config?.lmapiSecret!!
        }
        if (DataManager.instance.curUser?.mobile != null)
            userId = DataManager.instance.curUser?.mobile!!
        initLmzx()
        Utils.switch_()
    }

    override fun initCustomView() {
        // Checking home before the listener is attached fires no tab callback; the fragment is
        // shown later by onStart.
        getBinding()?.group?.check(R.id.tabHome)
        getBinding()?.group?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tabHome -> changeFragment(0)
                R.id.tabRepay -> {
                    // Repay opens only for a logged-in user whose six certification states are all
                    // yes. When config.showTaobao is 1, the taobao state must be yes as well.
                    val state = DataManager.instance.userState
                    if (!DataManager.instance.isLoginedIn()){
                        // Re-checking the previous tab undoes the selection so the tab bar does
                        // not stay on repay.
                        gotoTab(currentPosition)
                        toast(this,getString(R.string.toast_login))
                        LoginActivity.start(this)
                    }else if (state.userCert == Constants.CertState.yes
                            && state.addrCert == Constants.CertState.yes
                            && state.bankCert == Constants.CertState.yes
                            && state.operatorsCert == Constants.CertState.yes
                            && state.zmxyCert == Constants.CertState.yes
                            && state.alipayCert == Constants.CertState.yes
                            ){
                        val config = DataManager.instance.config
                        if (config != null && config.showTaobao == 1){
                            if (state.taobaoCert == Constants.CertState.yes){
                                changeFragment(1)
                            }else{
                                toast(this,state.stateMark)
                                // Checking the user tab fires this listener again, which shows
                                // fragment 2 and updates currentPosition.
                                gotoTab(2)
                            }
                        }else{
                            changeFragment(1)
                        }
                    }else{
                        toast(this,state.stateMark)
                        gotoTab(2)
                    }
                }
                R.id.tabUser -> changeFragment(2)
                else -> {}
            }
        }
        // Fragments are added only after the listener is attached, and gotoTab below needs them to
        // exist before changeFragment runs.
        initFragment()
        // A fresh start takes the same extras as onNewIntent; the login request is used up, so that
        // a recreated screen does not ask again.
        if (intent.getBooleanExtra(Constants.IntentParam.tag, false)) {
            intent.removeExtra(Constants.IntentParam.tag)
            LoginActivity.start(this)
        }
        // RadioGroup.check does nothing for the id that is already checked, so with index 0 no
        // fragment is shown here; onStart shows currentPosition instead.
        gotoTab(intent.getIntExtra(Constants.IntentParam.index, 0))

        // RxPermissions emits one boolean for the whole list, and it is true only when every
        // permission is granted.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_SMS,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe (
                        Consumer{ if (!it) {
                            // If any permission is refused, the app's settings page is opened and
                            // the activity finishes. Any failure to open settings is ignored so
                            // that finish still runs.
                            Logger.e("Denied permission without ask never again,Need to go to the settings")
                            toast(this,"app所需权限被禁止，请去设置打开权限")
                            try {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                                    Uri.parse("package:$packageName"))
                                startActivity(intent)
                            } catch (e: Exception) {
                            }
                            finish()
                        }
                        },
                        Consumer {
                            Logger.e(it?.message ?: "")
                        }
                )
    }

    /**
     * Re-applies the visible fragment each time the activity starts. This also covers the first
     * start, when gotoTab(0) fired no callback.
     */
    override fun onStart() {
        super.onStart()
        changeFragment(currentPosition)
    }

    /**
     * Adds all three fragments to the R.id.fragment container, hidden. It must run once only,
     * because a second call would add three more.
     */
    private fun initFragment() {
        fragmentList.add(HomeFragment.newInstance())
        fragmentList.add(RepayFragment.newInstance())
        fragmentList.add(UserFragment.newInstance())
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0 until fragmentList.size) {
            transaction.add(R.id.fragment, fragmentList[i]).hide(fragmentList[i])
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows the fragment at position and hides the rest; a position outside 0 to 2 leaves all
     * three hidden. The commit may run later, while currentPosition changes at once.
     */
    private fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in 0 until fragmentList.size) {
            if (i == position) transaction.show(fragmentList[i])
            else transaction.hide(fragmentList[i])
        }
        transaction.commitAllowingStateLoss()
        currentPosition = position
    }
    
    /**
     * Maps 1 to repay and 2 to user; every other value, negative or too large, selects home.
     */
    fun gotoTab(index : Int) {
        when(index){
            1-> getBinding()?.group?.check(R.id.tabRepay)
            2-> getBinding()?.group?.check(R.id.tabUser)
            else-> getBinding()?.group?.check(R.id.tabHome)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 获取支付宝认证提示并显示认证对话框
     */
    fun startZhifubao(){
        // Shows the loading dialog, fetches the prompt text, and then opens AliDialog with it. The
        // dialog is closed on both success and error.
        showLoadingDialog()
        addObservable(Api.instance.getAlipayCertMsg().success { x->
            closeLoadingDialog()
            AliDialog(this@MainActivity,x.adMsg).show()
        }.error {
            closeLoadingDialog()
            toast(this@MainActivity,it.message)
        })
    }

    /**=========================== 认证 =======================**/
    var produceUrl = "https://api.limuzhengxin.com" // 正式环境地址
    var produceApiKey = "" //APIKEY
    var produceApiSecret = "" //APISECRET
    val testUrl = "https://t.limuzhengxin.cn"//测试环境地址
    val testApiKey = ""//APIKEY
    val testApiSecret = ""//测试APISECRET
    /**
     * With false, every URL, key and secret choice below takes the production branch.
     */
    val isDebug=false//是否使用测试环境
    val callBackUrl="http://www.12306.com"//回调地址
    /**
     * The last message from the SDK, whose token dataCallBack sends to the backend.
     */
    var _event :MessageEvent? = null

    //==========================================   认证前端接入方案开始  ==========================================
    var userId = "u123"//合作方会员id
    /**
     * SEARCH_SUCCESS and LOGIN_SUCCESS are compared with MessageEvent.code in messageData.
     */
    var mobileToken = ""
    val SEARCH_SUCCESS = "0"
    val LOGIN_SUCCESS = "2"

    /**
     * The activity itself, used as the SDK context and for reading the show-result preference.
     */
    private val context: Context = this

    /**
     * The debug URL has "/api/gateway" appended, while the production URL is used as it is.
     * registEvent(this) routes the SDK's callbacks to signData and messageData.
     */
    private fun initLmzx() {
        var lmzxSdkImpl = LmzxSdkImpl.getInstance()
        //设置环境地址
        lmzxSdkImpl.setEnv(applicationContext, if (isDebug) testUrl + "/api/gateway" else produceUrl)
        //注册
        lmzxSdkImpl.init(applicationContext, if (isDebug) testApiKey else produceApiKey, userId, callBackUrl)
        //显示返回结果
        lmzxSdkImpl.showResult(applicationContext, true)
        //设置协议文本
        lmzxSdkImpl.setAgreeText(applicationContext, "授权协议")
        //注册事件
        lmzxSdkImpl.registEvent(this)
    }

    //调用手机运营商认证
    fun startMobileCarrie() {
        // Pre-fills the current user's mobile number, which may be null, and then starts the SDK
        // with 2 as its type argument.
        var lmzxSdkImpl = LmzxSdkImpl.getInstance()
        //设置手机号码
        lmzxSdkImpl.initOperatorPreNo(context, DataManager.instance.curUser?.mobile, true)
        //启动运营商sdk
        lmzxSdkImpl.start(context, 2, "1", "")
    }

    //调用淘宝认证
    fun startTaobao() {
        // Works the same as startMobileCarrie but passes 3 as the type argument.
        var lmzxSdkImpl = LmzxSdkImpl.getInstance()
        //设置手机号码
        lmzxSdkImpl.initOperatorPreNo(context, DataManager.instance.curUser?.mobile, true)
        //启动淘宝认证
        lmzxSdkImpl.start(context, 3, "1", "")
        Log.e("taobao", "baobao")
    }

    //认证结果页
    private fun gotoResult(result: String) {
        UIhelper.getInstance().toResultPage(this, result)
    }

    /**
     * 获取签名
     *
     * @param signEvent 签名事件
     */
    override fun signData(signEvent: SignEvent) {
        // Replies to the SDK's signing request. The SDK's sign string, with the API secret
        // appended, is hashed, and the result is returned under the key "sign".
        val api_secret = if (isDebug) testApiSecret else produceApiSecret
        var sign = signEvent.signStr
        println("TestActivity onEvent sign===$sign")
        sign += api_secret
        // getSha1 also saves the last 32 characters of this combined string through
        // SignUtils.saveSecret.
        val secondSign = getSha1(this@MainActivity, sign)
        println("TestActivity onEvent secondSign===$secondSign")
        val map = HashMap<String, String>()
        map["sign"] = secondSign
        ObservableManager.getInstance().doLogic("sign", map)
    }

    /**
     * 接收消息
     *
     * @param event
     */
    override fun messageData(event: MessageEvent) {

        // Only code "0" triggers a fetch. Codes "2" and "1" are just logged, "3" carries picture
        // bytes, and any other code is ignored.
        val hashMap = event.getHashMap()
        _event = event
        //处理结果成功
        if (SEARCH_SUCCESS == event.code) {
            //获取引入的功能
            val function = event.getFunction()
            //根据function构建各自拉取结果的接口
            val baseUrl = if (isDebug) testUrl + "/api/gateway" else produceUrl
            var mRequest: Request? = null
            // Each line keeps the previous value unless its own function number matches, so at
            // most one request is chosen. For example, function 4 builds request 31. An unlisted
            // function leaves mRequest null for post2SDK.
            mRequest = if (function == 1) RequestFactory.createRequest(21, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 8) RequestFactory.createRequest(68, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 2) RequestFactory.createRequest(-1, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 3) RequestFactory.createRequest(61, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 4) RequestFactory.createRequest(31, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 5) RequestFactory.createRequest(42, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 10) RequestFactory.createRequest(113, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 9) RequestFactory.createRequest(92, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 6) RequestFactory.createRequest(82, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 7) RequestFactory.createRequest(102, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 12) RequestFactory.createRequest(229, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 13) RequestFactory.createRequest(231, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 14) RequestFactory.createRequest(242, baseUrl, this, hashMap) else mRequest
            mRequest = if (function == 15) RequestFactory.createRequest(252, baseUrl, this, hashMap) else mRequest
            //开启http查询
            OKhttpManager.createManager().post2SDK(this, mRequest, dataCallBack)
        } else if (LOGIN_SUCCESS == event.code) {
            Log.i("requestData", "登录成功" + event.toString())
        } else if ("1" == event.code) {
            Log.i("requestData", "处理成功" + event.toString())
        } else if ("3" == event.code) {

            try {
                // Passes the picture bytes to FileUtils with scale 1 and then prints their length.
                var imgByte = event.pic
                FileUtils.getBitmapByBytesAndScale(imgByte, 1)
                println("MainActivity 3 requestData 处理成功 ,图片长度：" + imgByte.size)
            } catch (e: UnsupportedEncodingException) {
                println("MainActivity 3 异常：" + e.toString())
                e.printStackTrace()
            }

        }
    }


    /**
     * SDK 查询结果回调
     */
    internal var dataCallBack: Callback = object : Callback {
        // OkHttp calls these methods on a background thread, which is why each UI step goes
        // through runOnUiThread.
        override fun onFailure(call: Call, e: IOException) {
            println("onFailure e=" + e.toString())
            runOnUiThread { toast(this@MainActivity, getString(R.string.toast_operate_auth_fail)) }
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {

            // The body can be read only once, so it is read into bytes first and then decoded with
            // the platform's default charset.
            val bodyBytes = response.body()!!.bytes()
            val body = String(bodyBytes)
            val showResult = SharedpreferenceUtils.getIsShowResult(context)
            // The report holds the user's personal data, so only its size is logged.
            println("onResponse length=${body.length},showResult=$showResult")
            Logger.i("onResponse length=${body.length},showResult=$showResult")
            // The gateway's answer: code "0000" and its message on success, else the error's.
            val result = try { JSONObject(body) } catch (e: JSONException) { JSONObject() }
            // The backend is told the gateway's code and message only when the show-result
            // preference is set. A body that does not parse becomes an empty object, so both
            // fields are sent as empty strings.
            if (showResult) {
                runOnUiThread {
                        //通知后台认证结果
                        showLoadingDialog()
                        addObservable(Api.instance.sendMobleCode(result.optString("code"),result.optString("msg"),_event!!.token).success {
                            closeLoadingDialog()
                            toast(this@MainActivity,getString(R.string.toast_operate_auth_success))
                        }.error {
                            closeLoadingDialog()
                            toast(this@MainActivity,getString(R.string.toast_operate_auth_fail))
                        })
                }
            }
        }
    }

    /**
     * 获取的sign本地需要进行一次sha-1加密
     *
     * @param context
     * @param sign
     * @return
     */
    fun getSha1(context: Context, sign: String?): String {
        // A null or empty sign gives an empty string, and nothing is saved.
        if (sign == null || sign.length == 0) {
            return ""
        }
        // Takes the last 32 characters; for a 40-character sign this is substring(8, 40).
        val splitStr = sign.substring(sign.length - 32, sign.length)
        SignUtils.saveSecret(context, splitStr)
        val hexDigits = charArrayOf('0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                'f')
        try {
            //获取sha1加密实例
            val msgDigest = MessageDigest.getInstance("SHA1")
            //用utf-8转化sign为字节数组
            msgDigest.update(sign.toByteArray(Charset.forName("UTF-8")))
            //完成哈希计算，返回字节数组
            val bytes = msgDigest.digest()
            // SHA-1 gives 20 bytes, so the hex string is 40 characters long.
            val length = bytes.size
            val hexChars = CharArray(length * 2)
            var k = 0
            //转化成十六进制
            for (i in 0..length - 1) {
                // Each byte yields two lowercase hex digits. For 0x3A, the high nibble 3 gives '3'
                // and the low nibble 10 gives 'a'. For -1, ushr(4) and 0xf gives 15, so the output
                // is "ff".
                val byte = bytes[i]
                //高4位
                hexChars[k++] = hexDigits[byte.toInt().ushr(4) and 0xf]
                //低4位
                hexChars[k++] = hexDigits[byte.toInt() and 0xf]
            }
            // The caught exceptions fall through to the empty-string return below.
            return String(hexChars)

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return ""
    }

    /**=======================================   认证前端接入方案结束  ==============================================**/

    /**==========================================   阿里支付认证前端接入开始 ==========================================**/
    inner  class AliDialog : AlertDialog{
        /**
         * The prompt text from startZhifubao; it may be null, which leaves the text view empty.
         */
        private val content :String?
        constructor(context: Context,content :String?) : super(context){
            this.content = content
        }

        override fun onCreate(savedInstanceState: Bundle?){
            super.onCreate(savedInstanceState)
            // Inflated with no parent, because setContentView below attaches the root to the
            // dialog.
            val binding = DataBindingUtil.inflate<LayoutDialogAliBinding>(LayoutInflater.from(this@MainActivity), R.layout.layout_dialog_ali,
                    null, false)
            binding.text.text = content
            binding.gotoAuth.setOnClickListener{
                // Each click initializes OctopusManager with the config's partner code and key,
                // which are null when there is no config, applies the styling, and then opens
                // channel "005003".
                OctopusManager.getInstance().init(DataManager.instance.config?.partner_code,DataManager.instance.config?.partner_key)
                OctopusManager.getInstance().setNavImgResId(R.drawable.ic_back);
                OctopusManager.getInstance().setPrimaryColorResId(R.color.colorPrimary);
                OctopusManager.getInstance().setTitleColorResId(R.color.white);
                OctopusManager.getInstance().setStatusBarBg(R.color.colorPrimary);
                //设置是否需要弹出对话框
                OctopusManager.getInstance().setShowWarnDialog(true);
                // The callback sends the task id, an empty string and the result (empty when null)
                // to the backend. Error messages are shown only when they are not empty.
                OctopusManager.getInstance().getChannel(this@MainActivity, "005003", OctopusTaskCallBack { taskId, result ->
                    addObservable(Api.instance.sendZhiFuBaoCode(taskId.toString(),"",result.orEmpty()).success {
                        closeLoadingDialog()
                        toast(this@MainActivity,getString(R.string.toast_operate_auth_success))
                    }.error {
                        closeLoadingDialog()
                        if (!it.message.isNullOrEmpty()) toast(this@MainActivity,it.message)
                    })
                })
                // The dialog closes right after the flow is launched, without waiting for the
                // callback.
                dismiss()
            }
            setContentView(binding.root)
            // The dialog can close only through its own controls, and the transparent window
            // background lets the layout's own shape show.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**==========================================  阿里支付认证前端接入结束 ==========================================**/

    companion object {
        /**
         * Opens the activity with no extras, which selects the home tab, and finishes the caller.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }

        /**
         * Requests the repay tab, which the listener's checks still gate. The caller stays open.
         */
        fun startToBorrow(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java)
                    .putExtra(Constants.IntentParam.index, 1))
        }

        /**
         * Sets the tag extra, so the activity opens LoginActivity on top of itself, and then
         * finishes the caller.
         */
        fun startThenToLogin(activity: Activity){
            activity.startActivity(Intent(activity, MainActivity::class.java)
                    .putExtra(Constants.IntentParam.tag, true))
            activity.finish()
        }
    }
}

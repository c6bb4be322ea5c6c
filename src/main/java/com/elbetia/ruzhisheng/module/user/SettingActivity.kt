/*
 * Runs the settings screen: it fills a data-binding model with the installed version label, the
 * login flag and one click handler per row, and each handler opens another screen, a web page, or
 * the logout or update dialog. The logout dialog is built once during setup, and every tap on the
 * exit row shows that same instance. A version check runs in a fixed order: Api.getVersion, then a
 * comparison with the installed versionCode, then showVersionDialog, then downloadAPK. downloadAPK
 * queues the file with the system DownloadManager and hands the returned id to
 * DownloadManagerReceiver.
 */
package com.elbetia.ruzhisheng.module.user

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.support.v7.app.AlertDialog
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.ClientVersion
import com.elbetia.ruzhisheng.app.DownloadManagerReceiver
import com.elbetia.ruzhisheng.databinding.ActivitySettingBinding
import com.elbetia.ruzhisheng.module.home.MainActivity
import com.elbetia.ruzhisheng.module.user.xmlmodel.SettingXmlModel
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.getVersionName
import com.draroro.utils.toast
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {
    override fun initIntentData() {
    }

    override fun initXmlModel() {
        // The positive button clears the stored token before calling
        // MainActivity.startThenToLogin. The negative button has no listener, so it only dismisses
        // the dialog.
        val logOutDialog: AlertDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_tip))
                .setMessage(getString(R.string.dialog_message_logout))
                .setPositiveButton("确定",  {dialog, which ->
                        DataManager.getInstance().clearToken()
                        MainActivity.startThenToLogin(this)
                })
                .setNegativeButton("取消", null).create()
        val xmlModel = SettingXmlModel()
        // The versionFormat string resource is formatted in the default locale, with the installed
        // version name as its only argument.
        xmlModel.version.set(
                String.format(
                        Locale.getDefault(),
                        getString(R.string.versionFormat),
                        this@SettingActivity.getVersionName()
                )
        )
        xmlModel.checkVersionClick = View.OnClickListener { doCheckVersion() }
        xmlModel.modifyPasswordClick = View.OnClickListener { doModifyPassword() }
        xmlModel.aboutClick = View.OnClickListener { doAbout() }
        xmlModel.suggestClick = View.OnClickListener { doSuggest() }
        // Button colours are set after show() each time, because AlertDialog only hands out its
        // buttons once the dialog is showing.
        xmlModel.existClick = View.OnClickListener { logOutDialog.show()
            logOutDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            logOutDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
        xmlModel.questionClick = View.OnClickListener{
            doQuestion()
        }
        // The login flag is read only here at setup, so the model keeps the state from when the
        // screen was initialised.
        xmlModel.isLogin.set(DataManager.getInstance().isLoginedIn)
        binding?.xmlmodel = xmlModel
    }

    private fun doModifyPassword() {
        ModifyPasswordActivity.start(this@SettingActivity)
    }

    /**
     * The request goes through addObservable. The success consumer receives a ClientVersion, and
     * the error consumer receives an object whose message is shown as a toast.
     */
    private fun doCheckVersion() {
        addObservable(
                Api.getInstance()
                        .getVersion(packageName)
                        .success(Consumer {
                            // The installed code starts at 0, so if no PackageInfo comes back, any
                            // positive server version counts as newer.
                            var currentVersionCode: Int = 0
                            val info: PackageInfo? = packageManager.getPackageInfo(
                                    packageName,
                                    0
                            )
                            if (info != null) {
                                currentVersionCode =
                                        info.versionCode
                            }
                            Log.e("currentVersionCode","kkkk"+currentVersionCode)
                            // The comparison is strictly greater. For example, server 12 against
                            // installed 12 shows the "newest" toast, while server 13 opens the
                            // update dialog.
                            if (it.appVersion > currentVersionCode) {
                                showVersionDialog(it)
                            } else {
                                toast(getString(R.string.toast_is_newest_version))
                            }
                        })
                        .error(Consumer {
                            toast(it.message)
                        })
        )
    }

    private fun doAbout(){
        // If the config is null, the safe call yields null, so a null URL is passed to
        // WebActivity.
        Log.e("abouturl",DataManager.getInstance().getConfig()?.aboutsUrl ?: "")
        WebActivity.start(this,getString(R.string.about),DataManager.getInstance().getConfig()?.aboutsUrl)
    }

    private fun doSuggest(){
        SuggestActivity.start(this)
    }

    fun doQuestion() {
        WebActivity.start(this, getString(R.string.title_question), DataManager.getInstance().getConfig()?.qaUrl)
    }

    /**
     * The message is assembled as HTML, with <br/> separating the release notes, the size and the
     * date. Html.fromHtml turns those into line breaks, and createTime is formatted as yyyy-MM-dd.
     */
    private fun showVersionDialog(clientVersion: ClientVersion) {
        var message: String =
                "新版本发布啦，是否需要更新?<br/>" +
                        "更新内容：<br/>" +
                        clientVersion.versionMark +
                        "<br/>" +
                        "更新大小：" +
                        clientVersion.appSize +
                        "<br/>" +
                        "更新时间：" +
                        SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                        ).format(
                                clientVersion.createTime
                        )

        AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_tip))
                .setMessage(
                        Html.fromHtml(
                                message
                        )
                )
                .setPositiveButton(
                        getString(R.string.ok),
                        DialogInterface.OnClickListener { p0, p1 ->
                            if (TextUtils.isEmpty(clientVersion.appPath)) {
                                toast(getString(R.string.toast_error_url_download))
                                return@OnClickListener
                            }
                            // The app name is used as the download title and the description is
                            // left empty.
                            downloadAPK(
                                    baseContext,
                                    clientVersion.appPath ?: "",
                                    getString(R.string.app_name),
                                    ""
                            )
                        })
                .setNegativeButton(
                        getString(R.string.cancle),
                        DialogInterface.OnClickListener { p0, p1 ->
                        })
                .show()
    }

    /**
     * Every step from parsing the URL to enqueueing is inside one try. Any exception, such as a
     * malformed URL or an unavailable external directory, ends in the same download-error toast
     * instead of a crash.
     */
    private fun downloadAPK(context: Context, apkUrl: String, name: String, desc: String) {
        try {
            val downloadManager: DownloadManager =
                    (context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
            val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(apkUrl))
            // The current date string is appended to the package name, so each download gets a
            // different file name in the public Downloads folder.
            val apkName: String = String.format("%s_%s.apk", context.packageName, Date().toString())
            //file:///storage/emulated/0/Download/update.apk
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName)
            request.setTitle(name)
            request.setDescription(desc)
            request.setVisibleInDownloadsUi(true)
            request.setMimeType("application/vnd.android.package-archive")
            // 下载过程和下载完成后通知栏有通知消息
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Either Wi-Fi or mobile data may carry the download, but the next line forbids
            // transfer while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setAllowedOverRoaming(false)
            // 设置为可被媒体扫描器找到
            request.allowScanningByMediaScanner()
            // enqueue returns the id that identifies this download in DownloadManager. That id is
            // what gets stored for DownloadManagerReceiver.
            val id: Long = downloadManager.enqueue(request)
            //保存id
            DownloadManagerReceiver.setDownLoadId(id)
            toast(getString(R.string.start_download))
        } catch (e: Exception) {
            toast(getString(R.string.toast_error_url_download))
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_setting
}

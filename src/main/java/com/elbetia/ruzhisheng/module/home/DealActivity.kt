/*
 * Shows a web page, given by URL and title extras, in a WebView and sends the page's agreement
 * choice to the server. start packs the title and URL into an Intent. initIntentData reads them
 * back and closes the screen when the URL is empty. initCustomView then enables JavaScript,
 * installs MyWebViewClient and the "tb_android" bridge, and loads the page. Navigations to the
 * xyagree scheme are intercepted, the agree value goes through Api, and the activity finishes on
 * success; URLs containing "open" also get a menu item that opens them in an external app.
 */
package com.elbetia.ruzhisheng.module.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.databinding.ActivityDealBinding
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast

import java.io.Serializable

class DealActivity : BaseBindingActivity<ActivityDealBinding>() {

    companion object {
        /**
         * Extra keys used by both start and initIntentData, so both sides must use the same
         * strings.
         */
        val PARAM_URL: String = "param_url"
        val PARAM_TITLE: String = "param_title"

        /**
         * A null url is dropped by the loop below, so the extra is absent and initIntentData
         * finishes the activity.
         */
        fun start(activity: Activity, title: String, url: String?) {
            val pairs = arrayOf<Pair<String, Any?>>(
                PARAM_URL to url,
                PARAM_TITLE to title
            )
            val intent = Intent(activity, DealActivity::class.java)
            // Each value goes in as an extra of its runtime type; null values are skipped
            for (pair in pairs) {
                val second = pair.second
                when (second) {
                    is String -> intent.putExtra(pair.first, second)
                    is Int -> intent.putExtra(pair.first, second)
                    is Double -> intent.putExtra(pair.first, second)
                    is Float -> intent.putExtra(pair.first, second)
                    is Boolean -> intent.putExtra(pair.first, second)
                    is Serializable -> intent.putExtra(pair.first, second)
                }
            }
            activity.startActivity(intent)
        }
    }

    private var mDealWeb: WebView? = null

    private var url: String = ""
    private var mTitle: String = ""

    /**
     * Value sent through setIsagree4. It starts as "0" and becomes "1" once an agree link carrying
     * agree=1 is seen.
     */
    private var agree = "0"

    override fun initIntentData() {
        // Missing extras fall back to empty strings, so the emptiness check below covers both
        // absent and empty URLs.
        url = intent.getStringExtra(PARAM_URL) ?: ""
        mTitle = intent.getStringExtra(PARAM_TITLE) ?: ""
        setTitle(mTitle)
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initCustomView() {
        Log.e("weburldeal", url)
        mDealWeb = binding?.dealContainer
        if (mDealWeb != null) {
            mDealWeb!!.settings.javaScriptEnabled = true
            mDealWeb!!.settings.javaScriptCanOpenWindowsAutomatically = true
            mDealWeb!!.webViewClient = MyWebViewClient()
            // Exposes this activity's @JavascriptInterface methods, here tbgoback, to page scripts
            // under the name tb_android.
            mDealWeb!!.addJavascriptInterface(this, "tb_android")
            mDealWeb!!.loadUrl(url)
        }
    }

    /**
     * Called from page script; finish is posted through a Handler rather than called directly.
     */
    @JavascriptInterface
    fun tbgoback() {
        val handler = Handler()
        handler.post(Runnable {
            kotlin.run {
                finish()
            }
        })
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_deal
    }

    override fun initXmlModel() {
    }

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Every xyagree URL returns true, so the WebView never loads it, whatever its authority;
         * other schemes fall through to the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val uri = Uri.parse(url)
            if ("xyagree" == uri.scheme) {
                if ("agree" == uri.authority) {
                    showLoadingDialog()
                    uri.toString().let {
                        if (it.contains("agree=1")) {
                            agree = "1"
                        }
                    }
                    showLoadingDialog()
                    // On success the dialog closes and the screen finishes; on error the dialog
                    // closes, the message is toasted and the page stays open.
                    addObservable(
                        Api.getInstance()
                            .setIsagree4(agree)
                            .success {
                                closeLoadingDialog()
                                finish()
                            }
                            .error {
                                closeLoadingDialog()
                                toast(it?.message)
                            }
                    )
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return super.onCreateOptionsMenu(menu)
        }
        // Only URLs containing the substring "open" get the menu item with id 2.
        if (url.contains("open")) {
            menu?.add(Menu.NONE, 2, Menu.NONE, getString(R.string.open_in_browser))
                ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (null != item) {
            when (item.itemId) {
                // Id 2 matches the item added in onCreateOptionsMenu; the current url is handed to
                // an ACTION_VIEW intent so another app can open it.
                2 -> {
                    val webIntent = Intent()
                    webIntent.action = Intent.ACTION_VIEW
                    webIntent.data = Uri.parse(url)
                    startActivity(webIntent)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Shows a web page in an embedded AgentWeb view, with the URL and an optional title passed as
 * intent extras by the companion start method. initIntentData reads those extras into url and
 * mTitle and closes the screen when the URL is empty. initCustomView then builds the AgentWeb
 * inside the binding's container, loads url, and exposes this activity to page scripts under the
 * name tb_android. Pause, resume and destroy are forwarded to the AgentWeb, and a menu item can
 * open the same URL in an outside browser.
 */
package com.elbetia.ruzhisheng.module.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.databinding.ActivityWebBinding
import com.just.library.AgentWeb
import com.just.library.ChromeClientCallbackManager
import com.draroro.base.BaseBindingActivity
import java.io.Serializable

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {

    private var url: String = ""
    private var mTitle: String = ""
    private var mAgentWeb: AgentWeb? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_web
    }

    override fun initIntentData() {
        // A missing extra becomes an empty string, so url is never null and the empty case below
        // covers both absent and blank URLs.
        url = intent.getStringExtra(PARAM_URL) ?: ""
        mTitle = intent.getStringExtra(PARAM_TITLE) ?: ""
        setTitle(mTitle)
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
    }

    override fun initCustomView() {
        Log.e("weburl", url)
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding?.container, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .defaultProgressBarColor()
            .setReceivedTitleCallback(object : ChromeClientCallbackManager.ReceivedTitleCallback {
                // Runs when the page reports its title. A title from the intent wins, so start(a,
                // "Help", u) keeps "Help", while start(a, "", u) shows the page's own title.
                override fun onReceivedTitle(
                    view: WebView?,
                    title: String?
                ) {
                    if (TextUtils.isEmpty(mTitle)) {
                        setTitle(title)
                    }
                }
            })
            .createAgentWeb()
            .ready()
            .go(url)
        // Exposes this activity's @JavascriptInterface methods, such as tbgoback, to page scripts
        // as the object tb_android. The ?. chain skips this if no AgentWeb was created.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("tb_android", this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return super.onCreateOptionsMenu(menu)
        }
        // Item id 2 is added only when the URL contains the substring "open" anywhere.
        // onOptionsItemSelected matches on that same id.
        if (url.contains("open")) {
            menu?.add(Menu.NONE, 2, Menu.NONE, getString(R.string.open_in_browser))
                ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item != null && item.itemId == 2) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Hands the stored URL to whichever app handles a VIEW intent for it. The event still
            // goes on to the superclass afterwards.
            val contentUrl = Uri.parse(url)
            intent.data = contentUrl
            startActivity(intent)

        }
        return super.onOptionsItemSelected(item)
    }

    override fun initXmlModel() {
    }

    override fun onPause() {
        // Each lifecycle call reaches the AgentWeb before the superclass runs, and it is skipped
        // if the view was never built.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    /**
     * 供页面 JS 调用，关闭当前页面
     */
    @JavascriptInterface
    fun tbgoback() {
        // Called from page script. finish is posted to a Handler rather than called inside the
        // bridge call itself.
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                this@WebActivity.finish()
            }
        })
    }

    companion object {
        val PARAM_URL = "param_url"
        val PARAM_TITLE = "param_title"
        fun start(activity: Activity, title: String, url: String?) {
            // A null url matches none of the listed types, so no PARAM_URL extra is put. The new
            // screen then finishes itself because its URL is empty.
            val pairs = arrayOf<Pair<String, Any?>>(PARAM_URL to url, PARAM_TITLE to title)
            val intent = Intent(activity, WebActivity::class.java)
            // extras are put by value type; null values are skipped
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
}

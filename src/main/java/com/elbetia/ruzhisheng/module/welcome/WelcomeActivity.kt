/*
 * Runs a splash screen that requests the app config and then moves to the next screen. The splash
 * stays up at least 3 seconds, counted from initCustomView. If the request fails, it is retried
 * until count runs out, and then navigation goes ahead without the config. goNext sends the first
 * launch to GuildActivity and every later launch to MainActivity. A delayed navigation is kept in
 * runTask so onDestroy can cancel it.
 */
package com.elbetia.ruzhisheng.module.welcome

import android.graphics.Color
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.Config
import com.elbetia.ruzhisheng.databinding.ActivityWelcomeBinding
import com.elbetia.ruzhisheng.module.home.MainActivity
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import io.reactivex.functions.Consumer

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>() {

    /**
     * Start time in whole seconds, set in initCustomView and read when the config arrives.
     */
    private var start: Long = 0
    private var runTask: Runnable? = null

    /**
     * Attempts left for getConfig; success sets it to 0, each error uses one, so at most 3
     * requests before the splash goes on.
     */
    var count = 3

    override fun initIntentData() {
        //这部分是根据需求设置状态栏背景的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the layout extends under the status bar and the bar itself is
            // drawn transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val localLayoutParams = window.attributes
            // KitKat has no statusBarColor, so the translucent-status flag gives a similar effect.
            localLayoutParams.flags = localLayoutParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
    }

    override fun initXmlModel() {}

    override fun initCustomView() {
        // Integer division truncates to seconds, so the measured wait can be off by up to almost a
        // second.
        start = System.currentTimeMillis() / 1000
        getConfig()
    }

    private fun getConfig() {
        addObservable<Config>(Api.getInstance().getConfig()
                .success(Consumer<Config> {
                    count = 0
                    val end = System.currentTimeMillis() / 1000
                    val time = end - start
                    // Example: if the config arrives with time = 1, goNext is posted after (3 - 1)
                    // * 1000 = 2000 ms.
                    if (time >= 3)
                        goNext()
                    else {
                        runTask = Runnable { goNext() }
                        window.decorView.postDelayed(runTask, (3 - time) * 1000)
                    }
                })
                .error(Consumer<ApiException> {
                    count--
                    // After the last attempt the app goes on without the config.
                    if (count > 0) getConfig() else goNext()
                }))
    }

    internal fun goNext() {
        // "isFirst" defaults to true, so only a launch with no stored value takes the guide
        // branch.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isFirst", true)) {
            // The flag is written before GuildActivity opens, so every later launch goes to
            // MainActivity.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isFirst", false).apply()
            GuildActivity.start(this)
        } else {
            MainActivity.start(this)
        }
    }

    override fun onDestroy() {
        // This stops a pending goNext from firing after the activity is gone.
        runTask?.let { window.decorView.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_welcome
    }
}

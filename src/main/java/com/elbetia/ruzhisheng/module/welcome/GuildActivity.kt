/*
 * Shows a swipeable series of full-screen guide images with a row of dot indicators, then moves on
 * to the main screen. initIntentData lets the images draw under the status bar. initXmlModel
 * settles the image list, sets a PagerAdapter that builds one ImageView per page, and links page
 * changes to dotChange. Only the last page reacts to a tap, and that tap calls MainActivity.start.
 * The adapter's page count, image lookup and last-page test all read imageList, so the list must
 * be final before the adapter is set.
 */
package com.elbetia.ruzhisheng.module.welcome

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.databinding.ActivityGuildBinding
import com.elbetia.ruzhisheng.module.home.MainActivity
import com.draroro.base.BaseBindingActivity

class GuildActivity : BaseBindingActivity<ActivityGuildBinding>() {

    /**
     * Drawable ids in page order. initXmlModel may shorten this list before any page is built.
     */
    private var imageList = arrayListOf(R.drawable.ic_guild_1, R.drawable.ic_guild_2, R.drawable.ic_guild_3)

    override fun getLayoutID(): Int {
        return R.layout.activity_guild
    }

    override fun initIntentData() {
        // On Lollipop and above, the layout-fullscreen and stable flags let content extend under
        // the status bar, which is then painted transparent. On KitKat only the translucent-status
        // flag is available, and it is or-ed into the existing flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            var option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val localLayoutParams = window.attributes
            localLayoutParams.flags =
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
        }
    }

    override fun initXmlModel() {
        // For either of these two package names the guide has two pages and the third dot is
        // hidden, so the last-page tap moves to index 1.
        if ("com.ztzn.yikoudai" == packageName || "com.yztz.yzgw" == packageName) {
            imageList = arrayListOf(R.drawable.ic_guild_1, R.drawable.ic_guild_2)
            binding?.image3?.visibility = View.GONE
        }
        binding?.viewpager?.adapter = object: PagerAdapter() {
            override fun isViewFromObject(view: View?, obj: Any?): Boolean {
                // instantiateItem returns the view itself as the page key, so checking that view
                // and key are the same is the whole test.
                return view == obj
            }

            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val imageView = ImageView(this@GuildActivity)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(imageList[position])
                // With three images, the click listener goes only on position 2.
                if (position == imageList.size - 1) {
                    imageView.setOnClickListener {
                        MainActivity.start(this@GuildActivity)
                    }
                }
                container?.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(container: ViewGroup?, position: Int, item: Any?) {
                // Removes the same ImageView that instantiateItem returned for this position.
                container?.removeView(item as View?)
            }

            override fun getCount(): Int {
                return imageList.size
            }
        }
        binding?.viewpager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                dotChange(position)
            }

        })
        // The listener fires only on later page changes, so the first dot is marked here for the
        // initial page.
        dotChange(0)
    }

    private fun dotChange(position: Int) {
        // Positions outside 0 to 2 leave the dots unchanged. With two images, only cases 0 and 1
        // are ever reached.
        when(position) {
            0 -> {
                binding?.image1?.setImageResource(R.drawable.ic_dot_selected)
                binding?.image2?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image3?.setImageResource(R.drawable.ic_dot_normal)
            }
            1 -> {
                binding?.image1?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image2?.setImageResource(R.drawable.ic_dot_selected)
                binding?.image3?.setImageResource(R.drawable.ic_dot_normal)
            }
            2 -> {
                binding?.image1?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image2?.setImageResource(R.drawable.ic_dot_normal)
                binding?.image3?.setImageResource(R.drawable.ic_dot_selected)
            }
        }
    }

    companion object {
        /**
         * The calling activity is finished right after the launch, so going back from the guide
         * does not return to it.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, GuildActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}

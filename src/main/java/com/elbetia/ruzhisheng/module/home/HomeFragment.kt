/*
 * Drives the home tab. It shows a banner carousel scaled to the screen width that pages itself
 * every three seconds, shows loan figures, and checks the user's state before acting on the loan,
 * model-change and sale buttons. initXmlModel wires the three click handlers into the bound model,
 * and initCustomView builds the pager and fetches the banners. onStart and onHiddenChanged refresh
 * borrowInfo and userState from the API. The button handlers read those two cached fields, so
 * their decisions reflect the last successful fetch; before that, userState is a fresh UserState
 * and borrowInfo is null.
 */
package com.elbetia.ruzhisheng.module.home

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.Banner
import com.elbetia.ruzhisheng.api.data.BorrowInfoJH
import com.elbetia.ruzhisheng.api.data.UserState
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.FragmentHomeBinding
import com.elbetia.ruzhisheng.module.borrow.BorrowApplyActivity
import com.elbetia.ruzhisheng.module.home.xmlmodel.HomeJHXmlModel
import com.elbetia.ruzhisheng.module.login.LoginActivity
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.draroro.base.BaseBindingFragment
import com.draroro.utils.toast
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    override fun getLayoutID(): Int = R.layout.fragment_home

    /**
     * Null until the first adRong response succeeds. While it is null, doModify goes straight to
     * PhoneActivity, and doLoan, once its state checks pass, does nothing.
     */
    private var borrowInfo: BorrowInfoJH? = null
    /**
     * Created on first access, so getBorrowInfo updates the same instance that initXmlModel bound
     * to the layout.
     */
    private val xmlModel by lazy {
        HomeJHXmlModel()
    }
    override fun initXmlModel() {
        xmlModel.loanClick = View.OnClickListener { doLoan() }
        xmlModel.modifyClick = View.OnClickListener {
            doModify()
        }
        xmlModel.saleClick = View.OnClickListener {
            doToSale()
        }
        binding?.xmlmodel = xmlModel
        Log.e("pakagename",activity.packageName)
    }

    /**
     * Requires login. It blocks only the case where canBorrow is 0 and isSelect is 1, showing
     * btnName as the message. Every other case opens PhoneActivity, including when borrowInfo has
     * not loaded yet.
     */
    private fun doModify() {
        if (!DataManager.getInstance().isLoginedIn) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity)
            return
        }
        if (borrowInfo != null){
            if (borrowInfo!!.canBorrow == 0 && borrowInfo!!.isSelect == 1){
                context.toast(borrowInfo!!.btnName)
                return
            }
        }
        PhoneActivity.start(activity)
    }

    /**
     * Requires login and all six certifications marked yes before it calls salePhone. A response
     * with isagree4 equal to 0 shows the custom dialog whose button opens the protocol page; any
     * other value shows the returned address in a plain alert.
     */
    private fun doToSale() {

        if (!DataManager.getInstance().isLoginedIn) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity)
            return
        }
        if (userState.userCert == Constants.CertState.yes
            && userState.addrCert == Constants.CertState.yes
            && userState.bankCert == Constants.CertState.yes
            && userState.operatorsCert == Constants.CertState.yes
            && userState.zmxyCert == Constants.CertState.yes
            && userState.alipayCert == Constants.CertState.yes
        ) {
            showLoadingDialog()
            addObservable(
                Api.getInstance().salePhone()
                    .success(Consumer {
                        closeLoadingDialog()
                        if (it.isagree4 == 0) {
                            // The layout is set as the dialog's content before findViewById runs
                            // on it. The button opens the protocol page and then dismisses this
                            // dialog.
                            val protocolDialog = Dialog(activity, R.style.newDialog)
                            var view = LayoutInflater.from(activity).inflate(R.layout.fragment_dialog, null)
                            protocolDialog.setContentView(view)
                            protocolDialog.show()
                            var title = view.findViewById<TextView>(R.id.newDialog_title)!!
                            var content = view.findViewById<TextView>(R.id.newDialog_content)!!
                            var toProtocol = view.findViewById<Button>(R.id.newDialog_click_protocal)!!
                            title.text = getString(R.string.dialog_title_tip)
                            content.text = it.content
                            toProtocol.setOnClickListener {
                                doProtocol()
                                protocolDialog.dismiss()
                            }
                        } else {
                            val dialog = AlertDialog.Builder(activity)
                                .setTitle(getString(R.string.dialog_title_tip))
                                .setMessage(it.address)
                                .setPositiveButton(getString(R.string.knowm), null)
                                .create()
                            dialog.show()
                            // getButton is called only after show, because the dialog's buttons
                            // exist only once it has been shown.
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                        }

                    })
                    .error(Consumer {
                        // Errors also close the loading dialog, then show the error's message.
                        closeLoadingDialog()
                        activity.toast(it?.message)
                    })
            )
        } else {
            // Any certification not marked yes sends the user to tab 2 of MainActivity, with
            // stateMark as the message.
            context.toast(userState.stateMark)
            (activity as MainActivity).gotoTab(2)
        }
    }

     /**
      * Builds the protocol URL from config.agreeUrl4, the token and the first stored login entry.
      * For example, base U, token T and entry M give U?token=T&mob=M. Without agreeUrl4 it only
      * shows an error toast.
      */
     internal fun doProtocol() {
        var mobile: String = ""
        // Guards get(0) against an empty loginInfo list.
        if (DataManager.getInstance().loginInfo.size > 0) {
            mobile = DataManager.getInstance().loginInfo.get(0)
        }
        if (!TextUtils.isEmpty(DataManager.getInstance().config?.agreeUrl4)) {
            DealActivity.start(
                activity,
                getString(R.string.title_second_phone_deal),
                DataManager.getInstance().config?.agreeUrl4 + "?token=" + DataManager.getInstance().token + "&mob=" + mobile
            )
        } else {
            activity.toast(getString(R.string.toast_error_url))
        }
    }

    /**
     * Sends the same salePhone request as doToSale but skips the login and certification checks,
     * and shows the response content in an alert.
     */
    private fun doSale() {
        showLoadingDialog()
        addObservable(
            Api.getInstance().salePhone()
                .success(Consumer {
                    closeLoadingDialog()
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle(getString(R.string.dialog_title_tip))
                        .setMessage(it.content)
                        .setPositiveButton("知道了", null)
                        .create()
                    dialog.show()
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED)
                })
                .error(Consumer {
                    closeLoadingDialog()
                    activity.toast(it?.message)
                })
        )
    }


    /**
     * Replaced in full by each successful userState response. It is fetched only while logged in,
     * so otherwise it keeps whatever value it last held.
     */
    private var userState = UserState()

    companion object {

        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initCustomView() {
        // The pager height keeps a 300:750 ratio to the screen width. At 1080 px wide, 1080 * 300
        // / 750 = 432 px. Multiplying before dividing keeps integer division from losing more
        // precision.
        val widthPixels = resources.displayMetrics.widthPixels
        val height = widthPixels * 300 / 750
        binding?.viewpager?.layoutParams?.height = height
        binding?.viewpager?.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View?, `object`: Any?) = view == `object`

            override fun instantiateItem(container: ViewGroup?, position: Int): Any {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Glide is asked for exactly the pager's width and height, so the centre crop fits
                // the page. The gray colour shows until the image loads.
                Glide
                    .with(imageView.context)
                    .load(bannerList[position].imgurl)
                    .apply(
                        RequestOptions()
                            .override(widthPixels, height)
                            .placeholder(R.color.gray)
                    )
                    .into(imageView)
                // The listener captures position, so each page opens the link of the banner it was
                // built for.
                imageView.setOnClickListener {
                    WebActivity.start(
                        activity,
                        "",
                        bannerList[position].link
                    )
                }
                container?.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
                // Removes the same ImageView that instantiateItem returned, which isViewFromObject
                // matches by identity.
                container?.removeView(`object` as View)
            }

            // Reads the shared list, so fetchBanner must call notifyDataSetChanged after changing
            // that list.
            override fun getCount() = bannerList.size


        }
        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Dragging cancels the pending advance, and returning to idle posts it again. Each
                // page change the runnable makes also ends in idle, which keeps the loop going.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startViewPagerAutoScroll()
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopViewPagerAutoScroll()
                }
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
            }

        })
        // This loading dialog is closed by the borrow-info or user-state callbacks, not by
        // fetchBanner.
        showLoadingDialog()
        fetchBanner()
    }

    override fun onStart() {
        super.onStart()
        // Refreshing here, and again when the fragment is shown, keeps the button checks current
        // after the user returns from other screens or tabs.
        getBorrowInfo()
        getUserState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to shown triggers a refresh, and only while the fragment is added.
        if (isAdded && !isHidden) {
            getBorrowInfo()
            getUserState()
        }
    }

    private fun getUserState() {
        // When logged out, no request is made and userState keeps its last value.
        if (DataManager.getInstance().isLoginedIn) {
            addObservable(
                Api.getInstance().userState
                    .success(Consumer {
                        closeLoadingDialog()
                        userState = it
                    })
                    .error(Consumer {
                        closeLoadingDialog()
                    })
            )
        }
    }

    private fun getBorrowInfo() {
        addObservable(
            Api.getInstance().adRong
                .success(Consumer {
                    closeLoadingDialog()
                    borrowInfo = it
                    xmlModel.type.set(it.productName)
                    // An isSelect of 0 picks the first label and any other value picks the second.
                    // doLoan uses the same flag to send the user to PhoneActivity.
                    if (it.isSelect == 0) {
                        xmlModel.typeDes.set("选择机型")
                    } else {
                        xmlModel.typeDes.set("更换机型")
                    }
                    // Each amount is shown as a whole number through toInt, then toString.
                    xmlModel.price.set(it.borrowAmount.toInt().toString())
                    xmlModel.price1.set(it.accountAmount.toInt().toString())
                    xmlModel.price2.set(it.dayAmount.toInt().toString())
                    xmlModel.price3.set(it.backBuyAmount.toInt().toString())
                })
                .error(Consumer {
                    closeLoadingDialog()
                })
        )
    }

    private fun fetchBanner() {
        addObservable(
            Api.getInstance().banner
                .success(Consumer {
                    // Clear followed by addAll replaces the content but keeps the list instance
                    // the adapter reads.
                    bannerList.clear()
                    bannerList.addAll(it)
                    binding?.viewpager?.adapter?.notifyDataSetChanged()
                    // Starting here covers the first load, since no idle scroll event has happened
                    // yet.
                    startViewPagerAutoScroll()
                })
                .error(Consumer {
                    // A banner failure is only logged, so the pager stays empty and nothing
                    // auto-scrolls.
                    Logger.e(it?.message ?: "")
                })
        )
    }

    val bannerList = ArrayList<Banner>()

    private var runnable: Runnable? = null
    private fun startViewPagerAutoScroll() {
        // With fewer than two banners there is nothing to cycle, so nothing is posted.
        val len = bannerList.size
        if (len <= 1) return
        if (runnable == null) {
            // The runnable is built only once and reused so that removeCallbacks can find it. Its
            // wrap reads the list's current size; with 3 banners the pages go 0, 1, 2, 0.
            runnable = Runnable {
                // Falls back to page 0 if the binding or pager is gone.
                var currentItem = binding?.viewpager?.currentItem?:0
                currentItem++
                if (currentItem >= bannerList.size) currentItem = 0
                binding?.viewpager?.currentItem = currentItem
            }
        }
        // Posted on the activity's decor view, so stopViewPagerAutoScroll must remove it from that
        // same view.
        activity?.window?.decorView?.postDelayed(runnable, 3000)
    }

    /**
     * 停止自动循环ViewPager
     */
    private fun stopViewPagerAutoScroll() {
        if (runnable != null) {
            activity?.window?.decorView?.removeCallbacks(runnable)
        }

    }

    /**
     * Runs its checks in order, and each failed check stops the flow: login, the six
     * certifications, Taobao certification when config.showTaobao is 1, and scoreFinished equal to
     * 2. Then come the borrowInfo checks: isSelect 0 opens PhoneActivity, canBorrow 0 shows
     * btnName, and a zero borrow amount shows a notice. Only when every check passes and
     * borrowInfo is loaded does BorrowApplyActivity open, with the maximum and minimum amounts.
     */
    private fun doLoan() {
        if (!DataManager.getInstance().isLoginedIn) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity)
            return
        }
        if (userState.userCert == Constants.CertState.yes
            && userState.addrCert == Constants.CertState.yes
            && userState.bankCert == Constants.CertState.yes
            && userState.operatorsCert == Constants.CertState.yes
            && userState.zmxyCert == Constants.CertState.yes
            && userState.alipayCert == Constants.CertState.yes
        ) {
            if (DataManager.getInstance().config != null && DataManager.getInstance().config!!.showTaobao == 1 && userState.taobaoCert != Constants.CertState.yes) {
                context.toast(userState.stateMark)
                (activity as MainActivity).gotoTab(2)
                return
            }
            // Only the value 2 counts as finished. Any other value shows stateMark and leaves the
            // user on this tab.
            if (userState.scoreFinished != 2) {
                context.toast(userState.stateMark)
                return
            }
            if (borrowInfo != null){
                if (borrowInfo!!.isSelect == 0){
                    PhoneActivity.start(activity)
                    return
                }
            }
            if (borrowInfo != null){
                if (borrowInfo!!.canBorrow == 0){
                    context.toast(borrowInfo!!.btnName)
                    return
                }
            }
            if (borrowInfo != null){
                // The amount is compared after toInt, the same conversion getBorrowInfo uses for
                // display.
                if (borrowInfo?.borrowAmount?.toInt() == 0){
                    context.toast("很遗憾，没有回购额度了")
                    return
                }
            }
            // Passes both amounts as integers, using 0 for either one that is null.
            if (borrowInfo != null) BorrowApplyActivity.start(activity, borrowInfo?.borrowAmount?.toInt() ?: 0,borrowInfo?.minAmount?.toInt() ?: 0)
        } else {
            context.toast(userState.stateMark)
            (activity as MainActivity).gotoTab(2)
        }

    }

    override fun updateView() {
    }

    override fun onDestroyView() {
        // Removing the pending runnable first keeps it from paging through a binding whose view is
        // gone.
        stopViewPagerAutoScroll()
        super.onDestroyView()
    }
}

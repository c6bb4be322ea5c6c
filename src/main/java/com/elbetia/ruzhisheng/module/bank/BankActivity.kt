/*
 * Shows the user's bank cards in a swipeable list, with a footer that opens the add-card screen.
 * The cert flag arrives through the intent from start() and is read in initIntentData.
 * initRecycleView adds the footer and triggers the first load. The load sends the card list to the
 * adapter. initItemXmlModel then builds one row model per card, masking the number and choosing
 * click and delete behaviour from the cert flag.
 */
package com.elbetia.ruzhisheng.module.bank

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.Bank
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityBankBinding
import com.elbetia.ruzhisheng.databinding.LayoutFooterBankBinding
import com.elbetia.ruzhisheng.module.bank.xmlmodel.BankItemXmlModel
import com.draroro.base.BaseSwipeRecyclerViewActivity
import com.draroro.base.BaseXmlModel
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.draroro.superrecyclerview.WrapperAdapter
import com.malinskiy.superrecyclerview.swipe.SwipeLayout
import com.draroro.utils.toast

import io.reactivex.functions.Consumer

import java.util.Locale

class BankActivity : BaseSwipeRecyclerViewActivity<ActivityBankBinding>() {

    companion object {
        /**
         * bankCert travels under Constants.IntentParam.tag and is compared against
         * Constants.CertState.yes to lock the rows.
         */
        fun start(activity: Activity, bankCert: Int) {
            activity.startActivity(Intent(activity, BankActivity::class.java).apply {
                putExtra(Constants.IntentParam.tag, bankCert)
            })
        }
    }

    /**
     * Stays 0 when the extra is missing, so rows behave as uncertified unless CertState.yes
     * happens to equal 0.
     */
    private var bankCert = 0;
    override fun initXmlModel() {
    }

    override fun initIntentData() {
        bankCert = intent.getIntExtra(Constants.IntentParam.tag, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads the list only for request code 1 with RESULT_OK; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            this.fetchdata()
        }
    }

    /**
     * The loading dialog is closed on both success and error, and the subscription is registered
     * through addObservable.
     */
    private fun fetchdata() {
        showLoadingDialog()
        addObservable(Api.instance.myBank
                .success(Consumer { it ->
                    closeLoadingDialog()
                    baseAdapter.setData(it)
                    // Hide the add-bank footer while the list has entries
                    (getRecyclerView().recyclerView.adapter as WrapperAdapter).footerContainer.visibility = if (it.size > 0) View.GONE else View.VISIBLE

                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(this, it?.message)
                }))

    }


    override fun initRecycleView() {
        super.initRecycleView()
        // The footer is inflated without a parent and added before the first load, whose result
        // decides whether the footer is shown.
        val footerBinding: LayoutFooterBankBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_footer_bank, null, false)!!
        footerBinding.root.setOnClickListener {
            doAddBank()
        }
        addFooterView(footerBinding.root)
        this.fetchdata()
    }

    private fun doAddBank() {
        BankAddActivity.start(this)
    }


    override fun getItemLayoutID(): Int {

        return R.layout.item_bank
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_bank
    }


    override fun initLayoutManager(): RecyclerView.LayoutManager {

        return LinearLayoutManager(this)
    }

    /**
     * Throws if the binding is not available yet.
     */
    override fun getRecyclerView(): SuperRecyclerView = binding?.recyclerView ?: throw NullPointerException()

    override fun initViewHolderView(binding: ViewDataBinding, swipeLayout: SwipeLayout) {
        // When the cards are certified, rows cannot be swiped open.
        if (bankCert == Constants.CertState.yes)
            swipeLayout.setSwipeEnabled(false)
        else
            swipeLayout.setSwipeEnabled(true)
    }


    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = BankItemXmlModel()

        if (item is Bank) {
            xmlModel.name.set(item.bankName)
            xmlModel.state.set(item.remark)
            // Only numbers longer than four characters are shown. For example, "6222021234567890"
            // (length 16) gives substring(12, 16) = "7890", which is formatted with
            // idCardNoFotmat. A null or short number leaves the field unset.
            if ((item.bankNo?.length ?: 0) > 4) {
                xmlModel.number.set(String.format(Locale.getDefault(), getString(R.string.idCardNoFotmat), item.bankNo?.substring((item.bankNo?.length
                        ?: 0) - 4, item.bankNo!!.length)))
            }
            // For certified cards, both row taps and delete taps only show the certSuccess toast.
            if (bankCert == Constants.CertState.yes) {
                xmlModel.itemClick = View.OnClickListener {
                    toast(this, getString(R.string.certSuccess))
                }
                xmlModel.deleteClick = View.OnClickListener {
                    toast(this, getString(R.string.certSuccess))
                }

            } else {
                xmlModel.itemClick = View.OnClickListener {

                    // Opens BankAddActivity with this card, for editing.
                    BankAddActivity.start(this, item)
                }
                xmlModel.deleteClick = View.OnClickListener {
                    //弹出是否删除的弹窗
                    AlertDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_tip))
                            .setMessage(getString(R.string.dialog_message_delete))
                            .setPositiveButton(R.string.confirm) { _, _ ->
                                showLoadingDialog()
                                // Runs only after the user confirms the dialog. On success, the
                                // card is removed locally instead of reloading the list.
                                addObservable(Api.instance.delBank(item.Id)
                                        .success(Consumer {
                                            closeLoadingDialog()
                                            baseAdapter.remove(item)
                                            // Once the last card is gone, a reload runs the
                                            // footer-visibility check again, so the add footer
                                            // reappears.
                                            if (baseAdapter.itemCount == 0) fetchdata()
                                        })
                                        .error(Consumer {
                                            closeLoadingDialog()
                                            toast(this, it?.message)
                                        }))
                            }
                            .setNegativeButton(R.string.cancle) { dialog, _ ->

                            }
                            .show()
                }
            }
        }
        // A non-Bank item still gets a model, with empty fields and no click listeners.
        return xmlModel
    }
}

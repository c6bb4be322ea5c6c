/*
 * Screen for adding a bank card, optionally prefilled from a Bank passed in the start intent. It
 * fills a shared BankAddXmlModel from the current user and that bank, then binds it to the layout.
 * Pressing done on the number field looks the number up and fills in the card type. The add button
 * runs a chain: number check, bank data fetch, a Pay signing step, then signBank, and it finishes
 * with RESULT_OK. Each request is registered through addObservable, and every terminal branch
 * closes the loading dialog opened at its start.
 */
package com.elbetia.ruzhisheng.module.bank

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.Bank
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityBankAddBinding
import com.elbetia.ruzhisheng.module.bank.xmlmodel.BankAddXmlModel
import com.elbetia.ruzhisheng.pay.Pay
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.JSONUtils
import com.draroro.utils.toast
import io.reactivex.functions.Consumer
import java.io.Serializable

class BankAddActivity : BaseBindingActivity<ActivityBankAddBinding>() {

    companion object {
        fun start(activity: Activity) {
            startForResult(activity)
        }

        /**
         * Passes the bank under the BANK tag so that initIntentData can restore it and prefill the
         * form.
         */
        fun start(activity: Activity, bank: Bank) {
            startForResult(activity, Constants.IntentParam.BANK.tag to bank)
        }

        // Puts each supported pair value into the intent as an extra and starts with request code 1
        private fun startForResult(activity: Activity, vararg params: Pair<String, Any?>) {
            val intent = Intent(activity, BankAddActivity::class.java)
            // A pair whose value is null or of any type not listed is skipped, so no extra is
            // added for it.
            for (param in params) {
                val value = param.second
                when (value) {
                    is String -> intent.putExtra(param.first, value)
                    is Int -> intent.putExtra(param.first, value)
                    is Double -> intent.putExtra(param.first, value)
                    is Float -> intent.putExtra(param.first, value)
                    is Boolean -> intent.putExtra(param.first, value)
                    is Serializable -> intent.putExtra(param.first, value)
                }
            }
            activity.startActivityForResult(intent, 1)
        }
    }

    /**
     * Stays null when the screen is opened without a bank, so the number and type fields start
     * unset.
     */
    private var bank: Bank? = null

    override fun initIntentData() {
        // The nullable cast lets a missing extra give null instead of throwing.
        bank = intent.getSerializableExtra(Constants.IntentParam.BANK.tag) as Bank?
    }

    /**
     * Lazy, so the listeners, the editor-action handler and the binding all share one model
     * instance.
     */
    internal val xmlModel by lazy {
        BankAddXmlModel()
    }

    override fun initXmlModel() {
        // The holder name comes from the logged-in user, not from the passed bank.
        xmlModel.name.set(DataManager.instance.getCurUser()?.realName)
        xmlModel.number.set(bank?.realbankno)
        xmlModel.type.set(bank?.bankName)
        xmlModel.addClick = View.OnClickListener {
            val number = xmlModel.number.get()
            // An empty or null number shows a toast and makes no request.
            if (!number.isNullOrEmpty()) {
                doAdd(number)
            } else {
                toast(getString(R.string.empty_back))
            }
        }
        xmlModel.protocolClick = View.OnClickListener {
            doProtocol()
        }
        binding?.xmlmodel = xmlModel
    }

    override fun initCustomView() {
        val spannableBuilder = SpannableStringBuilder(binding?.bankType?.hint.toString())
        // Colours hint characters 5 up to 15 red, so the hint must be at least 15 characters long,
        // because setSpan rejects an end past the text.
        spannableBuilder.setSpan(ForegroundColorSpan(Color.RED), 5, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.bankType?.hint = spannableBuilder
        binding?.number?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty number skips the lookup, so the type field keeps its old value.
                if (!xmlModel.number.get().isNullOrEmpty()) {
                    showLoadingDialog()
                    addObservable(Api.instance.checkBankNo(xmlModel.number.get()
                            ?: getString(R.string.empty_error))
                            .success(Consumer {
                                closeLoadingDialog()
                                // Shows name and type joined by two spaces, for example bankname
                                // "A" and banktype "B" give "A  B".
                                xmlModel.type.set("${it.bankname}  ${it.banktype}")
                            })
                            .error(Consumer {
                                closeLoadingDialog()
                                toast(it.message)
                            }))
                }
            }
            // Returning false leaves the action unconsumed, so the default done handling still
            // runs.
            false
        }
    }

    private fun doAdd(number: String) {
        showLoadingDialog()
        // Each later request starts only inside the success of the previous one, so a failure
        // stops the chain at that step.
        addObservable(Api.instance.checkBankNo(number)
                .success(Consumer {
                    addObservable(Api.instance.getBankData(number)
                            .success(Consumer {
                                // Pay signs the fetched bank data, and its success supplies the
                                // user_id and result_sign that signBank needs.
                                Pay()
                                        .success(Consumer { pay ->
                                            addObservable(Api.instance.signBank(pay.user_id, pay.result_sign)
                                                    .success(Consumer {
                                                        closeLoadingDialog()
                                                        // The caller that started this screen with request
                                                        // code 1 receives RESULT_OK only after signing
                                                        // succeeds.
                                                        setResult(RESULT_OK)
                                                        this@BankAddActivity.finish()
                                                    })
                                                    .error(Consumer {
                                                        closeLoadingDialog()
                                                        toast(it.message)
                                                    }))
                                        })
                                        .error(Consumer { message ->
                                            closeLoadingDialog()
                                            // Pay reports failure through ret_msg rather than an
                                            // exception message.
                                            toast(message?.ret_msg)
                                        })
                                        .bankSign(this@BankAddActivity, JSONUtils.toJson(it))
                            })
                            .error(Consumer {
                                closeLoadingDialog()
                                toast(it?.message)
                            }))
                })
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    private fun doProtocol() {

    }

    override fun getLayoutID(): Int {
        return R.layout.activity_bank_add
    }
}

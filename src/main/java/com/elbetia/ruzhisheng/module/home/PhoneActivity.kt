/*
 * Lets the user pick a phone model, color and memory size, enter the last seven digits of the IMEI
 * and submit them for a price estimate. Products for the device's brand load once into typeList,
 * and each selection dialog reads from typeList, colorList or sizeList. A chosen model fills
 * colorList and sizeList with that model's options, and color and size can be chosen only after a
 * model is set. Each selection rebuilds the summary text and price through refreshDes, and
 * doConfirm checks all three selections plus the IMEI and checkbox before saving.
 */
package com.elbetia.ruzhisheng.module.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.support.v7.app.AlertDialog
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.PhoneProduct
import com.elbetia.ruzhisheng.databinding.ActivityPhoneBinding
import com.elbetia.ruzhisheng.module.home.xmlmodel.PhoneXmlModel
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast

class PhoneActivity : BaseBindingActivity<ActivityPhoneBinding>() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, PhoneActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initIntentData() {
        getProducts()
    }

    /**
     * Current selections; null means not chosen yet, which doConfirm rejects.
     */
    private var phoneType: PhoneProduct? = null
    private var phoneColor: PhoneProduct.ColorsBean? = null
    private var phoneSize: PhoneProduct.MemorySizesBean? = null
    /**
     * Option lists shown by the dialogs. colorList and sizeList always hold only the current
     * phoneType's options.
     */
    private val typeList = arrayListOf<PhoneProduct>()
    private val colorList = arrayListOf<PhoneProduct.ColorsBean>()
    private val sizeList = arrayListOf<PhoneProduct.MemorySizesBean>()
    private val xmlModel by lazy { PhoneXmlModel() }
    override fun initXmlModel() {
        xmlModel.type.set(getString(R.string.selectPhoneType))
        xmlModel.color.set(getString(R.string.selectPhoneColor))
        xmlModel.size.set(getString(R.string.selectPhoneSize))
        xmlModel.questionClick = View.OnClickListener { doQuestion() }
        xmlModel.confirmClick = View.OnClickListener { doConfirm() }
        // Dialog labels come from typeList, so the dialog has no items until getProducts succeeds.
        // Null names show as empty rows so that indexes stay aligned with typeList.
        xmlModel.typeClick = View.OnClickListener { _ ->
            val typeArr = Array(typeList.size) {
                typeList[it].name ?: ""
            }
            AlertDialog.Builder(this).setItems(typeArr) { _: DialogInterface, index: Int ->
                if (typeList[index].id != phoneType?.id) {
                    phoneType = typeList[index]
                    xmlModel.image.set(phoneType?.img)
                    xmlModel.type.set(phoneType?.name)
                    colorList.clear()
                    colorList.addAll(phoneType?.colors ?: arrayListOf())
                    sizeList.clear()
                    sizeList.addAll(phoneType?.memorySizes ?: arrayListOf())
                    // Earlier color and size belonged to the previous model's lists, so they are
                    // cleared and their labels reset to the prompts.
                    phoneColor = null
                    phoneSize = null
                    xmlModel.color.set(getString(R.string.selectPhoneColor))
                    xmlModel.size.set(getString(R.string.selectPhoneSize))
                    refreshDes()
                }
            }.show()
        }
        xmlModel.colorClick = View.OnClickListener { _ ->
            if (phoneType == null) {
                toast(getString(R.string.selectPhoneType))
            } else {
                val colorArr = Array(colorList.size) {
                    colorList[it].color ?: ""
                }
                AlertDialog.Builder(this).setItems(colorArr) { _: DialogInterface, index: Int ->
                    phoneColor = colorList[index]
                    xmlModel.color.set(phoneColor?.color)
                    refreshDes()
                }.show()
            }
        }
        xmlModel.sizeClick = View.OnClickListener { _ ->
            if (phoneType == null) {
                toast(getString(R.string.selectPhoneType))
            } else {
                val sizeArr = Array(sizeList.size) {
                    sizeList[it].memorySize ?: ""
                }
                AlertDialog.Builder(this).setItems(sizeArr) { _: DialogInterface, index: Int ->
                    phoneSize = sizeList[index]
                    xmlModel.size.set(phoneSize?.memorySize)
                    refreshDes()
                }.show()
            }
        }
        binding?.xmlmodel = xmlModel
    }

    private fun refreshDes() {
        // String.format renders null arguments as "null", so until size and color are picked those
        // slots read "null". The price comes only from the model's sendAmount, not from color or
        // size.
        xmlModel.des.set(String.format("您的手机型号为%s,内存为%s,颜色为%s", phoneType?.name, phoneSize?.memorySize, phoneColor?.color))
        xmlModel.price.set(String.format("评估价格：%s", phoneType?.sendAmount))
    }

    private fun getProducts() {
        showLoadingDialog()
        // Build.BRAND scopes the product query to the device manufacturer; each success replaces
        // typeList.
        addObservable(Api.getInstance().getProducts(Build.BRAND)
                .success {
                    closeLoadingDialog()
                    typeList.clear()
                    typeList.addAll(it)
                }.error { e: ApiException? ->
                    closeLoadingDialog()
                    toast(e?.message)
                })
    }

    private fun doQuestion() {
        WebActivity.start(this, getString(R.string.title_question), DataManager.getInstance().config?.qaUrl)
    }

    private fun doConfirm() {
        // Checks run in order, so only the first failing one is toasted: incomplete selection,
        // then IMEI length, then the ownership checkbox.
        if (phoneType == null || phoneSize == null || phoneColor == null) {
            toast("请选择完整")
        } else if (xmlModel.imei.get().isNullOrEmpty() || xmlModel.imei.get()!!.length != 7) {
            toast("请输入正确的IMEI后7位")
        } else if (!xmlModel.checked.get()) {
            toast("请确认我有该机型")
        } else {
            showLoadingDialog()
            if (xmlModel.imei.get() != null) {
                // The model id is sent as a string built by a string template. The IMEI value was
                // already checked above.
                addObservable(Api.getInstance().savePhoneData(phoneType?.name, phoneColor?.color, phoneSize?.memorySize, "${phoneType?.id}", xmlModel.imei.get()!!)
                        .success {
                            closeLoadingDialog()
                            // On a successful save the screen closes; on error the loading dialog
                            // closes and the message is toasted.
                            finish()
                        }.error { e: ApiException? ->
                            closeLoadingDialog()
                            toast(e?.message)
                        })
            } else {
                toast(getString(R.string.empty_error))
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_phone
    }
}

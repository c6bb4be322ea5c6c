/*
 * Collects a pre-loan application from the user. Location, IP, MAC and gateway values are read
 * when the screen opens, and the view model's three click listeners open the protocol web page,
 * open the electronic-contract screen and submit. A file path returned with request code 1 is
 * stored in the view model. doNext needs both the agreement checkbox and that path before it
 * uploads the file with the device values and opens UserAuthActivity on success.
 */
package com.elbetia.ruzhisheng.module.user

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.View

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityUserAuthSingsBinding
import com.elbetia.ruzhisheng.module.borrow.BorrowSignActivity
import com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthSignsXmlModel
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.elbetia.ruzhisheng.utils.IPConfigInfo
import com.elbetia.ruzhisheng.utils.LocationInfo
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast

import java.io.File

/**
 *用户协议
 */
class UserAuthSingsActivity : BaseBindingActivity<ActivityUserAuthSingsBinding>() {

    /**
     * Latitude and longitude stay empty strings until a location is available, and applyPreLoan
     * receives them as strings either way.
     */
    private var location: Location? = null
    private var latitude = ""
    private var longitude = ""
    private var macAddr = ""
    private var ipAddr = ""
    private var gateAddr = ""

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserAuthSingsActivity::class.java))
        }
    }


    private val xmlModel: UserAuthSignsXmlModel by lazy { UserAuthSignsXmlModel() }

    /**
     * The network values are read only here, but the location is read again in doNext, so a
     * location that arrives after this point is still sent.
     */
    override fun initIntentData() {
        location = LocationInfo.getUniqueInstance(this).showLocation()
        if (location != null) {
            latitude = location!!.latitude.toString()
            longitude = location!!.longitude.toString()
        }
        ipAddr = IPConfigInfo.getIpAddress(this)
        macAddr = IPConfigInfo.getMac(this)
        gateAddr = IPConfigInfo.getGateAdd(this)
        Log.e("ipconfig" , "lat:>>>>" + latitude + ">>>longitude:>>>>" + longitude + ">>>ipAddr:>>>>" + ipAddr + ">>>macAddr:>>>>" + macAddr + ">>>gateAddr:>>>>" + gateAddr + ">>>")

    }

    /**
     * The listeners are set before the model is bound, so the layout receives a model that already
     * has its click handlers.
     */
    override fun initXmlModel() {

        xmlModel.electronicContractClick = View.OnClickListener { this.doElectronicContract() }
        xmlModel.protocolClick = View.OnClickListener { this.doProtocol() }
        xmlModel.nextClick = View.OnClickListener { this.doNext() }
        binding?.xmlmodel = xmlModel
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // Only an accepted result with request code 1 updates the path; other codes and cancelled
        // results leave the previous path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Log.e("resutlcode" , "home")
            when (requestCode) {
                1 -> {
                    val filePath = data?.getStringExtra(Constants.IntentParam.tag)
                    xmlModel.filePath.set(filePath)
                }
            }
        }
    }

    private fun doElectronicContract() {
        BorrowSignActivity.start(this)
    }

    private fun doProtocol() {
        var mobile = ""
        // The mobile value stays empty when no login info is stored, so the query ends in "&mob="
        // with no value.
        if (DataManager.instance.loginInfo.size > 0)
            mobile = DataManager.instance.loginInfo[0]
        if (!DataManager.instance.config?.agreeUrl.isNullOrEmpty())
            // For example, an agreeUrl of "u", a token of "t" and a mobile of "m" build
            // "u?token=t&mob=m".
            WebActivity.start(this, getString(R.string.title_borrowProtocol), DataManager.instance.config?.agreeUrl + "?token=" + DataManager.instance.token + "&mob=" + mobile)
        else
            toast(getString(R.string.toast_error_url))
    }

    /**
     * The checks run in order, checkbox first and then contract path, and the first one that fails
     * shows its toast and stops the submit.
     */
    private fun doNext() {
        location = LocationInfo.getUniqueInstance(this).showLocation()
        if (location != null) {
            latitude = location!!.latitude.toString()
            longitude = location!!.longitude.toString()
        }
        if (!xmlModel.isChecked.get()) {
            toast(getString(R.string.toast_please_agree_protocol))
            return
        }
        if (xmlModel.filePath.get()!!.isEmpty()) {
            toast(getString(R.string.toast_please_agree_electronicContract))
            return
        }

        showLoadingDialog()
        addObservable(
                Api.instance.applyPreLoan(
                        longitude , latitude , macAddr , ipAddr , gateAddr , File(xmlModel.filePath.get())
                        )
                        .success {
                            // The loading dialog opened above is closed in both the success and
                            // the error branch.
                            closeLoadingDialog()
                            UserAuthActivity.start(this)
                        }
                        .error {
                            closeLoadingDialog()
                            toast(it?.message)
                        }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity is removed as a listener from the LocationInfo instance that initIntentData
        // and doNext read from.
        LocationInfo.getUniqueInstance(this).removeLocationUpdatesListener(this)
    }

    override fun getLayoutID(): Int = R.layout.activity_user_auth_sings

}

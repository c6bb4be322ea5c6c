/*
 * Lets the user submit identity certification: it loads the current certification state, real name
 * and ID number into the bound model, has the user take three photos with the camera, then
 * validates the input, compresses the photos and uploads them. The three photo slots share the
 * index and path fields. doSelectPic sets the index and the slot's path before the camera opens.
 * The permission callback and onActivityResult then read them back to know which file and which
 * model field the result belongs to. A successful upload closes the screen.
 */
package com.elbetia.ruzhisheng.module.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.view.View
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.UserCert
import com.elbetia.ruzhisheng.app.Constants.CertState
import com.elbetia.ruzhisheng.databinding.ActivityUserAuthBinding
import com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthXmlModel
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.elbetia.ruzhisheng.utils.IdcardValidator
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import top.zibin.luban.Luban

class UserAuthActivity : BaseBindingActivity<ActivityUserAuthBinding>() {

    /**
     * Photo slot being captured: 1 and 2 are the ID card pictures and 3 is the face picture. It
     * stays 0 until the first selection.
     */
    private var index = 0
    /**
     * The camera writes to this path. It is reassigned on every selection, even if the capture is
     * later cancelled, while the model field only changes on a successful capture.
     */
    private var imageFilePath1 = ""
    private var imageFilePath2 = ""
    private var imageFilePath3 = ""

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserAuthActivity::class.java))
        }
    }
    override fun getLayoutID(): Int {
        return R.layout.activity_user_auth
    }

    override fun initIntentData() {


    }

    private val xmlModel: UserAuthXmlModel by lazy {
        UserAuthXmlModel()
    }

    /**
     * Holds the default object until fetchData succeeds, then the server's certificate.
     */
    private var userCert = UserCert()

    /** The photos' compression, disposed with the screen so that no upload starts after it. */
    private var compression: Disposable? = null

    /**
     * Wires the three photo slots, the submit and the help actions to the model, then loads the
     * existing certification.
     */
    override fun initXmlModel() {
        binding?.xmlmodel = xmlModel

        xmlModel.account.set(DataManager.instance.curUser?.mobile)

        xmlModel.workTime.set(getString(R.string.tip_user_auth_work_time,DataManager.instance.config?.worktime))
        xmlModel.callNumber.set(getString(R.string.tip_user_auth_constmoer,DataManager.instance.config?.callnumber))
        xmlModel.pic1Click = View.OnClickListener { doSelectPic(1) }
        xmlModel.pic2Click = View.OnClickListener { doSelectPic(2) }
        xmlModel.pic3Click = View.OnClickListener { doSelectPic(3) }

        xmlModel.submitClick = View.OnClickListener {
            doSave(xmlModel.name.get(),
                    xmlModel.idCardNo.get(),
                    xmlModel.idCardPic01.get(),
                    xmlModel.idCardPic02.get(),
                    xmlModel.facePic.get())
        }

        xmlModel.helpClick = View.OnClickListener {

            doQuestion()
        }

        fetchData()
    }


    fun doQuestion() {
        // Opens the Q&A page with "#cert" appended as the URL fragment.
        WebActivity.start(this,getString(R.string.title_question),DataManager.instance.config?.qaUrl+"#cert")
    }


    private fun requestCameraPermission(photoFromCamera :File) {
        // Before 6.0 the camera permission is granted at install. When the permission still has to
        // be requested, the camera opens once it is granted (onRequestPermissionsResult).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //在6.0系统以上
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {  //判断申请的权限是否已授权
                // Request code 1 is checked in onRequestPermissionsResult. The camera is not
                // opened here; that callback opens it.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)  //动态申请
            } else {
                jumpToCamera(photoFromCamera)
            }
        } else {
            jumpToCamera(photoFromCamera)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial or an empty result, as when the dialog is dismissed, does nothing, and the user
        // has to tap the slot again.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The File is rebuilt from the stored path of the current slot. Any index other than 1
            // or 2 falls through to the third path.
            jumpToCamera(File(when (index) { 1 -> imageFilePath1; 2 -> imageFilePath2; else -> imageFilePath3 }))
        }
    }

    private fun doSelectPic(index :Int) {
        this.index = index
        val dir = getExternalFilesDir(null)
        // Each capture gets a new name from the current time in milliseconds, e.g.
        // <dir>/<millis>.png. The !! throws if getExternalFilesDir returns null.
        val fileCameraPath = dir!!.absolutePath + File.separator + System.currentTimeMillis() + ".png"
        val photoFromCamera = File(fileCameraPath)

        when (index) {
            1 -> imageFilePath1 = photoFromCamera.absolutePath
            2 -> imageFilePath2 = photoFromCamera.absolutePath
            3 -> imageFilePath3 = photoFromCamera.absolutePath
        }
        requestCameraPermission(photoFromCamera)
    }



    private fun jumpToCamera(imageFile: File) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)// 跳转到相机Activity
        // With EXTRA_OUTPUT the camera writes the full image to the file, so the result Intent's
        // data is never read.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile(this, imageFile))
        // Reuses code 1, but camera results arrive in onActivityResult, separate from permission
        // results.
        startActivityForResult(intent, 1)//1是相机的请求码
    }


    private fun fetchData() {
        showLoadingDialog()
        // On success the loading dialog closes and the state, the status text, the name and the ID
        // number are filled from the response.
        addObservable(Api.instance.userCert
                .success {
                    closeLoadingDialog()
                    userCert = it
                    xmlModel.state.set(it.State)
                    // Any state not matched below shows the same text as CertState.no.
                    when (it.State) {
                        CertState.no -> {
                            xmlModel.stateText.set(getString(R.string.tip_user_auth))
                        }
                        CertState.ing -> {
                            xmlModel.stateText.set(getString(R.string.tip_user_auth_ing))
                        }
                        CertState.yes -> {
                            xmlModel.stateText.set(getString(R.string.tip_user_auth_success))

                        }
                        CertState.fail -> {
                            xmlModel.stateText.set(getString(R.string.tip_user_auth_fail))

                        }
                        else -> {
                            xmlModel.stateText.set(getString(R.string.tip_user_auth))

                        }
                    }

                    xmlModel.name.set(it.RealName)
                    xmlModel.idCardNo.set(it.CertNo)
                }
                .error {
                    closeLoadingDialog()
                    toast(it?.message)
                })
    }

    private fun doSave(name:String?,idCardNo:String?,idCardPic01:String?, idCardPic02:String?,facePic:String?) {
        // Photo fields are only set after a successful capture, so a slot the user never completed
        // counts as empty here.
        if (name.isNullOrEmpty() || idCardNo.isNullOrEmpty() || idCardPic01.isNullOrEmpty() || idCardPic02.isNullOrEmpty() || facePic.isNullOrEmpty()) {
            toast(getString(R.string.userAuthInputAll))
            return
        }

        // An exception from the validator is treated the same as an invalid number.
        var ok = false
        try {
            ok = IdcardValidator().isValidatedAllIdcard(idCardNo);
        } catch (e: Exception) {
        }
        if (!ok) {
            toast(getString(R.string.toast_idCardNo))
            return
        }

        val list = ArrayList<String>()
        // The order matters: the submit call takes the compressed files by position as front, back
        // and face.
        list.add(idCardPic01!!)
        list.add(idCardPic02!!)
        list.add(facePic!!)

        showLoadingDialog()
        // The list is compressed on the io scheduler, where the blocking get() runs, then the
        // upload starts on the main thread. The handle is kept so onDestroy can stop a pending
        // compression.
        compression = Flowable.just(list)
                .observeOn(Schedulers.io())
                .map({ paths -> Luban.with(this@UserAuthActivity).load(paths).get() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ files ->

                    addObservable(Api.instance.submitCert(
                            idCardNo ?: "",
                            name ?: "",
                            files[0],
                            files[1],
                            files[2]
                    )
                            .success {
                                closeLoadingDialog()
                                // Closes the screen only after the upload succeeds. On error the
                                // screen stays open with the input intact.
                                finish()
                            }
                            .error {
                                closeLoadingDialog()
                                toast(it?.message)
                            })

                }) {
                    // A compression failure closes the dialog, and a toast appears only when the
                    // error carries a message.
                    closeLoadingDialog()
                    if (!it.message.isNullOrEmpty()) toast(it.message)
                }



    }






    /**
     * Only a successful capture with request code 1 updates the model. A cancelled capture leaves
     * the slot's previous picture in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //拍照的处理
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            when (index) {
                1 -> xmlModel.idCardPic01.set(imageFilePath1)
                2 -> xmlModel.idCardPic02.set(imageFilePath2)
                3 -> xmlModel.facePic.set(imageFilePath3)
            }
            // The media scanner broadcast asks the system to index the new photo file.
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(when (index) { 1 -> imageFilePath1; 2 -> imageFilePath2; else -> imageFilePath3 })))
            sendBroadcast(scanIntent)
        }
    }


    override fun onDestroy() {
        // Disposing before super stops the compression, so no upload is started after the screen
        // is gone.
        compression?.dispose()
        super.onDestroy()
    }

    private fun fromFile(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(context, this.packageName + ".provider", file)
        }
    }
}

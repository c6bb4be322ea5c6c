/*
 * Captures a hand-drawn signature and returns where it was saved. The delete button clears
 * signView. Both the save button and the confirm menu item (id 2) write the drawing to sign.png in
 * the external cache directory. They then return that path under Constants.IntentParam.tag with
 * RESULT_OK and close. If writing fails, a toast is shown and the screen stays open so the user
 * can try again.
 */
package com.elbetia.ruzhisheng.module.borrow

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.ActivityBorrowSignBinding
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import java.io.File

class BorrowSignActivity: BaseBindingActivity<ActivityBorrowSignBinding>(){

    override fun getLayoutID() = R.layout.activity_borrow_sign

    override fun initCustomView() {

        binding?.delete?.setOnClickListener{ binding?.signView?.clear() }

        binding?.save?.setOnClickListener{ savePath() }
    }

    override fun initIntentData() {
    }

    override fun initXmlModel() {
    }

    private fun savePath(){
        // The file name is fixed, so each save replaces the previous file. This requires
        // externalCacheDir to be available, because `!!` throws otherwise.
        val path = externalCacheDir!!.absolutePath + File.separator + "sign.png"
        var file = File(path)
        if (file.exists()){
            file.delete()
        }
        try {
            Log.e("signName", path)
            // If this call throws, no result is set and finish is skipped.
            binding?.signView?.save(path)
            var intent = Intent()
            intent.putExtra(Constants.IntentParam.tag, path)
            // The caller reads the path from the result intent under the same tag key.
            this@BorrowSignActivity.setResult(RESULT_OK, intent)
            toast(getString(R.string.message_save))
            finish()
        } catch (e: Exception){
            e.printStackTrace()
            toast("签名出错，请重试")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The id 2 given here is the value that onOptionsItemSelected matches.
        menu?.add(Menu.NONE, 2, Menu.NONE, getString(R.string.confirm))
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Repeats the steps of savePath, except for the log line; any change to one should be
            // made to the other too.
            2 ->{
                val path = externalCacheDir!!.absolutePath + File.separator + "sign.png"
                var file = File(path)
                if (file.exists()){
                    file.delete()
                }
                try {
                    binding?.signView?.save(path)
                    var intent = Intent()
                    intent.putExtra(Constants.IntentParam.tag, path)
                    this@BorrowSignActivity.setResult(RESULT_OK, intent)
                    toast(getString(R.string.message_save))
                    finish()
                } catch (e: Exception){
                    e.printStackTrace()
                    toast("签名出错，请重试")
                }
            }
        }
        // The super call still runs after item 2 has been handled.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(activity: Activity){
            // Request code 1 is what the calling activity sees in onActivityResult.
            activity.startActivityForResult(Intent(activity, BorrowSignActivity::class.java), 1)
        }
    }
}

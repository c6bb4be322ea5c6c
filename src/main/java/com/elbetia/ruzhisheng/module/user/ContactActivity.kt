package com.elbetia.ruzhisheng.module.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.data.PhoneData
import com.elbetia.ruzhisheng.databinding.ActivityContactBinding
import com.elbetia.ruzhisheng.module.user.model.Contact
import com.elbetia.ruzhisheng.module.user.model.Section
import java.util.Locale

/**
 * 通讯录认证: lists the phone's contacts by the first letter of their pinyin and uploads them.
 */
class ContactActivity : BaseBindingActivity<ActivityContactBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContactActivity::class.java))
        }
    }

    private val contacts = ArrayList<Contact>()
    private val sections = ArrayList<Section>()

    override fun getLayoutID() = R.layout.activity_contact

    override fun initIntentData() {
    }

    override fun initXmlModel() {
    }

    override fun initCustomView() {
        binding?.list?.adapter = adapter
        binding?.submit?.setOnClickListener { doSubmit() }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            toast(getString(R.string.toast_contact_permission))
        }
    }

    /** Reads every phone number with its contact's name; the sort key is the name's pinyin. */
    private fun loadContacts() {
        contacts.clear()
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY), null, null, null)?.use {
            while (it.moveToNext()) {
                val name = it.getString(0) ?: continue
                val number = it.getString(1)?.replace(Regex("[\\s-]"), "") ?: continue
                contacts.add(Contact(name, number, (it.getString(2) ?: name).uppercase(Locale.ROOT)))
            }
        }
        contacts.sortWith(compareBy({ letter(it) == "#" }, { it.pinyin }))
        sections.clear()
        for ((i, contact) in contacts.withIndex()) {
            val title = letter(contact)
            if (sections.isEmpty() || sections.last().title != title) sections.add(Section(i + sections.size, title, 0))
            sections.last().weight++
        }
        adapter.notifyDataSetChanged()
    }

    private fun letter(contact: Contact): String {
        val first = contact.pinyin.firstOrNull() ?: '#'
        return if (first in 'A'..'Z') first.toString() else "#"
    }

    private fun doSubmit() {
        if (contacts.isEmpty()) {
            toast(getString(R.string.toast_contact_empty))
            return
        }
        showLoadingDialog()
        addObservable(Api.instance.saveContacts(contacts.map { PhoneData(it.name, it.phone) })
                .success {
                    closeLoadingDialog()
                    toast(getString(R.string.toast_contact_success))
                    finish()
                }
                .error {
                    closeLoadingDialog()
                    toast(it?.message)
                })
    }

    /** The rows: each section's letter, then its contacts' names and numbers. */
    private val adapter = object : BaseAdapter() {
        override fun getCount() = contacts.size + sections.size

        override fun getItem(position: Int): Any {
            val section = sections.lastOrNull { it.index <= position }!!
            return if (section.index == position) section else contacts[position - sections.indexOf(section) - 1]
        }

        override fun getItemId(position: Int) = position.toLong()

        override fun getViewTypeCount() = 2

        override fun getItemViewType(position: Int) = if (getItem(position) is Section) 0 else 1

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)
            val layout = if (item is Section) R.layout.item_contact_section else android.R.layout.simple_list_item_2
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
            if (item is Section) {
                (view as TextView).text = item.title
            } else if (item is Contact) {
                view.findViewById<TextView>(android.R.id.text1)?.text = item.name
                view.findViewById<TextView>(android.R.id.text2)?.text = item.phone
            }
            return view
        }
    }
}

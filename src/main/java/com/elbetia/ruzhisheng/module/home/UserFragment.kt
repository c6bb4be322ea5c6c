/*
 * Shows the signed-in user's name and phone above a three-column grid of tiles, each of which
 * opens a verification step or a utility screen. updateView builds the tiles from parallel title,
 * icon and click arrays, and binds each click by reflection to a no-argument method of this
 * fragment that is named in the click array. onStart and onHiddenChanged refresh the header and
 * fetch the user's certification state. That state is used in two ways: it sets badges on the
 * tiles by fixed list index, and it is cached in userState for the do* handlers. Most handlers
 * refuse to open their screen until an earlier step reads as passed.
 */
package com.elbetia.ruzhisheng.module.home

import android.content.Intent
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.UserState
import com.elbetia.ruzhisheng.app.Constants.CertState
import com.elbetia.ruzhisheng.databinding.FragmentUserBinding
import com.elbetia.ruzhisheng.module.bank.BankActivity
import com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel
import com.elbetia.ruzhisheng.module.home.xmlmodel.UserXmlModel
import com.elbetia.ruzhisheng.module.login.LoginActivity
import com.elbetia.ruzhisheng.module.user.ContactActivity
import com.elbetia.ruzhisheng.module.user.SettingActivity
import com.elbetia.ruzhisheng.module.user.UserAuthActivity
import com.elbetia.ruzhisheng.module.user.UserAuthSingsActivity
import com.elbetia.ruzhisheng.module.web.WebActivity
import com.draroro.base.BaseRecyclerViewFragment
import com.draroro.base.BaseXmlModel
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.draroro.utils.dp2px
import com.draroro.utils.toast
import com.draroro.view.DividerGridItemDecoration

import io.reactivex.functions.Consumer

class UserFragment : BaseRecyclerViewFragment<FragmentUserBinding>() {

    /**
     * Holds the last successful state response. Until one arrives, the do* handlers compare
     * against whatever a freshly constructed UserState contains.
     */
    private var userState: UserState = UserState()
    /**
     * Lazy, so the instance bound in initXmlModel is the same one that onStart and the callbacks
     * update later.
     */
    private val xmlModel: UserXmlModel by lazy {
        UserXmlModel()
    }

    override fun initXmlModel() {
        //绑定xmlmodel
        binding?.xmlmodel = xmlModel
    }

    /**
     * Tiles in array order. getUserState and doZMXY address entries by fixed index and treat a
     * size of 9 as meaning the Taobao tile is still present.
     */
    private val itemList = ArrayList<UserItemXmlModel>()

    override fun updateView() {
        // The title array sets the loop count, so the icon and click arrays need at least as many
        // entries or indexing them throws.
        val title = resources.getStringArray(R.array.item_user_name)

        // Drawable references in an array resource are read through a TypedArray. Any entry
        // without a resource id becomes 0.
        val ta = context.resources.obtainTypedArray(R.array.item_user_icon)
        val icons = IntArray(ta.length())
        for (i in 0 until icons.size) {
            icons[i] = ta.getResourceId(i, 0)
        }
        // Only safe after the loop, because the ids have already been copied into icons.
        ta.recycle()

        val clicks = resources.getStringArray(R.array.item_user_click)

        // Clearing first means a repeated call rebuilds the tiles instead of appending duplicates.
        itemList.clear()
        for (i in 0 until title.size) {
            val item = UserItemXmlModel()
            item.name.set(title[i])
            item.icon.set(ContextCompat.getDrawable(context, icons[i]))

            // 通过反射调用item_user_click中配置的方法名
            val fragmentClass = javaClass
            // clicks[i] must exactly match a parameterless method declared in this class, such as
            // doBank. A wrong name throws NoSuchMethodException, which is only printed, so the
            // tile silently does nothing.
            item.click = View.OnClickListener {
                try {
                    fragmentClass.getDeclaredMethod(clicks[i]).invoke(this@UserFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            itemList.add(item)
        }
        // 根据config动态修改用户个人信息项
        val conf = DataManager.getInstance().config
        // With no config loaded yet, conf is null and every tile is kept.
        if (conf != null && conf.showTaobao == 0) {
            // Drops the Taobao item; credit and Alipay then sit at 4 and 5, where getUserState
            // sets their badges.
            itemList.removeAt(4)
        }

        // The adapter receives these same item objects, so badges set later in getUserState reach
        // the tiles without another setData call.
        baseAdapter.setData(itemList)
    }

    override fun onStart() {
        super.onStart()

        xmlModel.isLogin.set(DataManager.getInstance().isLoginedIn)
        xmlModel.name.set(DataManager.getInstance().curUser?.realName)
        xmlModel.phone.set(DataManager.getInstance().curUser?.mobile)
        // Tapping the name only opens login while signed out; once signed in it does nothing.
        xmlModel.nameClick = View.OnClickListener {
            if (!DataManager.getInstance().isLoginedIn) {
                LoginActivity.start(activity)
            }
        }

        // Both requests run on every start, so returning from login or a verification screen
        // refreshes the badges and the header.
        getUserState()
        getUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown again through hide/show gets no onStart, so this repeats the refresh
        // when it becomes visible. isAdded skips the work after detach.
        if (isAdded && !isHidden) {
            xmlModel.name.set(DataManager.getInstance().curUser?.realName)
            xmlModel.phone.set(DataManager.getInstance().curUser?.mobile)

            getUserState()
            getUserInfo()
        }
    }

    /**
     * The success callback ignores its payload and rereads curUser from DataManager, so the header
     * only changes if the request updated that user. Errors are swallowed, and a signed-out user
     * triggers no request.
     */
    private fun getUserInfo() {
        if (DataManager.getInstance().isLoginedIn) {
            addObservable(
                    Api.getInstance().userInfo
                            .success(Consumer {
                                xmlModel.name.set(DataManager.getInstance().curUser?.realName)
                                xmlModel.phone.set(DataManager.getInstance().curUser?.mobile)
                            })
                            .error(Consumer { })
            )
        }
    }

    /**
     * Signed in, this requests the state and stores it for the handlers; on error, the badges and
     * userState keep their previous values. Signed out, it resets the header and hides every
     * badge.
     */
    private fun getUserState() {
        if (DataManager.getInstance().isLoginedIn) {
            addObservable(
                    Api.getInstance().userState
                            .success(Consumer { state ->
                                userState = state
                                // Each tile gets exactly one of stateYes and stateNo set. Any
                                // state other than yes, whether in progress, failed or not
                                // started, shows the same no badge.
                                if (state.userCert == CertState.yes) {
                                    itemList[0].stateYes.set(true)
                                    itemList[0].stateNo.set(false)
                                } else {
                                    itemList[0].stateYes.set(false)
                                    itemList[0].stateNo.set(true)
                                }
                                if (state.addrCert == CertState.yes) {
                                    itemList[1].stateYes.set(true)
                                    itemList[1].stateNo.set(false)
                                } else {
                                    itemList[1].stateYes.set(false)
                                    itemList[1].stateNo.set(true)
                                }
                                if (state.bankCert == CertState.yes) {
                                    itemList[2].stateYes.set(true)
                                    itemList[2].stateNo.set(false)
                                } else {
                                    itemList[2].stateYes.set(false)
                                    itemList[2].stateNo.set(true)
                                }
                                if (state.operatorsCert == CertState.yes) {
                                    itemList[3].stateYes.set(true)
                                    itemList[3].stateNo.set(false)
                                } else {
                                    itemList[3].stateYes.set(false)
                                    itemList[3].stateNo.set(true)
                                }
                                // Indices 0 to 3 mean the same tiles in both layouts. With 9
                                // tiles, Taobao sits at 4, credit at 5 and Alipay at 6; with 8,
                                // credit and Alipay each move down one.
                                if (itemList.size == 9) {
                                    if (state.taobaoCert == CertState.yes) {
                                        itemList[4].stateYes.set(true)
                                        itemList[4].stateNo.set(false)
                                    } else {
                                        itemList[4].stateYes.set(false)
                                        itemList[4].stateNo.set(true)
                                    }
                                    if (state.alipayCert == CertState.yes) {
                                        itemList[6].stateYes.set(true)
                                        itemList[6].stateNo.set(false)
                                    } else {
                                        itemList[6].stateYes.set(false)
                                        itemList[6].stateNo.set(true)
                                    }
                                    if (state.zmxyCert == CertState.yes) {
                                        itemList[5].stateYes.set(true)
                                        itemList[5].stateNo.set(false)
                                    } else {
                                        itemList[5].stateYes.set(false)
                                        itemList[5].stateNo.set(true)
                                    }

                                } else {
                                    if (state.alipayCert == CertState.yes) {
                                        itemList[5].stateYes.set(true)
                                        itemList[5].stateNo.set(false)
                                    } else {
                                        itemList[5].stateYes.set(false)
                                        itemList[5].stateNo.set(true)
                                    }
                                    if (state.zmxyCert == CertState.yes) {
                                        itemList[4].stateYes.set(true)
                                        itemList[4].stateNo.set(false)
                                    } else {
                                        itemList[4].stateYes.set(false)
                                        itemList[4].stateNo.set(true)
                                    }
                                }
                            })
                            .error(Consumer {

                            })
            )
        } else {
            // Setting both flags false hides the badge entirely rather than showing the no badge.
            xmlModel.phone.set("")
            xmlModel.name.set(getString(R.string.clickLogin))
            for (item in itemList) {
                item.stateYes.set(false)
                item.stateNo.set(false)
            }
        }
    }

    override fun initRecycleView() {
        super.initRecycleView()
        // Tiles are built only after the base class has run its recycler setup, because updateView
        // hands them to baseAdapter.
        updateView()
    }

    override fun initItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerGridItemDecoration(
                context,
                ContextCompat.getDrawable(context, R.color.devide),
                context.dp2px(1f)
        )
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, which matches the division by 3 in initViewHolderView.
        return GridLayoutManager(context, 3)
    }

    override fun getRecyclerView(): SuperRecyclerView {
        if (binding != null) {
            // Throws NullPointerException whenever binding is null.
            return binding?.recyclerView!!
        } else {
            throw NullPointerException()
        }
    }

    override fun initViewHolderView(binding: ViewDataBinding) {
        val itemView = binding.root
        val params = itemView.layoutParams
        // Tiles are square. For example, 1080 px of screen width minus 32 dp at density 3 (96 px)
        // gives 984, and integer division by 3 gives 328 px per side.
        params.width = (resources.displayMetrics.widthPixels - context.dp2px(32f)) / 3
        params.height = params.width
    }

    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel {
        // Any adapter item that is not a BaseXmlModel throws ClassCastException here.
        return item as BaseXmlModel
    }

    companion object {
        fun newInstance(): UserFragment {
            val fragment = UserFragment()
            val args = Bundle()
            // The Bundle is empty; nothing reads arguments from it.
            fragment.arguments = args
            return fragment
        }
    }

    override fun getItemLayoutID(): Int = R.layout.item_user

    override fun getLayoutID(): Int = R.layout.fragment_user

    /**
     * Besides returning false when signed out, this shows a toast and opens login, so callers just
     * return.
     */
    private fun isLogin(): Boolean {
        if (!DataManager.getInstance().isLoginedIn) {
            context.toast(getString(R.string.toast_login))
            LoginActivity.start(activity)
            return false
        }
        return true
    }

    /**
     * In progress and failed both show the server's stateMark, and passed reopens
     * UserAuthActivity. Otherwise, showOneSign equal to 1 picks the one-sign screen; a null config
     * or any other value falls back to UserAuthActivity.
     */
    fun doUserAuth() {
        if (!isLogin()) return

        if (userState.userCert == CertState.ing) {
            context.toast(userState.stateMark)
        } else if (userState.userCert == CertState.fail) {
            context.toast(userState.stateMark)
        } else if (userState.userCert == CertState.yes) {
            UserAuthActivity.start(activity)
        } else {
            val conf = DataManager.getInstance().config
            if (conf != null && conf.showOneSign == 1) {
                UserAuthSingsActivity.start(activity)
            } else {
                UserAuthActivity.start(activity)
            }
        }
    }

    /**
     * Contacts are only reachable after identity has passed; in that case the toast shows
     * stateMark.
     */
    fun doContact() {
        if (!isLogin()) return
        if (userState.userCert != CertState.yes) {
            context.toast(userState.stateMark)
            return
        }
        if (userState.addrCert == CertState.yes) {
            context.toast(getString(R.string.toast_contact_auth_pass))
        } else if (userState.addrCert == CertState.ing) {
            context.toast(userState.stateMark)
        } else {
            ContactActivity.start(activity)
        }

    }

    /**
     * This step requires contacts to have passed. Unlike the other steps, it opens BankActivity
     * whatever the bank state is, passing bankCert so that screen can tell.
     */
    fun doBank() {
        if (!isLogin()) return
        if (userState.addrCert != CertState.yes) {
            context.toast(userState.stateMark)
            return
        }
        BankActivity.start(activity, userState.bankCert)
    }

    /**
     * This step requires bank to have passed. The cast means this fragment must be hosted by
     * MainActivity, or starting the carrier flow throws ClassCastException.
     */
    fun doOperatorAuth() {
        if (!isLogin()) return
        if (userState.bankCert != CertState.yes) {
            context.toast(userState.stateMark)
            return
        }
        if (userState.operatorsCert == CertState.yes) {
            context.toast(getString(R.string.toast_operate_auth_pass))
        } else if (userState.operatorsCert == CertState.ing) {
            context.toast(userState.stateMark)
        } else {
            (activity as MainActivity).startMobileCarrie()
        }
    }

    /**
     * The prerequisite depends on the layout: Taobao when the 9-tile list is shown, operator
     * otherwise. This mirrors the chain operator, then Taobao, then credit.
     */
    fun doZMXY() {
        if (!isLogin()) return

        if (itemList.size == 9) {
            if (userState.taobaoCert != CertState.yes) {
                context.toast(userState.stateMark)
                return
            }
        } else {
            if (userState.operatorsCert != CertState.yes) {
                context.toast(userState.stateMark)
                return
            }
        }

        if (userState.zmxyCert == CertState.yes) {
            context.toast(getString(R.string.toast_zmxy_auth_pass))
        } else if (userState.zmxyCert == CertState.ing) {
            context.toast(userState.stateMark)
        } else {
            // The token is appended as a query parameter. A URL without "?" gets "?token=" added,
            // and one that already has a query gets "&token=". An empty or null URL is passed to
            // WebActivity unchanged.
            var zmxyUrl = DataManager.getInstance().config?.zmxyCertUrl
            if (!TextUtils.isEmpty(zmxyUrl)) {
                if (zmxyUrl!!.contains("?"))
                    zmxyUrl = zmxyUrl + "&token=" + DataManager.getInstance().curUser?.token
                else
                    zmxyUrl = zmxyUrl + "?token=" + DataManager.getInstance().curUser?.token
            }
            WebActivity.start(activity, getString(R.string.title_zmxy), zmxyUrl)
        }
    }

    /**
     * Alipay requires credit to have passed, and is launched through MainActivity just like the
     * operator and Taobao steps.
     */
    fun doAli() {
        if (!isLogin()) return
        if (userState.zmxyCert != CertState.yes) {
            context.toast(userState.stateMark)
            return
        }
        if (userState.alipayCert == CertState.yes) {
            context.toast(getString(R.string.toast_zhifubao_auth_pass))
        } else if (userState.alipayCert == CertState.ing) {
            context.toast(userState.stateMark)
        } else {
            (activity as MainActivity).startZhifubao()
        }
    }

    /**
     * Taobao requires operator to have passed. It is only reachable while its tile exists, which
     * means showTaobao was not 0.
     */
    fun doTaobao() {
        if (!isLogin()) return
        if (userState.operatorsCert != CertState.yes) {
            context.toast(userState.stateMark)
            return
        }
        if (userState.taobaoCert == CertState.yes) {
            context.toast(getString(R.string.toast_taobao_auth_pass))
        } else if (userState.taobaoCert == CertState.ing) {
            context.toast(userState.stateMark)
        } else {
            (activity as MainActivity).startTaobao()
        }
    }

    /**
     * No login check is made. ACTION_DIAL only prefills the dialer, and the new-task flag is set
     * on the intent before it is started.
     */
    fun doCS() {
        val telUri = "tel:" + DataManager.getInstance().config?.callnumber
        val intent = Intent("android.intent.action.DIAL", Uri.parse(telUri))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Settings open without any login check.
     */
    fun doSetting() {
        SettingActivity.start(activity)
    }

}

/*
 * Shows the user's borrows as a list and sets a summary image from their states. Each time the
 * fragment starts or is shown again, updateView fetches the borrows with the current token,
 * replaces the adapter data and picks the image. The base class then calls initItemXmlModel for
 * each row to build a RepayItemXmlModel with amount, date, state text, colour and a click that
 * opens the borrow detail.
 */
package com.elbetia.ruzhisheng.module.home

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.elbetia.ruzhisheng.R
import com.elbetia.ruzhisheng.api.Api
import com.elbetia.ruzhisheng.api.DataManager
import com.elbetia.ruzhisheng.api.data.Borrow
import com.elbetia.ruzhisheng.app.Constants
import com.elbetia.ruzhisheng.databinding.FragmentRepayBinding
import com.elbetia.ruzhisheng.module.borrow.BorrowDetailActivity
import com.elbetia.ruzhisheng.module.home.xmlmodel.RepayItemXmlModel
import com.draroro.base.BaseRecyclerViewFragment
import com.draroro.base.BaseXmlModel
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.draroro.utils.toast

import io.reactivex.functions.Consumer

class RepayFragment: BaseRecyclerViewFragment<FragmentRepayBinding>(){
    override fun getLayoutID(): Int {
        return R.layout.fragment_repay
    }

    companion object {
        /**
         * Attaches an empty argument bundle; nothing in this class reads arguments.
         */
        fun newInstance(): RepayFragment {
            val fragment = RepayFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initCustomView() {
        // The summary image stays hidden until the first successful fetch, and a failed fetch
        // leaves it as it was.
        binding?.state?.visibility = View.INVISIBLE
    }

    override fun initXmlModel() {

    }

    override fun onStart() {
        super.onStart()
        // onStart does not run for hide/show transactions, so onHiddenChanged also triggers a
        // refresh.
        updateView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Reloads only when attached and just made visible; becoming hidden needs no request.
        if (isAdded) {
            if (!isHidden) {
                updateView()
            }
        }

    }

    override fun updateView() {
        // An empty token is sent when not logged in or when no token is stored; the request is
        // still made.
        var token = if(DataManager.instance.isLoginedIn()){
            if(DataManager.instance.token == null){
                ""
            }else{
                DataManager.instance.token!!
            }
        }else{
            ""
        }

        addObservable(Api.instance.getBorrows(token)
                .success(Consumer {
                    // Clearing first makes each refresh start from an empty adapter.
                    baseAdapter.clear()
                    baseAdapter.setData(it)

                    // A state in 1..8 means a borrow is still in progress; any other state that is not repaid counts as outstanding
                    var hasIng = false
                    var hasBorrow = false
                    for(item in it){
                        when(item.state){
                            in 1..8 -> {
                                hasIng = true
                                // Stopping early is fine because an in-progress borrow outranks
                                // everything, so hasBorrow no longer matters.
                                break
                            }
                            else->{
                                if(item.state != Constants.BorrowState.hasRepay){
                                    hasBorrow = true
                                }
                            }
                        }
                    }

                    binding?.state?.visibility = View.VISIBLE
                    // Priority is in-progress, then unrepaid, then none. States [2, x] give
                    // ic_borrow_1; [x] with x outside 1..8 and not hasRepay gives ic_borrow_0; an
                    // empty list or only repaid borrows gives ic_borrow_2.
                    if(hasIng){
                        binding?.state?.apply { setImageResource(R.drawable.ic_borrow_1) }
                    }else{
                        if(hasBorrow){
                            binding?.state?.apply { setImageResource(R.drawable.ic_borrow_0) }
                        }else{
                            binding?.state?.apply { setImageResource(R.drawable.ic_borrow_2) }
                        }
                    }
                })
                .error(Consumer {
                    // Errors only show a toast; the list and image keep their previous content.
                    context.toast(it?.message)
                }))
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getRecyclerView(): SuperRecyclerView {
        // Asserts the binding exists, so calling this before binding is set throws.
        return binding?.recyclerView!!
    }

    override fun getItemLayoutID(): Int {
        return R.layout.item_repay
    }

    /**
     * An item that is not a Borrow yields a model with blank text, colour 0 and no click handler.
     */
    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel{
        val model = RepayItemXmlModel()

        (item as? Borrow)?.apply {
            model.repay.set(getString(R.string.format_money, this.borrowAmount))
            model.status.set(stateMark)
            model.timer.set(getString(R.string.borrowTime, this.borrowDate))
            model.itemClick = View.OnClickListener {
                BorrowDetailActivity.start(activity, item as Borrow)
            }

            // ing1 to ing3 share one colour, hasBorrow and hasBorrow1 share another, hasRepay has
            // its own, and any other state falls back to gray.
            if(this.state == Constants.BorrowState.ing1){
                model.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_ing))
            }else if(this.state == Constants.BorrowState.ing2){
                model.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_ing))
            }else if(this.state == Constants.BorrowState.ing3){
                model.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_ing))
            }else if(this.state == Constants.BorrowState.hasBorrow){
                model.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_borrow))
            }else if(this.state == Constants.BorrowState.hasBorrow1){
                model.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_borrow))
            }else if(this.state == Constants.BorrowState.hasRepay){
                model.statusColor.set(ContextCompat.getColor(activity, R.color.borrowState_repay))
            }else{
                model.statusColor.set(ContextCompat.getColor(activity, R.color.textGray))
            }

        }
        return model
    }

}

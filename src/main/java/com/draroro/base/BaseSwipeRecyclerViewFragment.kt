/*
 * Sets up a list fragment on a SuperRecyclerView. onCreateView inflates layoutID through data
 * binding, then onViewCreated calls initRecycleView. initRecycleView asks subclasses for the
 * layout manager, an optional decoration and the adapter, and installs that adapter wrapped in a
 * WrapperAdapter. baseAdapter, addHeaderView and addFooterView work only after onViewCreated has
 * run.
 */
package com.draroro.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.draroro.superrecyclerview.WrapperAdapter

abstract class BaseSwipeRecyclerViewFragment<B : ViewDataBinding> : BaseBindingFragment<B>() {

    /**
     * Stays null until initRecycleView runs, so reading baseAdapter any earlier, for example from
     * onCreateView, throws NullPointerException through the !!.
     */
    private var _baseAdapter: SwipeAdapter? = null

    val baseAdapter: SwipeAdapter
        get() = _baseAdapter!!

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: B = DataBindingUtil.inflate(inflater, layoutID, container, false)
        // The binding is stored before the root is returned, so it is available by the time
        // onViewCreated triggers initRecycleView.
        setBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, once per created view, so a recreated view gets a fresh
        // adapter with an empty data list.
        initRecycleView()
    }

    /**
     * init recycler view
     */
    open fun initRecycleView() {

        getRecyclerView().setLayoutManager(initLayoutManager())

        val itemDecoration: RecyclerView.ItemDecoration? = initItemDecoration()

        if (itemDecoration != null) {
            getRecyclerView().addItemDecoration(itemDecoration)
        }

        // Must be assigned before the next line, which reads baseAdapter and would otherwise
        // throw.
        _baseAdapter = initSwipeAdapter()

        getRecyclerView().adapter = WrapperAdapter(context, baseAdapter)

        // Both flags default to false, so no refresh or load-more listener is registered unless a
        // subclass overrides isCanRefresh or isCanLoadMore.
        if (isCanRefresh()){
            getRecyclerView().setRefreshListener {
                onRefresh()
            }
        }

        if (isCanLoadMore()){
            getRecyclerView().setOnMoreListener{overallItemsCount, itemsBeforeMore, maxLastVisiblePosition ->
                onLoadMore(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition)
            }
        }

    }

    open fun initSwipeAdapter(): SwipeAdapter {
        return object : SwipeAdapter() {
            /**
             * viewType is ignored, so every row inflates the same getItemLayoutID layout;
             * attachToRoot is false because the RecyclerView attaches the row itself.
             */
            override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SwipeViewHolder {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutID(), parent, false)

                return object : SwipeViewHolder(binding) {
                    override fun initXmlModel(any: Any?): BaseXmlModel {
                        // Each holder passes its own binding, so initItemXmlModel can build a
                        // model tied to that row's views.
                        return initItemXmlModel(any, binding)
                    }
                }
            }
        }
    }

    /**
     * the recycle view's layout manager
     */
    abstract fun initLayoutManager(): RecyclerView.LayoutManager

    open fun initItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * find the recycler view
     */
    abstract fun getRecyclerView(): SuperRecyclerView

    /**
     * the recycle view item's layout id
     */
    abstract fun getItemLayoutID(): Int

    /**
     * init your xml model
     */
    abstract fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel

    /**
     * is can refresh
     */
    open fun isCanRefresh(): Boolean {
        return false
    }

    open fun onRefresh() {
    }

    /**
     * is can load more
     */
    open fun isCanLoadMore(): Boolean {
        return false
    }

    open fun onLoadMore(overallItemsCount: Int, itemsBeforeMore: Int, maxLastVisiblePosition: Int) {
    }

    fun addHeaderView(headerView: View){
        // A null adapter means initRecycleView has not run yet, that is, before onViewCreated;
        // otherwise the adapter is cast to the WrapperAdapter that initRecycleView installed.
        if (getRecyclerView().adapter == null){
            throw NullPointerException("setAdapter must be called first!")
        }else {
            (getRecyclerView().adapter as WrapperAdapter).addHeaderView(headerView)
        }
    }

    /**
     * Same precondition and cast as addHeaderView.
     */
    fun addFooterView(footerView: View){
        if (getRecyclerView().adapter == null){
            throw NullPointerException("setAdapter must be called first!")
        }else {
            (getRecyclerView().adapter as WrapperAdapter).addFooterView(footerView)
        }
    }

}

/*
 * Fragment counterpart of the binding activity. The binding is inflated in onCreateView, and the
 * hooks run in onViewCreated after the binding is set. Calls from addObservable share one
 * CompositeDisposable, disposed in onDestroy. The loading dialog is built lazily on the host
 * activity and has no message.
 */
package com.draroro.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.api.ApiObservable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the tab fragments: inflates getLayoutID() into the binding, then runs initXmlModel and
 * initCustomView once the view exists. Api calls given to addObservable are disposed with the view.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog loadingDialog;

    public abstract int getLayoutID();

    protected abstract void initXmlModel();

    protected void initCustomView() {
    }

    protected void updateView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every view the fragment creates, so a rebuilt view gets both hooks again with
        // its new binding.
        initXmlModel();
        initCustomView();
    }

    public B getBinding() {
        return binding;
    }

    protected void setBinding(B binding) {
        this.binding = binding;
    }

    protected <T> void addObservable(ApiObservable<T> observable) {
        disposables.add(observable.subscribe());
    }

    protected void showLoadingDialog() {
        // Without a host activity there is nothing to build the dialog on, so the call is ignored.
        if (getActivity() == null) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    protected void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Subscriptions end with the fragment itself, not with its view.
        disposables.dispose();
        closeLoadingDialog();
        super.onDestroy();
    }
}

/*
 * Sets up a data-bound screen in onCreate and tears down its work in onDestroy. Every subclass
 * hook runs after the binding exists, so the hooks may use getBinding. Calls started through
 * addObservable share one CompositeDisposable. The loading dialog is built lazily and reused for
 * the life of the screen.
 */
package com.draroro.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.draroro.api.ApiObservable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens: binds getLayoutID(), then runs initIntentData, initToolBar, initXmlModel and
 * initCustomView in that order. Api calls given to addObservable are disposed with the screen.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProgressDialog loadingDialog;

    public abstract int getLayoutID();

    protected abstract void initIntentData();

    protected abstract void initXmlModel();

    protected void initCustomView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every hook below reads the binding, which is null until here.
        binding = DataBindingUtil.setContentView(this, getLayoutID());
        initIntentData();
        initToolBar();
        initXmlModel();
        initCustomView();
    }

    protected void initToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow shows only when this activity is not the root of its task, so the first
            // screen has no back arrow.
            actionBar.setDisplayHomeAsUpEnabled(!isTaskRoot());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes this screen, returning to whatever lies beneath it in the task.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public B getBinding() {
        return binding;
    }

    protected void setBinding(B binding) {
        this.binding = binding;
    }

    protected <T> void addObservable(ApiObservable<T> observable) {
        // Subscribing starts the request at once.
        disposables.add(observable.subscribe());
    }

    protected void showLoadingDialog() {
        showLoadingDialog(null);
    }

    protected void showLoadingDialog(String message) {
        // Nothing is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        // The message is replaced on each call, so repeated calls update one dialog instead of
        // stacking new ones.
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    protected void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps pending callbacks from running against a destroyed screen.
        disposables.dispose();
        closeLoadingDialog();
        super.onDestroy();
    }
}

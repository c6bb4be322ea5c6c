/*
 * Android data-binding class for the late-fee layout. It maps the inflated view tree once, keeps
 * the root LinearLayout and exposes the SuperRecyclerView registered under R.id.recyclerView. It
 * has no variables and observes nothing, so its dirty-flag cycle is a single bit: the constructor
 * and invalidateAll set it, and executeBindings clears it. Instances come from inflate, which goes
 * through DataBindingUtil, or from bind, which checks the root's layout tag first.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elbetia.ruzhisheng.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Binds activity_late_fee without variables. It exposes the late-fee list, found by its id.
 */
public class ActivityLateFeeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id is sent to binding index 1, which mapBindings fills and the constructor casts to
        // SuperRecyclerView; index 0 is always the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SuperRecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public ActivityLateFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are requested: the root at 0 and the recycler at 1, so the count must grow if
        // more views get ids.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (SuperRecyclerView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout because there is nothing finer to track.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so every id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only clears the flag so hasPendingBindings turns
     * false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLateFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityLateFeeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_late_fee, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLateFeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout puts this string on its root; any other view, or a null tag, makes the check
        // fail and throws.
        if (!"layout/activity_late_fee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLateFeeBinding(bindingComponent, view);
    }
}

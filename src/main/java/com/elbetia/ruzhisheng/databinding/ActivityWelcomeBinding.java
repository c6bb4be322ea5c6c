/*
 * Minimal data binding for the welcome layout: it maps only the root FrameLayout and exposes no
 * views. Nothing is bound or observed, so the dirty flag is one bit: set by the constructor and
 * invalidateAll and cleared by executeBindings. The inflate forms without a parent call bind,
 * which throws unless the root carries the layout's tag; the forms with a parent go through
 * DataBindingUtil.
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
import android.widget.FrameLayout;

import com.elbetia.ruzhisheng.R;

/**
 * Binding for activity_welcome: exposes nothing by id. It binds no variables and observes no fields.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // No id map, so the only view reached is the tagged root.
        sViewsWithIds = null;
    }

    public ActivityWelcomeBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Starts fully dirty; invalidateAll right after narrows this to one bit.
        this.mDirtyFlags = -1L;
        // A single slot, the root at index 0.
        Object[] bindings = mapBindings(component, view, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough with no variables or fields to track.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to set and only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent and component are passed straight to DataBindingUtil.
        return (ActivityWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and hands the view to bind, which applies the tag check.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), component);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Views whose tag differs from the welcome layout's, or is null, raise an exception.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityWelcomeBinding(component, view);
        }
    }
}

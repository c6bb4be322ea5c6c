/*
 * Binds the activity_recyclerview layout, whose root is a LinearLayout, to one optional
 * BaseXmlModel variable through the data-binding library's ViewDataBinding. The static inflate and
 * bind methods either create the view or check the tag on an existing one, and then the
 * constructor maps the root and schedules a rebind. All state lives in mDirtyFlags, guarded by
 * synchronizing on the instance. invalidateAll and model change notifications set its bits,
 * hasPendingBindings tests them, and executeBindings reads and clears them without touching any
 * view.
 */
package com.draroro.databinding;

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

import com.draroro.BR;
import com.draroro.R;
import com.draroro.base.BaseXmlModel;

public class ActivityRecyclerviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private BaseXmlModel mXmlmodel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces it with 2. Bit
     * 0 (value 1) is set by a model change with field id 0, and bit 1 (value 2) by a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityRecyclerviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable field slot, which onFieldChange
        // addresses as localFieldId 0.
        super(bindingComponent, root, 1);
        // The array has one slot, and index 0 holds the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() checked on the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only BR.xmlmodel is accepted, and the value is cast, so an object that is not a BaseXmlModel
     * throws ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((BaseXmlModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the reference only and leaves the dirty flags unchanged.
     */
    public void setXmlmodel(@Nullable BaseXmlModel Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
    }

    @Nullable
    public BaseXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeXmlmodel((BaseXmlModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeXmlmodel(BaseXmlModel Xmlmodel, int fieldId) {
        // Only field id 0 marks the binding dirty and counts as handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads and clears the flags in one locked step, so a bit set after this point survives for
     * the next pass. The copied value is not used further.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRecyclerviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recyclerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.activity_recyclerview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecyclerviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's plain tag must equal this exact string, and any other tag, null included,
        // throws a RuntimeException.
        if (!"layout/activity_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityRecyclerviewBinding(bindingComponent, view);
        }
    }
}

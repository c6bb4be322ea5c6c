/*
 * Binds the layout_custom_dialog layout, which has no data variables, so the binding only exposes
 * its views as public final fields. A static id table maps each view id to a slot in the array
 * that mapBindings fills, and the constructor copies those slots into the typed fields, with slot
 * 0 holding the root LinearLayout. The static inflate and bind methods either inflate the layout
 * or check an existing view's tag before constructing. The dirty-flag methods follow the
 * data-binding lifecycle, but executeBindings only clears the flag because nothing is bound.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.R;

public class LayoutCustomDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id value to its slot in the bindings array. Slots 1 to 7 are filled in the
     * static block, and slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView editTextNumber;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView message;
    @NonNull
    public final Button negative;
    @NonNull
    public final Button positive;
    @NonNull
    public final TextView title;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, which is the only bit this
     * class sets.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.editLayout, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.editTextNumber, 5);
        sViewsWithIds.put(R.id.negative, 6);
        sViewsWithIds.put(R.id.positive, 7);
    }

    public LayoutCustomDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Uses eight slots, the root at index 0 plus the seven mapped ids. For example, the view
        // with R.id.negative lands in bindings[6] and becomes the negative field.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast expects the layout to use this widget type for the id, and a different type
        // would throw ClassCastException here.
        this.editLayout = (LinearLayout) bindings[3];
        this.editText = (EditText) bindings[4];
        this.editTextNumber = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() matched on the root.
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[2];
        this.negative = (Button) bindings[6];
        this.positive = (Button) bindings[7];
        this.title = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * There are no variables, so any id is reported as set and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock, and no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCustomDialogBinding) DataBindingUtil.inflate(inflater, com.elbetia.ruzhisheng.R.layout.layout_custom_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind() for the tag check.
        return bind(inflater.inflate(com.elbetia.ruzhisheng.R.layout.layout_custom_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws a RuntimeException instead
        // of binding the view.
        if (!"layout/layout_custom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutCustomDialogBinding(bindingComponent, view);
        }
    }
}

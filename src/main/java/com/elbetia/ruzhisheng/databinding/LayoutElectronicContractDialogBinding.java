/*
 * Gives typed access to the views of a signing dialog: a SignView plus clear, cancel and confirm
 * labels inside a linear root. No variables or expressions are bound, so the public fields are
 * left for callers to wire up. The dirty-flag methods only satisfy the ViewDataBinding contract.
 * Instances come from the inflate overloads or from bind on an already inflated view carrying the
 * expected tag.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbetia.ruzhisheng.R;

public class LayoutElectronicContractDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each named view its array slot: signView 1, clear 2, cancel 3 and confirm 4. Slot 0 is
     * the root, which is found by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.signView, 1);
        sViewsWithIds.put(R.id.clear, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView clear;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.elbetia.ruzhisheng.view.SignView signView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutElectronicContractDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root plus the four id-mapped views. The casts below must agree with
        // the layout's view types, including the app's own SignView, or construction throws a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (android.widget.TextView) bindings[3];
        this.clear = (android.widget.TextView) bindings[2];
        this.confirm = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.signView = (com.elbetia.ruzhisheng.view.SignView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, replacing the -1 the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id while storing nothing, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved no observer slots, so no field change can arrive with a case to
        // match.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is all the bind does; no view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate
    @NonNull
    public static LayoutElectronicContractDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutElectronicContractDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent and attaches the result there only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<LayoutElectronicContractDialogBinding>inflate(inflater, R.layout.layout_electronic_contract_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutElectronicContractDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutElectronicContractDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_electronic_contract_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutElectronicContractDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutElectronicContractDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails this check and throws.
        if (!"layout/layout_electronic_contract_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutElectronicContractDialogBinding(bindingComponent, view);
    }
}

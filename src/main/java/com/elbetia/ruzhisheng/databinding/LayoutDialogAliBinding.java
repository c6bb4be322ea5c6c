/*
 * Exposes the views of a dialog layout, a frame holding a text label and a button, with no bound
 * variables or expressions. The button and label are found by view id and published as public
 * fields that callers use directly. The flag and rebind methods keep the ViewDataBinding contract
 * without changing any view. Instances come from inflate or from bind on an already inflated,
 * correctly tagged view.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbetia.ruzhisheng.R;

public class LayoutDialogAliBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: text to 1 and gotoAuth to 2, leaving slot 0
     * for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.gotoAuth, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.Button gotoAuth;
    @NonNull
    public final android.widget.TextView text;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutDialogAliBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves zero observer slots, since nothing here is observed; mapBindings fills three
        // view slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gotoAuth = (android.widget.Button) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the two id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, and executeBindings only clears it.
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
        // The layout declares no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots, no listener is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole bind, which makes hasPendingBindings false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Inflate
    @NonNull
    public static LayoutDialogAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDialogAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutDialogAliBinding>inflate(inflater, R.layout.layout_dialog_ali, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDialogAliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDialogAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached, so the caller places the root view.
        return bind(inflater.inflate(R.layout.layout_dialog_ali, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutDialogAliBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDialogAliBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout_dialog_ali tag; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/layout_dialog_ali_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDialogAliBinding(bindingComponent, view);
    }
}

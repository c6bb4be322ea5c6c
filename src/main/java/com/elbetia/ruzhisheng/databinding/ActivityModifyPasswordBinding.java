/*
 * Two-way data binding for the modify-password screen. The constructor maps five views, and
 * setXmlmodel stores a ModifyPasswordXmlModel and listens to it in slot 0. executeBindings
 * registers slots 1 to 3 on its old, new and confirm ObservableFields and pushes their strings
 * into the three EditTexts. Text watchers send typed text back into the same fields, and the
 * modify click listener is copied onto the Button. mDirtyFlags is shared between the change
 * callbacks and the binding pass, so each pass only refreshes views whose bits are set.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.user.xmlmodel.ModifyPasswordXmlModel;

/**
 * Binds a ModifyPasswordXmlModel to the modify-password layout: two-way text on the old, new and
 * confirm EditTexts, and the modify Button's click.
 */
public class ActivityModifyPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final Button mboundView4;
    @Nullable
    private ModifyPasswordXmlModel mXmlmodel;
    /**
     * Reads mXmlmodel at the moment the text changes, so it follows whatever model is current.
     * Without a model or field it does nothing. Setting the field fires slot 1, which makes the
     * next pass call setText on the same EditText.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModifyPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getOldPassword() != null) {
                xmlmodel.getOldPassword().set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    /**
     * Same path as the old-password watcher, feeding the new-password field through slot 2.
     */
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModifyPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getNewPassword() != null) {
                xmlmodel.getNewPassword().set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    /**
     * Same path again, for the confirm field through slot 3.
     */
    private final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ModifyPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getConfirmPassword() != null) {
                xmlmodel.getConfirmPassword().set(TextViewBindingAdapter.getTextString(mboundView3));
            }
        }
    };
    // Dirty bits: 0x1 xmlmodel, 0x2 oldPassword, 0x4 newPassword, 0x8 confirmPassword,
    // 0x10 invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the model itself (it is observable), slots 1..3 its three password fields.
        super(bindingComponent, root, 4);
        // Five views, all found from layout tags because there is no id map: the root at 0, the
        // EditTexts at 1 to 3 and the Button at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask in executeBindings includes 0x10. A full
            // pass therefore refreshes all views and attaches the watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the xmlmodel id is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((ModifyPasswordXmlModel) variable);
            return true;
        }
        return false;
    }

    public void setXmlmodel(@Nullable ModifyPasswordXmlModel Xmlmodel) {
        // Moves the slot-0 listener from the previous model to the new one; with null, the old
        // listener is only dropped.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            // Bit 0x1 is part of every field mask except the watcher one, so a new model re-reads
            // all three fields and the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public ModifyPasswordXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 hears any property of the model; slots 1..3 only their field's value.
        if (localFieldId < 0 || localFieldId > 3 || (localFieldId > 0 && fieldId != 0)) {
            return false;
        }
        synchronized (this) {
            // For example, a change in newPassword arrives as localFieldId 2 and fieldId 0, and
            // this sets 1 << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyPasswordXmlModel xmlmodel = mXmlmodel;
        String oldPassword = null;
        String newPassword = null;
        String confirmPassword = null;
        View.OnClickListener modifyClick = null;

        // 0x11 is the model bit or a full rebind. 0x13, 0x15 and 0x19 add each field's own bit.
        // For example, typing a new password sets only 0x4, so 0x15 matches and only the second
        // EditText gets setText, while the click listener is left as it was.
        if ((dirtyFlags & 0x11L) != 0 && xmlmodel != null) {
            modifyClick = xmlmodel.getModifyClick();
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getOldPassword() : null;
            // Re-registering on each pass moves slot 1 onto the field the current model returns,
            // or detaches it when there is none.
            updateRegistration(1, field);
            oldPassword = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getNewPassword() : null;
            updateRegistration(2, field);
            newPassword = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getConfirmPassword() : null;
            updateRegistration(3, field);
            confirmPassword = field != null ? field.get() : null;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, oldPassword);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, newPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, confirmPassword);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null model gives a null listener, which removes the button's click handling.
            this.mboundView4.setOnClickListener(modifyClick);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watchers are attached once; they read mXmlmodel on every change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through DataBindingUtil with the default component, which builds this
        // class for the layout.
        return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_modify_password carries this tag; binding any other view throws.
        if (!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPasswordBinding(bindingComponent, view);
    }
}

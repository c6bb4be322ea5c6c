/*
 * Data binding for the signature authorisation screen, driven by a UserAuthSignsXmlModel in slot
 * 0. executeBindings reads the model's three click listeners, registers slot 1 on its
 * ObservableBoolean isChecked and slot 2 on its filePath field, and then applies the values. The
 * click listeners go onto a row, a TextView and a Button, the checked state onto the CheckBox, and
 * the file path to an image through ViewBindingAdapterKt.imageUri. A check listener attached on
 * full rebinds writes the CheckBox state back into isChecked. Bits 0x1, 0x2 and 0x4 follow the
 * slots and 0x8 marks a full rebind.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.app.ViewBindingAdapterKt;
import com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthSignsXmlModel;

/**
 * Binds activity_user_auth_sings to UserAuthSignsXmlModel: the signature row's click and the signed
 * image (filePath), the agreement checkbox (two-way isChecked), the protocol link and the next
 * button.
 */
public class ActivityUserAuthSingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private UserAuthSignsXmlModel mXmlmodel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.isChecked
            //         is xmlmodel.isChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // The current model is read when the box changes. If the model or its isChecked is
            // null, the user's tick is not stored. Setting it fires slot 1, so the next pass calls
            // setChecked again.
            UserAuthSignsXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null) {
                ObservableBoolean xmlmodelIsChecked = xmlmodel.isChecked();
                if (xmlmodelIsChecked != null) {
                    xmlmodelIsChecked.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserAuthSingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the model, 1 isChecked, 2 filePath.
        super(bindingComponent, root, 3);
        // Six tagged views: the root, the signature row, the image, the CheckBox, the protocol
        // TextView and the next Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask below contains 0x8, so a full pass reads all values, sets every view
                // and attaches the check listener.
                mDirtyFlags = 0x8L;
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
        // Ids other than xmlmodel return false and change nothing.
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((UserAuthSignsXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable UserAuthSignsXmlModel Xmlmodel) {
        // Listening moves from the previous model to this one; null only removes the old listener.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }
    @Nullable
    public UserAuthSignsXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications with field id 0 count, even for the model slot. A model property
        // change reported with another id leaves no dirty bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // For example, a new filePath value arrives in slot 2 and sets 1 << 2 = 0x4.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean xmlmodelIsCheckedGet = false;
        java.lang.String xmlmodelFilePathGet = null;
        View.OnClickListener xmlmodelElectronicContractClick = null;
        View.OnClickListener xmlmodelProtocolClick = null;
        View.OnClickListener xmlmodelNextClick = null;
        UserAuthSignsXmlModel xmlmodel = mXmlmodel;

        // Any bit runs this block, so the three click getters are called and both slots are
        // re-registered on every pass. For example, when only isChecked toggles (0x2), this block
        // runs. 0x9 fails, so the click listeners are left alone, and 0xd fails, so the image is
        // not reloaded. 0xb matches, so setChecked runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if (xmlmodel != null) {
                xmlmodelElectronicContractClick = xmlmodel.getElectronicContractClick();
                xmlmodelProtocolClick = xmlmodel.getProtocolClick();
                xmlmodelNextClick = xmlmodel.getNextClick();
            }
            ObservableBoolean xmlmodelIsChecked = xmlmodel != null ? xmlmodel.isChecked() : null;
            // With a null model, slot 1 is unregistered and the checked value stays false.
            updateRegistration(1, xmlmodelIsChecked);
            if (xmlmodelIsChecked != null) {
                xmlmodelIsCheckedGet = xmlmodelIsChecked.get();
            }
            ObservableField<String> xmlmodelFilePath = xmlmodel != null ? xmlmodel.getFilePath() : null;
            updateRegistration(2, xmlmodelFilePath);
            if (xmlmodelFilePath != null) {
                xmlmodelFilePathGet = xmlmodelFilePath.get();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null model or null getter result removes the click handling from each view.
            this.mboundView1.setOnClickListener(xmlmodelElectronicContractClick);
            this.mboundView4.setOnClickListener(xmlmodelProtocolClick);
            this.mboundView5.setOnClickListener(xmlmodelNextClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The image is reloaded on a full rebind, a new model or a filePath change; a null
            // path is passed on unchanged.
            ViewBindingAdapterKt.imageUri(this.mboundView2, xmlmodelFilePathGet, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, xmlmodelIsCheckedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind; the library adapter then calls the inverse listener
            // whenever the checked state changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, (CompoundButton.OnCheckedChangeListener) null, mboundView3androidCheckedAttrChanged);
        }
    }
    // Inflate
    @NonNull
    public static ActivityUserAuthSingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthSingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The parent and component are passed straight to DataBindingUtil; the three-argument form
        // supplies the default component.
        return DataBindingUtil.<ActivityUserAuthSingsBinding>inflate(inflater, R.layout.activity_user_auth_sings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserAuthSingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthSingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_user_auth_sings, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserAuthSingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthSingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag is rejected with an exception.
        if (!"layout/activity_user_auth_sings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAuthSingsBinding(bindingComponent, view);
    }
}

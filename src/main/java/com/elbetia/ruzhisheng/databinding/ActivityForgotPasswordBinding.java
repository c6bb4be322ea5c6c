/*
 * Keeps the forgot-password form and a ForgotPasswordXmlModel in step in both directions.
 * Outbound, setXmlmodel or a change in one of the model's six registered observables sets a dirty
 * bit, and executeBindings re-registers and reads each field whose mask matches, then writes the
 * matching views. Inbound, each of the four EditTexts has a text watcher that copies the typed
 * string into the matching ObservableField of whatever model is current at that moment. The
 * send-code TextView takes its label, enabled state and click from the model; the modify Button
 * takes only its click.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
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
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.login.xmlmodel.ForgotPasswordXmlModel;

/**
 * Binds a ForgotPasswordXmlModel to the forgot-password layout: two-way text on the phone, code
 * and both password EditTexts, the send-code TextView (label, enabled, click) and the modify
 * Button's click.
 */
public class ActivityForgotPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final Button mboundView6;
    /**
     * The watchers read this at each edit rather than capturing it, so they follow every
     * setXmlmodel call.
     */
    @Nullable
    private ForgotPasswordXmlModel mXmlmodel;
    /**
     * Runs on each edit of the phone box; with no model, or a model whose phone field is null, the
     * typed text stays only in the view.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ForgotPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getPhone() != null) {
                xmlmodel.getPhone().set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    /**
     * Same as the phone watcher, for the code box and the model's code field.
     */
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ForgotPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getCode() != null) {
                xmlmodel.getCode().set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    /**
     * Same pattern, copying the password box into the model's password field.
     */
    private final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ForgotPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getPassword() != null) {
                xmlmodel.getPassword().set(TextViewBindingAdapter.getTextString(mboundView4));
            }
        }
    };
    /**
     * Same pattern, copying the confirm box into confirmPassword.
     */
    private final InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ForgotPasswordXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null && xmlmodel.getConfirmPassword() != null) {
                xmlmodel.getConfirmPassword().set(TextViewBindingAdapter.getTextString(mboundView5));
            }
        }
    };
    // Dirty bits: 0x1 phone, 0x2 code, 0x4 codeDes, 0x8 password, 0x10 confirmPassword,
    // 0x20 isSendBtnEnable, 0x40 xmlmodel, 0x80 invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0..5 are the model's six observable fields, in the order of the dirty bits.
        super(bindingComponent, root, 6);
        // Seven views: root 0, phone 1, code 2, send-code label 3, password 4, confirm 5, modify
        // button 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first pass with only bit 0x80, which matches every mask and also attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
        if (BR.xmlmodel == variableId) {
            setXmlmodel((ForgotPasswordXmlModel) variable);
            return true;
        }
        return false;
    }

    public void setXmlmodel(@Nullable ForgotPasswordXmlModel Xmlmodel) {
        // The model itself is never registered as an observable, so only the six field slots and
        // this setter can dirty the form.
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a new model rereads all six
            // fields, re-registers them and replaces both clicks, but does not reattach the
            // watchers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public ForgotPasswordXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot is one observable field of the model; its dirty bit is 1 << slot.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapped out under the lock, so changes that land mid-pass set new bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        ForgotPasswordXmlModel xmlmodel = mXmlmodel;
        String phone = null;
        String code = null;
        String codeDes = null;
        String password = null;
        String confirmPassword = null;
        boolean isSendBtnEnable = false;
        View.OnClickListener sendCodeClick = null;
        View.OnClickListener modifyClick = null;

        // Clicks depend only on the model, so only 0x40 or 0x80 (mask 0xc0) re-reads them; with no
        // model they stay null.
        if ((dirtyFlags & 0xc0L) != 0 && xmlmodel != null) {
            sendCodeClick = xmlmodel.getSendCodeClick();
            modifyClick = xmlmodel.getModifyClick();
        }
        // Example: typing in the phone box sets bit 0x1; 0x1 & 0xc1 is nonzero, so only the phone
        // field is re-registered and read, and every other block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getPhone() : null;
            // Registering before the read moves this slot to the current model's field and drops
            // the previous model's.
            updateRegistration(0, field);
            phone = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getCode() : null;
            updateRegistration(1, field);
            code = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getCodeDes() : null;
            updateRegistration(2, field);
            codeDes = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getPassword() : null;
            updateRegistration(3, field);
            password = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> field = xmlmodel != null ? xmlmodel.getConfirmPassword() : null;
            updateRegistration(4, field);
            confirmPassword = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableBoolean field = xmlmodel != null ? xmlmodel.isSendBtnEnable() : null;
            updateRegistration(5, field);
            // A missing model or field leaves the send-code label disabled.
            isSendBtnEnable = field != null && field.get();
        }

        // Every read finishes before any view is written, and each write uses the same mask as its
        // read, so a view is set only from a value read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, phone);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, code);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, codeDes);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Bit 0x20 alone changes only the enabled state; the label text stays as last bound.
            this.mboundView3.setEnabled(isSendBtnEnable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, password);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, confirmPassword);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Passing null when there is no model removes the listeners of the previous model.
            this.mboundView3.setOnClickListener(sendCodeClick);
            this.mboundView6.setOnClickListener(modifyClick);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers are attached once; they read mXmlmodel on every change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The only inflate overload here; it always uses the default component.
        return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout is refused, with its actual tag in the message.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}

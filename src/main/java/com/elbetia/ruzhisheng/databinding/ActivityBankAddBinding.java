package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.bank.xmlmodel.BankAddXmlModel;

/**
 * Binds activity_bank_add to BankAddXmlModel: the card holder's name, the card number (two-way),
 * the bank and card type, the add button and the protocol link. The number field and the bank
 * type view are public for the screen's own listeners and hint.
 */
public class ActivityBankAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView bankType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.EditText number;
    // variables
    @Nullable
    private BankAddXmlModel mXmlmodel;
    // Inverse Binding Event Handlers
    private InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.number.get()
            //         is xmlmodel.number.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(number);
            BankAddXmlModel xmlmodel = mXmlmodel;
            if (xmlmodel != null) {
                ObservableField<java.lang.String> xmlmodelNumber = xmlmodel.getNumber();
                if (xmlmodelNumber != null) {
                    xmlmodelNumber.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBankAddBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the model, 1 name, 2 number, 3 type.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankType = (android.widget.TextView) bindings[3];
        this.bankType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.number = (android.widget.EditText) bindings[2];
        this.number.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.xmlmodel == variableId) {
            setXmlmodel((BankAddXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable BankAddXmlModel Xmlmodel) {
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }
    @Nullable
    public BankAddXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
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
        java.lang.String xmlmodelNameGet = null;
        java.lang.String xmlmodelNumberGet = null;
        java.lang.String xmlmodelTypeGet = null;
        View.OnClickListener xmlmodelAddClick = null;
        View.OnClickListener xmlmodelProtocolClick = null;
        BankAddXmlModel xmlmodel = mXmlmodel;

        if ((dirtyFlags & 0x1fL) != 0) {
            if (xmlmodel != null) {
                xmlmodelAddClick = xmlmodel.getAddClick();
                xmlmodelProtocolClick = xmlmodel.getProtocolClick();
            }
            ObservableField<java.lang.String> xmlmodelName = xmlmodel != null ? xmlmodel.getName() : null;
            updateRegistration(1, xmlmodelName);
            if (xmlmodelName != null) {
                xmlmodelNameGet = xmlmodelName.get();
            }
            ObservableField<java.lang.String> xmlmodelNumber = xmlmodel != null ? xmlmodel.getNumber() : null;
            updateRegistration(2, xmlmodelNumber);
            if (xmlmodelNumber != null) {
                xmlmodelNumberGet = xmlmodelNumber.get();
            }
            ObservableField<java.lang.String> xmlmodelType = xmlmodel != null ? xmlmodel.getType() : null;
            updateRegistration(3, xmlmodelType);
            if (xmlmodelType != null) {
                xmlmodelTypeGet = xmlmodelType.get();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView4.setOnClickListener(xmlmodelAddClick);
            this.mboundView5.setOnClickListener(xmlmodelProtocolClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, xmlmodelNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.number, xmlmodelNumberGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bankType, xmlmodelTypeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.number, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, numberandroidTextAttrChanged);
        }
    }
    // Inflate
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBankAddBinding>inflate(inflater, R.layout.activity_bank_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bank_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBankAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankAddBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankAddBinding(bindingComponent, view);
    }
}

package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingUtil;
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
import com.elbetia.ruzhisheng.module.bank.xmlmodel.BankItemXmlModel;

/**
 * Binds item_bank, a SwipeLayout (@id/recyclerview_swipe) whose bottom view is the delete action and
 * whose surface shows the card, to BankItemXmlModel.
 */
public class ItemBankBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.malinskiy.superrecyclerview.swipe.SwipeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private BankItemXmlModel mXmlmodel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBankBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the model, 1 name, 2 number, 3 state.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.malinskiy.superrecyclerview.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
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
            setXmlmodel((BankItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable BankItemXmlModel Xmlmodel) {
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }
    @Nullable
    public BankItemXmlModel getXmlmodel() {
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
        java.lang.String xmlmodelStateGet = null;
        View.OnClickListener xmlmodelItemClick = null;
        View.OnClickListener xmlmodelDeleteClick = null;
        BankItemXmlModel xmlmodel = mXmlmodel;

        if ((dirtyFlags & 0x1fL) != 0) {
            if (xmlmodel != null) {
                xmlmodelItemClick = xmlmodel.getItemClick();
                xmlmodelDeleteClick = xmlmodel.getDeleteClick();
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
            ObservableField<java.lang.String> xmlmodelState = xmlmodel != null ? xmlmodel.getState() : null;
            updateRegistration(3, xmlmodelState);
            if (xmlmodelState != null) {
                xmlmodelStateGet = xmlmodelState.get();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setOnClickListener(xmlmodelDeleteClick);
            this.mboundView2.setOnClickListener(xmlmodelItemClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelNumberGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, xmlmodelStateGet);
        }
    }
    // Inflate
    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBankBinding>inflate(inflater, R.layout.item_bank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bank, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBankBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBankBinding(bindingComponent, view);
    }
}

/*
 * Binds the views of the borrow-pay layout to a BorrowPayXmlModel and keeps them in step with it.
 * The constructor maps the inflated view tree into fields. After that, each change to the model or
 * to one of its observables sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * reads only the observables whose bits are set and writes their text, checked state, visibility
 * and click listeners into the views. The model's observables are registered under local ids 0 to
 * 13, and each id matches its dirty bit, which lets onFieldChange turn a change callback into the
 * right bit. The checkbox works both ways: its inverse listener writes user toggles back into the
 * model.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowPayXmlModel;

/**
 * One instance owns the views of one inflated layout and at most one model; mDirtyFlags is read
 * and written under the instance lock, because change callbacks may come from other threads.
 */
public class ActivityBorrowPayBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two id-only image views to slots 18 and 19 of the bindings array; the bound
        // views fill slots 0 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image1, 18);
        sViewsWithIds.put(R.id.image2, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageView image1;
    @NonNull
    public final android.widget.ImageView image2;
    /**
     * Slot 0 is the root LinearLayout; it has no expression of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the model's TotleAmount text (dirty bit 0x2000).
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Clicking this layout runs the model's UnionPayClick listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Checked when isAliPay is false or missing, so it is always the opposite of mboundView9.
     */
    @NonNull
    private final android.widget.RadioButton mboundView11;
    /**
     * Runs RenewClick when clicked; it is shown only while CanRenew is true.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * Two-way checkbox: it shows isChecked, and user toggles flow back through
     * mboundView13androidCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView13;
    /**
     * Runs ProtocolClick when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Runs PayClick when clicked.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * Shows Renew1AmountDes, runs Renew1Click and is visible only while OpenReNew is true.
     */
    @NonNull
    private final android.widget.Button mboundView16;
    /**
     * Shows Renew3AmountDes, runs Renew3Click and shares OpenReNew visibility with mboundView16.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    /**
     * Shows Borrowings (bit 0x8).
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows ManagementFee (bit 0x2).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows PayAmount (bit 0x80).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows PayAmountDes (bit 0x4).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows RenewAmount (bit 0x10).
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows RenewAmountDes (bit 0x800).
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clicking this layout runs AliPayClick.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Checked when isAliPay is true.
     */
    @NonNull
    private final android.widget.RadioButton mboundView9;
    // variables
    @Nullable
    private BorrowPayXmlModel mXmlmodel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView13androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, and copies the new state into the
        // model's isChecked. Setting that value fires onChangeXmlmodelIsChecked, which marks bit
        // 0x20 and schedules a rebind that writes the value back to the checkbox.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.isChecked()
            //         is xmlmodel.isChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView13.isChecked();
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowPayXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.isChecked()
            android.databinding.ObservableBoolean xmlmodelIsChecked = null;
            // xmlmodel.isChecked() != null
            boolean xmlmodelIsCheckedJavaLangObjectNull = false;


            // With no model bound, the user's toggle is dropped and only the checkbox itself keeps
            // the new state.
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                // The observable is fetched again on each toggle, so a model that swaps its
                // isChecked instance still receives the write.
                xmlmodelIsChecked = xmlmodel.isChecked();

                xmlmodelIsCheckedJavaLangObjectNull = (xmlmodelIsChecked) != (null);
                if (xmlmodelIsCheckedJavaLangObjectNull) {




                    // If isChecked is null, no write happens and the model and checkbox can
                    // disagree until the next rebind.
                    xmlmodelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // State fields.
    private long mDirtyFlags = -1L;
    /**
     * Builds the binding around an already inflated root, which the static bind method checks.
     * Before invalidateAll runs, mDirtyFlags starts as -1L with every bit set, so
     * hasPendingBindings is true from the start.
     */
    public ActivityBorrowPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of observable slots this binding tracks, local ids 0 to 13, one per
        // model field plus the model itself.
        super(bindingComponent, root, 14);
        // 20 slots: indexes 0 to 17 hold the tagged bound views and 18 and 19 hold the id-only
        // image views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.image1 = (android.widget.ImageView) bindings[18];
        this.image2 = (android.widget.ImageView) bindings[19];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view sits in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.CheckBox) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so that later lookups from the view find the same
        // instance.
        setRootTag(root);
        // Forces a first full bind, which also installs the checkbox's inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000 (flag 14) is part of every mask in executeBindings, so this single
                // bit refreshes every view. It is assigned rather than OR-ed because it already
                // covers all other bits. Only this bit also runs the checkbox listener setup.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits above 0x7fff, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.xmlmodel is the only variable this layout declares. A wrong object type throws
        // ClassCastException, and any other id returns false so the caller knows it was not
        // applied.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((BorrowPayXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable BorrowPayXmlModel Xmlmodel) {
        // Moves the change listener in slot 0 from the previous model to the new one; passing null
        // just stops observing.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Bit 0x1 is in every view mask except the checkbox-listener one, so swapping the
            // model re-reads all fields and click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding as an Observable learn that its xmlmodel property
        // changed.
        notifyPropertyChanged(BR.xmlmodel);
        // Schedules executeBindings rather than running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }
    @Nullable
    public BorrowPayXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class a bit was set and a rebind is needed; an unknown slot returns false and nothing
        // happens.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((BorrowPayXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelManagementFee((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelPayAmountDes((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelBorrowings((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelRenewAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeXmlmodelIsChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeXmlmodelRenew3AmountDes((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelPayAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeXmlmodelIsAliPay((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeXmlmodelOpenReNew((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeXmlmodelCanRenew((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeXmlmodelRenewAmountDes((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeXmlmodelRenew1AmountDes((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeXmlmodelTotleAmount((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(BorrowPayXmlModel Xmlmodel, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the model dirty. A change reported
        // with any other property id is ignored and does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelManagementFee(android.databinding.ObservableField<String> XmlmodelManagementFee, int fieldId) {
        // Observable fields report their value changes with fieldId 0. Bit 0x2 feeds mask 0x4003,
        // which re-reads ManagementFee and sets mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelPayAmountDes(android.databinding.ObservableField<String> XmlmodelPayAmountDes, int fieldId) {
        // Bit 0x4 feeds mask 0x4005 and mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelBorrowings(android.databinding.ObservableField<String> XmlmodelBorrowings, int fieldId) {
        // Bit 0x8 feeds mask 0x4009 and mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelRenewAmount(android.databinding.ObservableField<String> XmlmodelRenewAmount, int fieldId) {
        // Bit 0x10 feeds mask 0x4011 and mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelIsChecked(android.databinding.ObservableBoolean XmlmodelIsChecked, int fieldId) {
        // Bit 0x20 feeds mask 0x4021, which re-reads isChecked and sets mboundView13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelRenew3AmountDes(android.databinding.ObservableField<String> XmlmodelRenew3AmountDes, int fieldId) {
        // Bit 0x40 feeds mask 0x4041 and mboundView17's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelPayAmount(android.databinding.ObservableField<String> XmlmodelPayAmount, int fieldId) {
        // Bit 0x80 feeds mask 0x4081 and mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelIsAliPay(android.databinding.ObservableBoolean XmlmodelIsAliPay, int fieldId) {
        // Bit 0x100 feeds mask 0x4101, which updates both radio buttons at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelOpenReNew(android.databinding.ObservableBoolean XmlmodelOpenReNew, int fieldId) {
        // Bit 0x200 feeds mask 0x4201, the visibility of mboundView16 and mboundView17.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelCanRenew(android.databinding.ObservableBoolean XmlmodelCanRenew, int fieldId) {
        // Bit 0x400 feeds mask 0x4401, the visibility of mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelRenewAmountDes(android.databinding.ObservableField<String> XmlmodelRenewAmountDes, int fieldId) {
        // Bit 0x800 feeds mask 0x4801 and mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelRenew1AmountDes(android.databinding.ObservableField<String> XmlmodelRenew1AmountDes, int fieldId) {
        // Bit 0x1000 feeds mask 0x5001 and mboundView16's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelTotleAmount(android.databinding.ObservableField<String> XmlmodelTotleAmount, int fieldId) {
        // Bit 0x2000 feeds mask 0x6001 and mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while the
            // views are being written then sets a fresh bit and causes another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a concurrent setXmlmodel cannot mix fields from two models in
        // one pass.
        com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowPayXmlModel xmlmodel = mXmlmodel;
        android.view.View.OnClickListener xmlmodelUnionPayClick = null;
        android.view.View.OnClickListener xmlmodelPayClick = null;
        android.view.View.OnClickListener xmlmodelRenewClick = null;
        android.view.View.OnClickListener xmlmodelProtocolClick = null;
        android.view.View.OnClickListener xmlmodelRenew1Click = null;
        android.view.View.OnClickListener xmlmodelAliPayClick = null;
        android.view.View.OnClickListener xmlmodelRenew3Click = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelManagementFee = null;
        java.lang.String xmlmodelManagementFeeGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelPayAmountDes = null;
        java.lang.String xmlmodelPayAmountDesGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelBorrowings = null;
        java.lang.String xmlmodelBorrowingsGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelRenewAmount = null;
        java.lang.String xmlmodelRenewAmountGet = null;
        android.databinding.ObservableBoolean xmlmodelIsChecked = null;
        boolean xmlmodelIsCheckedGet = false;
        android.databinding.ObservableField<java.lang.String> xmlmodelRenew3AmountDes = null;
        java.lang.String xmlmodelRenew3AmountDesGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelPayAmount = null;
        java.lang.String xmlmodelPayAmountGet = null;
        android.databinding.ObservableBoolean xmlmodelIsAliPay = null;
        boolean xmlmodelIsAliPayGet = false;
        boolean notXmlmodelIsAliPayGet = false;
        android.databinding.ObservableBoolean xmlmodelOpenReNew = null;
        boolean xmlmodelOpenReNewGet = false;
        int xmlmodelOpenReNewVisibility = 0;
        android.databinding.ObservableBoolean xmlmodelCanRenew = null;
        boolean xmlmodelCanRenewGet = false;
        int xmlmodelCanRenewVisibility = 0;
        android.databinding.ObservableField<java.lang.String> xmlmodelRenewAmountDes = null;
        java.lang.String xmlmodelRenewAmountDesGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelRenew1AmountDes = null;
        java.lang.String xmlmodelRenew1AmountDesGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelTotleAmount = null;
        java.lang.String xmlmodelTotleAmountGet = null;

        // 0x7fff covers bits 0 to 14; with none of them set there is nothing to read, and every
        // local keeps its null, false or 0 default.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Example: replacing the model sets 0x1, and 0x1 & 0x4003 is non-zero, so
            // ManagementFee is fetched from the new model.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.ManagementFee
                    xmlmodelManagementFee = xmlmodel.getManagementFee();
                }
                // Re-points slot 1 at the current ObservableField, so a field from a replaced
                // model stops triggering rebinds. A null field unregisters, and the text then
                // becomes null.
                updateRegistration(1, xmlmodelManagementFee);
                if (xmlmodelManagementFee != null) {
                    // read xmlmodel.ManagementFee.get()
                    xmlmodelManagementFeeGet = xmlmodelManagementFee.get();
                }
            }
            // Click listeners are plain getters, not observables, so only a model swap or full
            // invalidation re-reads them.
            if ((dirtyFlags & 0x4001L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.UnionPayClick
                    xmlmodelUnionPayClick = xmlmodel.getUnionPayClick();
                    // read xmlmodel.PayClick
                    xmlmodelPayClick = xmlmodel.getPayClick();
                    // read xmlmodel.RenewClick
                    xmlmodelRenewClick = xmlmodel.getRenewClick();
                    // read xmlmodel.ProtocolClick
                    xmlmodelProtocolClick = xmlmodel.getProtocolClick();
                    // read xmlmodel.Renew1Click
                    xmlmodelRenew1Click = xmlmodel.getRenew1Click();
                    // read xmlmodel.AliPayClick
                    xmlmodelAliPayClick = xmlmodel.getAliPayClick();
                    // read xmlmodel.Renew3Click
                    xmlmodelRenew3Click = xmlmodel.getRenew3Click();
                }
            }
            // Same pattern as ManagementFee: fetch the field, re-register slot 2, then read its
            // value if present.
            if ((dirtyFlags & 0x4005L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.PayAmountDes
                    xmlmodelPayAmountDes = xmlmodel.getPayAmountDes();
                }
                updateRegistration(2, xmlmodelPayAmountDes);
                if (xmlmodelPayAmountDes != null) {
                    // read xmlmodel.PayAmountDes.get()
                    xmlmodelPayAmountDesGet = xmlmodelPayAmountDes.get();
                }
            }
            // Slot 3 follows the same pattern for Borrowings.
            if ((dirtyFlags & 0x4009L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.Borrowings
                    xmlmodelBorrowings = xmlmodel.getBorrowings();
                }
                updateRegistration(3, xmlmodelBorrowings);
                if (xmlmodelBorrowings != null) {
                    // read xmlmodel.Borrowings.get()
                    xmlmodelBorrowingsGet = xmlmodelBorrowings.get();
                }
            }
            // Slot 4 follows the same pattern for RenewAmount.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.RenewAmount
                    xmlmodelRenewAmount = xmlmodel.getRenewAmount();
                }
                updateRegistration(4, xmlmodelRenewAmount);
                if (xmlmodelRenewAmount != null) {
                    // read xmlmodel.RenewAmount.get()
                    xmlmodelRenewAmountGet = xmlmodelRenewAmount.get();
                }
            }
            // Slot 5 is re-registered here, so toggles written by the inverse listener are
            // observed on the current instance.
            if ((dirtyFlags & 0x4021L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.isChecked
                    xmlmodelIsChecked = xmlmodel.isChecked();
                }
                updateRegistration(5, xmlmodelIsChecked);
                if (xmlmodelIsChecked != null) {
                    // read xmlmodel.isChecked.get()
                    xmlmodelIsCheckedGet = xmlmodelIsChecked.get();
                }
            }
            // Slot 6 follows the same pattern for Renew3AmountDes.
            if ((dirtyFlags & 0x4041L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.Renew3AmountDes
                    xmlmodelRenew3AmountDes = xmlmodel.getRenew3AmountDes();
                }
                updateRegistration(6, xmlmodelRenew3AmountDes);
                if (xmlmodelRenew3AmountDes != null) {
                    // read xmlmodel.Renew3AmountDes.get()
                    xmlmodelRenew3AmountDesGet = xmlmodelRenew3AmountDes.get();
                }
            }
            // Slot 7 follows the same pattern for PayAmount.
            if ((dirtyFlags & 0x4081L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.PayAmount
                    xmlmodelPayAmount = xmlmodel.getPayAmount();
                }
                updateRegistration(7, xmlmodelPayAmount);
                if (xmlmodelPayAmount != null) {
                    // read xmlmodel.PayAmount.get()
                    xmlmodelPayAmountGet = xmlmodelPayAmount.get();
                }
            }
            // A missing model or isAliPay leaves the value false.
            if ((dirtyFlags & 0x4101L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.isAliPay
                    xmlmodelIsAliPay = xmlmodel.isAliPay();
                }
                // Re-points slot 8 at the current isAliPay before its value is read.
                updateRegistration(8, xmlmodelIsAliPay);
                // Guarded read: a null isAliPay keeps the default false.
                if (xmlmodelIsAliPay != null) {
                    // read xmlmodel.isAliPay.get()
                    xmlmodelIsAliPayGet = xmlmodelIsAliPay.get();
                }
                // read !xmlmodel.isAliPay.get()
                notXmlmodelIsAliPayGet = !xmlmodelIsAliPayGet;
            }
            // Slot 9 is re-registered before the visibility is derived.
            if ((dirtyFlags & 0x4201L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.OpenReNew
                    xmlmodelOpenReNew = xmlmodel.getOpenReNew();
                }
                updateRegistration(9, xmlmodelOpenReNew);
                // Guarded read: a null OpenReNew keeps the default false.
                if (xmlmodelOpenReNew != null) {
                    // read xmlmodel.OpenReNew.get()
                    xmlmodelOpenReNewGet = xmlmodelOpenReNew.get();
                }
                // The check repeats the outer one and is always true here. The bits it sets lie
                // above 0x7fff, record which branch was taken, and live only in the local copy;
                // none of the view masks below test them.
                if((dirtyFlags & 0x4201L) != 0) {
                    if(xmlmodelOpenReNewGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read xmlmodel.OpenReNew.get() ? View.VISIBLE : View.GONE
                xmlmodelOpenReNewVisibility = ((xmlmodelOpenReNewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10 follows the OpenReNew pattern for CanRenew.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.CanRenew
                    xmlmodelCanRenew = xmlmodel.getCanRenew();
                }
                updateRegistration(10, xmlmodelCanRenew);
                // Guarded read: a null CanRenew keeps the default false.
                if (xmlmodelCanRenew != null) {
                    // read xmlmodel.CanRenew.get()
                    xmlmodelCanRenewGet = xmlmodelCanRenew.get();
                }
                // Same branch bookkeeping as for OpenReNew, using bits 0x10000 and 0x8000.
                if((dirtyFlags & 0x4401L) != 0) {
                    if(xmlmodelCanRenewGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read xmlmodel.CanRenew.get() ? View.VISIBLE : View.GONE
                xmlmodelCanRenewVisibility = ((xmlmodelCanRenewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11 follows the same pattern for RenewAmountDes.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.RenewAmountDes
                    xmlmodelRenewAmountDes = xmlmodel.getRenewAmountDes();
                }
                updateRegistration(11, xmlmodelRenewAmountDes);
                if (xmlmodelRenewAmountDes != null) {
                    // read xmlmodel.RenewAmountDes.get()
                    xmlmodelRenewAmountDesGet = xmlmodelRenewAmountDes.get();
                }
            }
            // Slot 12 follows the same pattern for Renew1AmountDes.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.Renew1AmountDes
                    xmlmodelRenew1AmountDes = xmlmodel.getRenew1AmountDes();
                }
                updateRegistration(12, xmlmodelRenew1AmountDes);
                if (xmlmodelRenew1AmountDes != null) {
                    // read xmlmodel.Renew1AmountDes.get()
                    xmlmodelRenew1AmountDesGet = xmlmodelRenew1AmountDes.get();
                }
            }
            // Slot 13 follows the same pattern for TotleAmount.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.TotleAmount
                    xmlmodelTotleAmount = xmlmodel.getTotleAmount();
                }
                updateRegistration(13, xmlmodelTotleAmount);
                if (xmlmodelTotleAmount != null) {
                    // read xmlmodel.TotleAmount.get()
                    xmlmodelTotleAmountGet = xmlmodelTotleAmount.get();
                }
            }
        }

        // From here on, each view is written only under the same mask that loaded its value, so a
        // value is never applied without first being read in this pass.
        if ((dirtyFlags & 0x6001L) != 0) {
            // A null string, from a missing model or field, passes straight to the text adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, xmlmodelTotleAmountGet);
        }
        // With no model, every listener is null, which clears the click handlers.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.mboundView10.setOnClickListener(xmlmodelUnionPayClick);
            this.mboundView12.setOnClickListener(xmlmodelRenewClick);
            this.mboundView14.setOnClickListener(xmlmodelProtocolClick);
            this.mboundView15.setOnClickListener(xmlmodelPayClick);
            this.mboundView16.setOnClickListener(xmlmodelRenew1Click);
            this.mboundView17.setOnClickListener(xmlmodelRenew3Click);
            this.mboundView8.setOnClickListener(xmlmodelAliPayClick);
        }
        // The two radio buttons always get opposite values: with isAliPay true, mboundView9 is
        // checked and mboundView11 is not.
        if ((dirtyFlags & 0x4101L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, notXmlmodelIsAliPayGet);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, xmlmodelIsAliPayGet);
        }
        // Visibility is VISIBLE only when CanRenew is true, and GONE when it is false or missing.
        if ((dirtyFlags & 0x4401L) != 0) {
            this.mboundView12.setVisibility(xmlmodelCanRenewVisibility);
        }
        // Pushes isChecked into the checkbox; a missing model or field unchecks it.
        if ((dirtyFlags & 0x4021L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, xmlmodelIsCheckedGet);
        }
        // Only full invalidation reaches this branch, which in this code happens through the
        // constructor. The inverse listener is therefore attached once, with no plain
        // OnCheckedChangeListener.
        if ((dirtyFlags & 0x4000L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView13, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView13androidCheckedAttrChanged);
        }
        // mboundView16's text and visibility come from different fields, so they are updated under
        // separate masks.
        if ((dirtyFlags & 0x5001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, xmlmodelRenew1AmountDesGet);
        }
        // Both renew buttons share one visibility value: with OpenReNew false or missing, both are
        // GONE.
        if ((dirtyFlags & 0x4201L) != 0) {
            this.mboundView16.setVisibility(xmlmodelOpenReNewVisibility);
            this.mboundView17.setVisibility(xmlmodelOpenReNewVisibility);
        }
        // Bit 0x40 or a model swap updates mboundView17's text.
        if ((dirtyFlags & 0x4041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, xmlmodelRenew3AmountDesGet);
        }
        // Bit 0x8 or a model swap updates mboundView2.
        if ((dirtyFlags & 0x4009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, xmlmodelBorrowingsGet);
        }
        // Bit 0x2 or a model swap updates mboundView3.
        if ((dirtyFlags & 0x4003L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, xmlmodelManagementFeeGet);
        }
        // Bit 0x80 or a model swap updates mboundView4.
        if ((dirtyFlags & 0x4081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, xmlmodelPayAmountGet);
        }
        // Bit 0x4 or a model swap updates mboundView5.
        if ((dirtyFlags & 0x4005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, xmlmodelPayAmountDesGet);
        }
        // Bit 0x10 or a model swap updates mboundView6.
        if ((dirtyFlags & 0x4011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, xmlmodelRenewAmountGet);
        }
        // Bit 0x800 or a model swap updates mboundView7.
        if ((dirtyFlags & 0x4801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, xmlmodelRenewAmountDesGet);
        }
    }

    @NonNull
    public static ActivityBorrowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding for it; the cast assumes this layout maps to this class.
        return (ActivityBorrowPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_borrow_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBorrowPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant without a parent view, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked here as well.
        return bind(inflater.inflate(R.layout.activity_borrow_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBorrowPayBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws before
        // a binding is built.
        if (!"layout/activity_borrow_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a fresh binding and immediately schedules a full bind through the
        // constructor.
        return new ActivityBorrowPayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.ManagementFee
        flag 2 (0x4L): xmlmodel.PayAmountDes
        flag 3 (0x8L): xmlmodel.Borrowings
        flag 4 (0x10L): xmlmodel.RenewAmount
        flag 5 (0x20L): xmlmodel.isChecked
        flag 6 (0x40L): xmlmodel.Renew3AmountDes
        flag 7 (0x80L): xmlmodel.PayAmount
        flag 8 (0x100L): xmlmodel.isAliPay
        flag 9 (0x200L): xmlmodel.OpenReNew
        flag 10 (0x400L): xmlmodel.CanRenew
        flag 11 (0x800L): xmlmodel.RenewAmountDes
        flag 12 (0x1000L): xmlmodel.Renew1AmountDes
        flag 13 (0x2000L): xmlmodel.TotleAmount
        flag 14 (0x4000L): null
        flag 15 (0x8000L): xmlmodel.CanRenew.get()? View.VISIBLE : View.GONE
        flag 16 (0x10000L): xmlmodel.CanRenew.get()? View.VISIBLE : View.GONE
        flag 17 (0x20000L): xmlmodel.OpenReNew.get()? View.VISIBLE : View.GONE
        flag 18 (0x40000L): xmlmodel.OpenReNew.get()? View.VISIBLE : View.GONE
    flag mapping end*/
}

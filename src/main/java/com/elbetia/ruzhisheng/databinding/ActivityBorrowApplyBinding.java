package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowApplyXmlModel;

/**
 * This binds activity_borrow_apply to a BorrowApplyXmlModel. It shows the amount, min, max, day,
 * borrowings and managementFee texts, keeps the checkbox and isChecked in sync both ways, and
 * wires five click listeners from the model.
 */
public class ActivityBorrowApplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekbar, 13);
        sViewsWithIds.put(R.id.apply_deal, 14);
    }
    // views
    @NonNull
    public final LinearLayout applyDeal;
    @NonNull
    public final TextView applySign;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CheckBox mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final SeekBar seekbar;
    // variables
    @Nullable
    private BorrowApplyXmlModel mXmlmodel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        // This runs when the user toggles the CheckBox, and writes the new state back into the
        // model.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.isChecked
            //         is xmlmodel.isChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView10.isChecked();
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            BorrowApplyXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.isChecked
            ObservableBoolean xmlmodelIsChecked = null;
            // xmlmodel.isChecked != null
            boolean xmlmodelIsCheckedJavaLangObjectNull = false;

            // If there is no model, or its isChecked is null, the user's toggle is dropped. The
            // CheckBox then shows a state that the model does not hold.
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {

                xmlmodelIsChecked = xmlmodel.isChecked();

                xmlmodelIsCheckedJavaLangObjectNull = (xmlmodelIsChecked) != (null);
                if (xmlmodelIsCheckedJavaLangObjectNull) {

                    xmlmodelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBorrowApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, one for each local field id 0 to 7 used with
        // updateRegistration.
        super(bindingComponent, root, 8);
        // Fifteen slots: indices 0 to 12 come from binding tags in the layout, and 13 and 14 come
        // from sViewsWithIds. applyDeal and seekbar keep their tags because they are only looked
        // up by id, never bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.applyDeal = (LinearLayout) bindings[14];
        this.applySign = (TextView) bindings[9];
        this.applySign.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.seekbar = (SeekBar) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so only bit 8 stays set. That is enough because
                // every mask below includes 0x100. It also replaces the all-ones start value,
                // which has no meaning beyond the nine mapped bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a full rebind still pending from the constructor, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: xmlmodel
        if (BR.xmlmodel == variableId) {
            setXmlmodel((BorrowApplyXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable BorrowApplyXmlModel Xmlmodel) {
        // Registering slot 0 before storing the field makes a change on the old model stop
        // reaching this binding. Setting flag 0 then matches every field mask, so all fields are
        // re-read and re-registered against the new model.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }
    @Nullable
    public BorrowApplyXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slot ids return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((BorrowApplyXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelManagementFee((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelMin((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelBorrowings((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelIsChecked((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeXmlmodelMax((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeXmlmodelAmount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelDay((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(BorrowApplyXmlModel XmlmodelObject, int fieldId) {
        // Field id 0 means the whole object reported a change. Any other property id on the model
        // is ignored and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelManagementFee(ObservableField<String> XmlmodelManagementFee, int fieldId) {
        // Only a whole-value change of the ObservableField (field id 0) marks this field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelMin(ObservableField<String> XmlmodelMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelBorrowings(ObservableField<String> XmlmodelBorrowings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelIsChecked(ObservableBoolean XmlmodelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelMax(ObservableField<String> XmlmodelMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelAmount(ObservableField<String> XmlmodelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelDay(ObservableField<String> XmlmodelDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock, so a change that arrives while bindings run
            // sets fresh bits. Those bits are handled on a later pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        BorrowApplyXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.electronicContractClick
        View.OnClickListener xmlmodelElectronicContractClick = null;
        // xmlmodel.protocolClick
        View.OnClickListener xmlmodelProtocolClick = null;
        // xmlmodel.confirmClick
        View.OnClickListener xmlmodelConfirmClick = null;
        // xmlmodel.reduceClick
        View.OnClickListener xmlmodelReduceClick = null;
        // xmlmodel.addClick
        View.OnClickListener xmlmodelAddClick = null;
        // xmlmodel.min.get()
        String xmlmodelMinGet = null;
        // xmlmodel.amount.get()
        String xmlmodelAmountGet = null;
        // xmlmodel.max.get()
        String xmlmodelMaxGet = null;
        // xmlmodel.day.get()
        String xmlmodelDayGet = null;
        // xmlmodel.borrowings.get()
        String xmlmodelBorrowingsGet = null;
        // xmlmodel.managementFee.get()
        String xmlmodelManagementFeeGet = null;
        // xmlmodel.isChecked.get()
        boolean xmlmodelIsCheckedGet = false;

        // The nine low bits are one flag per source: bit 0 the model itself, bits 1 to 7 its
        // observable fields, bit 8 a full rebind. Each block below tests its own field bit plus
        // bits 0 and 8. For example, 0x103 is 0x100 | 0x2 | 0x1, so managementFee is re-read when
        // it changed, when the model was replaced, or on a full rebind.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x103L) != 0) {
                // xmlmodel.managementFee
                ObservableField<String> xmlmodelManagementFee = null;
                // A null model leaves the value null. The matching TextView below is then given
                // null text, not its previous text.
                if (xmlmodel != null) {
                    xmlmodelManagementFee = xmlmodel.getManagementFee();
                }
                // Passing null clears the earlier registration in slot 1. Without this, a field
                // taken from a replaced model could still mark this binding dirty. Slots 0 to 7
                // must stay in step with the cases in onFieldChange and with the flag bits.
                updateRegistration(1, xmlmodelManagementFee);

                if (xmlmodelManagementFee != null) {
                    // read xmlmodel.managementFee.get()
                    xmlmodelManagementFeeGet = xmlmodelManagementFee.get();
                }
            }
            // With a null model all five listeners stay null, and the setters below remove any
            // clicks attached earlier.
            if ((dirtyFlags & 0x101L) != 0) {
                if (xmlmodel != null) {
                    xmlmodelAddClick = xmlmodel.getAddClick();
                    xmlmodelProtocolClick = xmlmodel.getProtocolClick();
                    xmlmodelElectronicContractClick = xmlmodel.getElectronicContractClick();
                    xmlmodelConfirmClick = xmlmodel.getConfirmClick();
                    xmlmodelReduceClick = xmlmodel.getReduceClick();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // xmlmodel.min
                ObservableField<String> xmlmodelMin = null;
                if (xmlmodel != null) {
                    xmlmodelMin = xmlmodel.getMin();
                }
                updateRegistration(2, xmlmodelMin);

                if (xmlmodelMin != null) {
                    // read xmlmodel.min.get()
                    xmlmodelMinGet = xmlmodelMin.get();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                // xmlmodel.borrowings
                ObservableField<String> xmlmodelBorrowings = null;
                if (xmlmodel != null) {
                    xmlmodelBorrowings = xmlmodel.getBorrowings();
                }
                updateRegistration(3, xmlmodelBorrowings);

                if (xmlmodelBorrowings != null) {
                    // read xmlmodel.borrowings.get()
                    xmlmodelBorrowingsGet = xmlmodelBorrowings.get();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // xmlmodel.isChecked
                ObservableBoolean xmlmodelIsChecked = null;
                if (xmlmodel != null) {
                    xmlmodelIsChecked = xmlmodel.isChecked();
                }
                updateRegistration(4, xmlmodelIsChecked);

                // With no model or no isChecked, the checkbox is set to unchecked.
                if (xmlmodelIsChecked != null) {
                    // read xmlmodel.isChecked.get()
                    xmlmodelIsCheckedGet = xmlmodelIsChecked.get();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                // xmlmodel.max
                ObservableField<String> xmlmodelMax = null;
                if (xmlmodel != null) {
                    xmlmodelMax = xmlmodel.getMax();
                }
                updateRegistration(5, xmlmodelMax);

                if (xmlmodelMax != null) {
                    // read xmlmodel.max.get()
                    xmlmodelMaxGet = xmlmodelMax.get();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                // xmlmodel.amount
                ObservableField<String> xmlmodelAmount = null;
                if (xmlmodel != null) {
                    xmlmodelAmount = xmlmodel.getAmount();
                }
                updateRegistration(6, xmlmodelAmount);

                if (xmlmodelAmount != null) {
                    // read xmlmodel.amount.get()
                    xmlmodelAmountGet = xmlmodelAmount.get();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // xmlmodel.day
                ObservableField<String> xmlmodelDay = null;
                if (xmlmodel != null) {
                    xmlmodelDay = xmlmodel.getDay();
                }
                updateRegistration(7, xmlmodelDay);

                if (xmlmodelDay != null) {
                    // read xmlmodel.day.get()
                    xmlmodelDayGet = xmlmodelDay.get();
                }
            }
        }
        // Only views whose own flags are set get updated. A view whose flags are clear keeps the
        // value from the last pass.
        if ((dirtyFlags & 0x101L) != 0) {

            this.applySign.setOnClickListener(xmlmodelElectronicContractClick);
            this.mboundView11.setOnClickListener(xmlmodelProtocolClick);
            this.mboundView12.setOnClickListener(xmlmodelConfirmClick);
            this.mboundView2.setOnClickListener(xmlmodelReduceClick);
            this.mboundView3.setOnClickListener(xmlmodelAddClick);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, xmlmodelAmountGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView10, xmlmodelIsCheckedGet);
        }
        // The checkbox listeners depend on no model value, so they are attached only on a full
        // rebind. Replacing the model leaves them attached, and the inverse listener always reads
        // the current mXmlmodel.
        if ((dirtyFlags & 0x100L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.mboundView10, (CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelMinGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, xmlmodelMaxGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, xmlmodelDayGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, xmlmodelBorrowingsGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, xmlmodelManagementFeeGet);
        }
    }

    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBorrowApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_borrow_apply, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and then binds the root, so the root view is not attached
        // anywhere.
        return bind(inflater.inflate(R.layout.activity_borrow_apply, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBorrowApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this exact layout. Otherwise the index layout
        // read by mapBindings would not match, so this fails at once.
        if (!"layout/activity_borrow_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowApplyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.managementFee
        flag 2 (0x4L): xmlmodel.min
        flag 3 (0x8L): xmlmodel.borrowings
        flag 4 (0x10L): xmlmodel.isChecked
        flag 5 (0x20L): xmlmodel.max
        flag 6 (0x40L): xmlmodel.amount
        flag 7 (0x80L): xmlmodel.day
        flag 8 (0x100L): null
    flag mapping end*/
}

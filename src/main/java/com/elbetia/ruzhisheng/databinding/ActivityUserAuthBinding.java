/*
 * Connects the 17 views of the activity_user_auth layout to one UserAuthXmlModel. The model's
 * observable fields fill texts, images, click listeners, visibility and enabled states, and text
 * typed into two EditTexts is copied back into the model. Each observable the model exposes is
 * registered under a slot number from 0 to 10. When one reports a change, onFieldChange sets that
 * slot's bit in mDirtyFlags and a rebind follows. executeBindings then takes and clears the flags
 * under the object's lock and refreshes only the views whose masks overlap them, with bit 0x800
 * meaning a full refresh. Until setXmlmodel or setVariable supplies a model, every read yields
 * null or 0.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.app.ViewBindingAdapterKt;
import com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthXmlModel;

/**
 * Keeps direct references to every bound view and the current model, so a rebind touches views
 * without looking them up again.
 */
public class ActivityUserAuthBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null, so mapBindings collects only the 17 bound views and no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The number in each view field's name is that view's index in the array returned by
     * mapBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    /**
     * Read without the lock by executeBindings and by both inverse listeners, so a listener always
     * writes into whichever model is current when the user types.
     */
    @Nullable
    private UserAuthXmlModel mXmlmodel;
    /**
     * Fires when the text of the name EditText changes and copies it into model.name. If the model
     * or its name field is null, the edit is dropped. The set makes slot 8 report a change, which
     * marks 0x100 and later rebinds view 3 with the same text.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.name.get()
            //         is xmlmodel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.name.set((java.lang.String) callbackArg_0)
            boolean xmlmodelNameJavaLangObjectNull = false;
            // xmlmodel.name
            android.databinding.ObservableField<java.lang.String> xmlmodelName = null;
            // xmlmodel
            com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {
                xmlmodelName = xmlmodel.getName();
                // xmlmodel.name.set((java.lang.String) callbackArg_0)
                xmlmodelNameJavaLangObjectNull = (xmlmodelName) != (null);
                if (xmlmodelNameJavaLangObjectNull) {
                    xmlmodelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the name listener, for view 4 and model.idCardNo. Its write comes back
     * through slot 0 as bit 0x1.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.idCardNo.get()
            //         is xmlmodel.idCardNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.idCardNo
            android.databinding.ObservableField<java.lang.String> xmlmodelIdCardNo = null;
            // xmlmodel
            com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.idCardNo.set((java.lang.String) callbackArg_0)
            boolean xmlmodelIdCardNoJavaLangObjectNull = false;

            // xmlmodel != null
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {
                xmlmodelIdCardNo = xmlmodel.getIdCardNo();
                // xmlmodel.idCardNo.set((java.lang.String) callbackArg_0)
                xmlmodelIdCardNoJavaLangObjectNull = (xmlmodelIdCardNo) != (null);
                if (xmlmodelIdCardNoJavaLangObjectNull) {
                    xmlmodelIdCardNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit n (value 1<<n) marks observable slot n, so slot 8 (name) is 0x100 and slot 10 (workTime)
     * is 0x400. 0x800 marks a full refresh. The field starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x800 before any pass. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityUserAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observable slots, matching localFieldId 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11);
        // 17 is the view count, indices 0 to 16, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views; each is cleared once its
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later lookup from the same root returns this
        // object instead of binding again.
        setRootTag(root);
        // Schedules the first full pass; no model value reaches any view until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Pending bits can be dropped because 0x800 is part of
                // every mask in executeBindings and so already covers them.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits, including straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "xmlmodel" variable
        if (BR.xmlmodel == variableId) {
            // An object of another type throws ClassCastException here; null is accepted and
            // clears the model.
            setXmlmodel((UserAuthXmlModel) variable);
        }
        else {
            // An id this layout does not declare is reported as not set, and nothing else changes.
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable UserAuthXmlModel Xmlmodel) {
        // Listens to the model object itself as slot 1, so its whole-object notifications mark
        // 0x2. Registering a new object drops the listener on the previous one.
        updateRegistration(1, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // 0x2 is part of every per-view mask (0x803, 0x902 and so on), so a new model
            // refreshes every view. The text watchers are the exception, since they need 0x800.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        // Views are updated later, when executeBindings runs, not inside this call.
        super.requestRebind();
    }
    @Nullable
    public UserAuthXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration, and each cast matches the type
        // registered there; slot 9 is the only ObservableInt. Returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodelIdCardNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeXmlmodel((UserAuthXmlModel) object, fieldId);
            case 2 :
                return onChangeXmlmodelIdCardPic02((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelIdCardPic01((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelStateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeXmlmodelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeXmlmodelCallNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelFacePic((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeXmlmodelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeXmlmodelState((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeXmlmodelWorkTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 10 is ignored and triggers no rebind.
        return false;
    }
    private boolean onChangeXmlmodelIdCardNo(android.databinding.ObservableField<java.lang.String> XmlmodelIdCardNo, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, marks the
        // bit. Any other id returns false. Each handler below follows this pattern with bit
        // 1<<slot.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodel(UserAuthXmlModel Xmlmodel, int fieldId) {
        // For the model, a change reported under one specific property id returns false and
        // refreshes nothing. Only a whole-object notification or setXmlmodel marks 0x2 and rereads
        // values such as the click listeners.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelIdCardPic02(android.databinding.ObservableField<java.lang.String> XmlmodelIdCardPic02, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelIdCardPic01(android.databinding.ObservableField<java.lang.String> XmlmodelIdCardPic01, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelStateText(android.databinding.ObservableField<java.lang.String> XmlmodelStateText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelAccount(android.databinding.ObservableField<java.lang.String> XmlmodelAccount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelCallNumber(android.databinding.ObservableField<java.lang.String> XmlmodelCallNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelFacePic(android.databinding.ObservableField<java.lang.String> XmlmodelFacePic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelName(android.databinding.ObservableField<java.lang.String> XmlmodelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelState(android.databinding.ObservableInt XmlmodelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeXmlmodelWorkTime(android.databinding.ObservableField<java.lang.String> XmlmodelWorkTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // xmlmodel
        com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.idCardNo.get()
        java.lang.String xmlmodelIdCardNoGet = null;
        // xmlmodel.idCardPic02.get()
        java.lang.String xmlmodelIdCardPic02Get = null;
        // xmlmodel.idCardPic01.get()
        java.lang.String xmlmodelIdCardPic01Get = null;
        // xmlmodel.stateText.get()
        java.lang.String xmlmodelStateTextGet = null;
        // xmlmodel.account.get()
        java.lang.String xmlmodelAccountGet = null;
        // xmlmodel.callNumber.get()
        java.lang.String xmlmodelCallNumberGet = null;
        // xmlmodel.facePic.get()
        java.lang.String xmlmodelFacePicGet = null;
        // xmlmodel.name.get()
        java.lang.String xmlmodelNameGet = null;
        // xmlmodel.workTime.get()
        java.lang.String xmlmodelWorkTimeGet = null;
        // xmlmodel.helpClick
        android.view.View.OnClickListener xmlmodelHelpClick = null;
        // xmlmodel.pic1Click
        android.view.View.OnClickListener xmlmodelPic1Click = null;
        // xmlmodel.pic2Click
        android.view.View.OnClickListener xmlmodelPic2Click = null;
        // xmlmodel.pic3Click
        android.view.View.OnClickListener xmlmodelPic3Click = null;
        // xmlmodel.submitClick
        android.view.View.OnClickListener xmlmodelSubmitClick = null;
        // xmlmodel.state.get() == 0
        boolean xmlmodelStateInt0 = false;
        // xmlmodel.state.get() == 2
        boolean xmlmodelStateInt2 = false;
        // xmlmodel.state.get() == 0 ? View.VISIBLE : View.GONE
        int xmlmodelStateInt0ViewVISIBLEViewGONE = 0;
        // color of the state text
        int xmlmodelStateTextColor = 0;

        // 0xfff covers slots 0 to 10 plus the full-refresh bit. Model values are read only when at
        // least one of them is set.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each mask is 0x800 (full refresh), plus 0x2 (model replaced), plus the slot's own
            // bit, here 0x1. For example, name uses 0x902 and workTime 0xc02.
            if ((dirtyFlags & 0x803L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelIdCardNo = null;
                if (xmlmodel != null) {
                    xmlmodelIdCardNo = xmlmodel.getIdCardNo();
                }
                // Moves slot 0's listener onto whatever field object the model holds now. Changes
                // from a field the model no longer holds stop reaching this binding. A null field
                // just removes the listener.
                updateRegistration(0, xmlmodelIdCardNo);
                if (xmlmodelIdCardNo != null) {
                    xmlmodelIdCardNoGet = xmlmodelIdCardNo.get();
                }
            }
            // The click listeners are plain values with no slot of their own, so they are reread
            // only for a new model, a model-wide change or a full refresh.
            if ((dirtyFlags & 0x802L) != 0) {
                if (xmlmodel != null) {
                    xmlmodelHelpClick = xmlmodel.getHelpClick();
                    xmlmodelPic2Click = xmlmodel.getPic2Click();
                    xmlmodelSubmitClick = xmlmodel.getSubmitClick();
                    xmlmodelPic1Click = xmlmodel.getPic1Click();
                    xmlmodelPic3Click = xmlmodel.getPic3Click();
                }
            }
            if ((dirtyFlags & 0x806L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelIdCardPic02 = null;
                if (xmlmodel != null) {
                    xmlmodelIdCardPic02 = xmlmodel.getIdCardPic02();
                }
                updateRegistration(2, xmlmodelIdCardPic02);
                if (xmlmodelIdCardPic02 != null) {
                    xmlmodelIdCardPic02Get = xmlmodelIdCardPic02.get();
                }
            }
            if ((dirtyFlags & 0x80aL) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelIdCardPic01 = null;
                if (xmlmodel != null) {
                    xmlmodelIdCardPic01 = xmlmodel.getIdCardPic01();
                }
                updateRegistration(3, xmlmodelIdCardPic01);
                if (xmlmodelIdCardPic01 != null) {
                    xmlmodelIdCardPic01Get = xmlmodelIdCardPic01.get();
                }
            }
            if ((dirtyFlags & 0x812L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelStateText = null;
                if (xmlmodel != null) {
                    xmlmodelStateText = xmlmodel.getStateText();
                }
                updateRegistration(4, xmlmodelStateText);
                if (xmlmodelStateText != null) {
                    xmlmodelStateTextGet = xmlmodelStateText.get();
                }
            }
            if ((dirtyFlags & 0x822L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelAccount = null;
                if (xmlmodel != null) {
                    xmlmodelAccount = xmlmodel.getAccount();
                }
                updateRegistration(5, xmlmodelAccount);
                if (xmlmodelAccount != null) {
                    xmlmodelAccountGet = xmlmodelAccount.get();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelCallNumber = null;
                if (xmlmodel != null) {
                    xmlmodelCallNumber = xmlmodel.getCallNumber();
                }
                updateRegistration(6, xmlmodelCallNumber);
                if (xmlmodelCallNumber != null) {
                    xmlmodelCallNumberGet = xmlmodelCallNumber.get();
                }
            }
            if ((dirtyFlags & 0x882L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelFacePic = null;
                if (xmlmodel != null) {
                    xmlmodelFacePic = xmlmodel.getFacePic();
                }
                updateRegistration(7, xmlmodelFacePic);
                if (xmlmodelFacePic != null) {
                    xmlmodelFacePicGet = xmlmodelFacePic.get();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelName = null;
                if (xmlmodel != null) {
                    xmlmodelName = xmlmodel.getName();
                }
                updateRegistration(8, xmlmodelName);
                if (xmlmodelName != null) {
                    xmlmodelNameGet = xmlmodelName.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                android.databinding.ObservableInt xmlmodelState = null;
                // A null model or null state field reads as 0 and is treated as state 0 below.
                // With no model, the EditTexts are enabled, views 5, 7 and 16 are visible and the
                // state text is gray.
                int xmlmodelStateGet = 0;
                if (xmlmodel != null) {
                    xmlmodelState = xmlmodel.getState();
                }
                updateRegistration(9, xmlmodelState);
                if (xmlmodelState != null) {
                    xmlmodelStateGet = xmlmodelState.get();
                }
                xmlmodelStateInt0 = (xmlmodelStateGet) == (0);
                xmlmodelStateInt2 = (xmlmodelStateGet) == (2);
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (xmlmodelStateInt0) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                    if (xmlmodelStateInt0) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // For example, state 0 gives VISIBLE, while state 1 or 2 gives GONE.
                xmlmodelStateInt0ViewVISIBLEViewGONE = ((xmlmodelStateInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // 0x4000 marks that the color depends on state == 0
                if ((dirtyFlags & 0xa02L) != 0) {
                    // Bits 0x4000 and 0x8000 live only in this local copy of the flags and choose
                    // the state text color below.
                    if (xmlmodelStateInt2) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelWorkTime = null;
                if (xmlmodel != null) {
                    xmlmodelWorkTime = xmlmodel.getWorkTime();
                }
                updateRegistration(10, xmlmodelWorkTime);
                if (xmlmodelWorkTime != null) {
                    xmlmodelWorkTimeGet = xmlmodelWorkTime.get();
                }
            }
        }
        // Trace for state 1: neither test matched, so 0x4000 was set and the color is red. For
        // state 0, 0x4000 is also set and the color is textGray.
        if ((dirtyFlags & 0x4000L) != 0) {
            xmlmodelStateTextColor = ((xmlmodelStateInt0) ? (getColorFromResource(mboundView1, R.color.textGray)) : (getColorFromResource(mboundView1, R.color.red)));
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // For state 2, 0x8000 was set instead of 0x4000, so the color is decided only here, as
            // borrowState_ing.
            if (xmlmodelStateInt2) {
                xmlmodelStateTextColor = getColorFromResource(mboundView1, R.color.borrowState_ing);
            }
        }
        else {
            // When the state was not dirty this zero is never applied, because setTextColor runs
            // only under the same 0xa02 mask.
            xmlmodelStateTextColor = 0;
        }
        if ((dirtyFlags & 0x812L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, xmlmodelStateTextGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // Everything here follows the single state == 0 test. For example, state 2 hides views
            // 16, 5 and 7 and disables the name and id-number EditTexts.
            this.mboundView1.setTextColor(xmlmodelStateTextColor);
            this.mboundView16.setVisibility(xmlmodelStateInt0ViewVISIBLEViewGONE);
            this.mboundView3.setEnabled(xmlmodelStateInt0);
            this.mboundView4.setEnabled(xmlmodelStateInt0);
            this.mboundView5.setVisibility(xmlmodelStateInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(xmlmodelStateInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // Each clickable container pairs with the image inside it: 8 with image 9 (pic1), 10
            // with image 11 (pic2) and 12 with image 13 (pic3, showing facePic).
            this.mboundView10.setOnClickListener(xmlmodelPic2Click);
            this.mboundView12.setOnClickListener(xmlmodelPic3Click);
            this.mboundView16.setOnClickListener(xmlmodelSubmitClick);
            this.mboundView6.setOnClickListener(xmlmodelHelpClick);
            this.mboundView8.setOnClickListener(xmlmodelPic1Click);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            // Each image view is given the model's string and a drawable resource. Views 11 and 13
            // both get ic_idcard_02, while view 9 gets ic_idcard_01.
            ViewBindingAdapterKt.imageUri(this.mboundView11, xmlmodelIdCardPic02Get, getDrawableFromResource(mboundView11, R.drawable.ic_idcard_02));
        }
        if ((dirtyFlags & 0x882L) != 0) {
            ViewBindingAdapterKt.imageUri(this.mboundView13, xmlmodelFacePicGet, getDrawableFromResource(mboundView13, R.drawable.ic_idcard_02));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, xmlmodelWorkTimeGet);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, xmlmodelCallNumberGet);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, xmlmodelAccountGet);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the new value. So a value just typed and echoed back through the name listener does
            // not rewrite the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, xmlmodelNameGet);
        }
        // Watchers are attached only on a full refresh, normally once on the first pass. They need
        // no reattaching for a new model because they read mXmlmodel each time they fire.
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // Rebinds the id-number EditText, the counterpart of the view 4 listener that writes
            // into idCardNo.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, xmlmodelIdCardNoGet);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            ViewBindingAdapterKt.imageUri(this.mboundView9, xmlmodelIdCardPic01Get, getDrawableFromResource(mboundView9, R.drawable.ic_idcard_01));
        }
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent for layout params and returns
        // the binding attached to its root.
        return android.databinding.DataBindingUtil.<ActivityUserAuthBinding>inflate(inflater, com.elbetia.ruzhisheng.R.layout.activity_user_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so no container layout params apply, and the
        // root's tag is then checked by bind.
        return bind(inflater.inflate(com.elbetia.ruzhisheng.R.layout.activity_user_auth, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. A view from another layout, or one with no tag,
        // fails this test and throws with the tag it found.
        if (!"layout/activity_user_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAuthBinding(bindingComponent, view);
    }
}

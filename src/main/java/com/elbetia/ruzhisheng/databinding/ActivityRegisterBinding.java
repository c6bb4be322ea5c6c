/*
 * Keeps the register screen's eight views in step with a RegisterXmlModel made of observable
 * fields, in both directions. When a model field changes, onFieldChange sets one bit per field in
 * mDirtyFlags, while setXmlmodel and invalidateAll set broader bits; the base class then runs
 * executeBindings, which takes and clears the flags under the lock and writes only the views whose
 * inputs are marked. Text typed into the five EditTexts flows back through InverseBindingListener
 * instances that copy it into the matching model field. The static inflate and bind methods create
 * instances, and bind first checks the root view's tag.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.draroro.BR;
import com.elbetia.ruzhisheng.module.login.xmlmodel.RegisterXmlModel;

public class ActivityRegisterBinding extends ViewDataBinding  {

    /**
     * Both are null because this layout passes no include or id lookup tables to mapBindings; the
     * constructor gets its views only from the returned array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Phone input: filled from xmlmodel.phone when bit 0x4 is set, and written back through
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Code input: filled from xmlmodel.code (bit 0x20) and written back through
     * mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Send-code text view with three bindings: its text comes from codeDes (0x2), its enabled
     * state from isSendBtnEnable (0x80), and its click listener from sendCodeClick (0x100 or
     * 0x200).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Password input tied to xmlmodel.password under bit 0x40.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Confirm-password input tied to xmlmodel.confirmPassword under bit 0x1.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Email input: its text follows xmlmodel.email (0x8), and it is shown or hidden by
     * emailVisible (0x10).
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Register button; only its click listener is bound, taken from registerClick when the model
     * is set or everything is invalidated.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    @Nullable
    private RegisterXmlModel mXmlmodel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs after the phone text changes and copies the text into xmlmodel.phone. Reading
        // mXmlmodel once into a local means a setXmlmodel on another thread cannot swap the model
        // between the null check and the set. If the model or its phone field is null, the typed
        // text is dropped.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.phone.get()
            //         is xmlmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.phone != null
            boolean xmlmodelPhoneJavaLangObjectNull = false;
            // xmlmodel.phone
            android.databinding.ObservableField<java.lang.String> xmlmodelPhone = null;
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {




                xmlmodelPhone = xmlmodel.getPhone();

                xmlmodelPhoneJavaLangObjectNull = (xmlmodelPhone) != (null);
                if (xmlmodelPhoneJavaLangObjectNull) {




                    // Setting the field notifies this binding through slot 2, so
                    // onChangeXmlmodelPhone marks 0x4 and the next pass calls setText on this same
                    // view with this same value.
                    xmlmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the code input: if the model is null, or its code field is null, the
        // typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.code.get()
            //         is xmlmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.code != null
            boolean xmlmodelCodeJavaLangObjectNull = false;
            // xmlmodel.code
            android.databinding.ObservableField<java.lang.String> xmlmodelCode = null;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {




                // getCode is called again on every edit rather than cached, so whatever field the
                // current model returns at that moment receives the text.
                xmlmodelCode = xmlmodel.getCode();

                xmlmodelCodeJavaLangObjectNull = (xmlmodelCode) != (null);
                if (xmlmodelCodeJavaLangObjectNull) {




                    xmlmodelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Password edits flow into xmlmodel.password, which notifies slot 6 and marks bit 0x40 for
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.password.get()
            //         is xmlmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.password
            android.databinding.ObservableField<java.lang.String> xmlmodelPassword = null;
            // xmlmodel.password != null
            boolean xmlmodelPasswordJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {




                xmlmodelPassword = xmlmodel.getPassword();

                xmlmodelPasswordJavaLangObjectNull = (xmlmodelPassword) != (null);
                if (xmlmodelPasswordJavaLangObjectNull) {




                    xmlmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Confirm-password edits go to xmlmodel.confirmPassword. Comparing this with the password
        // field is left to the model; nothing here checks the two.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.confirmPassword.get()
            //         is xmlmodel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // xmlmodel.confirmPassword != null
            boolean xmlmodelConfirmPasswordJavaLangObjectNull = false;
            // xmlmodel.confirmPassword
            android.databinding.ObservableField<java.lang.String> xmlmodelConfirmPassword = null;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {




                xmlmodelConfirmPassword = xmlmodel.getConfirmPassword();

                xmlmodelConfirmPasswordJavaLangObjectNull = (xmlmodelConfirmPassword) != (null);
                if (xmlmodelConfirmPasswordJavaLangObjectNull) {




                    xmlmodelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Email edits go to xmlmodel.email even while the field is hidden by emailVisible, because
        // this listener does not look at visibility.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.email.get()
            //         is xmlmodel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.email
            android.databinding.ObservableField<java.lang.String> xmlmodelEmail = null;
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.email != null
            boolean xmlmodelEmailJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {




                xmlmodelEmail = xmlmodel.getEmail();

                xmlmodelEmailJavaLangObjectNull = (xmlmodelEmail) != (null);
                if (xmlmodelEmailJavaLangObjectNull) {




                    xmlmodelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, all set until the first invalidateAll()
    private long mDirtyFlags = -1L;

    /**
     * super takes 8 as the number of observable slots, which updateRegistration uses as 0 to 7.
     * mapBindings takes 8 as the number of views to collect, and the constructor casts them by
     * index 0 to 7, so each index must match that view's type in the layout.
     */
    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag stores this binding on the root view so the view can be linked back to it; it
        // must run before invalidateAll schedules the first pass.
        setRootTag(root);
        // Bit 0x200 makes the first executeBindings fill every view and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: every mask in executeBindings includes
                // 0x200, so this one bit reruns every branch. It also replaces the starting value
                // of -1, which had every bit set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; this reads under the same lock that every writer
        // of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the xmlmodel id is accepted; for any other id the method returns false and changes
     * nothing. A value that is not a RegisterXmlModel makes the cast throw ClassCastException,
     * while null is passed through as a cleared model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((RegisterXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every mask from 0x301 to 0x380 as well as 0x300, so replacing the model
     * rereads every field and moves every registration slot to the new model's observables, or
     * clears them when the argument is null. The field is written before the lock, and the text
     * listeners read it without locking.
     */
    public void setXmlmodel(@Nullable RegisterXmlModel Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }
    @Nullable
    public RegisterXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings: 0
     * confirmPassword, 1 codeDes, 2 phone, 3 email, 4 emailVisible, 5 code, 6 password, 7
     * isSendBtnEnable. Each cast must match the type registered in that slot. An unknown slot
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodelConfirmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeXmlmodelCodeDes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelEmailVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeXmlmodelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeXmlmodelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelIsSendBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when its whole value is set. Returning true
     * asks the base class to schedule a pass, and bit 0x1 limits that pass to the confirm-password
     * read and mboundView5. Any other id is ignored.
     */
    private boolean onChangeXmlmodelConfirmPassword(android.databinding.ObservableField<java.lang.String> XmlmodelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 rereads codeDes and updates only the text of mboundView3.
     */
    private boolean onChangeXmlmodelCodeDes(android.databinding.ObservableField<java.lang.String> XmlmodelCodeDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rereads phone and resets mboundView1.
     */
    private boolean onChangeXmlmodelPhone(android.databinding.ObservableField<java.lang.String> XmlmodelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the email text, not its visibility.
     */
    private boolean onChangeXmlmodelEmail(android.databinding.ObservableField<java.lang.String> XmlmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes whether mboundView6 is VISIBLE or GONE.
     */
    private boolean onChangeXmlmodelEmailVisible(android.databinding.ObservableBoolean XmlmodelEmailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rereads code into mboundView2.
     */
    private boolean onChangeXmlmodelCode(android.databinding.ObservableField<java.lang.String> XmlmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rereads password into mboundView4.
     */
    private boolean onChangeXmlmodelPassword(android.databinding.ObservableField<java.lang.String> XmlmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the enabled state of mboundView3.
     */
    private boolean onChangeXmlmodelIsSendBtnEnable(android.databinding.ObservableBoolean XmlmodelIsSendBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step. A change that arrives during the pass
     * sets a fresh bit and schedules another pass instead of being cleared by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String xmlmodelConfirmPasswordGet = null;
        // Each local starts at null, false or 0, and keeps that value unless its branch below
        // reads it.
        String xmlmodelCodeGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelConfirmPassword = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelCode = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelPhone = null;
        int xmlmodelEmailVisibleViewVISIBLEViewGONE = 0;
        boolean xmlmodelIsSendBtnEnableGet = false;
        boolean xmlmodelEmailVisibleGet = false;
        java.lang.String xmlmodelCodeDesGet = null;
        android.databinding.ObservableBoolean xmlmodelEmailVisible = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelPassword = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelEmail = null;
        RegisterXmlModel xmlmodel = mXmlmodel;
        android.databinding.ObservableBoolean xmlmodelIsSendBtnEnable = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelCodeDes = null;
        java.lang.String xmlmodelPasswordGet = null;
        java.lang.String xmlmodelEmailGet = null;
        java.lang.String xmlmodelPhoneGet = null;
        android.view.View.OnClickListener xmlmodelRegisterClick = null;
        android.view.View.OnClickListener xmlmodelSendCodeClick = null;


        // 0x3ff covers bits 0 to 9, so this outer test passes whenever anything is dirty. The
        // inner 0x300 test reads the click listeners only on a model change or full invalidation,
        // because they are plain getters with no registration slot.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x300L) != 0 && xmlmodel != null) {
                    // read xmlmodel.sendCodeClick
                    xmlmodelSendCodeClick = xmlmodel.getSendCodeClick();
                    // read xmlmodel.registerClick
                    xmlmodelRegisterClick = xmlmodel.getRegisterClick();
                }
        }
        // Mask 0x301 is the confirmPassword bit plus model and invalidate. For example, if only
        // email changed, dirty is 0x8, and 0x8 & 0x301 is 0, so this read is skipped.
        if ((dirtyFlags & 0x301L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.confirmPassword
                    xmlmodelConfirmPassword = xmlmodel.getConfirmPassword();
                }
                // This runs even when the field is null, so a slot that was listening to the old
                // model's field is cleared.
                updateRegistration(0, xmlmodelConfirmPassword);


                // If the field is missing, the value stays null, and that null is what setText on
                // mboundView5 receives.
                if (xmlmodelConfirmPassword != null) {
                    // read xmlmodel.confirmPassword.get()
                    xmlmodelConfirmPasswordGet = xmlmodelConfirmPassword.get();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.codeDes
                    xmlmodelCodeDes = xmlmodel.getCodeDes();
                }
                // Slot 1 must match case 1 in onFieldChange, or codeDes changes would go to the
                // wrong handler.
                updateRegistration(1, xmlmodelCodeDes);


                if (xmlmodelCodeDes != null) {
                    // read xmlmodel.codeDes.get()
                    xmlmodelCodeDesGet = xmlmodelCodeDes.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.phone
                    xmlmodelPhone = xmlmodel.getPhone();
                }
                // Registering slot 2 before reading means that a later phone set marks 0x4 again.
                updateRegistration(2, xmlmodelPhone);


                if (xmlmodelPhone != null) {
                    // read xmlmodel.phone.get()
                    xmlmodelPhoneGet = xmlmodelPhone.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.email
                    xmlmodelEmail = xmlmodel.getEmail();
                }
                // Slot 3 watches email text only; visibility has its own slot 4 below.
                updateRegistration(3, xmlmodelEmail);


                if (xmlmodelEmail != null) {
                    // read xmlmodel.email.get()
                    xmlmodelEmailGet = xmlmodelEmail.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.emailVisible
                    xmlmodelEmailVisible = xmlmodel.getEmailVisible();
                }
                // The ObservableBoolean is registered in slot 4; onFieldChange casts it back to
                // that type.
                updateRegistration(4, xmlmodelEmailVisible);


                if (xmlmodelEmailVisible != null) {
                    // read xmlmodel.emailVisible.get()
                    xmlmodelEmailVisibleGet = xmlmodelEmailVisible.get();
                }
            // Records in the local copy which side of the condition holds, 0x800 for true and
            // 0x400 for false, as the flag map lists. With no model or field the value is false,
            // so the email input ends up GONE rather than just invisible.
            if((dirtyFlags & 0x310L) != 0) {
                if(xmlmodelEmailVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read xmlmodel.emailVisible.get() ? View.VISIBLE : View.GONE
                xmlmodelEmailVisibleViewVISIBLEViewGONE = ((xmlmodelEmailVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.code
                    xmlmodelCode = xmlmodel.getCode();
                }
                // Slot 5 and bit 0x20 pair with onChangeXmlmodelCode.
                updateRegistration(5, xmlmodelCode);


                if (xmlmodelCode != null) {
                    // read xmlmodel.code.get()
                    xmlmodelCodeGet = xmlmodelCode.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.password
                    xmlmodelPassword = xmlmodel.getPassword();
                }
                // Slot 6 keeps the password view in step with later sets on the field.
                updateRegistration(6, xmlmodelPassword);


                if (xmlmodelPassword != null) {
                    // read xmlmodel.password.get()
                    xmlmodelPasswordGet = xmlmodelPassword.get();
                }
        }
        // The observable is taken from isSendBtnEnable() rather than a get-prefixed getter. If it
        // is missing, the value is false and mboundView3 is disabled.
        if ((dirtyFlags & 0x380L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.isSendBtnEnable
                    xmlmodelIsSendBtnEnable = xmlmodel.isSendBtnEnable();
                }
                updateRegistration(7, xmlmodelIsSendBtnEnable);


                if (xmlmodelIsSendBtnEnable != null) {
                    // read xmlmodel.isSendBtnEnable.get()
                    xmlmodelIsSendBtnEnableGet = xmlmodelIsSendBtnEnable.get();
                }
        }
        // Writes run after all reads, and each uses the same mask as its read. An unread local
        // still holds its null default and would otherwise wipe the view.
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, xmlmodelPhoneGet);
        }
        // Watchers are attached only on full invalidation, normally once after construction. A
        // model swap does not need them again, because each listener looks up mXmlmodel when the
        // text changes.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // Code text goes to mboundView2 only when its read ran under 0x320.
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, xmlmodelCodeGet);
        }
        // Enabled state, false when isSendBtnEnable is absent.
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView3.setEnabled(xmlmodelIsSendBtnEnableGet);
        }
        // With a null model both listeners are null, which removes the click handlers from the
        // send-code view and the register button.
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView3.setOnClickListener(xmlmodelSendCodeClick);
            this.mboundView7.setOnClickListener(xmlmodelRegisterClick);
        }
        // mboundView3 shows codeDes as its label, separate from its enabled state above.
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, xmlmodelCodeDesGet);
        }
        // Password text is written only for bits 0x40, 0x100 or 0x200.
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, xmlmodelPasswordGet);
        }
        // Confirm-password text is written under mask 0x301.
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, xmlmodelConfirmPasswordGet);
        }
        // Email text is written even while the view is GONE, so it is already current when it is
        // shown.
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, xmlmodelEmailGet);
        }
        // VISIBLE only when emailVisible is true; false, a missing field or a missing model gives
        // GONE.
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView6.setVisibility(xmlmodelEmailVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Uses the default binding component and hands off to the four-argument overload.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Here DataBindingUtil inflates the layout and handles attachment to root.
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.elbetia.ruzhisheng.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and uses the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, not attached, and then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(com.elbetia.ruzhisheng.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one whose tag was
        // changed, throws RuntimeException, and the message shows the tag that was found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel.confirmPassword
        flag 1 (0x2L): xmlmodel.codeDes
        flag 2 (0x4L): xmlmodel.phone
        flag 3 (0x8L): xmlmodel.email
        flag 4 (0x10L): xmlmodel.emailVisible
        flag 5 (0x20L): xmlmodel.code
        flag 6 (0x40L): xmlmodel.password
        flag 7 (0x80L): xmlmodel.isSendBtnEnable
        flag 8 (0x100L): xmlmodel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): xmlmodel.emailVisible.get() is false
        flag 11 (0x800L): xmlmodel.emailVisible.get() is true
    flag mapping end*/
}

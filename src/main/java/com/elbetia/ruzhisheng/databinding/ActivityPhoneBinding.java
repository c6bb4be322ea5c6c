/*
 * Binds a PhoneXmlModel to the views of the activity_phone layout: type, color, size, description,
 * price and IMEI text, an image, a check box, a clickable image and a confirm button. Each
 * observable on the model is registered under its own local id. A change to one of them reaches
 * onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the marked model fields and writes
 * them to their views. The check box and the IMEI field also write back: their inverse listeners
 * copy user input into the model's checked and imei observables.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.app.ViewBindingAdapterKt;
import com.elbetia.ruzhisheng.module.home.xmlmodel.PhoneXmlModel;

public class ActivityPhoneBinding extends ViewDataBinding {
    /**
     * Both are null, so mapBindings gets no included layouts and no extra id table; it finds each
     * view by its binding tag, which the constructor then clears with setTag(null).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * color, size and type are public and each gets a click listener from the model; the private
     * mboundView fields are named after their index in the mapBindings array.
     */
    @NonNull
    public final TextView color;
    /**
     * Index 0 is the root LinearLayout passed to the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final CheckBox mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView type;
    /**
     * Null until setXmlmodel is called. Every read in executeBindings and in both inverse
     * listeners checks for null and falls back to null text, false or no listener.
     */
    @Nullable
    private PhoneXmlModel mXmlmodel;
    /**
     * Runs when the user toggles the check box. It copies isChecked into the model's checked
     * observable and does nothing if the model or that observable is null. If the value differs,
     * the set notifies back through onChangeXmlmodelChecked, which marks bit 0x80.
     */
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.checked.get()
            //         is xmlmodel.checked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            PhoneXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.checked
            ObservableBoolean xmlmodelChecked = null;
            // xmlmodel != null
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelChecked = xmlmodel.getChecked();

                // A model whose checked observable is null simply drops the user's change.
                if (xmlmodelChecked != null) {
                    xmlmodelChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the IMEI field's text changes. It copies the text as a String into the model's
     * imei observable and skips the write when the model or imei is null. A real change then comes
     * back through onChangeXmlmodelImei as bit 0x20.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.imei.get()
            //         is xmlmodel.imei.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            PhoneXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.imei
            android.databinding.ObservableField<java.lang.String> xmlmodelImei = null;
            // xmlmodel != null
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelImei = xmlmodel.getImei();

                // A null imei observable drops the typed text.
                if (xmlmodelImei != null) {
                    xmlmodelImei.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * One bit per source: 0x1 des, 0x2 the model itself, 0x4 price, 0x8 image, 0x10 color, 0x20
     * imei, 0x40 size, 0x80 checked, 0x100 type, 0x200 full refresh. It starts as -1 with all bits
     * set, and the constructor's invalidateAll narrows it to 0x200. Reads and writes happen inside
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of local observable ids, 0 through 8, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 9);
        // 11 views at indices 0 to 10: root, type, color, size, image, description, price, check
        // box, IMEI field, clickable image, confirm button.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.color = (TextView) bindings[2];
        this.color.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.size = (TextView) bindings[3];
        this.size.setTag(null);
        this.type = (TextView) bindings[1];
        this.type.setTag(null);
        // Ties the root view to this binding so it can be looked up again from the root.
        setRootTag(root);
        // Forces the first pass to fill every view and to attach the two inverse listeners, which
        // are attached only under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough because every mask in executeBindings includes it, so one pass
            // refreshes all views and listeners.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // new change bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the xmlmodel variable is known. A non-PhoneXmlModel value throws ClassCastException
        // at the cast, and any other id returns false with nothing changed.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((PhoneXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable PhoneXmlModel Xmlmodel) {
        // Moves local id 1 to the new model before it is stored, so changes on a model that was
        // replaced stop marking this binding.
        updateRegistration(1, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            // Bit 0x2 is in every read mask, so a new model, or null, re-reads all fields,
            // re-registers each observable and resets every view. The inverse listeners are not
            // attached again because they read mXmlmodel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public PhoneXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings or setXmlmodel.
        // Each case casts the source to its known type and sets that source's bit.
        switch (localFieldId) {
            case 0:
                return onChangeXmlmodelDes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeXmlmodel((com.elbetia.ruzhisheng.module.home.xmlmodel.PhoneXmlModel) object, fieldId);
            case 2:
                return onChangeXmlmodelPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeXmlmodelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeXmlmodelColor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeXmlmodelImei((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeXmlmodelSize((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeXmlmodelChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeXmlmodelType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids mark nothing and report no change.
        return false;
    }

    private boolean onChangeXmlmodelDes(android.databinding.ObservableField<java.lang.String> XmlmodelDes, int fieldId) {
        // Only field id 0 counts here; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodel(com.elbetia.ruzhisheng.module.home.xmlmodel.PhoneXmlModel Xmlmodel, int fieldId) {
        // A field-id-0 notice from the model sets 0x2, the same bit as a new model, so every field
        // is re-read on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelPrice(android.databinding.ObservableField<java.lang.String> XmlmodelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelImage(android.databinding.ObservableField<java.lang.String> XmlmodelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelColor(android.databinding.ObservableField<java.lang.String> XmlmodelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelImei(android.databinding.ObservableField<java.lang.String> XmlmodelImei, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelSize(android.databinding.ObservableField<java.lang.String> XmlmodelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelChecked(android.databinding.ObservableBoolean XmlmodelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelType(android.databinding.ObservableField<java.lang.String> XmlmodelType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbetia.ruzhisheng.module.home.xmlmodel.PhoneXmlModel xmlmodel = mXmlmodel;
        android.view.View.OnClickListener xmlmodelSizeClick = null;
        android.view.View.OnClickListener xmlmodelTypeClick = null;
        android.view.View.OnClickListener xmlmodelConfirmClick = null;
        android.view.View.OnClickListener xmlmodelColorClick = null;
        android.view.View.OnClickListener xmlmodelQuestionClick = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelDes = null;
        java.lang.String xmlmodelDesGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelPrice = null;
        java.lang.String xmlmodelPriceGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelImage = null;
        java.lang.String xmlmodelImageGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelColor = null;
        java.lang.String xmlmodelColorGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelImei = null;
        java.lang.String xmlmodelImeiGet = null;
        android.databinding.ObservableField<java.lang.String> xmlmodelSize = null;
        java.lang.String xmlmodelSizeGet = null;
        android.databinding.ObservableBoolean xmlmodelChecked = null;
        boolean xmlmodelCheckedGet = false;
        android.databinding.ObservableField<java.lang.String> xmlmodelType = null;
        java.lang.String xmlmodelTypeGet = null;

        // 0x3ff covers all ten bits. This block only reads model values; the view writes follow
        // after it.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is the field's own bit plus 0x2 (model replaced) and 0x200 (full refresh).
            // Example: a price change alone leaves dirtyFlags at 0x4. 0x206 & 0x4 is nonzero but
            // 0x203 & 0x4 is zero, so only price is re-read and only mboundView6 is written.
            if ((dirtyFlags & 0x203L) != 0) {


                // read xmlmodel.des
                xmlmodelDes = null;
                if (xmlmodel != null) {
                    // read xmlmodel.des
                    xmlmodelDes = xmlmodel.getDes();
                }
                // Moves id 0 to the current des observable, so a later des change sets 0x1 even if
                // the model handed out a different observable.
                updateRegistration(0, xmlmodelDes);


                // read xmlmodel.des.get()
                xmlmodelDesGet = null;
                if (xmlmodelDes != null) {
                    // read xmlmodel.des.get()
                    xmlmodelDesGet = xmlmodelDes.get();
                }


            }
            // Click listeners are plain values and are not observed. They change only with a new
            // model or a full refresh.
            if ((dirtyFlags & 0x202L) != 0) {


                if (xmlmodel != null) {
                    // read xmlmodel.typeClick
                    xmlmodelTypeClick = xmlmodel.getTypeClick();
                    // read xmlmodel.colorClick
                    xmlmodelColorClick = xmlmodel.getColorClick();
                    // read xmlmodel.sizeClick
                    xmlmodelSizeClick = xmlmodel.getSizeClick();
                    // read xmlmodel.confirmClick
                    xmlmodelConfirmClick = xmlmodel.getConfirmClick();
                    // read xmlmodel.questionClick
                    xmlmodelQuestionClick = xmlmodel.getQuestionClick();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {


                // read xmlmodel.price
                xmlmodelPrice = null;
                if (xmlmodel != null) {
                    // read xmlmodel.price
                    xmlmodelPrice = xmlmodel.getPrice();
                }
                // Id 2 follows the current price observable.
                updateRegistration(2, xmlmodelPrice);


                // read xmlmodel.price.get()
                xmlmodelPriceGet = null;
                if (xmlmodelPrice != null) {
                    // read xmlmodel.price.get()
                    xmlmodelPriceGet = xmlmodelPrice.get();
                }


            }
            if ((dirtyFlags & 0x20aL) != 0) {


                // read xmlmodel.image
                xmlmodelImage = null;
                if (xmlmodel != null) {
                    // read xmlmodel.image
                    xmlmodelImage = xmlmodel.getImage();
                }
                // Id 3 follows the current image observable.
                updateRegistration(3, xmlmodelImage);


                // read xmlmodel.image.get()
                xmlmodelImageGet = null;
                if (xmlmodelImage != null) {
                    // read xmlmodel.image.get()
                    xmlmodelImageGet = xmlmodelImage.get();
                }


            }
            if ((dirtyFlags & 0x212L) != 0) {


                // read xmlmodel.color
                xmlmodelColor = null;
                if (xmlmodel != null) {
                    // read xmlmodel.color
                    xmlmodelColor = xmlmodel.getColor();
                }
                // Id 4 follows the current color observable.
                updateRegistration(4, xmlmodelColor);


                // read xmlmodel.color.get()
                xmlmodelColorGet = null;
                if (xmlmodelColor != null) {
                    // read xmlmodel.color.get()
                    xmlmodelColorGet = xmlmodelColor.get();
                }


            }
            if ((dirtyFlags & 0x222L) != 0) {


                // read xmlmodel.imei
                xmlmodelImei = null;
                if (xmlmodel != null) {
                    // read xmlmodel.imei
                    xmlmodelImei = xmlmodel.getImei();
                }
                // Id 5 follows the current imei observable, which the IMEI field's inverse
                // listener also writes.
                updateRegistration(5, xmlmodelImei);


                // read xmlmodel.imei.get()
                xmlmodelImeiGet = null;
                if (xmlmodelImei != null) {
                    // read xmlmodel.imei.get()
                    xmlmodelImeiGet = xmlmodelImei.get();
                }


            }
            if ((dirtyFlags & 0x242L) != 0) {


                // read xmlmodel.size
                xmlmodelSize = null;
                if (xmlmodel != null) {
                    // read xmlmodel.size
                    xmlmodelSize = xmlmodel.getSize();
                }
                // Id 6 follows the current size observable.
                updateRegistration(6, xmlmodelSize);


                // read xmlmodel.size.get()
                xmlmodelSizeGet = null;
                if (xmlmodelSize != null) {
                    // read xmlmodel.size.get()
                    xmlmodelSizeGet = xmlmodelSize.get();
                }


            }
            if ((dirtyFlags & 0x282L) != 0) {


                // read xmlmodel.checked
                xmlmodelChecked = null;
                if (xmlmodel != null) {
                    // read xmlmodel.checked
                    xmlmodelChecked = xmlmodel.getChecked();
                }
                // Id 7 follows the current checked observable. If it or the model is null, the
                // check box is set to false below.
                updateRegistration(7, xmlmodelChecked);


                // read xmlmodel.checked.get()
                xmlmodelCheckedGet
                        = false;
                if (xmlmodelChecked != null) {
                    // read xmlmodel.checked.get()
                    xmlmodelCheckedGet = xmlmodelChecked.get();
                }


            }
            if ((dirtyFlags & 0x302L) != 0) {


                // read xmlmodel.type
                xmlmodelType = null;
                if (xmlmodel != null) {
                    // read xmlmodel.type
                    xmlmodelType = xmlmodel.getType();
                }
                // Id 8 follows the current type observable.
                updateRegistration(8, xmlmodelType);


                // read xmlmodel.type.get()
                xmlmodelTypeGet = null;
                if (xmlmodelType != null) {
                    // read xmlmodel.type.get()
                    xmlmodelTypeGet = xmlmodelType.get();
                }


            }
        }

        // With a null model all five views get a null click listener.
        if ((dirtyFlags & 0x202L) != 0) {

            this.color.setOnClickListener(xmlmodelColorClick);
            this.mboundView10.setOnClickListener(xmlmodelConfirmClick);
            this.mboundView9.setOnClickListener(xmlmodelQuestionClick);
            this.size.setOnClickListener(xmlmodelSizeClick);
            this.type.setOnClickListener(xmlmodelTypeClick);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.color, xmlmodelColorGet);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // The image string and a drawable converted from the transparent color resource are
            // passed to imageUri together with mboundView4.
            com.elbetia.ruzhisheng.app.ViewBindingAdapterKt.imageUri(this.mboundView4, xmlmodelImageGet,
                    android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView4, R.color.transparent)));
        }
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, xmlmodelDesGet);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, xmlmodelPriceGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7,
                    xmlmodelCheckedGet);
        }
        // Only a full refresh attaches the inverse listeners. The null callbacks mean no other
        // checked or text listener is added alongside them.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7,
                    (CompoundButton.OnCheckedChangeListener) null,
                    mboundView7androidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // Model-to-field direction of the IMEI two-way binding; typing goes the other way
            // through mboundView8androidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, xmlmodelImeiGet);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.size, xmlmodelSizeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.type, xmlmodelTypeGet);
        }
    }


    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is this class only while DataBindingUtil maps R.layout.activity_phone to it.
        return DataBindingUtil.<ActivityPhoneBinding>inflate(inflater, R.layout.activity_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.activity_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_phone_0. Any other tag, or none, throws
        // before a binding is created.
        if (!"layout/activity_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneBinding(bindingComponent, view);
    }
}

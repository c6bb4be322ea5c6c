/*
 * Binds a SuggestXmlModel to a feedback form: a TextView shows the model's number text, a Button
 * gets the submit listener, and an EditText is kept in sync with the model's suggest text in both
 * directions. Changes coming from the model set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then clears the bits and updates only the views those bits cover. Typing in the
 * EditText goes the other way through an InverseBindingListener that writes the text into the
 * model. Instances come from the static inflate and bind methods, which check the root view's
 * layout tag.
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
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.user.xmlmodel.SuggestXmlModel;

public class ActivitySuggestBinding extends ViewDataBinding {
    /**
     * It runs on each text change and copies the EditText's current text into the model's suggest
     * field. If the model or the field is null, the text is dropped. The write marks bit 4, so the
     * rebind sets the same text back, and setText leaves the EditText alone when the text has not
     * changed.
     */
    private InverseBindingListener suggestandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String suggestText = TextViewBindingAdapter.getTextString(ActivitySuggestBinding.this.suggest);

            // The model is read when the change happens rather than when the listener is made, so
            // the listener keeps working after setXmlmodel replaces the model.
            SuggestXmlModel xmlModel = ActivitySuggestBinding.this.mXmlmodel;

            if (xmlModel != null) {
                ObservableField<String> xmlModelSuggest = xmlModel.getSuggest();

                if (xmlModelSuggest != null) {
                    xmlModelSuggest.set(suggestText);
                }
            }
        }
    };
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    public final EditText suggest;
    /**
     * Bit 1 means the model reference changed, 2 the number field, 4 the suggest field, and 8 a
     * full refresh; the lock on this guards every access.
     */
    private long mDirtyFlags;
    @Nullable
    private SuggestXmlModel mXmlmodel;

    public ActivitySuggestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 for the model, 1 for its number field and 2 for its suggest field.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // There are 4 tagged views. The EditText has tag index 1, between the root at 0 and the
        // TextView at 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((Button) bindings[3]);
        this.mboundView3.setTag(null);
        this.suggest = ((EditText) bindings[1]);
        this.suggest.setTag(null);
        this.setRootTag(root);
        // This replaces the all-bits value set above with bit 8 alone and asks for the first
        // rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside every mask that executeBindings tests, so a full refresh updates all
            // views and also attaches the text watcher.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the xmlmodel id is handled; for any other id the method returns false.
        if (BR.xmlmodel == variableId) {

            this.setXmlmodel((SuggestXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable SuggestXmlModel Xmlmodel) {
        // The new model is registered in slot 0 before it is stored, so the old model's notices
        // stop reaching this binding.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public SuggestXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /**
     * The switch routes each notice by the slot it was registered in. A slot not listed here
     * returns false, which does not cause a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeXmlmodel((SuggestXmlModel) object, fieldId);
            case 1 :
                return this.onChangeXmlmodelNumber((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeXmlmodelSuggest((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeXmlmodel(SuggestXmlModel Xmlmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelNumber(ObservableField<String> Xmlmodel_number, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelSuggest(ObservableField<String> Xmlmodel_suggest, int fieldId) {
        // A notice with fieldId 0 means the whole suggest field was set; this includes the writes
        // made by the inverse listener above.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together, so a change that arrives after this point
            // is handled by the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener xmlmodelSubmitClickAndroidViewViewOnClickListenerNull = null;
        String xmlmodelNumberGet0 = null;
        SuggestXmlModel xmlmodel = this.mXmlmodel;
        String xmlmodelSuggestGet1 = null;
        ObservableField<String> xmlmodelNumber2 = null;
        ObservableField<String> xmlmodelSuggest3 = null;
        if ((dirtyFlags & 0xf) != 0) {
            // 0xb means the model, the number field or a full refresh is dirty. Re-registering
            // slot 1 follows whatever number field the current model holds.
            if ((dirtyFlags & 0xb) != 0) {
                if (xmlmodel != null) {
                    xmlmodelNumber2 = xmlmodel.getNumber();
                }
                this.updateRegistration(1, xmlmodelNumber2);
                if (xmlmodelNumber2 != null) {
                    xmlmodelNumberGet0 = xmlmodelNumber2.get();
                }
            }
            // 0xd covers the suggest field. For example, typing sets only bit 4; 4 & 0xd is
            // non-zero but 4 & 0xb and 4 & 0x9 are zero, so only the EditText is touched.
            if ((dirtyFlags & 0xd) != 0) {
                if (xmlmodel != null) {
                    xmlmodelSuggest3 = xmlmodel.getSuggest();
                }
                this.updateRegistration(2, xmlmodelSuggest3);
                if (xmlmodelSuggest3 != null) {
                    xmlmodelSuggestGet1 = xmlmodelSuggest3.get();
                }
            }
            // 0x9 is true only when the model or everything changed, because the submit listener
            // depends only on the model reference.
            if ((dirtyFlags & 0x9) != 0) {
                if (xmlmodel != null) {
                    xmlmodelSubmitClickAndroidViewViewOnClickListenerNull = xmlmodel.getSubmitClick();
                }
            }
        }
        if ((dirtyFlags & 0xb) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelNumberGet0);
        }
        if ((dirtyFlags & 0x9) != 0) {
            mboundView3.setOnClickListener(xmlmodelSubmitClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.suggest, xmlmodelSuggestGet1);
        }
        // Only the full-refresh bit attaches the watcher, so this happens on the first pass and
        // after invalidateAll, but not when only the model is replaced.
        if ((dirtyFlags & 0x8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.suggest, (TextViewBindingAdapter.BeforeTextChanged) (null), (TextViewBindingAdapter.OnTextChanged) (null), (TextViewBindingAdapter.AfterTextChanged) (null), suggestandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivitySuggestBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching it to root if
        // asked.
        return DataBindingUtil.<ActivitySuggestBinding>inflate(inflater, R.layout.activity_suggest, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivitySuggestBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind.
        return ActivitySuggestBinding.bind(inflater.inflate(R.layout.activity_suggest, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySuggestBinding bind(@NonNull View view) {
        return ActivitySuggestBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_suggest_0".equals(view.getTag())) {
            throw (new RuntimeException(("view tag isn\'t correct on view:" + view.getTag())));
        }
        return new ActivitySuggestBinding(bindingComponent, view);
    }
}

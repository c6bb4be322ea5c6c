/*
 * Shows a TestXmlModel's first and last name in two TextViews under a root LinearLayout. Setting
 * the model or setting either name field marks bits in mDirtyFlags, and executeBindings then
 * refreshes only the TextView whose source changed. Bit 1 is the model, 2 the first name, 4 the
 * last name and 8 a full refresh. The static inflate and bind methods build an instance and check
 * the root view's layout tag.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.user.xmlmodel.TestXmlModel;

public class ActivityTestBinding extends ViewDataBinding {
    /**
     * Both are null, so the three views are found through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Every read and write of these bits is made while holding the lock on this.
     */
    private long mDirtyFlags;
    @Nullable
    private TestXmlModel mXmlmodel;

    public ActivityTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are watched through updateRegistration: 0 is the model, 1 the first-name field
        // and 2 the last-name field.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // 3 is the view count: the root at index 0 and the two TextViews at indexes 1 and 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        // The binding is stored on the root view so DataBindingUtil can find it from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 passes both masks used in executeBindings, 0xb and 0xd, so both TextViews are
            // rewritten.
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.xmlmodel == variableId) {

            this.setXmlmodel((TestXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable TestXmlModel Xmlmodel) {
        // Slot 0 switches to the new model before the field is stored, so only the current model
        // can mark the binding dirty.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public TestXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /**
     * The slot number picks the handler; an unknown slot returns false, so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeXmlmodel((TestXmlModel) object, fieldId);
            case 1 :
                return this.onChangeXmlmodelFirstName((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeXmlmodelLastName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeXmlmodel(TestXmlModel Xmlmodel, int fieldId) {
        // Only a whole-object notice with fieldId 0 marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelFirstName(ObservableField<String> Xmlmodel_firstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelLastName(ObservableField<String> Xmlmodel_lastName, int fieldId) {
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
            // Clearing the flags in the same locked step as reading them keeps a change that
            // arrives during this pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String xmlmodelFirstNameGet0 = null;
        String xmlmodelLastNameGet1 = null;
        TestXmlModel xmlmodel = this.mXmlmodel;
        ObservableField<String> xmlmodelFirstName2 = null;
        ObservableField<String> xmlmodelLastName3 = null;
        if ((dirtyFlags & 0xf) != 0) {
            // 0xb means the model, the first-name field or everything changed. For example, flags
            // of 2 pass this mask but not 0xd, so only the first TextView is updated.
            if ((dirtyFlags & 0xb) != 0) {
                if (xmlmodel != null) {
                    xmlmodelFirstName2 = xmlmodel.getFirstName();
                }
                // Registering the current first-name field (or null) in slot 1 moves the watch
                // away from a field that belonged to an earlier model.
                this.updateRegistration(1, xmlmodelFirstName2);
                if (xmlmodelFirstName2 != null) {
                    xmlmodelFirstNameGet0 = xmlmodelFirstName2.get();
                }
            }
            // 0xd covers the model, the last-name field or a full refresh; slot 2 is re-registered
            // in the same way.
            if ((dirtyFlags & 0xd) != 0) {
                if (xmlmodel != null) {
                    xmlmodelLastName3 = xmlmodel.getLastName();
                }
                this.updateRegistration(2, xmlmodelLastName3);
                if (xmlmodelLastName3 != null) {
                    xmlmodelLastNameGet1 = xmlmodelLastName3.get();
                }
            }
        }
        if ((dirtyFlags & 0xb) != 0) {
            // With a null model or a null field, a null string is passed to setText.
            TextViewBindingAdapter.setText(this.mboundView1, xmlmodelFirstNameGet0);
        }
        if ((dirtyFlags & 0xd) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelLastNameGet1);
        }
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityTestBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it.
        return DataBindingUtil.<ActivityTestBinding>inflate(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityTestBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then bind checks its tag.
        return ActivityTestBinding.bind(inflater.inflate(R.layout.activity_test, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        return ActivityTestBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A RuntimeException is thrown if the view does not carry this layout's tag.
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw (new RuntimeException(("view tag isn\'t correct on view:" + view.getTag())));
        }
        return new ActivityTestBinding(bindingComponent, view);
    }
}

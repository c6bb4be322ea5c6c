/*
 * Binds a SettingXmlModel to a settings screen: one TextView shows the model's version string, six
 * TextViews get the model's click listeners, and two of those are shown or hidden by the model's
 * login flag. Replacing the model, or a change in its version or login field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits and updates
 * only the views those bits cover. The static inflate and bind methods create instances, and each
 * one checks that the root view carries this layout's tag.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.user.xmlmodel.SettingXmlModel;

public class ActivitySettingBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds all eight bound views by
     * their tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Bit 1 means the model reference changed, 2 the version field, 4 the login flag, and 8 a full
     * refresh; every read and write happens while holding the lock on this.
     */
    private long mDirtyFlags;
    @Nullable
    private SettingXmlModel mXmlmodel;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots passed to updateRegistration: slot 0 is the model,
        // slot 1 its version field and slot 2 its login flag.
        super(bindingComponent, root, 3);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // value with 8.
        this.mDirtyFlags = -1;
        // 8 is the view count: index 0 is the root LinearLayout and indexes 1 to 7 are the
        // TextViews, numbered the same way as the layout's binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Each tag is cleared once its view has been mapped, so the binding tags do not stay on
        // the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        // This stores the binding on the root view so that DataBindingUtil can look it up from
        // that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask tested in executeBindings (0x9, 0xb and 0xd), so the
            // next pass rewrites every view no matter what else was dirty.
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
        // Only the xmlmodel variable is accepted. Any other id returns false and leaves the
        // binding unchanged, and a value of the wrong type fails at the cast.
        if (BR.xmlmodel == variableId) {

            this.setXmlmodel((SettingXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable SettingXmlModel Xmlmodel) {
        // Slot 0 is re-registered before the field is stored, so change notices now come from the
        // new model and the old model no longer triggers rebinds.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            // Bit 1 lies inside all three masks, so a new model causes the listeners, the version
            // text and the visibility to be read again.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public SettingXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Returning true tells the base
     * class that something became dirty and a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeXmlmodel((SettingXmlModel) object, fieldId);
            case 1 :
                return this.onChangeXmlmodelVersion((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeXmlmodelIsLogin((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeXmlmodel(SettingXmlModel Xmlmodel, int fieldId) {
        // A fieldId of 0 is the whole-object notice; any other property id sent by the model is
        // ignored and does not cause a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelVersion(ObservableField<String> Xmlmodel_version, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelIsLogin(ObservableBoolean Xmlmodel_isLogin, int fieldId) {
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
            // Taking a snapshot and clearing the flags under the lock means any change that
            // arrives during this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int xmlmodelIsLoginInt0 = 0;
        String xmlmodelVersionGet1 = null;
        SettingXmlModel xmlmodel = this.mXmlmodel;
        ObservableBoolean xmlmodelIsLogin2 = null;
        View.OnClickListener xmlmodelModifyPasswordClickAndroidViewViewOnClickListenerNull = null;
        View.OnClickListener xmlmodelSuggestClickAndroidViewViewOnClickListenerNull = null;
        View.OnClickListener xmlmodelCheckVersionClickAndroidViewViewOnClickListenerNull = null;
        View.OnClickListener xmlmodelExistClick8 = null;
        View.OnClickListener xmlmodelQuestionClickAndroidViewViewOnClickListenerNull = null;
        View.OnClickListener xmlmodelAboutClickAndroidViewViewOnClickListenerNull = null;
        ObservableField<String> xmlmodelVersion0 = null;
        boolean xmlmodelIsLoginGetInt3 = false;
        if ((dirtyFlags & 0xf) != 0) {
            // 0x9 covers the model bit and the full-refresh bit. The listeners depend only on
            // which model is set, so a change to the version or login field alone skips them.
            if ((dirtyFlags & 0x9) != 0) {
                if (xmlmodel != null) {
                    xmlmodelModifyPasswordClickAndroidViewViewOnClickListenerNull = xmlmodel.getModifyPasswordClick();
                    xmlmodelSuggestClickAndroidViewViewOnClickListenerNull = xmlmodel.getSuggestClick();
                    xmlmodelCheckVersionClickAndroidViewViewOnClickListenerNull = xmlmodel.getCheckVersionClick();
                    xmlmodelExistClick8 = xmlmodel.getExistClick();
                    xmlmodelQuestionClickAndroidViewViewOnClickListenerNull = xmlmodel.getQuestionClick();
                    xmlmodelAboutClickAndroidViewViewOnClickListenerNull = xmlmodel.getAboutClick();
                }
            }
            // 0xb adds the version bit. For example, after only the version is set the flags are
            // 2; 2 & 0xb is non-zero, so the text is updated, while 2 & 0x9 is zero, so the
            // listeners are left as they are.
            if ((dirtyFlags & 0xb) != 0) {
                if (xmlmodel != null) {
                    xmlmodelVersion0 = xmlmodel.getVersion();
                }
                // Registering the version field currently on the model (or null) in slot 1 means a
                // field from a replaced model stops marking this binding dirty.
                this.updateRegistration(1, xmlmodelVersion0);
                if (xmlmodelVersion0 != null) {
                    xmlmodelVersionGet1 = xmlmodelVersion0.get();
                }
            }
            if ((dirtyFlags & 0xd) != 0) {
                if (xmlmodel != null) {
                    // 0xd adds the login bit, so the visibility is worked out again when the
                    // model, the login flag, or everything changes.
                    xmlmodelIsLogin2 = xmlmodel.isLogin();
                }
                this.updateRegistration(2, xmlmodelIsLogin2);
                if (xmlmodelIsLogin2 != null) {
                    xmlmodelIsLoginGetInt3 = xmlmodelIsLogin2.get();
                }
                if ((dirtyFlags & 0xd) != 0) {
                    if (xmlmodelIsLoginGetInt3) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // The views are visible only when the flag is true. A false flag, a null model or
                // a null flag all leave the default false, which gives GONE.
                xmlmodelIsLoginInt0 = xmlmodelIsLoginGetInt3 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xb) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, xmlmodelVersionGet1);
        }
        if ((dirtyFlags & 0x9) != 0) {
            // When the model is null, each listener is still null at this point, so clicks on
            // these views are cleared.
            mboundView2.setOnClickListener(xmlmodelCheckVersionClickAndroidViewViewOnClickListenerNull);
            mboundView3.setOnClickListener(xmlmodelModifyPasswordClickAndroidViewViewOnClickListenerNull);
            mboundView4.setOnClickListener(xmlmodelQuestionClickAndroidViewViewOnClickListenerNull);
            mboundView5.setOnClickListener(xmlmodelAboutClickAndroidViewViewOnClickListenerNull);
            mboundView6.setOnClickListener(xmlmodelSuggestClickAndroidViewViewOnClickListenerNull);
            mboundView7.setOnClickListener(xmlmodelExistClick8);
        }
        if ((dirtyFlags & 0xd) != 0) {
            // Only the views at index 3 and index 7 follow the login flag; the other TextViews are
            // always shown.
            mboundView3.setVisibility(xmlmodelIsLoginInt0);
            mboundView7.setVisibility(xmlmodelIsLoginInt0);
        }
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivitySettingBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching the result
        // to root if attachToRoot is true.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then handed to bind, which checks its tag.
        return ActivitySettingBinding.bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return ActivitySettingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // If the view was not inflated from this layout, a RuntimeException is thrown before any
        // view casting is done.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw (new RuntimeException(("view tag isn\'t correct on view:" + view.getTag())));
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}

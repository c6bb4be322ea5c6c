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
import com.elbetia.ruzhisheng.module.home.xmlmodel.UserXmlModel;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Binds fragment_user to a UserXmlModel through four listener slots: 0 model, 1 name, 2 phone,
 * 3 isLogin (the phone shows only when logged in). The grid is exposed by id.
 */
public class FragmentUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final SuperRecyclerView recyclerView;
    @Nullable
    private UserXmlModel mXmlmodel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (SuperRecyclerView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 marks a full rebind; bits 0-3 follow the slots.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((UserXmlModel)variable);
            return true;
        }
        return false;
    }

    public void setXmlmodel(@Nullable UserXmlModel Xmlmodel) {
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public UserXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserXmlModel Xmlmodel = this.mXmlmodel;
        boolean model = (dirtyFlags & 17L) != 0L;
        if (model) {
            this.mboundView1.setOnClickListener(Xmlmodel != null ? Xmlmodel.getNameClick() : null);
        }
        if (model || (dirtyFlags & 2L) != 0L) {
            ObservableField<String> name = Xmlmodel != null ? Xmlmodel.getName() : null;
            this.updateRegistration(1, name);
            TextViewBindingAdapter.setText(this.mboundView2, name != null ? name.get() : null);
        }
        if (model || (dirtyFlags & 4L) != 0L) {
            ObservableField<String> phone = Xmlmodel != null ? Xmlmodel.getPhone() : null;
            this.updateRegistration(2, phone);
            TextViewBindingAdapter.setText(this.mboundView3, phone != null ? phone.get() : null);
        }
        if (model || (dirtyFlags & 8L) != 0L) {
            ObservableBoolean isLogin = Xmlmodel != null ? Xmlmodel.isLogin() : null;
            this.updateRegistration(3, isLogin);
            this.mboundView3.setVisibility(isLogin != null && isLogin.get() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentUserBinding(bindingComponent, view);
        }
    }
}

/*
 * Data binding for the home fragment. setXmlmodel observes a HomeJHXmlModel in slot 0, and each
 * pass registers slots 1 to 6 on its six ObservableFields and writes their strings into six
 * TextViews. It also copies three click listeners onto the second TextView and the two Buttons.
 * The ViewPager is found by id for callers to fill. mDirtyFlags is shared between change callbacks
 * and executeBindings, and is copied and cleared under a lock, so a change only refreshes its own
 * TextView.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.home.xmlmodel.HomeJHXmlModel;

/**
 * Binds fragment_home to a HomeJHXmlModel through seven listener slots: 0 model, 1 type, 2 typeDes,
 * 3 price, 4 price1, 5 price2, 6 price3. The banner pager is exposed by id.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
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
    private final Button mboundView7;
    @NonNull
    private final Button mboundView8;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    private HomeJHXmlModel mXmlmodel;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ViewPager goes to binding index 9, after the root and the eight tagged views at 1 to
        // 8.
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven listener slots: the model plus its six text fields.
        super(bindingComponent, root, 7);
        // Ten binding slots: indexes 0 to 8 for tagged views and 9 for the pager.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button)bindings[8];
        this.mboundView8.setTag(null);
        this.viewpager = (ViewPager)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 7 marks a full rebind; bits 0-6 follow the slots.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the xmlmodel id is handled; others return false.
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((HomeJHXmlModel)variable);
            return true;
        }
        return false;
    }

    public void setXmlmodel(@Nullable HomeJHXmlModel Xmlmodel) {
        // Moves slot 0 from the previous model to this one, or only detaches it when given null.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Bit 1 makes model true in executeBindings, so every text and click is refreshed.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public HomeJHXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot is the model or one of its ObservableFields; a change marks that slot's bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized(this) {
            // For example, a change in price2 arrives in slot 5 and sets 1 << 5 = 32.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers before reading, so the slot's listener always follows the field the current model
     * returns. A null field unregisters the slot and yields null text.
     */
    private String text(int slot, ObservableField<String> field) {
        this.updateRegistration(slot, field);
        return field != null ? field.get() : null;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeJHXmlModel Xmlmodel = this.mXmlmodel;
        // 129 is 128 | 1: a full rebind or a new model. In that case every text line runs and
        // re-registers its slot. For example, if only price1 changes, dirtyFlags is 16: model is
        // false and only the fourth TextView is set, through text(4, ...).
        boolean model = (dirtyFlags & 129L) != 0L;
        if (model) {
            // The same TextView also shows typeDes below; with no model all three listeners are
            // cleared.
            this.mboundView2.setOnClickListener(Xmlmodel != null ? Xmlmodel.getModifyClick() : null);
            this.mboundView7.setOnClickListener(Xmlmodel != null ? Xmlmodel.getLoanClick() : null);
            this.mboundView8.setOnClickListener(Xmlmodel != null ? Xmlmodel.getSaleClick() : null);
        }
        if (model || (dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text(1, Xmlmodel != null ? Xmlmodel.getType() : null));
        }
        if (model || (dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, text(2, Xmlmodel != null ? Xmlmodel.getTypeDes() : null));
        }
        if (model || (dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, text(3, Xmlmodel != null ? Xmlmodel.getPrice() : null));
        }
        if (model || (dirtyFlags & 16L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, text(4, Xmlmodel != null ? Xmlmodel.getPrice1() : null));
        }
        if (model || (dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, text(5, Xmlmodel != null ? Xmlmodel.getPrice2() : null));
        }
        if (model || (dirtyFlags & 64L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, text(6, Xmlmodel != null ? Xmlmodel.getPrice3() : null));
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and component are forwarded to DataBindingUtil; the three-argument form uses
        // the default component.
        return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the fragment_home tag, including one with a null tag, is rejected with an
        // exception.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentHomeBinding(bindingComponent, view);
        }
    }
}

/*
 * Connects the borrow-detail layout to one BorrowDetailXmlModel and keeps its views in step with
 * the model's observable fields. setXmlmodel registers the model, marks it dirty and asks for a
 * rebind. Each registered field that reports a change sets its own bit through onFieldChange.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views whose
 * bits are set. Dirty bits and registration slots share numbers, so a change in slot n sets bit 1
 * << n; bit 11 lies past every slot and stands for a full rebind.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowDetailXmlModel;

/**
 * Binds activity_borrow_detail to a BorrowDetailXmlModel. Slot 0 is the model; slots 1-9 are its
 * texts money, date, borrowMoney, accountAmount, borrowDeadline, interestMoney, serviceCharge,
 * wyqzj and lateFee, shown by the text views binding_1..9; slot 10 is isRepayed, which hides the
 * pay button. binding_10 (the late-fee row) takes lateFeeClick, binding_11 (the button) borrowClick.
 */
public class ActivityBorrowDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * texts[i] shows the field in slot i + 1, so the array index is one less than its slot and
     * dirty bit.
     */
    @NonNull
    private final TextView[] texts = new TextView[9];
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final Button mboundView11;
    @Nullable
    private BorrowDetailXmlModel mXmlmodel;

    public ActivityBorrowDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven observable slots: 0 for the model, 1-9 for its texts, 10 for isRepayed.
        super(bindingComponent, root, 11);
        // Twelve views: the root at index 0, the nine text views at 1-9, the late-fee row at 10
        // and the button at 11.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < texts.length; i++) {
            this.texts[i] = (TextView) bindings[i + 1];
            this.texts[i].setTag(null);
        }
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.setRootTag(root);
        // Queues a first full bind, so the views are filled (or blanked when no model is set)
        // before any setter runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 11 alone rebinds everything.
            this.mDirtyFlags = 1L << 11;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((BorrowDetailXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable BorrowDetailXmlModel Xmlmodel) {
        // Registers the new model in slot 0 in place of the previous one, so a whole-object change
        // of the model sets bit 0 and reruns every binding.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public BorrowDetailXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /** Each slot's whole-object change (fieldId 0) dirties that slot's bit. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id leaves the flags untouched and reports no change; a whole-object
        // change of serviceCharge in slot 7 sets bit 1 << 7 = 0x80.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // the rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BorrowDetailXmlModel Xmlmodel = this.mXmlmodel;
        // A model change (bit 0) or a full rebind (bit 11) re-reads every slot.
        long all = 1L | 1L << 11;
        // With no model the array holds nine nulls, so each text view gets null text and slots 1-9
        // are unregistered.
        ObservableField[] fields = new ObservableField[9];
        if (Xmlmodel != null) {
            fields = new ObservableField[]{Xmlmodel.getMoney(), Xmlmodel.getDate(), Xmlmodel.getBorrowMoney(),
                    Xmlmodel.getAccountAmount(), Xmlmodel.getBorrowDeadline(), Xmlmodel.getInterestMoney(),
                    Xmlmodel.getServiceCharge(), Xmlmodel.getWyqzj(), Xmlmodel.getLateFee()};
        }
        for (int i = 0; i < fields.length; i++) {
            // Example: with only serviceCharge changed, dirtyFlags is 0x80; at i = 6 the mask is
            // 0x801 | 0x80, so texts[6] alone is re-registered and rewritten.
            if ((dirtyFlags & (all | 1L << (i + 1))) != 0L) {
                // Registration comes before the read, so later changes of the field now shown are
                // the ones heard.
                this.updateRegistration(i + 1, fields[i]);
                TextViewBindingAdapter.setText(this.texts[i], fields[i] == null ? null : (String) fields[i].get());
            }
        }
        if ((dirtyFlags & (all | 1L << 10)) != 0L) {
            ObservableBoolean isRepayed = Xmlmodel == null ? null : Xmlmodel.isRepayed();
            this.updateRegistration(10, isRepayed);
            // The button hides only when isRepayed exists and is true; a missing model or field
            // leaves it visible.
            this.mboundView11.setVisibility(isRepayed != null && isRepayed.get() ? View.GONE : View.VISIBLE);
        }
        // Both listeners depend only on the model object, so only bit 0 or bit 11 replaces them;
        // with no model both clicks are cleared.
        if ((dirtyFlags & all) != 0L) {
            this.mboundView10.setOnClickListener(Xmlmodel == null ? null : Xmlmodel.getLateFeeClick());
            this.mboundView11.setOnClickListener(Xmlmodel == null ? null : Xmlmodel.getBorrowClick());
        }
    }

    @NonNull
    public static ActivityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBorrowDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_borrow_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBorrowDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBorrowDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_borrow_detail carries this tag; any other view fails
        // here before the constructor casts its children.
        if (!"layout/activity_borrow_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowDetailBinding(bindingComponent, view);
    }
}

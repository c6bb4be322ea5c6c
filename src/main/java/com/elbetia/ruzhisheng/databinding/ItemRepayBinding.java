/*
 * Binds one repayment list row: a FrameLayout holding a clickable LinearLayout and three TextViews
 * showing the repay amount, timer and status text. The status TextView is also coloured from an
 * observable int. The model is observed in slot 0 and its repay, status colour, status and timer
 * fields in slots 1 to 4, and each change sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the values whose masks
 * match and writes them to the views. The item click listener is not observed, so it is refreshed
 * only when the model itself changes or everything is invalidated.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.home.xmlmodel.RepayItemXmlModel;

public class ItemRepayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll narrows this to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private RepayItemXmlModel mXmlmodel;

    public ItemRepayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observation slots, one per case in onFieldChange.
        super(bindingComponent, root, 5);
        // Views come back indexed by binding position: 0 is the FrameLayout root, 1 the clickable
        // LinearLayout, and 2 to 4 the TextViews.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Forces a complete first pass so every view, the click listener included, is set even
        // before a model is supplied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 32 alone is enough, because bit 32 is part of every mask executeBindings
            // tests.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than xmlmodel returns false, telling the caller the variable was not
        // applied.
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((RepayItemXmlModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setXmlmodel(@Nullable RepayItemXmlModel Xmlmodel) {
        // Slot 0 now watches the new model instead of the previous one. Bit 1 appears in every
        // mask, so the next pass re-reads and re-registers all four fields and the click listener.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public RepayItemXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /**
     * Each case casts to the type registered in that slot; slot 2 is the only ObservableInt.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeXmlmodel((RepayItemXmlModel)object, fieldId);
            case 1:
                return this.onChangeXmlmodelRepay((ObservableField)object, fieldId);
            case 2:
                return this.onChangeXmlmodelStatusColor((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeXmlmodelStatus((ObservableField)object, fieldId);
            case 4:
                return this.onChangeXmlmodelTimer((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeXmlmodel(RepayItemXmlModel Xmlmodel, int fieldId) {
        // Only a whole-object change, reported with field id 0, marks the model dirty. Other
        // property ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Like the other field handlers, only a whole-value change (field id 0) sets its bit; here bit
     * 2, which refreshes mboundView2.
     */
    private boolean onChangeXmlmodelRepay(ObservableField<String> repay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 drives only setTextColor on mboundView4; the status text itself is left alone.
     */
    private boolean onChangeXmlmodelStatusColor(ObservableInt statusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeXmlmodelStatus(ObservableField<String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16 refreshes only mboundView3, the timer text.
     */
    private boolean onChangeXmlmodelTimer(ObservableField<String> timer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        // Dirty bits: 1 model, 2 repay, 4 status color, 8 status, 16 timer, 32 full rebind.
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and zeroing under the lock lets changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RepayItemXmlModel Xmlmodel = this.mXmlmodel;
        View.OnClickListener xmlmodelItemClick = null;
        String repayGet = null;
        String statusGet = null;
        // Stays 0 when the model or its colour field is null, and setTextColor(0) then paints the
        // status text fully transparent.
        int statusColorGet = 0;
        String timerGet = null;
        // 63 spans all six bits, so any pending change enters the read block.
        if ((dirtyFlags & 63L) != 0L) {
            // 33 is 32 + 1, so the listener is read only on a full rebind or a new model, since no
            // slot observes it. With a null model it stays null and the row's click listener is
            // removed.
            if ((dirtyFlags & 33L) != 0L && Xmlmodel != null) {
                xmlmodelItemClick = Xmlmodel.getItemClick();
            }

            // 35 = 32 + 2 repay + 1.
            if ((dirtyFlags & 35L) != 0L) {
                ObservableField repay = null;
                if (Xmlmodel != null) {
                    repay = Xmlmodel.getRepay();
                }

                // Slot 1 follows the current model's repay field. If the field or model is null,
                // the registration is cleared and repayGet stays null.
                this.updateRegistration(1, repay);
                if (repay != null) {
                    repayGet = (String)repay.get();
                }
            }

            // 37 is 32 + 4 + 1. A colour-only change gives flags 4: 4 & 37 is 4, so the colour is
            // re-read, while 4 & 41 is 0, so the status text keeps its value.
            if ((dirtyFlags & 37L) != 0L) {
                ObservableInt statusColor = null;
                if (Xmlmodel != null) {
                    statusColor = Xmlmodel.getStatusColor();
                }

                this.updateRegistration(2, statusColor);
                if (statusColor != null) {
                    statusColorGet = statusColor.get();
                }
            }

            // 41 is 32 + 8 + 1, the status text's mask, which is reused when writing mboundView4's
            // text.
            if ((dirtyFlags & 41L) != 0L) {
                ObservableField status = null;
                if (Xmlmodel != null) {
                    status = Xmlmodel.getStatus();
                }

                this.updateRegistration(3, status);
                if (status != null) {
                    statusGet = (String)status.get();
                }
            }

            // 49 is 32 + 16 + 1, the timer's mask, which is also used to write mboundView3.
            if ((dirtyFlags & 49L) != 0L) {
                ObservableField timer = null;
                if (Xmlmodel != null) {
                    timer = Xmlmodel.getTimer();
                }

                this.updateRegistration(4, timer);
                if (timer != null) {
                    timerGet = (String)timer.get();
                }
            }
        }

        // Writes happen under the same masks as the reads, so a value that was not re-read is
        // never written as its null or 0 default.
        if ((dirtyFlags & 33L) != 0L) {
            this.mboundView1.setOnClickListener(xmlmodelItemClick);
        }

        if ((dirtyFlags & 35L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, repayGet);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, timerGet);
        }

        // mboundView4 gets its text and its colour under separate masks, so a status change and a
        // colour change update independently.
        if ((dirtyFlags & 41L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, statusGet);
        }

        if ((dirtyFlags & 37L) != 0L) {
            this.mboundView4.setTextColor(statusColorGet);
        }

    }

    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets DataBindingUtil inflate item_repay,
        // attaching to root only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRepayBinding)DataBindingUtil.inflate(inflater, R.layout.item_repay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_repay, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRepayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRepayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_repay_0 is accepted. Any other tag, or none, throws
        // before any field is cast from the wrong layout.
        if (!"layout/item_repay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemRepayBinding(bindingComponent, view);
        }
    }
}

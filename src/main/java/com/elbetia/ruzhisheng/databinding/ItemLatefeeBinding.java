/*
 * Binds one late-fee list row: a FrameLayout root holding three TextViews that show the model's
 * type, timer and amount strings. Setting the model, or a change in any of its three observable
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and refreshes only the TextViews whose bits are set.
 * Observation slots 0 to 3 pair with onFieldChange's cases: the model is in slot 0, and its timer,
 * amount and type fields are in slots 1, 2 and 3. The static inflate and bind methods build the
 * instance from the item_latefee layout.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draroro.BR;
import com.elbetia.ruzhisheng.R;
import com.elbetia.ruzhisheng.module.borrow.xmlmodel.BorrowLateFeeXmlModel;

public class ItemLatefeeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with the
     * full-rebind bit before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private BorrowLateFeeXmlModel mXmlmodel;

    public ItemLatefeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observation slots, matching onFieldChange's local ids 0 to 3.
        super(bindingComponent, root, 4);
        // mapBindings collects the tagged views into an array indexed by binding position. Each
        // tag is then cleared so the views carry no leftover binding markers, and setRootTag ties
        // the root back to this binding.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three TextViews, even if
        // no model is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any finer bits, which is enough because the
            // full-rebind bit alone is in every mask executeBindings tests.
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
        boolean variableSet = true;
        // Only the xmlmodel variable is known here. Any other id returns false so the caller can
        // tell the variable was not applied.
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((BorrowLateFeeXmlModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setXmlmodel(@Nullable BorrowLateFeeXmlModel Xmlmodel) {
        // Registers the new model in slot 0, which stops observing whatever object held that slot
        // before. The model's fields are re-registered later in executeBindings, because bit 1 is
        // in every field mask.
        this.updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public BorrowLateFeeXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /**
     * Routes a change from an observed object by the slot it was registered in. Returning true
     * marks the binding dirty so a rebind is scheduled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeXmlmodel((BorrowLateFeeXmlModel)object, fieldId);
            case 1:
                return this.onChangeXmlmodelTimer((ObservableField)object, fieldId);
            case 2:
                return this.onChangeXmlmodelAmount((ObservableField)object, fieldId);
            case 3:
                return this.onChangeXmlmodelType((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeXmlmodel(BorrowLateFeeXmlModel Xmlmodel, int fieldId) {
        // Only a change reported with field id 0, meaning the whole object, marks the model dirty.
        // A change to a single named property returns false and schedules nothing.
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
     * Same rule as onChangeXmlmodel, but it sets bit 2, so only the timer TextView is refreshed.
     */
    private boolean onChangeXmlmodelTimer(ObservableField<String> timer, int fieldId) {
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
     * Bit 4 leads to re-reading the amount and rewriting mboundView3 alone.
     */
    private boolean onChangeXmlmodelAmount(ObservableField<String> amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 leads to re-reading the type and rewriting mboundView1 alone.
     */
    private boolean onChangeXmlmodelType(ObservableField<String> type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        // Dirty bits: 1 model, 2 timer, 4 amount, 8 type, 16 full rebind.
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while
            // binding runs sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BorrowLateFeeXmlModel Xmlmodel = this.mXmlmodel;
        String xmlmodelTimerGet = null;
        String xmlmodelAmountGet = null;
        String typeGet = null;
        // 31 covers every bit, so this block runs whenever anything is pending.
        if ((dirtyFlags & 31L) != 0L) {
            ObservableField timer;
            // 19 is 16 + 2 + 1, so the timer is re-read on a full rebind, a new model or a timer
            // change. A timer-only change gives flags 2, which passes this test but fails 21 and
            // 25, so only mboundView2 is rewritten.
            if ((dirtyFlags & 19L) != 0L) {
                timer = null;
                if (Xmlmodel != null) {
                    timer = Xmlmodel.getTimer();
                }

                // Re-registering in slot 1 moves observation to the current model's timer field,
                // or clears it when the model or the field is null; in that case the text stays
                // null.
                this.updateRegistration(1, timer);
                if (timer != null) {
                    xmlmodelTimerGet = (String)timer.get();
                }
            }

            if ((dirtyFlags & 21L) != 0L) {
                ObservableField<String> amount = null;
                if (Xmlmodel != null) {
                    amount = Xmlmodel.getAmount();
                }

                this.updateRegistration(2, amount);
                if (amount != null) {
                    xmlmodelAmountGet = amount.get();
                }
            }

            if ((dirtyFlags & 25L) != 0L) {
                ObservableField<String> type = null;
                if (Xmlmodel != null) {
                    type = Xmlmodel.getType();
                }

                this.updateRegistration(3, type);
                if (type != null) {
                    typeGet = type.get();
                }
            }
        }

        // Each TextView is written only under the same mask used to read its value, so a null from
        // a skipped read never overwrites a shown text.
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, typeGet);
        }

        if ((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelTimerGet);
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelAmountGet);
        }

    }

    @NonNull
    public static ItemLatefeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLatefeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLatefeeBinding)DataBindingUtil.inflate(inflater, R.layout.item_latefee, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLatefeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLatefeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks and binds
        // the view.
        return bind(inflater.inflate(R.layout.item_latefee, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLatefeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLatefeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout/item_latefee_0 tag. Any other view, including one from a
        // different layout, makes this throw rather than bind fields to the wrong views.
        if (!"layout/item_latefee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLatefeeBinding(bindingComponent, view);
        }
    }
}

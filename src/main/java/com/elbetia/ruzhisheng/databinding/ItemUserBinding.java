/*
 * Binds one list row (a clickable frame, two state images and a name label) to a UserItemXmlModel.
 * A model set through setXmlmodel or setVariable is watched in observer slot 0. Its icon, name and
 * two state observables are watched in slots 1 to 4 once executeBindings has read them. Each
 * change reaches onFieldChange, which ORs one bit into mDirtyFlags. executeBindings later takes
 * and clears those bits under the instance lock and refreshes only the views whose mask they hit.
 * The static inflate and bind methods all end in the constructor, which maps the views and marks
 * everything dirty.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.BR;

public class ItemUserBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings locates the four views by their tags alone, which is why the
     * constructor clears each one's tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView noStateImage;
    @NonNull
    private final android.widget.ImageView yesStateImage;
    @NonNull
    private final android.widget.TextView nameText;
    // variables
    @Nullable
    private com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel mXmlmodel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 5 passed to super sizes the observer slots 0 to 4 that onFieldChange dispatches on. The
     * 4 passed to mapBindings is the view count, indexed from 0 for the frame to 3 for the label.
     */
    public ItemUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings matched, so it is not left on the view.
        this.mboundView0.setTag(null);
        this.noStateImage = (android.widget.ImageView) bindings[1];
        this.noStateImage.setTag(null);
        this.yesStateImage = (android.widget.ImageView) bindings[2];
        this.yesStateImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the single full-refresh bit and requests the first
        // bind, after every view field above has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No field change sets 0x20, and every mask tested in executeBindings includes it,
                // so this one bit refreshes all views at once.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has views
            // to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of xmlmodel
        if (BR.xmlmodel == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setXmlmodel((com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel) variable);
        }
        else {
            // Ids other than xmlmodel report false, signalling that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel Xmlmodel) {
        // Moves slot 0's listener to the new model before the model is stored.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model re-reads all four
            // observables and the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself see that the xmlmodel variable changed.
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }
    @Nullable
    public com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the model, 1 icon, 2 name, 3
        // stateNo, 4 stateYes. Returning true marks the change as relevant so that the base class
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeXmlmodelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelStateNo((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeXmlmodelStateYes((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeXmlmodel(com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel Xmlmodel, int fieldId) {
        // Only whole-object notifications count here. A notification naming a single property of
        // the model returns false and triggers no refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each child handler sets its own bit (0x2 icon, 0x4 name, 0x8 stateNo, 0x10 stateYes), and
     * each bit is matched by exactly one mask in executeBindings.
     */
    private boolean onChangeXmlmodelIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> XmlmodelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelName(android.databinding.ObservableField<java.lang.String> XmlmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelStateNo(android.databinding.ObservableBoolean XmlmodelStateNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelStateYes(android.databinding.ObservableBoolean XmlmodelStateYes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbetia.ruzhisheng.module.home.xmlmodel.UserItemXmlModel xmlmodel = mXmlmodel;
        int xmlmodelStateNoViewVISIBLEViewGONE = 0;
        int xmlmodelStateYesViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener xmlmodelClick = null;
        android.graphics.drawable.Drawable xmlmodelIconGet = null;
        java.lang.String xmlmodelNameGet = null;

        // 0x3f covers all six change bits. If none is set, no model value is read and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask is 0x20 | 0x1 plus one field bit. Example: stateNo turns true, so only 0x8
            // is set. 0x8 & 0x29 is nonzero, while 0x8 & 0x23, 0x25, 0x31 and 0x21 are all zero,
            // so only noStateImage is recomputed, to VISIBLE.
            if ((dirtyFlags & 0x23L) != 0) {
                android.databinding.ObservableField<android.graphics.drawable.Drawable> xmlmodelIcon = null;
                if (xmlmodel != null) {
                    xmlmodelIcon = xmlmodel.getIcon();
                }
                // Re-registering slot 1 on the icon field that the current model returns keeps the
                // listener on that field. With no model, null is registered and the icon resolves
                // to null.
                updateRegistration(1, xmlmodelIcon);
                if (xmlmodelIcon != null) {
                    xmlmodelIconGet = xmlmodelIcon.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                android.databinding.ObservableField<java.lang.String> xmlmodelName = null;
                if (xmlmodel != null) {
                    xmlmodelName = xmlmodel.getName();
                }
                updateRegistration(2, xmlmodelName);
                if (xmlmodelName != null) {
                    xmlmodelNameGet = xmlmodelName.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                android.databinding.ObservableBoolean xmlmodelStateNo = null;
                if (xmlmodel != null) {
                    xmlmodelStateNo = xmlmodel.getStateNo();
                }
                updateRegistration(3, xmlmodelStateNo);
                boolean xmlmodelStateNoGet = false;
                if (xmlmodelStateNo != null) {
                    xmlmodelStateNoGet = xmlmodelStateNo.get();
                }
                if(xmlmodelStateNoGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // A false or missing state yields GONE, so the image is hidden and takes no layout
                // space.
                xmlmodelStateNoViewVISIBLEViewGONE = ((xmlmodelStateNoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                android.databinding.ObservableBoolean xmlmodelStateYes = null;
                if (xmlmodel != null) {
                    xmlmodelStateYes = xmlmodel.getStateYes();
                }
                updateRegistration(4, xmlmodelStateYes);
                boolean xmlmodelStateYesGet = false;
                if (xmlmodelStateYes != null) {
                    xmlmodelStateYesGet = xmlmodelStateYes.get();
                }
                if(xmlmodelStateYesGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                xmlmodelStateYesViewVISIBLEViewGONE = ((xmlmodelStateYesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click listener has no observer slot, so it is read only on a full refresh or a
            // new model.
            if ((dirtyFlags & 0x21L) != 0 && xmlmodel != null) {
                xmlmodelClick = xmlmodel.getClick();
            }
        }
        // Views are written only after all values are computed. A null listener clears any earlier
        // one on the frame.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView0.setOnClickListener(xmlmodelClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.noStateImage.setVisibility(xmlmodelStateNoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.yesStateImage.setVisibility(xmlmodelStateYesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The label shows the icon as its top drawable and the name as its text, each written
            // under its own mask.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.nameText, xmlmodelIconGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, xmlmodelNameGet);
        }
    }
    // Inflate
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_user into the optional parent and returns the binding
        // created for its root.
        return android.databinding.DataBindingUtil.<ItemUserBinding>inflate(inflater, com.elbetia.ruzhisheng.R.layout.item_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the result, so the caller must add
        // the root view itself.
        return bind(inflater.inflate(com.elbetia.ruzhisheng.R.layout.item_user, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUserBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as the item_user layout is accepted. Any other view, including an
        // untagged one, throws a RuntimeException.
        if (!"layout/item_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserBinding(bindingComponent, view);
    }
}

/*
 * Gives the guide screen typed access to its ViewPager and three image views, found once by id
 * when the binding is built. With no variables and no observable slots, its only state is one
 * dirty flag that invalidateAll sets and executeBindings clears, so a bind pass never changes the
 * views. An instance comes from one of the inflate overloads or from bind on a root carrying the
 * activity_guild layout tag.
 */
package com.elbetia.ruzhisheng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elbetia.ruzhisheng.R;

/**
 * Binding for activity_guild: exposes viewpager, image1, image2, image3 by id. It binds no variables and observes no fields.
 */
public class ActivityGuildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each child's id to its bindings index, 1 through 4; the root takes index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.image2, 3);
        sViewsWithIds.put(R.id.image3, 4);
    }

    public ActivityGuildBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observable slots.
        super(component, view, 0);
        // Set before mapping so the flag is nonzero until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1L;
        // Five entries: root, ViewPager and the three images.
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Only the root's tag is cleared; the four children are reached by id.
        this.mboundView0.setTag(null);
        this.viewpager = (ViewPager)bindings[1];
        this.image1 = (ImageView)bindings[2];
        this.image2 = (ImageView)bindings[3];
        this.image3 = (ImageView)bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit, meaning only that a rebind is pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind pass does here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Uses the given component, or whatever DataBindingUtil does with null.
        return (ActivityGuildBinding)DataBindingUtil.inflate(inflater, R.layout.activity_guild, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and then calls bind, so the tag check runs on this path too.
        return bind(inflater.inflate(R.layout.activity_guild, null, false), component);
    }

    @NonNull
    public static ActivityGuildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuildBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any root not from activity_guild is refused before any child is cast.
        if (!"layout/activity_guild_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGuildBinding(component, view);
        }
    }
}

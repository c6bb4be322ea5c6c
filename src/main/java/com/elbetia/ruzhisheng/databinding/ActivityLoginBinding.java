/*
 * Connects the login layout's six views to a LoginXmlModel. The phone and password texts flow both
 * ways, and three click listeners from the model go to the two buttons and the text view. Setters
 * and field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and updates just the views whose bits are
 * set. The phone and password fields are registered as observable local ids 0 and 1, so a set() on
 * either, from code or from the text watchers, marks only that view for update.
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
import com.elbetia.ruzhisheng.module.login.xmlmodel.LoginXmlModel;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private LoginXmlModel mXmlmodel;
    /**
     * Text watchers for the two EditTexts, built once in the constructor and attached in
     * executeBindings only on a pass with bit 8 set.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged;
    private InverseBindingListener mboundView2androidTextAttrChanged;
    // Dirty bits: 1 = phone, 2 = password, 4 = xmlmodel, 8 = initial binding
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 2 is the count of observable local fields, matching ids 0 (phone) and 1 (password)
        // handled in onFieldChange.
        super(component, view, 2);
        // Two-way binding: copies the edited phone text back into the model
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.mboundView1);
                LoginXmlModel model = ActivityLoginBinding.this.mXmlmodel;
                boolean modelNotNull;
                // With no model set, the edit is dropped and nothing outside the EditText changes.
                if (model != null) {
                    modelNotNull = true;
                } else {
                    modelNotNull = false;
                }

                if (modelNotNull) {
                    ObservableField<String> phone = model.getPhone();
                    boolean phoneNotNull = false;
                    if (phone != null) {
                        phoneNotNull = true;
                    }

                    if (phoneNotNull) {
                        // When this field is the one registered under id 0, the set notifies the
                        // binding, which marks bit 1 so the phone text is rebound from the model
                        // on the next pass.
                        phone.set(textString);
                    }
                }

            }
        };
        // Two-way binding: copies the edited password text back into the model
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.mboundView2);
                LoginXmlModel model = ActivityLoginBinding.this.mXmlmodel;
                boolean modelNotNull;
                if (model != null) {
                    modelNotNull = true;
                } else {
                    modelNotNull = false;
                }

                if (modelNotNull) {
                    ObservableField<String> password = model.getPassword();
                    boolean passwordNotNull = false;
                    if (password != null) {
                        passwordNotNull = true;
                    }

                    if (passwordNotNull) {
                        // Mirrors the phone path: a registered password field marks bit 2 through
                        // onChangeXmlmodelPassword.
                        password.set(textString);
                    }
                }

            }
        };
        // -1 marks everything dirty during construction; invalidateAll below replaces it with bit
        // 8 alone, which every mask check in executeBindings includes.
        this.mDirtyFlags = -1L;
        // Collects the layout's 6 views into an array by binding slot; with no includes or id map,
        // the casts below read slot 0 as the root, 1-2 as the EditTexts, 3-4 as the Buttons and 5
        // as the TextView.
        Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone already forces every view update and
            // the watcher attachment.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, which lasts until executeBindings snapshots and
            // clears them.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only the xmlmodel variable is applied; any other id returns false so the caller knows it
        // was ignored, and a value of another type fails the cast.
        if (BR.xmlmodel == variableId) {
            this.setXmlmodel((LoginXmlModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setXmlmodel(@Nullable LoginXmlModel xmlmodel) {
        this.mXmlmodel = xmlmodel;
        synchronized(this) {
            // Bit 4 refreshes both texts, re-registers both fields and resets the three click
            // listeners on the next pass.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Nullable
    public LoginXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is the phone field, 1
        // is the password field.
        switch(localFieldId) {
        case 0:
            return this.onChangeXmlmodelPhone((ObservableField)object, fieldId);
        case 1:
            return this.onChangeXmlmodelPassword((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeXmlmodelPhone(ObservableField<String> field, int fieldId) {
        // ObservableField reports a whole-value change with field id 0; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeXmlmodelPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while views are
            // updating sets a new bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginXmlModel xmlmodel = this.mXmlmodel;
        String passwordText;
        String phoneText;
        View.OnClickListener registerClick;
        View.OnClickListener forgotPasswordClick;
        View.OnClickListener loginClick;

        // 15 covers all four bits; with none set every local stays null, and no view is touched
        // because each later check uses a subset of these bits.
        if ((dirtyFlags & 15L) != 0L) {
            // 13 is phone, model or initial. For example, a password-only change gives flags 2,
            // and 2 & 13 = 0, so the phone field is neither read nor rebound.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<String> phone;
                if (xmlmodel != null) {
                    phone = xmlmodel.getPhone();
                } else {
                    phone = null;
                }

                // Re-registering id 0 moves observation to the current model's phone field; with a
                // null model the field is null and the EditText is set to null text.
                this.updateRegistration(0, phone);
                if (phone != null) {
                    phoneText = phone.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }

            // 12 is model or initial; a null model leaves all three listeners null, and they are
            // still applied below, which removes them from the views.
            if ((dirtyFlags & 12L) != 0L && xmlmodel != null) {
                loginClick = xmlmodel.getLoginClick();
                registerClick = xmlmodel.getRegisterClick();
                forgotPasswordClick = xmlmodel.getForgotPasswordClick();
            } else {
                loginClick = null;
                registerClick = null;
                forgotPasswordClick = null;
            }

            // 14 is password, model or initial, so a phone-only change (flags 1) skips this block.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<String> password;
                if (xmlmodel != null) {
                    password = xmlmodel.getPassword();
                } else {
                    password = null;
                }

                this.updateRegistration(1, password);
                if (password != null) {
                    passwordText = password.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
        } else {
            passwordText = null;
            phoneText = null;
            registerClick = null;
            forgotPasswordClick = null;
            loginClick = null;
        }

        // Uses the same mask as the read above, so phoneText is never a placeholder null when this
        // runs.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, phoneText);
        }

        // Bit 8 is set only by invalidateAll, so the watchers are attached on the first pass and
        // after any full invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView2androidTextAttrChanged);
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, passwordText);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Login goes to the first Button, register to the second, forgot-password to the
            // TextView.
            this.mboundView3.setOnClickListener(loginClick);
            this.mboundView4.setOnClickListener(registerClick);
            this.mboundView5.setOnClickListener(forgotPasswordClick);
        }

    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil; the four-argument overload
        // inflates R.layout.activity_login through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and hands the root to bind, so the tag check there still
        // applies.
        return bind(inflater.inflate(R.layout.activity_login, null, false), component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag that data binding puts on this layout; a view from any other
        // layout throws a RuntimeException instead of being bound.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(component, view);
        }
    }
}

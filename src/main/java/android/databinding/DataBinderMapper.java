package android.databinding;

import android.view.View;

import com.elbetia.ruzhisheng.R;

/**
 * Maps each data-binding layout to its binding class, as the data-binding compiler would; the
 * layouts are stored already processed (root tag "layout/NAME_0").
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // main screens

            // account screens
            case R.layout.activity_login: return com.elbetia.ruzhisheng.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_register: return com.elbetia.ruzhisheng.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_forgot_password: return com.elbetia.ruzhisheng.databinding.ActivityForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_password: return com.elbetia.ruzhisheng.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_setting: return com.elbetia.ruzhisheng.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_suggest: return com.elbetia.ruzhisheng.databinding.ActivitySuggestBinding.bind(view, bindingComponent);
            case R.layout.activity_test: return com.elbetia.ruzhisheng.databinding.ActivityTestBinding.bind(view, bindingComponent);

            // verification screens

            // phone and borrowing screens

        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        try {
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{"_all", "xmlmodel"};
    }
}

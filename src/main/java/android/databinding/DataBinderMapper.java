/*
 * Resolves data-binding objects for the app's layouts. A caller that has a layout resource id asks
 * getDataBinder, which picks the matching generated binding class and calls its static bind on a
 * view that is already inflated. A caller that has only a root view's tag first turns it into a
 * layout id with getLayoutId. convertBrIdToString turns a bindable-property id back into its name
 * through the InnerBrLookup table, and the class keeps no state between calls.
 */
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

    /**
     * Each case passes the same view and component to that binding class's static bind. The two
     * draroro layouts bind through classes in a different package from the rest. A layout added to
     * the app needs its own case here, or it falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // main screens
            case R.layout.activity_recyclerview: return com.draroro.databinding.ActivityRecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.layout_custom_dialog: return com.draroro.databinding.LayoutCustomDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_main: return com.elbetia.ruzhisheng.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_welcome: return com.elbetia.ruzhisheng.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
            case R.layout.activity_guild: return com.elbetia.ruzhisheng.databinding.ActivityGuildBinding.bind(view, bindingComponent);
            case R.layout.activity_web: return com.elbetia.ruzhisheng.databinding.ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.activity_deal: return com.elbetia.ruzhisheng.databinding.ActivityDealBinding.bind(view, bindingComponent);
            case R.layout.fragment_home: return com.elbetia.ruzhisheng.databinding.FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_repay: return com.elbetia.ruzhisheng.databinding.FragmentRepayBinding.bind(view, bindingComponent);
            case R.layout.fragment_user: return com.elbetia.ruzhisheng.databinding.FragmentUserBinding.bind(view, bindingComponent);
            case R.layout.item_repay: return com.elbetia.ruzhisheng.databinding.ItemRepayBinding.bind(view, bindingComponent);
            case R.layout.item_user: return com.elbetia.ruzhisheng.databinding.ItemUserBinding.bind(view, bindingComponent);
            case R.layout.layout_dialog_ali: return com.elbetia.ruzhisheng.databinding.LayoutDialogAliBinding.bind(view, bindingComponent);

            // account screens
            case R.layout.activity_login: return com.elbetia.ruzhisheng.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_register: return com.elbetia.ruzhisheng.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_forgot_password: return com.elbetia.ruzhisheng.databinding.ActivityForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_password: return com.elbetia.ruzhisheng.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_setting: return com.elbetia.ruzhisheng.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_suggest: return com.elbetia.ruzhisheng.databinding.ActivitySuggestBinding.bind(view, bindingComponent);
            case R.layout.activity_test: return com.elbetia.ruzhisheng.databinding.ActivityTestBinding.bind(view, bindingComponent);

            // verification screens
            case R.layout.activity_user_auth: return com.elbetia.ruzhisheng.databinding.ActivityUserAuthBinding.bind(view, bindingComponent);
            case R.layout.activity_user_auth_sings: return com.elbetia.ruzhisheng.databinding.ActivityUserAuthSingsBinding.bind(view, bindingComponent);
            case R.layout.activity_borrow_sign: return com.elbetia.ruzhisheng.databinding.ActivityBorrowSignBinding.bind(view, bindingComponent);
            case R.layout.activity_contact: return com.elbetia.ruzhisheng.databinding.ActivityContactBinding.bind(view, bindingComponent);
            case R.layout.activity_bank_add: return com.elbetia.ruzhisheng.databinding.ActivityBankAddBinding.bind(view, bindingComponent);
            case R.layout.layout_footer_bank: return com.elbetia.ruzhisheng.databinding.LayoutFooterBankBinding.bind(view, bindingComponent);
            case R.layout.activity_bank: return com.elbetia.ruzhisheng.databinding.ActivityBankBinding.bind(view, bindingComponent);
            case R.layout.item_bank: return com.elbetia.ruzhisheng.databinding.ItemBankBinding.bind(view, bindingComponent);

            // phone and borrowing screens
            case R.layout.activity_phone: return com.elbetia.ruzhisheng.databinding.ActivityPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_borrow_apply: return com.elbetia.ruzhisheng.databinding.ActivityBorrowApplyBinding.bind(view, bindingComponent);
            case R.layout.layout_electronic_contract_dialog: return com.elbetia.ruzhisheng.databinding.LayoutElectronicContractDialogBinding.bind(view, bindingComponent);
            case R.layout.activity_borrow_detail: return com.elbetia.ruzhisheng.databinding.ActivityBorrowDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_borrow_pay: return com.elbetia.ruzhisheng.databinding.ActivityBorrowPayBinding.bind(view, bindingComponent);
            case R.layout.activity_late_fee: return com.elbetia.ruzhisheng.databinding.ActivityLateFeeBinding.bind(view, bindingComponent);
            case R.layout.item_latefee: return com.elbetia.ruzhisheng.databinding.ItemLatefeeBinding.bind(view, bindingComponent);

        }
        // Any layout id without a case gives null, including the 0 that getLayoutId returns for a
        // tag it cannot resolve, so callers must treat null as "no binding for this layout".
        return null;
    }

    /**
     * Always returns null, whatever views or id are passed, so a layout bound from several root
     * views gets no binding object from this overload.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root tag back into a layout id. For "layout/activity_main_0", the 7-character prefix
     * and the 2-character "_0" suffix are cut off, leaving "activity_main". That static int field
     * on R.layout is then read by reflection; getInt(null) works because the field is static. A
     * null tag, a tag without the prefix, or one ending in "_1" rather than "_0" returns 0 at
     * once.
     */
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

    /**
     * The bounds are checked first, so 0 gives "_all", 1 gives "xmlmodel", and -1 or 2 give null
     * instead of throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
    }

    /**
     * The names are indexed by bindable-property id, so the array's order must match those ids,
     * because convertBrIdToString reads it by position.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{"_all", "xmlmodel"};
    }
}

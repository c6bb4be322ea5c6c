/*
 * Shows a form for an emergency contact's name, phone, relation and ID, prefilled when a
 * ContactInfo extra comes in. onClick validates in order (a non-empty name, a phone that
 * VerifyUtils.checkCellPhone accepts, a non-empty relation) and shows a toast for the first
 * failure; the ID is never checked. On success it returns a new ContactInfo with RESULT_OK, along
 * with the Index the caller sent.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.ContactInfo;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.VerifyUtils;

/**
 * Adds an emergency contact, or edits the one given in "ContactInfo" (at "Index"), and returns it
 * to the operator credit analysis screen with the same extras.
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName, etPhone, etRelation, etID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_contact);
        AppDebug.upActivityItem(this);
        showBackView();
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // A stored banner style equal to the resource id R.color.title_color is resolved to that
        // color; any other stored value is used directly as the color.
        findViewById(R.id.lloperatortitle2).setBackgroundColor(R.color.title_color == bannerStyle
                ? getResources().getColor(R.color.title_color) : bannerStyle);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, moreIcon, moreText, titleView});
        etName = (EditText) findViewById(R.id.etContactName);
        etPhone = (EditText) findViewById(R.id.etContactPhone);
        etRelation = (EditText) findViewById(R.id.etContactRelation);
        etID = (EditText) findViewById(R.id.etContactID);
        ContactInfo info = (ContactInfo) getIntent().getSerializableExtra("ContactInfo");
        // A ContactInfo extra means edit mode: the title changes and its four values fill the
        // boxes.
        setTitle(info == null ? "添加紧急联系人" : "编辑紧急联系人");
        if (info != null) {
            etName.setText(info.getName());
            etPhone.setText(info.getPhone());
            etRelation.setText(info.getRelation());
            etID.setText(info.getID());
        }
        View save = findViewById(R.id.btnContactSave);
        ColorUtils.setButtonColor(this, save);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = etName.getText().toString().trim(), phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "联系人姓名不为空", Toast.LENGTH_SHORT).show();
        } else if (!VerifyUtils.checkCellPhone(phone)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(etRelation.getText().toString().trim())) {
            Toast.makeText(this, "与联系人关系不为空", Toast.LENGTH_SHORT).show();
        } else {
            ContactInfo info = new ContactInfo();
            info.setName(name);
            info.setPhone(phone);
            info.setRelation(etRelation.getText().toString().trim());
            // The ID is optional and may be saved as an empty string.
            info.setID(etID.getText().toString().trim());
            setResult(RESULT_OK, new Intent().putExtra("ContactInfo", info)
                    .putExtra("Index", getIntent().getIntExtra("Index", 0)));
            finish();
        }
    }
}

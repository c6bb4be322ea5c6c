/*
 * Binds a clear icon to a field. The icon's visibility follows the field's length, set once at
 * binding and again on every text change, and tapping the icon empties the field.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * A field's clear icon: shown while the field holds text, a tap empties the field.
 */
public class EdittextClearCtx {
    public void clear(final ImageView icon, final EditText editText) {
        // Text already present at binding time shows the icon straight away.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher below, which then hides the icon.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                icon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}

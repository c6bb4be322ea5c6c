/*
 * A plain ListView with only the XML inflation constructor; it adds no behaviour of its own.
 */
package branevel.com.lmzx_android_sdk_v10.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The city chooser's search result list.
 */
public class MyTouchListview extends ListView {
    public MyTouchListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

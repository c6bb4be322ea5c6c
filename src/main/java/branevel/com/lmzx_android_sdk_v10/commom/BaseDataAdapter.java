/*
 * A ListView adapter base that owns the row layout id, the context and the item list. It inflates
 * a row only when no recycled view is offered, then calls the subclass's HolderView to fill that
 * row for its position.
 */
package branevel.com.lmzx_android_sdk_v10.commom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter that inflates one row layout and lets the subclass fill each row.
 */
public abstract class BaseDataAdapter extends BaseAdapter {
    private final int itemLayoutId;
    private final Context context;
    private final List<?> items;

    public BaseDataAdapter(int itemLayoutId, Context context, List<?> items) {
        this.itemLayoutId = itemLayoutId;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and a position below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With attachToRoot set to false, the parent's layout params are applied but the row
            // is not added to the parent; the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        }
        HolderView(convertView, position);
        return convertView;
    }

    protected abstract void HolderView(View itemView, int position);
}

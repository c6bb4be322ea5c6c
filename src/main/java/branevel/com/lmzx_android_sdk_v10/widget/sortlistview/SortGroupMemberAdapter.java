/*
 * Adapts a list of city beans into rows. The list is held by reference, not copied. Headings are
 * only meaningful when beans of one letter are contiguous, as PinyinComparator arranges.
 */
package branevel.com.lmzx_android_sdk_v10.widget.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import branevel.com.lmzx_android_sdk_v10.R;

/**
 * The city list (lmzx_sort_item rows): a letter heading over each section's first city; the
 * highlighted city in the title colour with its tick.
 */
public class SortGroupMemberAdapter extends BaseAdapter {
    private final Context context;
    private final List<GroupMemberBean> list;

    public SortGroupMemberAdapter(Context context, List<GroupMemberBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first position whose section letter is the given character, or -1. */
    public int getPositionForSection(int section) {
        // Compares only the first char of each bean's sort letters, scanning from the top. Each
        // getView runs this scan once, and null or empty sort letters throw.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled, so every visible part (the heading, the colour and the tick) is set
        // on each call.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.lmzx_sort_item, parent, false);
        GroupMemberBean bean = list.get(position);
        TextView catalog = (TextView) view.findViewById(R.id.catalog);
        TextView title = (TextView) view.findViewById(R.id.title);
        // For rows "A", "A", "B", headings show at positions 0 and 2 only.
        boolean first = getPositionForSection(bean.getSortLetters().charAt(0)) == position;
        catalog.setVisibility(first ? View.VISIBLE : View.GONE);
        catalog.setText(bean.getSortLetters());
        title.setText(bean.getName());
        // Comparing from the literal makes a null flag count as not chosen.
        boolean chosen = "yes".equals(bean.getShouldHighLightShow());
        title.setTextColor(context.getResources().getColor(chosen ? R.color.title_color : R.color.black));
        view.findViewById(R.id.ivchosen).setVisibility(chosen ? View.VISIBLE : View.GONE);
        return view;
    }
}

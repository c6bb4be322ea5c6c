/*
 * Puts at most one header row before, and one footer row after, another adapter's items. Each of
 * those rows is a single container holding all views added to it. Positions pass through
 * headerCount(): list positions are shifted down before reaching the inner adapter, and inner
 * change notices are shifted up before reaching the list. The two containers are built once and
 * reused, so only one holder of each kind can show them at a time.
 */
package com.draroro.superrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Shows a header row, the inner adapter's items, then a footer row. The header and footer rows are
 * containers that take the views given to addHeaderView and addFooterView, and span a whole grid row.
 * The inner adapter's changes are passed on with positions moved past the header.
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An inner adapter returning either of these view types would have its items taken for header
     * or footer rows.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter inner;
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;

    public WrapperAdapter(Context context, RecyclerView.Adapter adapter) {
        inner = adapter;
        headerContainer = container(context);
        footerContainer = container(context);
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // With a header present, inner items 2 to 4 changing become rows 3 to 5 here.
                notifyItemRangeChanged(start + headerCount(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headerCount(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headerCount(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // A move is passed on as a full refresh rather than as translated from and to
                // positions.
                notifyDataSetChanged();
            }
        });
    }

    private static LinearLayout container(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView layout params let the container be a row itself, filling the width and
        // wrapping its children's height.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
        // A full refresh, because the first added view also creates the header row and shifts
        // every later position.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
        notifyDataSetChanged();
    }

    private int headerCount() {
        // Only whether the container has children matters, so three header views still make one
        // row.
        return headerContainer.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return footerContainer.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A header with two views, 10 inner items and an empty footer give 1 + 10 + 0 = 11 rows.
        return headerCount() + inner.getItemCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        int index = position - headerCount();
        // Positions past the inner items can only be the footer, since the count adds at most one
        // row there.
        return index < inner.getItemCount() ? inner.getItemViewType(index) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            LinearLayout container = viewType == TYPE_HEADER ? headerContainer : footerContainer;
            // A view can have only one parent, so the container is detached from an earlier
            // holder's row before this holder takes it.
            if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Header and footer rows need no binding, since their content is whatever views were added
        // to the containers.
        if (type != TYPE_HEADER && type != TYPE_FOOTER) inner.onBindViewHolder(holder, position - headerCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is set only on attach, so the grid manager must already be on the list by
        // then. Any earlier lookup on the grid is replaced.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // On a 3-column grid the footer takes span 3 and fills its own row, while each
                    // item takes 1.
                    return type == TYPE_HEADER || type == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}

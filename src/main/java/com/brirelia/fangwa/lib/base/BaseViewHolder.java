/*
 * Holds one RecyclerView row for BaseQuickAdapter, finds its child views by id once and caches
 * them, and offers chained setters that each look a view up through getView and change one
 * property. addOnClickListener wires child views so that a tap reaches the adapter's child-click
 * listener with the row's data position, which needs the adapter field to be set first.
 */
package com.brirelia.fangwa.lib.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of {@link BaseQuickAdapter}: caches the row's views by id and sets them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled lazily by getView; a view once found stays cached for the life of the holder.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Package-private and assigned from outside this class; while it is null, taps wired by
     * addOnClickListener do nothing.
     */
    BaseQuickAdapter adapter;
    /** The view the holder was made with; a list that dresses its rows (swipe menus) may wrap itemView. */
    final View convertView;

    public BaseViewHolder(View view) {
        super(view);
        convertView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /** Shown when visible, else INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Shown when visible, else GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that don't implement Checkable are left as they are.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /** Reports clicks on these child views to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            // Ids with no view in the row are skipped rather than failing.
            if (view == null) {
                continue;
            }
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            // Replaces any click listener already on the view, including one from
            // setOnClickListener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    int position = getAdapterPosition();
                    // NO_POSITION comes back when the holder is no longer bound to an adapter
                    // item, for instance during removal; such taps are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Header rows come first in the adapter, so subtracting their count gives the
                    // data index: with one header, adapter position 3 reports position 2.
                    position -= adapter.getHeaderLayoutCount();
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                }
            });
        }
        return this;
    }
}

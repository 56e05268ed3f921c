/*
 * Adapter positions run: one header row if any header view exists, then one row per item, then a
 * load-more footer. When the list is empty and an empty view is set, only the empty row is shown,
 * or the header and empty row if setHeaderAndEmpty(true) was called. A data position is the
 * adapter position minus the header count, and every insert and remove notifies with that shift.
 * Load-more runs through binding: binding the footer calls autoLoadMore, which fires the listener
 * once. The caller must then end the page with loadMoreComplete, loadMoreEnd or loadMoreFail
 * before the footer asks again.
 */
package com.brirelia.fangwa.lib.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each bound by {@link #convert} into one row of
 * {@code layoutResId}. Besides the items it shows a header row (the views given to
 * {@link #addHeaderView}), an empty view while the list is empty, and a load-more footer that
 * asks its {@link RequestLoadMoreListener} for the next page once it is scrolled into sight.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Rows fade in the first time they appear. */
    public static final int ALPHAIN = 0x00000001;

    /**
     * View types of the three special rows; getDefItemViewType must not return these values, or a
     * data row would be treated as special.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Tag of the footer layout, used to find it inside its row even when the row is wrapped in
     * another layout.
     */
    private static final String LOAD_MORE_TAG = "loadMore";
    /**
     * Footer states: DEFAULT is idle and will request when bound, LOADING has requested, FAIL
     * waits for a retry click, END has no more data.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * Set false by loadMoreEnd and true again by loadMoreComplete, setNewData or
     * setOnLoadMoreListener.
     */
    private boolean mNextLoadEnable;
    /**
     * Guards against a second request while one is still running.
     */
    private boolean mLoading;
    private boolean mLoadMoreEndGone;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    /**
     * All header views stack in this one vertical layout, which is a single adapter row.
     */
    private LinearLayout mHeaderLayout;
    private View mEmptyView;
    private int mEmptyLayoutResId;
    private boolean mHeadAndEmptyEnable;

    private boolean mOpenAnimationEnable;
    /**
     * Highest layout position that has faded in; -1 means none yet.
     */
    private int mLastPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty one; a given list is kept as is, so addData and remove
        // change the caller's list.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /** Binds one item into its row. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position (header not counted), or null outside the list. */
    public T getItem(int position) {
        // Out-of-range positions, such as the footer's data position, give null instead of
        // throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Load-more state resets only when a listener exists, so a fresh list may page again after
        // an earlier loadMoreEnd.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        // Resetting the fade marker lets the rows of the new list fade in again.
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // The new last item sits after the header, so with a header and 4 items the insert is at
        // adapter position 4.
        notifyItemInserted(mData.size() + getHeaderLayoutCount() - 1);
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The first new item's adapter position: 4 old items plus 3 new with a header gives 7 - 3
        // + 1 = 5, so rows 5 to 7 are inserted.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        // The removed data position shifts by the header to get its adapter position.
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        // Rebinds the rows after the removed one, whose data positions moved down; removing data
        // position 2 from 5 items with a header rebinds 4 - 2 = 2 rows from adapter position 3.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** When the list was empty before (the empty view stood in its place), redraw all. */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        // When the new size equals the number just added, the list was empty before, so the empty
        // row is replaced and everything is redrawn; remove passes 0 to catch the list becoming
        // empty.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- header and empty view

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The header layout is made on the first call and takes that header's context.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // Only the first header adds a row; later headers grow the row that is already there.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        // Returns the header's index inside the header layout, not an adapter position.
        return mHeaderLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        // Counts as one row only once it holds a view.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Shows the empty view inflated from this layout while the list is empty. It is inflated when
     * first shown, so the list needs no LayoutManager yet.
     */
    public void setEmptyView(int layoutResId) {
        // Dropping the old view makes bindEmptyView inflate the new layout the next time the empty
        // row is bound.
        mEmptyView = null;
        mEmptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Shows this view while the list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        mEmptyLayoutResId = 0;
        notifyDataSetChanged();
    }

    /** Whether the header stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    private int getEmptyViewCount() {
        if (mEmptyView == null && mEmptyLayoutResId == 0) {
            return 0;
        }
        // The empty row exists only while a view or layout is set and the list is empty.
        return mData.size() == 0 ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Turns load-more on: the footer calls the listener when it comes into sight. */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreStatus = STATUS_DEFAULT;
        // A list already set, for example by bindToRecyclerView, is kept.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // After loadMoreEnd(true) the footer row disappears.
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        // An empty list shows no footer, so an empty page never triggers a request.
        return mData.size() == 0 ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        // The footer follows the last data row: a header and 5 items put it at adapter position 6.
        return getHeaderLayoutCount() + mData.size();
    }

    /** The page has arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        // Does nothing while the footer is not shown, for example with an empty list or after
        // loadMoreEnd(true).
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** There is no more data: the footer says so and asks no more. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There is no more data; with gone the footer disappears, else it says so. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        if (gone) {
            // getLoadMoreViewCount now returns 0, so the footer row is removed rather than
            // rebound.
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreStatus = STATUS_END;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page failed: the footer offers a retry on click. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private void autoLoadMore() {
        // Requests only from DEFAULT, so rebinding the footer while it is loading, failed or ended
        // asks for nothing.
        if (getLoadMoreViewCount() == 0 || mLoadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        mLoadMoreStatus = STATUS_LOADING;
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Binding happens during layout, so the request is posted to run after it; a
                // listener that changes the adapter would otherwise notify in the middle of a
                // layout pass.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    private K createLoadMoreHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setTag(LOAD_MORE_TAG);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // A 40dp footer height, converted with the screen density; at density 2 it is 80px, and
        // the text padding below is 80 / 4 = 20px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        layout.addView(progress);
        TextView text = new TextView(context);
        text.setPadding(height / 4, 0, 0, 0);
        text.setTextColor(0xff999999);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        layout.addView(text);
        final K holder = createBaseViewHolder(layout);
        // A click on a failed footer sets DEFAULT and rebinds it, which re-enters autoLoadMore and
        // retries; clicks in other states do nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == STATUS_FAIL) {
                    mLoadMoreStatus = STATUS_DEFAULT;
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            }
        });
        return holder;
    }

    private void bindLoadMoreView(K holder) {
        // Runs first so a DEFAULT footer switches to LOADING before its text is chosen.
        autoLoadMore();
        // A swipe-menu list wraps every row, this one too, in its menu layout.
        LinearLayout layout = (LinearLayout) holder.itemView.findViewWithTag(LOAD_MORE_TAG);
        // Child 0 is the progress bar and child 1 the text, in the order createLoadMoreHolder
        // added them.
        View progress = layout.getChildAt(0);
        TextView text = (TextView) layout.getChildAt(1);
        switch (mLoadMoreStatus) {
            case STATUS_LOADING:
                progress.setVisibility(View.VISIBLE);
                text.setText("正在加载中...");
                break;
            case STATUS_FAIL:
                progress.setVisibility(View.GONE);
                text.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                progress.setVisibility(View.GONE);
                text.setText("没有更多数据了");
                break;
            default:
                progress.setVisibility(View.GONE);
                text.setText("");
                break;
        }
    }

    // ---------------------------------------------------------------- animation

    /** Rows fade in the first time they are shown (ALPHAIN is the only kind). */
    public void openLoadAnimation(int animationType) {
        this.mOpenAnimationEnable = true;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // Header, empty and footer rows never fade.
        if (!mOpenAnimationEnable || isSpecialType(holder.getItemViewType())) {
            return;
        }
        // Only rows beyond the highest one already faded animate, so scrolling back up shows them
        // without a fade.
        if (holder.getLayoutPosition() > mLastPosition) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f);
            anim.setDuration(300).setInterpolator(new LinearInterpolator());
            anim.start();
            mLastPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- click listeners

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Shows this adapter in the list, which the empty view and the load-more footer then use. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            // With the empty row, the count is 1, or 2 when the header is kept above it.
            return mHeadAndEmptyEnable && getHeaderLayoutCount() != 0 ? 2 : 1;
        }
        // For example a header, 5 items and a footer give 1 + 5 + 1 = 7 rows.
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            // In empty mode only position 0 can be the header, and only when it is kept; otherwise
            // position 0 is the empty row.
            return position == 0 && header ? HEADER_VIEW : EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        // Any position past the data rows is the footer.
        return LOADING_VIEW;
    }

    /** The view type of a data row; a subclass with several row kinds answers its own. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Makes a data row's holder; a subclass with several row kinds inflates by viewType. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // mContext is set from the parent in onCreateViewHolder just before this call.
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    private boolean isSpecialType(int type) {
        return type == HEADER_VIEW || type == LOADING_VIEW || type == EMPTY_VIEW;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders and inflation take the context of the list that asks for the row.
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createLoadMoreHolder(parent);
                break;
            case HEADER_VIEW:
                // The same header layout is reused for each new header holder, so it is first
                // removed from any previous parent, since a view can have only one parent.
                detach(mHeaderLayout);
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case EMPTY_VIEW:
                // A fresh wrapper that bindEmptyView fills with the empty view.
                FrameLayout emptyLayout = new FrameLayout(mContext);
                emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                holder = createBaseViewHolder(emptyLayout);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Item clicks attach only when the holder is made, so setOnItemClickListener must
                // come before rows are created.
                bindViewClickListener(holder);
        }
        holder.adapter = this;
        return holder;
    }

    private void bindViewClickListener(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                    return;
                }
                // The listener gets a data position, with the header row subtracted.
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            case EMPTY_VIEW:
                bindEmptyView((FrameLayout) holder.convertView);
                break;
            default:
                // Data rows get their item at the position less the header row.
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    private void bindEmptyView(FrameLayout emptyLayout) {
        if (mEmptyView == null && mEmptyLayoutResId != 0) {
            // A layout set by setEmptyView(int) is inflated here on first bind, into the wrapper's
            // context.
            mEmptyView = LayoutInflater.from(emptyLayout.getContext()).inflate(mEmptyLayoutResId, emptyLayout, false);
        }
        // Nothing to do when there is no view, or it already sits in this wrapper.
        if (mEmptyView == null || mEmptyView.getParent() == emptyLayout) {
            return;
        }
        emptyLayout.removeAllViews();
        // The view may still be inside an earlier wrapper, so it is detached before being added.
        detach(mEmptyView);
        ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
        ViewGroup.LayoutParams own = emptyLayout.getLayoutParams();
        // The wrapper takes the empty view's own width and height in place of its default of
        // filling the list.
        if (lp != null && own != null) {
            own.width = lp.width;
            own.height = lp.height;
            emptyLayout.setLayoutParams(own);
        }
        emptyLayout.addView(mEmptyView);
    }

    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A list set earlier by setOnLoadMoreListener or bindToRecyclerView is kept.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With a grid, header, empty and footer rows span every column; other rows keep the lookup
        // that was set before.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSpecialType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return old.getSpanSize(position);
                }
            });
        }
    }
}

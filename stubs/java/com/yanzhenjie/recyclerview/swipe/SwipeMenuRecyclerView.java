// Stand-in for yanzhenjie recyclerview-swipe 1.1.4 SwipeMenuRecyclerView (the artifact is built on the support RecyclerView; this one on androidx).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A RecyclerView whose rows can be swiped sideways to show the menu items a
 * {@link SwipeMenuCreator} gives them; a tap on an item is reported to the
 * {@link SwipeMenuItemClickListener}. The creator must be set before the adapter: each row view
 * the adapter creates is then wrapped with its menus, while the adapter's own view holders stay.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old instanceof MenuAdapter) {
            ((MenuAdapter) old).detach();
        }
        mOpenLayout = null;
        super.setAdapter(adapter == null || mSwipeMenuCreator == null ? adapter : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A touch on another row closes the open one.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && mOpenLayout != null
                && findChildViewUnder(e.getX(), e.getY()) != mOpenLayout) {
            mOpenLayout.close();
        }
        return super.onInterceptTouchEvent(e);
    }

    private void onMenuItemClick(SwipeMenuLayout layout, int direction, int index) {
        if (mSwipeMenuItemClickListener != null) {
            mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(layout, direction, index));
        }
    }

    /** Passes everything to the given adapter; only the row views it creates get their menus around them. */
    private final class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;
        private final AdapterDataObserver mForward = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyItemMoved(from, to);
            }
        };

        @SuppressWarnings("unchecked")
        MenuAdapter(Adapter adapter) {
            mInner = adapter;
            setHasStableIds(adapter.hasStableIds());
            adapter.registerAdapterDataObserver(mForward);
        }

        void detach() {
            mInner.unregisterAdapterDataObserver(mForward);
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = mInner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            mSwipeMenuCreator.onCreateMenu(left, right, viewType);
            if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
                return holder;
            }
            SwipeMenuLayout layout = new SwipeMenuLayout(SwipeMenuRecyclerView.this, holder, left, right);
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            mInner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) holder.itemView).close();
            }
            mInner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            mInner.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            return mInner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            mInner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            mInner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mInner.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * A row: the adapter's view on top, the left and right menus under it. A sideways drag moves
     * the row view to uncover a menu; released past half the menu's width it stays open.
     */
    static final class SwipeMenuLayout extends ViewGroup {
        private final SwipeMenuRecyclerView mRecycler;
        private final ViewHolder mHolder;
        private final View mContent;
        private final LinearLayout mLeftMenu;
        private final LinearLayout mRightMenu;
        private final int mTouchSlop;
        private float mDownX, mDownY, mStartOffset;
        private boolean mDragging;

        SwipeMenuLayout(SwipeMenuRecyclerView recycler, ViewHolder holder, SwipeMenu left, SwipeMenu right) {
            super(recycler.getContext());
            mRecycler = recycler;
            mHolder = holder;
            mContent = holder.itemView;
            mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            setLayoutParams(lp != null ? lp : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mLeftMenu = createMenu(left, LEFT_DIRECTION);
            mRightMenu = createMenu(right, RIGHT_DIRECTION);
            addView(mLeftMenu);
            addView(mRightMenu);
            addView(mContent, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
        }

        private LinearLayout createMenu(SwipeMenu menu, final int direction) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setVisibility(INVISIBLE);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView view = new TextView(getContext());
                view.setText(item.getText());
                view.setTextColor(item.getTextColor());
                view.setBackgroundColor(item.getBackgroundColor());
                // Text size is fixed at 16 for every item here, while the library's items carry
                // their own size through SwipeMenuItem.setTextSize and can also show an image,
                // which this stub never draws.
                view.setTextSize(16);
                view.setGravity(Gravity.CENTER);
                final int index = i;
                view.setOnClickListener(v -> mRecycler.onMenuItemClick(this, direction, index));
                layout.addView(view, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            return layout;
        }

        int getAdapterPosition() {
            return mHolder.getAdapterPosition();
        }

        void close() {
            // Snaps the row shut at once, where the library scrolls it closed with an animation.
            setOffset(0);
            if (mRecycler.mOpenLayout == this) {
                mRecycler.mOpenLayout = null;
            }
        }

        private void setOffset(float offset) {
            offset = Math.max(-mRightMenu.getMeasuredWidth(), Math.min(mLeftMenu.getMeasuredWidth(), offset));
            mContent.setTranslationX(offset);
            mLeftMenu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            mRightMenu.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }

        /**
         * Jumps straight to fully open or fully closed by the released position alone, with no
         * animation, unlike the library, which scrolls the row there.
         */
        private void settle() {
            float offset = mContent.getTranslationX();
            if (offset < 0 && -offset * 2 > mRightMenu.getMeasuredWidth()) {
                setOffset(-mRightMenu.getMeasuredWidth());
            } else if (offset > 0 && offset * 2 > mLeftMenu.getMeasuredWidth()) {
                setOffset(mLeftMenu.getMeasuredWidth());
            } else {
                close();
                return;
            }
            if (mRecycler.mOpenLayout != null && mRecycler.mOpenLayout != this) {
                mRecycler.mOpenLayout.close();
            }
            mRecycler.mOpenLayout = this;
        }

        /** Starts a drag once the finger has moved sideways past the touch slop toward a menu. */
        private boolean checkDrag(MotionEvent ev) {
            float dx = ev.getX() - mDownX;
            float offset = mContent.getTranslationX();
            boolean toMenu = dx < 0 ? mRightMenu.getChildCount() > 0 || offset > 0
                    : mLeftMenu.getChildCount() > 0 || offset < 0;
            if (!mDragging && toMenu && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return mDragging;
        }

        private void down(MotionEvent ev) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartOffset = mContent.getTranslationX();
            mDragging = false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    // While open, a touch on the row view closes the menu instead of reaching the row.
                    float offset = mContent.getTranslationX();
                    return offset != 0 && ev.getX() >= mContent.getLeft() + offset
                            && ev.getX() < mContent.getRight() + offset;
                case MotionEvent.ACTION_MOVE:
                    return checkDrag(ev);
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (checkDrag(ev)) {
                        setOffset(mStartOffset + ev.getX() - mDownX);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        settle();
                    } else if (mContent.getTranslationX() != 0) {
                        close();
                    }
                    mDragging = false;
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            int width = mContent.getMeasuredWidth();
            int height = mContent.getMeasuredHeight();
            int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            int menuWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            mLeftMenu.measure(menuWidth, menuHeight);
            mRightMenu.measure(menuWidth, menuHeight);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            mContent.layout(0, 0, width, height);
            mLeftMenu.layout(0, 0, mLeftMenu.getMeasuredWidth(), height);
            mRightMenu.layout(width - mRightMenu.getMeasuredWidth(), 0, width, height);
        }
    }
}

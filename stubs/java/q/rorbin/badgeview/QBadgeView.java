// Stand-in for q.rorbin:badgeview 1.1.x QBadgeView (not on Maven Central).
package q.rorbin.badgeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws a red rounded badge with white text on its target, through the target's overlay, at the
 * badge gravity (END | TOP by default). One badge per target: binding a new one replaces the old.
 * With a drag listener, the badge follows a finger that starts on it; let go farther than four
 * badge radii from its place it is dismissed (STATE_SUCCEED), else it goes back (STATE_CANCELED).
 */
public class QBadgeView extends View implements Badge {

    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };
    private View targetView;
    private String badgeText;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private OnDragStateChangedListener dragStateChangedListener;
    private PointF dragPoint;
    private boolean dragOutOfRange;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge bindTarget(View view) {
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        unbind();
        QBadgeView old = BOUND.put(view, this);
        if (old != null) {
            old.unbind();
        }
        targetView = view;
        // Draws through the target's overlay and never adds this view to the layout, unlike the
        // library, which puts the target and the badge view together in a container.
        view.getOverlay().add(overlay);
        updateTouch();
        view.invalidate();
        return this;
    }

    private void unbind() {
        if (targetView != null) {
            targetView.getOverlay().remove(overlay);
            targetView.setOnTouchListener(null);
            targetView.invalidate();
            if (BOUND.get(targetView) == this) {
                BOUND.remove(targetView);
            }
            targetView = null;
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeText = badgeNum < 0 ? "" : badgeNum == 0 ? null : badgeNum > 99 ? "99+" : String.valueOf(badgeNum);
        invalidateTarget();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidateTarget();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        invalidateTarget();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        dragStateChangedListener = l;
        updateTouch();
        return this;
    }

    private void invalidateTarget() {
        if (targetView != null) {
            targetView.invalidate();
        }
    }

    /** Works out where the badge sits on the target now; false when it is hidden. */
    private boolean layoutBadge() {
        if (targetView == null || badgeText == null) {
            return false;
        }
        float padding = dp(5);
        float height = badgeText.isEmpty() ? padding * 2 : textPaint.getTextSize() + padding;
        float width = Math.max(height, textPaint.measureText(badgeText) + padding * 2);
        float offset = dp(1);
        int gravity = Gravity.getAbsoluteGravity(badgeGravity, targetView.getLayoutDirection());
        float w = targetView.getWidth();
        float h = targetView.getHeight();
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? offset + width / 2
                : horizontal == Gravity.RIGHT ? w - offset - width / 2 : w / 2;
        float cy = vertical == Gravity.TOP ? offset + height / 2
                : vertical == Gravity.BOTTOM ? h - offset - height / 2 : h / 2;
        if (dragPoint != null) {
            cx = dragPoint.x;
            cy = dragPoint.y;
        }
        badgeRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        return true;
    }

    private void drawBadge(Canvas canvas) {
        if (!layoutBadge()) {
            return;
        }
        float radius = badgeRect.height() / 2;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(badgeText, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateTouch() {
        if (targetView != null) {
            // Sets or clears the target's own OnTouchListener, so a listener the app set on the
            // target is replaced; the library catches the drag in its badge view instead.
            targetView.setOnTouchListener(dragStateChangedListener == null ? null : this::onTargetTouch);
        }
    }

    private boolean onTargetTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (dragPoint == null && layoutBadge() && badgeRect.contains(event.getX(), event.getY())) {
                    dragPoint = new PointF(event.getX(), event.getY());
                    dragOutOfRange = false;
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    notifyDrag(OnDragStateChangedListener.STATE_START);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragPoint == null) {
                    return false;
                }
                dragPoint = null;
                layoutBadge();
                float home = badgeRect.height() / 2;
                dragOutOfRange = Math.hypot(event.getX() - badgeRect.centerX(), event.getY() - badgeRect.centerY()) > home * 4;
                dragPoint = new PointF(event.getX(), event.getY());
                v.invalidate();
                notifyDrag(dragOutOfRange ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragPoint == null) {
                    return false;
                }
                dragPoint = null;
                boolean dismissed = dragOutOfRange && event.getActionMasked() == MotionEvent.ACTION_UP;
                if (dismissed) {
                    // A dismissed badge just disappears here, where the library first plays a
                    // burst animation.
                    badgeText = null;
                }
                v.invalidate();
                notifyDrag(dismissed ? OnDragStateChangedListener.STATE_SUCCEED : OnDragStateChangedListener.STATE_CANCELED);
                return true;
            default:
                return dragPoint != null;
        }
    }

    private void notifyDrag(int state) {
        if (dragStateChangedListener != null) {
            dragStateChangedListener.onDragStateChanged(state, this, targetView);
        }
    }
}

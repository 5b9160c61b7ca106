/*
 * Holds a drag handle with a function bar above it, and slides the handle down to reveal the bar
 * or back up to hide it. open and close set a starting velocity and acceleration, then a handler
 * message every 16 ms drives doAnimation. Each frame moves offset with constant-acceleration
 * motion and repositions the handle until offset leaves the range from zero to the bar's height.
 * The flags opened, animating and dragging choose what dispatchDraw draws and block new
 * animations. While closed, a touch path swallows gestures that start outside the handle's strip.
 */
package com.teltario.instantpage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.teltario.instantpage.R;
import com.teltario.instantpage.StyleableIds;

public class FuncBarFrameLayout extends ViewGroup implements View.OnClickListener {
    private final int funcBarViewId;
    private final int rightButtonId;
    private final int dragViewId;
    private final int leftButtonId;
    private final int frameIntervalMs = 16;
    /**
     * Opening speed and acceleration in pixels per second, derived from density in the
     * constructor; the close pair are their negatives.
     */
    private float openVelocity;
    private float openAcceleration;
    private float closeVelocity;
    private float closeAcceleration;
    private final float density;
    View dragView;
    View funcBarView;
    AutoHideCondition funcBarListener;
    boolean opened;
    float velocity;
    float acceleration;
    /**
     * Target top of the drag view during an animation, in pixels: 0 is fully closed and the bar's
     * measured height is fully open.
     */
    float offset;
    Handler animationHandler;
    boolean animating;
    boolean dragging;
    /**
     * Uptime of the last animation frame; each frame measures elapsed time from it and then moves
     * it forward.
     */
    long animationStartTime;
    private FuncBarTimer slideHelper;
    private ImageView arrowImage;
    private Rect hitArea;
    private View rightButton;
    private View leftButton;
    /**
     * True only when both extra button ids are given in the attributes.
     */
    private boolean hasExtraButtons;
    private boolean extraButtonsVisible;
    /**
     * Set when a down event outside the handle strip was intercepted; onTouchEvent then consumes
     * the rest of that gesture.
     */
    private boolean interceptingTouch;
    private WindowManager windowManager;
    /**
     * Cached the first time the layout params turn out to be WindowManager params, so setAlpha can
     * update the window itself.
     */
    private android.view.WindowManager.LayoutParams windowLayoutParams;

    public FuncBarFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncBarFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.openVelocity = 0;
        this.openAcceleration = 0;
        this.closeVelocity = 0;
        this.closeAcceleration = 0;
        this.velocity = 0;
        this.acceleration = 0;
        this.rightButton = null;
        this.leftButton = null;
        this.hasExtraButtons = false;
        this.extraButtonsVisible = false;
        funcBarListener = null;
        this.windowManager = null;
        this.arrowImage = null;
        this.windowLayoutParams = null;
        this.offset = 0.0f;
        this.interceptingTouch = false;
        this.hitArea = null;
        this.dragging = false;
        this.opened = false;
        this.animating = false;
        this.animationHandler = new FuncBarHandler(this);
        // Indexes 0 to 3 of ATTRS_ANIM hold the drag view, function bar, right button and left
        // button ids; 0 means not set.
        final TypedArray array = context.obtainStyledAttributes(attrs,
                StyleableIds.ATTRS_ANIM, defStyle, 0);
        this.dragViewId = array.getResourceId(0, 0);
        this.funcBarViewId = array.getResourceId(1, 0);
        this.rightButtonId = array.getResourceId(2, 0);
        this.leftButtonId = array.getResourceId(3, 0);
        // The drag view and bar are required; they are checked here and again once the children
        // are inflated.
        if (this.dragViewId == 0 || this.funcBarViewId == 0) {
            throw new IllegalArgumentException(
                    "The FuncBarFrameLayout_drag or FuncBarFrameLayout_funcbar attribute is must refer to an existing child.");
        }
        // Extra buttons need both ids; a single id on its own is ignored.
        if (this.leftButtonId != 0 && this.rightButtonId != 0) {
            this.hasExtraButtons = true;
        }
        this.density = this.getResources().getDisplayMetrics().density;
        // Example at density 2: opening uses 400.5 px/s and 1800.5 px/s². Closing uses -400.5 and
        // -1800.5, so the handle speeds up while moving upward.
        this.openVelocity = this.density * 200 + 0.5f;
        this.openAcceleration = this.density * 900 + 0.5f;
        this.closeVelocity = -this.openVelocity;
        this.closeAcceleration = -this.openAcceleration;
        this.slideHelper = new FuncBarTimer(this);
        array.recycle();
        this.windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Advances the slide animation by one frame and schedules the next one
     * until the drag view reaches the top or the bottom of the FuncBar.
     */
    static void doAnimation(FuncBarFrameLayout layout) {
        if (layout.animating) {
            long now = SystemClock.uptimeMillis();
            // Seconds since the previous frame, not since the animation began, because
            // animationStartTime moves forward on every frame.
            float elapsed = (now - layout.animationStartTime) / 1000.0f;
            // Constant-acceleration step s = v·t + a·t²/2, then v += a·t. Example at density 2
            // with a 16 ms frame starting at offset 0: offset grows by 400.5·0.016 +
            // 1800.5·0.000256/2 ≈ 6.64 px, and velocity becomes about 429.3 px/s.
            layout.offset += layout.velocity * elapsed
                    + layout.acceleration * elapsed * elapsed / 2.0f;
            layout.velocity = elapsed * layout.acceleration + layout.velocity;
            layout.animationStartTime = now;
            // Passing above 0 ends a close: the handle snaps to the top and the frames stop.
            if (layout.offset < 0) {
                layout.opened = false;
                layout.slideDragView(true, false);
                layout.animating = false;
                layout.invalidate();
            } else if (layout.offset >= layout.funcBarView.getMeasuredHeight()) {
                layout.opened = true;
                layout.slideDragView(false, true);
                layout.animating = false;
                layout.funcBarView.setVisibility(View.VISIBLE);
                layout.dragView.setVisibility(View.VISIBLE);
                layout.invalidate();
            } else {
                // Still in range: move the handle to the truncated offset and queue the next
                // frame.
                layout.slideDragView(false, false);
                layout.animationHandler.sendMessageAtTime(
                        layout.animationHandler.obtainMessage(FuncBarHandler.MSG_ANIMATION_FRAME),
                        SystemClock.uptimeMillis() + layout.frameIntervalMs);
            }
        }
    }

    /**
     * @param top    Whether to set offset to 0.
     * @param bottom Whether to set offset to the height of FuncBar.
     */
    final void slideDragView(boolean top, boolean bottom) {
        // offsetTopAndBottom moves by a delta, so target minus current top lands the top exactly
        // on the target. For example, top 30 and offset 45.7 move the handle down 15 to 45.
        if (top) {
            this.dragView.offsetTopAndBottom(0 - this.dragView.getTop());
        } else if (bottom) {
            this.dragView.offsetTopAndBottom(this.funcBarView.getMeasuredHeight()
                    - this.dragView.getTop());
        } else {
            this.dragView.offsetTopAndBottom((int) this.offset
                    - this.dragView.getTop());
        }
        invalidate(); // redraw
    }

    /**
     * Copies the event and shifts it up by the drag view's height; the caller owns the copy and
     * must recycle it.
     */
    private MotionEvent obtainOffsetEvent(MotionEvent event) {
        MotionEvent ev = MotionEvent.obtain(event);
        ev.offsetLocation(0, -this.dragView.getHeight());
        return ev;
    }

    /**
     * Starts opening only when the bar is closed and idle; any other call does nothing.
     */
    public final void open() {
        if (!this.opened && !this.animating && !this.dragging) {
            this.dragging = false;
            // Drops any queued frame so that only one chain of frames runs.
            animationHandler.removeMessages(FuncBarHandler.MSG_ANIMATION_FRAME);
            velocity = openVelocity;
            acceleration = openAcceleration;
            // Opening always starts from the top, offset 0.
            offset = 0;
            animationStartTime = SystemClock.uptimeMillis();
            animationHandler.sendMessageAtTime(
                    animationHandler
                            .obtainMessage(FuncBarHandler.MSG_ANIMATION_FRAME),
                    animationStartTime + frameIntervalMs);
            animating = true;
        }
    }

    /**
     * Hides the extra buttons first, even when no close animation follows. Then, if the bar is
     * open and idle, it starts closing from the handle's current top.
     */
    public final void close() {
        if (this.hasExtraButtons && this.extraButtonsVisible) {
            if (this.hasExtraButtons) {
                this.extraButtonsVisible = false;
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                requestLayout();
                invalidate();
            }
        }
        if (this.opened && !this.animating && !this.dragging) {
            animationHandler.removeMessages(FuncBarHandler.MSG_ANIMATION_FRAME);
            velocity = closeVelocity;
            acceleration = closeAcceleration;
            // Starts from where the handle is now, which after a finished open is the bar's
            // height, and counts down toward 0.
            offset = this.dragView.getTop();
            animationStartTime = SystemClock.uptimeMillis();
            animationHandler.sendMessageAtTime(
                    animationHandler
                            .obtainMessage(FuncBarHandler.MSG_ANIMATION_FRAME),
                    animationStartTime + frameIntervalMs);
            animating = true;
        }
    }

    /**
     * Draws the children by state instead of ViewGroup's default pass. The handle is drawn
     * whenever visible. The bar and extra buttons are drawn only when open and idle. While
     * animating or dragging, the bar is shifted so its bottom follows the handle's top.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        final long drawingTime = getDrawingTime();
        View dragBar = dragView;
        View funcBar = funcBarView;
        boolean dragIsVisible = dragBar.getVisibility() == View.VISIBLE;
        if (dragIsVisible) {
            drawChild(canvas, dragBar, drawingTime);
        }
        if (!this.animating && !this.dragging) {
            if (this.opened) {
                boolean funcBarIsVisible = funcBarView.getVisibility() == View.VISIBLE;
                if (funcBarIsVisible) {
                    drawChild(canvas, funcBarView, drawingTime);
                    if (this.hasExtraButtons && this.extraButtonsVisible) {
                        // Made visible here because close sets them GONE.
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setVisibility(View.VISIBLE);
                        drawChild(canvas, leftButton, drawingTime);
                        drawChild(canvas, rightButton, drawingTime);
                    }
                }
            }
        } else {
            // Example: bar height 200 and handle top 80 give a shift of -120, so the bar spans
            // -120 to 80 and its bottom edge meets the handle.
            canvas.save();
            canvas.translate(0, dragBar.getTop()
                    - funcBar.getMeasuredHeight());
            drawChild(canvas, funcBar, drawingTime);
            canvas.restore();
            // Requests another draw so the bar keeps tracking the handle until the animation state
            // ends.
            invalidate();
        }
    }

    /**
     * Clicking the handle toggles the bar based on opened, which changes only when an animation
     * finishes, and swaps the arrow image.
     */
    @Override
    public void onClick(View v) {
        invalidate();
        if (this.opened) {
            this.close();
            if (arrowImage != null) {
                arrowImage.setImageResource(R.drawable.asus_instantbg_arrow_b);
            }
        } else {
            this.open();
            if (arrowImage != null) {
                arrowImage.setImageResource(R.drawable.asus_instantbg_arrow_t);
            }
        }
    }

    /**
     * Resolves the children from the attribute ids here, because they do not exist yet in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        dragView = findViewById(this.dragViewId);
        funcBarView = findViewById(this.funcBarViewId);
        if (dragView == null || funcBarView == null) {
            throw new IllegalArgumentException(
                    "The FuncBarFrameLayout_drag or FuncBarFrameLayout_funcbar attribute is must refer to an existing child.");
        }
        if (hasExtraButtons) {
            this.leftButton = findViewById(this.leftButtonId);
            this.rightButton = findViewById(this.rightButtonId);
        }
        dragView.setOnClickListener(this);
        // Both start hidden; doAnimation or setVisibility shows them later.
        dragView.setVisibility(INVISIBLE);
        funcBarView.setVisibility(GONE);
        // The arrow image is optional: it is looked up by a fixed id and skipped when absent.
        this.arrowImage = (ImageView) this.findViewById(R.id.funcbardrag);
        if (arrowImage != null) {
            arrowImage.setImageResource(R.drawable.asus_instantbg_arrow_t);
        }
    }

    /**
     * While closed, a down event outside the strip spanning the bar's width and the handle's
     * height is taken from the children, but only when funcBarListener is set. Everything else
     * goes to the default handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final boolean hasFuncBarListener = funcBarListener != null;
        if (!this.opened) {
            // Built once on the first touch and reused afterward, so later size changes do not
            // update it.
            if (this.hitArea == null) {
                this.hitArea = new Rect();
                this.hitArea.set(0, 0, 0 + funcBarView.getWidth(), dragView.getHeight());
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    boolean onButton = this.hitArea.contains(x, y);
                    if (!onButton) {
                        if (hasFuncBarListener) {
                            this.interceptingTouch = true;
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Centers the handle horizontally, at top 0 when closed or at the bar's height when open. The
     * bar always sits at the top left.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final View dragBar = dragView;
        final int dragBarHeight = dragBar.getMeasuredHeight();
        final int dragBarWidth = dragBar.getMeasuredWidth();
        final int offset = opened ? funcBarView.getMeasuredHeight() : 0;

        // Example: width 1080 and handle width 200 give left 440.
        int left = (width - dragBarWidth) / 2;
        dragBar.layout(left, offset, left + dragBarWidth, offset
                + dragBarHeight);
        funcBarView.layout(0, 0, funcBarView.getMeasuredWidth(),
                funcBarView.getMeasuredHeight());
        // The extra buttons sit flush with the right edge, left button then right button. The left
        // one starts at the handle's top; the right one spans from 6 dp above t to t plus its
        // height.
        if (this.hasExtraButtons && this.opened
                && this.extraButtonsVisible) {
            // Negative: -6 dp, e.g. -18 px at density 3.
            final int bottomOffset = (int) (-6 * density);
            left = width
                    - (leftButton.getMeasuredWidth() + rightButton
                    .getMeasuredWidth());
            int right = left + leftButton.getMeasuredWidth();
            leftButton.layout(left, offset, right, offset
                    + leftButton.getMeasuredHeight());
            left = width - rightButton.getMeasuredWidth();
            rightButton.layout(left, bottomOffset + t, r,
                    t + rightButton.getMeasuredHeight());
        }
    }

    /**
     * Measures the handle and bar with the parent's specs and takes the full given width. Height
     * is the bar plus the handle, e.g. 200 + 60 = 260. With the extra buttons showing, it is
     * instead the right button's height less 6 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Both specs must be bounded; an UNSPECIFIED width or height throws.
        if (widthMode == MeasureSpec.UNSPECIFIED
                || heightMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException(
                    "FuncBarFrameLayout cannot have UNSPECIFIED dimensions");
        }

        final View dragView = this.dragView;
        measureChild(dragView, widthMeasureSpec, heightMeasureSpec);
        final View funcBar = this.funcBarView;
        measureChild(funcBar, widthMeasureSpec, heightMeasureSpec);

        if (this.hasExtraButtons && this.opened && this.extraButtonsVisible) {
            measureChild(leftButton, widthMeasureSpec, heightMeasureSpec);
            measureChild(rightButton, widthMeasureSpec, heightMeasureSpec);
            final int bottomOffset = (int) (-6 * density);
            int maxHeight = bottomOffset + rightButton.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    maxHeight);
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    funcBar.getMeasuredHeight() + dragView.getMeasuredHeight());
        }
    }

    /**
     * Consumes the whole gesture that began with an intercepted down. The flag clears on up or
     * cancel, so the next gesture is checked afresh; any other case falls back to default
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.interceptingTouch && funcBarListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Each shifted copy is recycled right away, as obtainOffsetEvent's caller must
                    // do.
                    this.obtainOffsetEvent(event).recycle();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.obtainOffsetEvent(event).recycle();
                    this.interceptingTouch = false;
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Fades the hosting window as well when the view was added through WindowManager, then fades
     * the view itself.
     */
    @Override
    public void setAlpha(float alpha) {
        // Any failure while updating the window, such as the view not being attached, is swallowed
        // so the view alpha below still applies.
        try {
            if (windowLayoutParams != null) {
                windowLayoutParams.alpha = alpha;
                windowManager.updateViewLayout(this, windowLayoutParams);
            } else {
                // Params are cached only once they prove to be WindowManager params; ordinary
                // params leave the cache empty and are checked again on the next call.
                if (getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                    windowLayoutParams = (WindowManager.LayoutParams) getLayoutParams();
                    windowLayoutParams.alpha = alpha;
                    windowManager.updateViewLayout(this, windowLayoutParams);
                }
            }
        } catch (Exception e) {
        }
        super.setAlpha(alpha);
    }

    /**
     * Pushes the visibility to both children, so showing the layout also reveals the handle and
     * bar that inflation hid.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        funcBarView.setVisibility(visibility);
        dragView.setVisibility(visibility);
    }


}

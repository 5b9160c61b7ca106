/*
 * A SurfaceView drawing surface whose constructor wires a ShapeController input handler, a
 * VisualManager registered with it as selection observer and touch interceptor, a ShapeManager ink
 * session and an InkController. Drawing work reaches the screen as Tool tasks put on drawQueue
 * through enqueueDraw, while DoodleViewSurfaceCallback allocates the bitmap layers and starts a
 * DrawThread when the surface exists. Undo, redo and pen-type changes are not done inline but
 * posted to mHandler. baseCanvas and overlayCanvas are package-visible so the surface callback and
 * the refresh task can replace them under the surfaceHolder lock.
 */
package com.teltario.draw.doodleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.teltario.draw.doodleview.history.History;
import com.teltario.draw.doodleview.history.HistoryListener;
import com.teltario.draw.doodleview.history.UndoHistory;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.doodleview.renderer.CacheRebuildRenderer;
import com.teltario.draw.exception.StrokeErrors;
import com.teltario.draw.input.SelectionObserver;
import com.teltario.draw.input.ShapeController;
import com.teltario.draw.input.TouchInterceptor;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.shape.style.StyleRegistry;
import com.teltario.draw.undo.ShapeManager;
import com.teltario.draw.undo.ShapeSession;
import com.teltario.draw.visualmanager.VisualManager;
import com.teltario.draw.visualmanager.VisualProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Drawing surface. Draw tasks are queued and painted by a {@link DrawThread}
 * into bitmap layers (baseCanvas, and overlayCanvas for pens whose renderer
 * needs one); input is handled by the input handler, undo/redo by the history,
 * and optional handwriting recognition by the {@link InkController}.
 */
public class DoodleView extends SurfaceView implements DoodleViewHost {
    /**
     * Created in the field initializer, so it is bound to the looper of the thread constructing
     * the view; posted undo, redo and refresh tasks run there, after the current message.
     */
    Handler mHandler = new Handler();
    /**
     * Undo and redo tasks pull commands from it, and clearDoodle empties it.
     */
    History history = new UndoHistory();
    /**
     * Unbounded LinkedBlockingQueue of Tool tasks, so put never waits for capacity.
     */
    BlockingQueue drawQueue = new LinkedBlockingQueue();
    /**
     * Replaced in surfaceCreated and set to null in surfaceDestroyed after being joined.
     */
    DrawThread drawThread;
    
    private DoodleView.InputMode inputMode;
    private DoodleView.SelectionMode selectionMode;
    private Bitmap backgroundBitmap;
    /**
     * Null until the surface is created and again after it is destroyed.
     */
    BitmapLayer baseCanvas;
    /**
     * Exists only while the renderer of the current pen type reports needsOverlay; null otherwise.
     */
    BitmapLayer overlayCanvas;
    com.teltario.draw.input.ShapeManager inputHandler;
    VisualProvider visualManager;
    private ShapeSession inkView;
    InkController inkController;
    /**
     * Starts at 1; setPenType never lets it become 0.
     */
    int penType;
    private List listeners;
    private SurfaceHolder.Callback surfaceCallback;
    SurfaceHolder surfaceHolder;

    /** Sets the line width of stroke type 0. */
    public static void setPenWidth(float lineWidth) {
        // Color and alpha are written as 0 together with the width.
        StyleRegistry.setStyle(0, 0, lineWidth, 0);
    }

    /**
     * Commits any pending transform first, so a shape being moved is settled before temporary
     * shapes are removed and the undo history is cleared.
     */
    public final void clearDoodle() {
        this.inputHandler.commitTransform();
        this.inkController.setSuspended(false);
        this.inputHandler.removeTemporaryShapes();
        this.history.clear();
    }

    @Override
    public final DoodleView.InputMode getInputMode() {
        return this.inputMode;
    }

	/**
	 * Exports current drawing, over the view's background, to a bitmap.
	 * Caller should recycle the bitmap after usage.
	 * 
	 * @return the result bitmap that contains current strokes
	 */
    public final Bitmap exportBitmap() {
        // The shape list is copied into a fresh list, so the renderer walks a snapshot of the
        // handler's references. Bitmap.createBitmap throws for a width or height of 0, so this
        // needs a laid-out view.
        List shapes = new ArrayList();
    	BitmapLayer result = new BitmapLayer(this.getWidth(), this.getHeight());
        shapes.addAll(this.inputHandler.getShapes());
        (new CacheRebuildRenderer(null, result, shapes, this.visualManager)).render();
        Drawable background = this.getBackground();
        // An absent or invisible background leaves the strokes on a transparent bitmap.
        if(background != null && background.isVisible()) {
        	BitmapLayer backgroundCanvas = new BitmapLayer(this.getWidth(), this.getHeight());
        	// A drawable paints only inside its bounds, so they are set to the whole view before
        	// drawing into the scratch layer.
        	background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(backgroundCanvas.getCanvas());
            
            final Rect rect = new Rect(0, 0, getWidth(), getHeight());
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            // DST_OVER draws the source behind what is already there: a pixel covered by an opaque
            // stroke keeps the stroke, a transparent pixel shows the background.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
            paint.setXfermode(xfermode);
            result.getCanvas().drawBitmap(backgroundCanvas.getBitmap(), rect, rect, paint);
            // Only the scratch layer is recycled; the result bitmap goes to the caller, who owns
            // it.
            backgroundCanvas.recycle();
        }
        return result.getBitmap();
    }

    /**
     * An invalid type throws the RuntimeException built by StrokeErrors and stores nothing.
     * Restyling the current pen suspends ink: with penType 1, setPenStyle(1, ...) suspends it
     * while setPenStyle(2, ...) does not, and type 0 never does.
     */
    public final void setPenStyle(int pBrushType, int pColor, float pLineWidth, int pAlpha) {
        if (!Brush.isValidType(pBrushType)) {
            throw StrokeErrors.newUnsupportedStrokeException(pBrushType);
        } else {
            StyleRegistry.setStyle(pBrushType, pColor, pLineWidth, pAlpha);
            if (pBrushType != 0 && pBrushType == this.penType) {
                this.inkController.setSuspended(true);
            }

        }
    }

    public final void setBackgroundBitmap(Bitmap backgroundBitmap) {
        // Compared by reference, so passing the same Bitmap again keeps the existing drawable.
        if (backgroundBitmap != this.backgroundBitmap) {
        	this.backgroundBitmap = backgroundBitmap;
            Drawable bg = new BitmapDrawable(this.getResources(), backgroundBitmap);
            this.setBackgroundDrawable(bg);
        }
    }

    public final void setInputMode(DoodleView.InputMode inputMode) {
        this.inputMode = inputMode;
        // Ink recognition is re-evaluated for the new mode, staying active only in DRAW with no
        // selection.
        this.inkController.refreshInputMode();
    }

    @Override
    public final void setSelectionMode(DoodleView.SelectionMode selectionMode) {
        // A repeated mode is ignored, so the ink controller is refreshed only on a real change.
        if (this.selectionMode != selectionMode) {
            this.selectionMode = selectionMode;
            this.inkController.refreshInputMode();
            for (Object listener : this.listeners) {
            }

        }
    }

    public final void addHistoryListener(HistoryListener listener) {
    	this.history.addListener(listener);
    }

    /**
     * Starts in DRAW mode with no selection and pen type 1.
     */
    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inputMode = DoodleView.InputMode.DRAW;
        this.selectionMode = DoodleView.SelectionMode.NONE;
        this.penType = 1;
        this.surfaceCallback = new DoodleViewSurfaceCallback(this);
        // Places the surface above the window, the view's own background included.
        this.setZOrderOnTop(true);
        this.surfaceHolder = this.getHolder();
        // Transparent, so areas without strokes show the background through.
        this.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        // Registered now, before the surface exists, so the create, change and destroy events all
        // reach the callback.
        this.surfaceHolder.addCallback(this.surfaceCallback);
        this.inputHandler = new ShapeController(this);
        this.visualManager = new VisualManager(this.getContext(), this);
        // The casts require VisualManager to implement SelectionObserver and TouchInterceptor;
        // otherwise construction fails with ClassCastException.
        this.inputHandler.addObserver((SelectionObserver)this.visualManager);
        this.inputHandler.addTouchInterceptor((TouchInterceptor)this.visualManager);
        this.inkView = new ShapeManager(this, this.getContext());
        // inkView is built first because InkController takes it in its constructor.
        this.inkController = new InkController(this, this.inkView);
        this.inputHandler.addBrushListener(this.inkView);
        this.listeners = new ArrayList();
    }

    @Override
    public final void enqueueDraw(Tool drawTask) {
        try {
            // If the calling thread is interrupted the task is dropped and only logged.
            this.drawQueue.put(drawTask);
        } catch (InterruptedException e) {
            Log.i("DoodleView", "DoodleView:mDrawBlockingDeque插入数据失败，不应该发生；mDrawBlockingDeque.size:" + this.drawQueue.size());
        }

    }

    @Override
    public final com.teltario.draw.input.ShapeManager getInputHandler() {
        return this.inputHandler;
    }

    @Override
    public final VisualProvider getVisualManager() {
        return this.visualManager;
    }

    @Override
    public final History getHistory() {
        return this.history;
    }

    @Override
    public final BitmapLayer getBaseCanvas() {
        return this.baseCanvas;
    }

    @Override
    public final BitmapLayer getOverlayCanvas() {
        return this.overlayCanvas;
    }

    @Override
    public final int getPenType() {
        return this.penType;
    }

    @Override
    public final DoodleView.SelectionMode getSelectionMode() {
        return this.selectionMode;
    }

    @Override
    public final boolean isHandwritingActive() {
        // Delegates to InkController, which reports whether ink was last switched on.
        return this.inkController.isActive();
    }

    @Override
    public final ShapeSession getInkView() {
        return this.inkView;
    }

    public final void flushInput() {
        // Commits the input handler's pending shape transform.
        this.inputHandler.commitTransform();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending transforms are committed before ink recognition is stopped.
        this.flushInput();
        this.inkController.stopInk();
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Events with more than one pointer go unhandled and unconsumed; only single-pointer
        // events reach the input handler.
        boolean mutiTouch = evt.getPointerCount() > 1;
        boolean consumed = mutiTouch ? false : this.inputHandler.onTouchEvent(evt);
        return consumed;
    }

    public final void setPenType(int type) {
        // Type 0 is refused even if Brush accepts it. A change suspends ink, and the refresh task
        // is posted so the overlay layer is created or released afterwards for the new pen.
        if (Brush.isValidType(type) && type != 0) {
            this.penType = type;
            this.inkController.setSuspended(true);
            this.mHandler.post(new DoodleViewRefreshTask(this));
        } else {
            throw StrokeErrors.newUnsupportedStrokeException(type);
        }
    }

    public final void redo() {
        // Runs later on the handler's thread; RedoTask commits a pending transform only when the
        // history returns a command.
        this.mHandler.post(new RedoTask(this));
    }

    public final void undo() {
        // Runs later on the handler's thread; UndoTask commits a pending transform only when the
        // history returns a command.
        this.mHandler.post(new UndoTask(this));
    }

    public static enum SelectionMode {
        NONE,
        SELECTION;
    }

    public static enum InputMode {
        DRAW,
        ERASE;
    }
}

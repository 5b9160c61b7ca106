/*
 * Wires the note function bar's buttons to actions on a DoodleView. The constructor finds each
 * button in the bar, hands share, brush, eraser and save to their own controllers, and handles
 * undo, redo, pen-only and close clicks itself. Small package classes hold a back reference and
 * read its package-visible fields: ToolSwitchListener swaps the brush and eraser icons,
 * UndoRedoStateListener mirrors the history, NoteTouchListener handles finger touches in pen-only
 * mode, and ScreenshotHandler sets a delayed screen capture as the doodle background. release
 * drops these references and frees the background bitmap.
 */
package com.teltario.instantpage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.R;
import com.teltario.instantpage.status.InstantPageUtils;
import com.teltario.instantpage.status.StatusListener;

public final class NoteKeyboardController implements View.OnClickListener {
    DoodleView doodleView;
    Context mContext;
    private FuncBarFrameLayout funcBarLayout;
    private ExportController shareButtonController;
    BrushController brushController;
    EraserController eraserController;
    private SaveController saveController;
    private ImageView penOnlyButton;
    private ImageView closeButton;
    /**
     * Toggled by the pen-only button; while true, NoteTouchListener turns finger touches into a
     * return to immersive mode.
     */
    protected boolean penOnlyMode = false;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * the constructor registers them.
     */
    private StatusListener toolChangeListener = new ToolSwitchListener(this);
    CloseConfirmListener closeConfirmListener = new HideInstantPageListener(this);
    View.OnTouchListener noteTouchListener = new NoteTouchListener(this);
    
    ImageView redoButton;
    ImageView undoButton;
    
    /**
     * Created without a Looper argument, so it runs on the thread that constructs this controller;
     * it handles message code 4.
     */
    Handler mHandler = new ScreenshotHandler(this);

    public NoteKeyboardController(FuncBarFrameLayout funcBarLayout, Context context,
            DoodleView doodleView) {
        super();
        this.funcBarLayout = funcBarLayout;
        this.doodleView = doodleView;
        // set a touch listener to doodle view to enter immersive mode.
        this.doodleView.setOnTouchListener(noteTouchListener);
        mContext = context;
        View shareButton = this.funcBarLayout.findViewById(R.id.note_kb_share);
        shareButtonController = new ExportController(shareButton, mContext, this.doodleView);
        View brushButton = this.funcBarLayout.findViewById(R.id.note_kb_d_brush);
        brushController = new BrushController(brushButton, mContext, this.doodleView);
        if (toolChangeListener != null) {
            // Brush listeners go straight into its list and eraser ones through addNoteListener;
            // both report tool switches to the same listener.
            brushController.noteListeners.add(toolChangeListener);
        }

        View eraserButton = this.funcBarLayout.findViewById(R.id.note_kb_d_eraser);
        eraserController = new EraserController(eraserButton, mContext, this.doodleView);
        eraserController.addNoteListener(toolChangeListener);
        View saveButton = this.funcBarLayout.findViewById(R.id.note_kb_save);
        saveController = new SaveController(mContext, this.doodleView, saveButton);
        
        redoButton = (ImageView) this.funcBarLayout.findViewById(R.id.note_kb_redo);
        redoButton.setOnClickListener(this);
        undoButton = (ImageView) this.funcBarLayout.findViewById(R.id.note_kb_undo);
        undoButton.setOnClickListener(this);
        penOnlyButton = (ImageView) this.funcBarLayout.findViewById(R.id.note_kb_pen_only);
        penOnlyButton.setOnClickListener(this);
        closeButton = (ImageView) this.funcBarLayout.findViewById(R.id.note_kb_close);
        closeButton.setOnClickListener(this);
        
        // These features are hidden in this bar.
        this.funcBarLayout.findViewById(R.id.note_kb_play).setVisibility(View.GONE);
        this.funcBarLayout.findViewById(R.id.note_kb_merge).setVisibility(View.GONE);
        this.funcBarLayout.findViewById(R.id.note_kb_d_shape).setVisibility(View.GONE);
        
        // Each controller hooks up its own button's clicks here.
        saveController.attachClickListener();
        eraserController.attachClickListener();
        brushController.attachClickListener();
        shareButtonController.attachClickListener();

        // From here on, the undo and redo icons and their enabled state follow the doodle history.
        this.doodleView.addHistoryListener(new UndoRedoStateListener(this));
    }

    /**
     * Hides the navigation bar. IMMERSIVE keeps it hidden while the user interacts, and
     * LAYOUT_STABLE keeps the content layout from shifting.
     */
    final void enterImmersiveMode() {
        doodleView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * When active is true, undo and redo get the _d images and pen-only gets _n; when false it
     * is the reverse. Any other view is ignored.
     */
    public final void updateButtonIcon(View view, boolean active) {
        if (active) {
            switch (view.getId()) {
                case R.id.note_kb_redo:
                    redoButton.setImageResource(R.drawable.asus_instantpg_redo_d);
                    break;
                case R.id.note_kb_undo:
                    undoButton.setImageResource(R.drawable.asus_instantpg_undo_d);
                    break;
                case R.id.note_kb_pen_only:
                    penOnlyButton.setImageResource(R.drawable.asus_instantpg_pen_only_n);
                    break;
                default:
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.note_kb_redo:
                    redoButton.setImageResource(R.drawable.asus_instantpg_redo_n);
                    break;
                case R.id.note_kb_undo:
                    undoButton.setImageResource(R.drawable.asus_instantpg_undo_n);
                    break;
                case R.id.note_kb_pen_only:
                    penOnlyButton.setImageResource(R.drawable.asus_instantpg_pen_only_d);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Cancels any pending capture first, because ScreenshotHandler reads doodleView, which is
     * nulled here. The background, if any, is cast to BitmapDrawable, so another drawable type
     * would throw; its bitmap is recycled and detached.
     */
    public final void release() {
        mHandler.removeMessages(4);
        funcBarLayout = null;
        brushController = null;
        eraserController = null;
        saveController = null;
        shareButtonController = null;
        if (doodleView != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) doodleView.getBackground();
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                doodleView.setBackground(null);
            }

        }
        doodleView = null;
    }
        
    /**
     * Makes the layout visible, and through its setVisibility override also its handle and bar,
     * then starts the slide open.
     */
    public final void show() {
        funcBarLayout.setVisibility(View.VISIBLE);
        funcBarLayout.open();
    }

    /**
     * Restarts the delay on every call, so a burst of calls yields one capture SCREENSHOT_DELAY
     * after the last one.
     */
    public final void scheduleBackgroundCapture() {
        mHandler.removeMessages(4);
        mHandler.sendEmptyMessageDelayed(4, InstantPageUtils.SCREENSHOT_DELAY);
    }

    public final void save() {
        if (saveController != null) {
            saveController.save();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.note_kb_redo:
                // After release, doodleView is null and undo and redo clicks do nothing.
                if (doodleView != null) {
                    doodleView.redo();
                }
                break;
            case R.id.note_kb_undo:
                if (doodleView != null) {
                    doodleView.undo();
                }
                break;
            // Confirming triggers HideInstantPageListener's broadcast; cancelling leaves the page
            // open.
            case R.id.note_kb_close:
                ExitDialogManager dialogManager = ExitDialogManager.getInstance(mContext);
                dialogManager.show(closeConfirmListener,
                        mContext.getResources().getString(R.string.leave_instantpage));
                break;
            case R.id.note_kb_pen_only:
                penOnlyMode = !penOnlyMode;
                if (penOnlyMode) {
                    enterImmersiveMode();
                } else {
                    // Leaving pen-only mode clears only the hide-navigation bit, value 2, and
                    // keeps the other flags. Example: the flags from enterImmersiveMode are 2048 +
                    // 256 + 2 = 2306; 2306 % 4 is 2, so they become 2304.
                    int uiFlags = doodleView.getSystemUiVisibility();
                    if (uiFlags % 4 >= 2) {
                        doodleView.setSystemUiVisibility(uiFlags - 2);
                    }
                }

                updateButtonIcon(penOnlyButton, penOnlyMode);
                break;
        }
    }
}

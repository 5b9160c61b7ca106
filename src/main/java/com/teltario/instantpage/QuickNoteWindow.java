/*
 * Builds and controls the quick-note overlay: two system-level windows added straight to the
 * WindowManager. One is a full-screen note view holding the doodle canvas and the screenshot flash
 * and shutter views; the other is a screen-wide function bar. The constructor adds both windows,
 * records the screen size in InstantPageUtils and leaves the windows hidden, and showNote makes
 * them visible through the NoteKeyboardController. startAnimation chains three value animators
 * into a shutter effect played with a sound. destroy removes the windows and frees the doodle
 * background, after which showNote cannot work because the views are null.
 */
package com.teltario.instantpage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.screenshot.PowerInInterpolator;
import com.teltario.instantpage.screenshot.PowerOutInterpolator;
import com.teltario.instantpage.screenshot.ShutterAnimationView;
import com.teltario.instantpage.screenshot.ShutterSound;
import com.teltario.instantpage.status.InstantPageUtils;
import com.teltario.instantpage.view.FuncBarFrameLayout;
import com.teltario.instantpage.view.NoteKeyboardController;
import com.teltario.instantpage.view.QuickNoteFrameLayout;

public final class QuickNoteWindow
{
  private static boolean debugMode = false;
  /**
   * Length of each of the three animation phases: 220 ms normally, or 20 times longer (4400 ms)
   * with debugMode. The whole sequence therefore takes 660 ms or 13200 ms.
   */
  private static final int animDuration = (debugMode ? 20 : 1) * 220;
  private QuickNoteFrameLayout quickNoteView = null;
  private FuncBarFrameLayout funcBarView = null;
  /**
   * Package-private so the animation listeners in this package can reach the view.
   */
  DoodleView doodleView = null;
  private WindowManager mWindowManager = null;
  private Context mContext = null;
  private WindowManager.LayoutParams mainLayoutParams;
  private WindowManager.LayoutParams funcBarLayoutParams;
  private WindowManager.LayoutParams editorLayoutParams;
  /**
   * Never changed in this class, so the main window sits at the top edge.
   */
  private int yOffset = 0;
  /**
   * animatorSet, shutterView, shutterSound and flashView are package-private for the listeners and
   * StartAnimationRunner.
   */
  AnimatorSet animatorSet;
  ShutterAnimationView shutterView;
  ShutterSound shutterSound;
  ImageView flashView;
  private NoteKeyboardController noteController;
  
  public QuickNoteWindow(Context context)
  {
    this.mContext = context;
    mWindowManager = ((WindowManager)mContext.getSystemService("window"));
    LayoutInflater inflater = (LayoutInflater)mContext.getSystemService("layout_inflater");
    quickNoteView = ((QuickNoteFrameLayout)inflater.inflate(R.layout.quicknote_main_view, null));
    funcBarView = ((FuncBarFrameLayout)inflater.inflate(R.layout.quicknote_editor_func_bar_doodle, null));

    doodleView = ((DoodleView)quickNoteView.findViewById(R.id.paintView));
    flashView = ((ImageView)quickNoteView.findViewById(R.id.global_screenshot_flash));
    shutterView = ((ShutterAnimationView)quickNoteView.findViewById(R.id.global_screenshot_shutter_animator));
    shutterView.updateScreenSize();
    shutterSound = new ShutterSound();
      Rect rect = InstantPageUtils.getScreenRect(mContext);

    // The screen size goes into shared static fields, and the main window below uses the same rect
    // to cover the full screen.
    InstantPageUtils.displayHeight = rect.height();
    InstantPageUtils.displayWidth = rect.width();

    // Full-screen main window of system-error type with the given flag set and RGBA_8888 pixels,
    // fixed at x 0 and y yOffset.
    mainLayoutParams = new WindowManager.LayoutParams(rect.width(), rect.height(), WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 263968 , PixelFormat.RGBA_8888);
    // The soft keyboard is kept hidden for every window built here.
    mainLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    mainLayoutParams.gravity = 8388659;
    mainLayoutParams.x = 0;
    mainLayoutParams.y = yOffset;
    // Each window locks to the orientation that InstantPageUtils holds when this constructor runs.
    mainLayoutParams.screenOrientation = InstantPageUtils.mOrientation;
    // The function bar spans the screen width and wraps its content in height, anchored at 0,0.
    funcBarLayoutParams = new WindowManager.LayoutParams(rect.width(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 1832, PixelFormat.RGBA_8888);
    funcBarLayoutParams.gravity = 8388659;
    funcBarLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    funcBarLayoutParams.x = 0;
    funcBarLayoutParams.y = 0;
    funcBarLayoutParams.screenOrientation = InstantPageUtils.mOrientation;
    editorLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 1832, PixelFormat.RGBA_8888);
    editorLayoutParams.gravity = 49;
    editorLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    editorLayoutParams.x = 0;
    editorLayoutParams.y = 0;
    editorLayoutParams.screenOrientation = InstantPageUtils.mOrientation;
    mWindowManager.addView(quickNoteView, mainLayoutParams);
    mWindowManager.addView(funcBarView, funcBarLayoutParams);
    // Both windows start hidden. noteShowing is then set true right after hideNote cleared it, so
    // screen-on handling re-shows the note even before showNote is called.
    hideNote();
    InstantPageUtils.noteShowing = true;
    // The controller is created last, after the windows exist; showNote, saveNote and destroy all
    // dereference it.
    noteController = new NoteKeyboardController(funcBarView, mContext, doodleView);
  }
  
  /**
   * Delegates saving to the controller; the windows stay as they are.
   */
  public final void saveNote()
  {
    noteController.save();
  }
  
  /**
   * Unlike hideViews, this also clears noteShowing, so a later screen-on does not re-show the
   * note.
   */
  public final void hideNote()
  {
    hideViews();
    InstantPageUtils.noteShowing = false;
  }
  
  /**
   * Hides the windows without touching noteShowing; on screen off this lets the note come back on
   * screen on.
   */
  public final void hideViews()
  {
    quickNoteView.setVisibility(View.GONE);
    funcBarView.setVisibility(View.GONE);
  }
  
  /**
   * Removes both overlay windows, recycles the doodle background bitmap unless it is already
   * recycled, and releases the controller.
   */
  public final void destroy()
  {
    if (quickNoteView != null) {
      mWindowManager.removeView(quickNoteView);
    }
    if (funcBarView != null) {
      mWindowManager.removeView(funcBarView);
    }
    quickNoteView = null;
    if (doodleView != null)
    {
      // The background must be a BitmapDrawable or null; anything else makes this cast throw
      // ClassCastException.
      BitmapDrawable bd = (BitmapDrawable) doodleView.getBackground();
      if (null != bd)
      {
        Bitmap bitmap = bd.getBitmap();
        if ((null != bitmap) && (!bitmap.isRecycled())) {
          bitmap.recycle();
        }
        // Clearing the background after recycling stops the view from drawing a recycled bitmap.
        doodleView.setBackground(null);
      }
    }
    doodleView = null;
    noteController.release();
    funcBarView = null;
  }
  
  /**
   * Makes both windows visible and shows the controller, and when captureBackground is true also
   * asks the controller to schedule a background capture. The service passes true on first
   * creation and on a rebuild, and false when re-showing after screen on or the show action.
   */
  public final void showNote(boolean captureBackground)
  {
    quickNoteView.setVisibility(View.VISIBLE);
    funcBarView.setVisibility(View.VISIBLE);
    noteController.show();
    if (captureBackground) {
      noteController.scheduleBackgroundCapture();
    }
    InstantPageUtils.noteShowing = true;
  }
  
  public final void startAnimation()
  {
    // An earlier set is ended first, which jumps its phases to their final values and fires their
    // end callbacks, before a new set replaces it.
    if (animatorSet != null)
    {
      animatorSet.end();
      animatorSet.removeAllListeners();
    }
    // Phase one animates shutter progress from 1 to 0 with PowerInInterpolator and shows the
    // doodle and shutter views when it starts.
    ValueAnimator showDoodle = ValueAnimator.ofFloat(new float[] { 1.0F, 0.0F });
    showDoodle.setInterpolator(new PowerInInterpolator());
    showDoodle.setDuration(animDuration);
    showDoodle.addListener(new DoodleShowListener(this));
    showDoodle.addUpdateListener(new ShutterProgressListener(this));
    // Phase two changes no value, going from 0 to 0; it only keeps the flash image visible for one
    // phase length.
    ValueAnimator flash = ValueAnimator.ofFloat(new float[] { 0.0F, 0.0F });
    flash.setDuration(animDuration);
    flash.addListener(new FlashStartListener(this));
    // Phase three animates progress from 0 back to 1 with PowerOutInterpolator and hides the flash
    // and shutter views when it finishes.
    ValueAnimator hide = ValueAnimator.ofFloat(new float[] { 0.0F, 1.0F });
    hide.setInterpolator(new PowerOutInterpolator());
    hide.setDuration(animDuration);
    hide.addListener(new ShutterEndListener(this));
    hide.addUpdateListener(new ShutterUpdateListener(this));
    animatorSet = new AnimatorSet();
    animatorSet.playSequentially(new Animator[] { showDoodle, flash, hide });
    // Starting is posted through the note view, so the sound and the animation begin later on the
    // UI thread.
    quickNoteView.post(new StartAnimationRunner(this));
  }
}

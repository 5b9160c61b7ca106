package com.teltario.instantpage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.draw.erasepopupwindow.ErasePopupWindow;
import com.teltario.draw.erasepopupwindow.ErasePopupWindow.EraseType;
import com.teltario.draw.input.ShapeManager;
import com.teltario.instantpage.R;
import com.teltario.instantpage.status.StatusListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class to handle all the actions when eraser tool is pressed
 * Primarily handle the events when eraser tools are pressed
 */
public final class EraserController extends ToolControllerBase implements
        View.OnClickListener {

    // Context of the calling note.
    Context mContext;

    // reference to erase popup window.
    ErasePopupWindow erasePopup;

    // reference of current erase type
    EraseType currentEraseType = EraseType.TYPE1;

    // reference of last erase type.
    EraseType lastEraseType;

    // reference to the drawing states of the doodle view.
    ShapeManager drawingState;

    // storing all the StatusListener according to eraser view
    private List noteListeners;

    // handler for initialization of controller.
    private Handler mHandler = new Handler();

    /**
     * Created in a field initializer, so it already exists when the constructor body runs;
     * EraseSizeListener hands it to the clear-all confirmation dialog.
     */
    CloseConfirmListener clearListener = new EraserActionListener(this);

    /**
     * Wires the eraser view, the popup and the drawing state together. The eraser view must be an
     * ImageView, since updateIcon casts it.
     */
    public EraserController(final View eraser, final Context context,
            final DoodleView doodleView) {

        // initializing all the variables and services for controller.
        mContext = context;
        mView = eraser;
        this.doodleView = doodleView;

        // initializing the note listeners
        noteListeners = new ArrayList();

        // initializing the erase pop up window.
        erasePopup = new ErasePopupWindow(mContext);
        // drawingState is the doodle view's input handler; EraseSizeListener checks its shapes
        // before offering clear all.
        drawingState = this.doodleView.getInputHandler();

        // some properties for the erasePopup
        erasePopup.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background set above, the outside-touchable and focusable flags let a
        // touch outside dismiss the popup; with clipping off it may extend past the screen edge.
        erasePopup.setClippingEnabled(false);
        erasePopup.setOutsideTouchable(true);
        erasePopup.setFocusable(true);
        // TYPE2 is the default erase type.
        currentEraseType = EraseType.TYPE2;

        // Storing current type as last also to intialize it
        lastEraseType = currentEraseType;
        // Posted rather than run here, so the popup gets the erase type after construction, on the
        // looper of the thread that built the controller; by then currentEraseType is TYPE2 unless
        // already changed.
        mHandler.post(new EraserInitTask(EraserController.this));
        // listen for eraser size changes in the popup
        erasePopup.addListener(new EraseSizeListener(this));

    }

    /**
     * Adds the {@link StatusListener} listeners, which are used for handling
     * the events on change in action.
     * @param listener instance of StatusListener to communicate
     */
    public final void addNoteListener(final StatusListener listener) {
        // Null listeners are dropped; a listener added twice is notified twice per click.
        if (null != listener) {
            noteListeners.add(listener);
        }
    }

    /**
     * Adds the {@link View.OnClickListener} to the {@link #mView}
     */
    public final void attachClickListener() {
        mView.setOnClickListener(this);
    }

    /**
     * Changes the corresponding icon of the {@link #mView} according to the
     * tool selected by the user.
     * @param selectedByUser indicates whether the icon changes its state based
     *            on the user selection.
     */
    public final void updateIcon(final boolean selectedByUser) {
        // mView must be an ImageView: the cast sits outside the try, so a mismatch still throws.
        final ImageView tool = (ImageView) mView;

        try {
            // selected and pressed states of the view are not taken into account
            final Boolean isSelected = false;
            final Boolean isPressed = false;
            // -1 marks no icon for this type; CLEAR and any other type leave the current image
            // untouched.
            int iconResourceId = -1;
            if (currentEraseType == EraseType.TYPE1) {
                if (isSelected || selectedByUser) {
                    iconResourceId = R.drawable.asus_instantpg_eraser1_s;
                } else if (isPressed) {
                    iconResourceId = R.drawable.asus_instantpg_eraser1_p;
                } else {
                    iconResourceId = R.drawable.asus_instantpg_eraser1_n;
                }
            } else if (currentEraseType == EraseType.TYPE2) {
                if (isSelected || selectedByUser) {
                    iconResourceId = R.drawable.asus_instantpg_eraser2_s;
                } else if (isPressed) {
                    iconResourceId = R.drawable.asus_instantpg_eraser2_p;
                } else {
                    iconResourceId = R.drawable.asus_instantpg_eraser2_n;
                }
            } else if (currentEraseType == EraseType.TYPE3) {
                if (isSelected || selectedByUser) {
                    iconResourceId = R.drawable.asus_instantpg_eraser3_s;
                } else if (isPressed) {
                    iconResourceId = R.drawable.asus_instantpg_eraser3_p;
                } else {
                    iconResourceId = R.drawable.asus_instantpg_eraser3_n;
                }
            }

            if (iconResourceId != -1) {
                tool.setImageResource(iconResourceId);
            }
        } catch (final Exception e) {
            // keep the current icon
        }
    }

    /**
     * The click listener which gets attached to the {@link #mView} and is
     * responsible for the erase popup to be shown and hidden, based on the user
     * actions.
     */
    @Override
    public final void onClick(final View v) {
        // Pending input of the doodle view is flushed before the listeners run and the mode
        // changes.
        doodleView.flushInput();
        // for each click action on eraser item
        // we will notify the corresponding
        // status listeners

        final List listenerList = noteListeners;
        if (listenerList != null && listenerList.size() > 0) {
            final Iterator iterator = listenerList.iterator();
            while (iterator.hasNext()) {
                final StatusListener listener = (StatusListener) iterator
                        .next();
                // Every listener gets the eraser id on every click, whether or not the popup
                // opens.
                listener.onStatusChanged(R.id.note_kb_d_eraser);
            }
        }

        // if clear all is selected then we need to change the eariser type
        // to last eraser type selected.
        if (currentEraseType == EraseType.CLEAR) {
            // CLEAR is not kept across a click; the popup reopens with the last chosen size type.
            currentEraseType = lastEraseType;
        }
        // if the tool is already selected then
        // open the erase pop up menu
        if (mView.isSelected()) {
            // A click while the tool is already selected opens the popup, entering erase mode
            // first.
            doodleView.setInputMode(DoodleView.InputMode.ERASE);
            // using the Point class to get the screen size.
            final WindowManager windowManager = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();

            final Point size = new Point();
            // getRealSize exists from API 17 and counts system decoration; older releases only
            // offer getSize, which leaves it out, so the measured width can differ per release.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(size);
            }
            else {
                display.getSize(size);
            }


            // getting the offset of x position according to orientation
            int poX = 0;

            // getting the value according to the orientation type of device
            // if landscape we have to check for its resolution type.
            if (mContext.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                // as the orientation is portrait
                // we can directly use the portrait x offset value

                poX = mContext.getResources().getDimensionPixelSize(
                        R.dimen.gb_erasepopupwindow_x_portrait_offset);
            }
            else {
                // if on landscape mode when the screen width is 1280
                if (size.x == 1280) {
                    // Only a landscape width of exactly 1280 pixels picks the large offset; every
                    // other width, larger or smaller, takes the small one.
                    poX = mContext.getResources()
                            .getDimensionPixelSize(
                            R.dimen.gb_erasepopupwindow_x_large_landscape_offset
                                    );
                }
                else {
                    // any other landscape resolution
                    poX = mContext.getResources()
                            .getDimensionPixelSize(
                          R.dimen.gb_erasepopupwindow_x_small_landscape_offset
                                    );
                }

            }

            // getting the value of the y offset of erase popup
            final int poY = mContext.getResources().getDimensionPixelSize(
                    R.dimen.gb_erasepopupwindow_y_offset);

            // Offsets are in pixels from dimension resources, relative to the eraser view.
            erasePopup.showAsDropDown(mView, poX, poY);
            // The type is applied after showing, so the popup reflects a CLEAR already replaced by
            // the last type.
            erasePopup.setEraseType(currentEraseType);
        }
        else {
            // if its first time selection of tool
            // we just need to make the icon selected and move to the erase
            // mode.
            mView.setSelected(true);
            // The first click only selects the tool and updates its icon; the popup waits for the
            // next click.
            updateIcon(true);
            // The input mode is changed only when it differs.
            if (doodleView.getInputMode() == DoodleView.InputMode.ERASE) {
                return;
            }
            else {
                doodleView.setInputMode(DoodleView.InputMode.ERASE);
            }
        }
    }



}

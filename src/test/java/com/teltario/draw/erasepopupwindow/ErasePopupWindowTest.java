/*
 * Drives an ErasePopupWindow on a Robolectric activity and records every size its listeners
 * receive. setEraseType(TYPE2) and clicks on radio buttons 1 and 3 must report 20, 10 and 30 in
 * that order, so setEraseType itself notifies listeners, and the clear button must report -1.
 */
package com.teltario.draw.erasepopupwindow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;

import com.teltario.draw.erasepopupwindow.ErasePopupWindow.EraseType;
import com.teltario.instantpage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The eraser popup as EraserController and EraserInitTask build and drive it. */
@RunWith(RobolectricTestRunner.class)
public class ErasePopupWindowTest {
    @Test
    public void sizesAndClearReachListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ErasePopupWindow popup = new ErasePopupWindow(activity);
        final List<Float> sizes = new ArrayList<>();
        popup.addListener(new SizeListener() {
            public void onSizeChanged(float size) {
                sizes.add(size);
            }
        });
        // The listener is added before this call so that the size setEraseType reports is recorded
        // as the first entry.
        popup.setEraseType(EraseType.TYPE2);
        ((RadioButton) popup.getContentView().findViewById(R.id.eraseRadioButton1)).performClick();
        ((RadioButton) popup.getContentView().findViewById(R.id.eraseRadioButton3)).performClick();
        assertEquals(List.of(20f, 10f, 30f), sizes);
        popup.getContentView().findViewById(R.id.eraseRadioButtonClear).performClick();
        // Only the last entry is checked, so clear may report other values first as long as it
        // ends with -1.
        assertEquals(-1f, sizes.get(sizes.size() - 1), 0f);
    }
}

/*
 * Custom view showing a hue and brightness palette that the user touches to pick a color. The
 * constructor precomputes a table of 360 by 100 colors. It paints a bitmap from that table, sized
 * from integer resources scaled by densityDpi / 160, and restores the marker position from shared
 * preferences. Drawing shows the bitmap plus a selector image centred on the marker. Touches
 * inside the palette move the marker, look up the color in the table, save the position and report
 * the color to the listener.
 */
package com.teltario.draw.drawtoolspicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.instantpage.R;

public class ColorPickerViewCustom extends View {
    private int selectedColor;// current selected color
    public static int brightCount = 0;

    private int currentX = 0;
    private int currentY = 0;

    private float hue = 0;

    private final int[] hueColors = new int[258];
    /**
     * Laid out as hue rows of 100 value entries: index = hue * 100 + (v - 1), with hue 0..359 and
     * v 1..100.
     */
    private int[] colorMap = new int[360 * 100];
    private Paint mPaint;
    private ColorListener listener = null;

    public boolean enabled = true;

    /**
     * Sizes before density scaling; every use multiplies by densityDpi / 160, so for example 300
     * at 480 dpi gives 900 px.
     */
    private int pickerWidth = 0;
    private int pickerHeight = 0;
    private SharedPreferences prefs = null;
    private Bitmap bitmap = null;
    private Bitmap selectorBitmap = null;
    private int densityDpi = 0;
    private int defaultColor;
    public ColorPickerViewCustom(Context c, AttributeSet attrs) {
        super(c, attrs);

        pickerWidth = InstantPageLayouts.loadResources(c).getInteger(R.integer.color_picker_width);
        pickerHeight = InstantPageLayouts.loadResources(c).getInteger(R.integer.color_picker_height);
        densityDpi = InstantPageLayouts.loadResources(c).getDisplayMetrics().densityDpi;

        // initial default color
        defaultColor = 0xFF3299CC;
        final float[] colorHSV = new float[3];
        Color.colorToHSV(defaultColor, colorHSV);
        hue = colorHSV[0];

        // Must run before createPalette, which samples colorMap.
        buildColorMap();
        // initial selected color
        selectedColor = 0xFF3299CC;

        // build hue colors
        int idx = 0;
        for (int iHue = 0; iHue < 6; iHue++) {
            for (float iSat = 0.0f; iSat < 256.0f; iSat += 6) {
                int byHue = 0;

                switch (iHue) {
                    case 0:
                        hueColors[idx] = Color.rgb(255, byHue, (int) iSat);
                        break;

                    case 1:
                        hueColors[idx] = Color.rgb(255 - (int) iSat, byHue, 255);
                        break;

                    case 2:
                        hueColors[idx] = Color.rgb(byHue, (int) iSat, 255);
                        break;

                    case 3:
                        hueColors[idx] = Color.rgb(byHue, 255, 255 - (int) iSat);
                        break;

                    case 4:
                        hueColors[idx] = Color.rgb((int) iSat, 255, byHue);
                        break;

                    case 5:
                        hueColors[idx] = Color.rgb(255, 255 - (int) iSat, byHue);
                        break;
                }

                idx++;
            }
        }

        // initial paint
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12);

        // mPaint is created just above because createPalette draws with it.
        bitmap = createPalette();

        prefs = c.getSharedPreferences("DRAW_TOOL_PICKER", Context.MODE_PRIVATE);

        // Restores only the marker position; selectedColor keeps its initial value until the next
        // touch.
        currentX = prefs.getInt("palttecurrentx", 0);
        currentY = prefs.getInt("palttecurrenty", 0);

        selectorBitmap = ((BitmapDrawable) InstantPageLayouts.loadResources(c)
                .getDrawable(R.drawable.asus_color_selector)).getBitmap();
    }

    private void buildColorMap() {
        int index = 0;

        int r, g, b, h, v;
        for (h = 1; h < 361; h++) {
            int selectedHue = h - 1;
            for (v = 1; v < 101; v++) {
                // HSV sector split at full saturation and value. For example, hue 90 gives hueD
                // 1.5, sector 1 and f 0.5, so qD is 0.5 and packColor(0.5, 1, 0) yields rgb(127,
                // 255, 0).
                float hueD = ((float) selectedHue) / 60;
                int interval = (int) Math.floor(hueD);
                float f = hueD - interval;
                float qD = 1 * (1 - 1 * f);
                float tD = 1 * (1 - 1 * (1 - f));
                int color;
                switch (interval) {
                    case 0:
                        color = packColor(1, tD, 0);
                        break;

                    case 1:
                        color = packColor(qD, 1, 0);
                        break;

                    case 2:
                        color = packColor(0, 1, tD);
                        break;

                    case 3:
                        color = packColor(0, qD, 1);
                        break;

                    case 4:
                        color = packColor(tD, 0, 1);
                        break;

                    default:
                        color = packColor(1, 0, qD);
                        break;
                }

                int cr = Color.red(color);
                int cg = Color.green(color);
                int cb = Color.blue(color);

                // Values below 50 blend toward white and the rest toward black. v 1 gives c + (255
                // - c) * 49 / 50, near white; v 50 gives the pure hue; v 100 gives 0, black.
                if (v < 50) {
                    r = cr + (((255 - cr) * (50 - v)) / 50);
                    g = cg + (((255 - cg) * (50 - v)) / 50);
                    b = cb + (((255 - cb) * (50 - v)) / 50);
                    colorMap[index] = Color.rgb(r, g, b);
                } else {
                    r = (cr * (100 - v)) / 50;
                    g = (cg * (100 - v)) / 50;
                    b = (cb * (100 - v)) / 50;
                    colorMap[index] = Color.rgb(r, g, b);
                }
                index++;
            }
        }
    }

    private Bitmap createPalette() {
        Bitmap bitmap = Bitmap.createBitmap(pickerWidth * densityDpi / DisplayMetrics.DENSITY_DEFAULT, pickerHeight * densityDpi / DisplayMetrics.DENSITY_DEFAULT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        for (int i = 0; i < pickerWidth * densityDpi / DisplayMetrics.DENSITY_DEFAULT; i++) {
            int[] colors = new int[10];

            // Operator order matters: i * 360 / width is truncated to a hue first, and times 100
            // gives that hue's row start. For example, width 720 and i 300 give hue 150 and index
            // 15000.
            int index = i * 360 / (pickerWidth * densityDpi / DisplayMetrics.DENSITY_DEFAULT) * 100;
            // Takes every tenth entry (v 1, 11, ... 91) as ten evenly spaced gradient stops, light
            // at the top and dark at the bottom.
            for (int j = 0; j < 10; j++) {
                colors[j] = colorMap[index];
                index += 10;
            }
            LinearGradient mShader = new LinearGradient(0, 0, 0, pickerHeight * densityDpi / DisplayMetrics.DENSITY_DEFAULT, colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
            canvas.drawLine(i, 0, i, pickerHeight * densityDpi / DisplayMetrics.DENSITY_DEFAULT, mPaint);
        }
        // Cleared so that onDraw, which draws the selector with mPaint, carries no leftover
        // gradient.
        mPaint.setShader(null);

        return bitmap;
    }

    private static int packColor(final float r, final float g, final float b) {
        // Channels in 0..1 become 0..255 by truncation, so 0.5 gives 127.
        final int colorR = (int) (r * 255);
        final int colorG = (int) (g * 255);
        final int colorB = (int) (b * 255);

        if (colorR > 100 && colorG > 200 && colorB > 200) {
            brightCount++;
        }

        return Color.rgb(colorR, colorG, colorB);
    }

    public final void setListener(ColorListener colorListener) {
        listener = colorListener;
    }

    public final int getCurrentX() {
        return currentX;
    }

    public final int getCurrentY() {
        return currentY;
    }

    /**
     * Moves the marker and redraws, without changing selectedColor or saving the position.
     */
    public final void setCurrent(int currentX, int currentY) {
        this.currentX = currentX;
        this.currentY = currentY;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, new Paint());

        Matrix matrix = new Matrix();
        int hWidth = selectorBitmap.getWidth() / 2;
        int hHeight = selectorBitmap.getHeight() / 2;
        // Offsets by half the selector size to centre it on the marker; for example, a 40 by 40
        // image at (100, 50) is drawn from (80, 30).
        matrix.setTranslate(currentX - hWidth, currentY - hHeight);
        canvas.drawBitmap(selectorBitmap,
                matrix, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for the scaled palette size.
        setMeasuredDimension(pickerWidth * densityDpi / DisplayMetrics.DENSITY_DEFAULT, pickerHeight * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Bounds are strict: touches on the edge or outside it leave the marker and the color
        // unchanged.
        if (x > 0 && x < pickerWidth * densityDpi / DisplayMetrics.DENSITY_DEFAULT && y > 0 && y < pickerHeight * densityDpi / DisplayMetrics.DENSITY_DEFAULT) {
            currentX = (int) x;
            currentY = (int) y;
            // Hue row from x as in createPalette, plus a column from y scaled to 0..99. For
            // example, width 720, height 400 and a touch at (300, 200) give 15000 + 50 = 15050.
            int index = currentX * 360 / (pickerWidth * densityDpi / DisplayMetrics.DENSITY_DEFAULT) * 100 + currentY * 100 / (pickerHeight * densityDpi / DisplayMetrics.DENSITY_DEFAULT);
            if (index >= 0 && index < colorMap.length) {
                selectedColor = colorMap[index];
                invalidate();
            }
        }

        // Runs for every event, even outside the palette, so the last marker position is saved and
        // the listener hears the current color each time.
        prefs.edit().putInt("palttecurrentx", currentX).commit();
        prefs.edit().putInt("palttecurrenty", currentY).commit();

        if (listener != null) {
            listener.onColorChanged(selectedColor);
        }
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}

/*
 * Inflates views from the resources of another installed package, named in each
 * createPackageContext call, rather than the caller's own. The Resources of that package are
 * looked up once and cached in a static field. Layouts are inflated through a LayoutInflater taken
 * from a package context created with CONTEXT_INCLUDE_CODE, so the class names in the XML resolve
 * in that package. inflatePenMenu also swaps the pen menu's colour-picker placeholder for a
 * ColorPickerViewCustom.
 */
package com.teltario.draw.exception;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.teltario.draw.drawtoolspicker.ColorPickerViewCustom;
import com.teltario.instantpage.R;

/**
 * Inflates layouts and views from the resources of the com.teltario.instantpage
 * package via createPackageContext.
 */
public final class InstantPageLayouts {

    /**
     * Kept for the whole process once a lookup succeeds; a failed lookup leaves it null, so the
     * next call tries again.
     */
    private static Resources appResources = null;

    /**
     * Any exception is printed and yields null.
     */
    private static View inflateParser(Context context, XmlResourceParser parser) {
        View view = null;
        try {
            Context packageContext = context.createPackageContext(
                    "com.teltario.instantpage",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            LayoutInflater inflater = getInflater(packageContext);
            // A null root means the inflated view gets no layout params from a parent.
            view = inflater.inflate(parser, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * layoutId must be an id from the com.teltario.instantpage resources. Any failure, including
     * loadResources returning null, yields null.
     */
    public static View inflateLayout(Context context, int layoutId) {
        View view = null;
        try {
            Resources res = loadResources(context);
            Context packageContext = context.createPackageContext(
                    "com.teltario.instantpage",
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            XmlResourceParser parser = res.getLayout(layoutId);
            LayoutInflater inflater = getInflater(packageContext);
            view = inflater.inflate(parser, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Returns the cached Resources, or null if the package cannot be found.
     */
    public static Resources loadResources(Context context) {
        if (appResources == null) {
            try {
                appResources = context.getPackageManager()
                        .getResourcesForApplication("com.teltario.instantpage");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appResources;
    }

    private static LayoutInflater getInflater(Context context) {
        // Inflaters come from the package context passed in, so each resolves classes and
        // resources there.
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The container and placeholder are looked up by ids from the generated R class and applied to
     * the other package's view tree.
     */
    public static View inflatePenMenu(Context context) {
        View view = null;
        try {
            Resources res = loadResources(context);
            XmlResourceParser parser = res.getLayout(R.layout.editor_func_popup_penmenu);
            view = inflateParser(context, parser);

            // Replace the stub color picker view with the real custom one
            LinearLayout container = (LinearLayout) view.findViewById(R.id.color_picker_view_parent);
            // A missing container or placeholder yields null rather than a menu without a colour
            // picker.
            if (container == null) return null;

            View stub = container.findViewById(R.id.color_picker_view);
            if (stub == null) return null;

            // Clears every child of the container, not only the placeholder.
            container.removeAllViews();

            // Built with the caller's context, not the other package's.
            ColorPickerViewCustom colorPicker = new ColorPickerViewCustom(context, null);
            colorPicker.setId(R.id.color_picker_view);
            // Reusing the placeholder's layout params makes the picker take the same slot and
            // size.
            colorPicker.setLayoutParams(stub.getLayoutParams());
            container.addView(colorPicker);

        } catch (Exception e) {
            // An exception before inflation leaves null; one after it returns the view as modified
            // so far.
            e.printStackTrace();
        }
        return view;
    }
}

/*
 * Walks a view tree depth-first and gives each text view the DroidKufi font from the app assets,
 * with subpixel text rendering.
 */
package edu.obmenix.ps.studentportal.view.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class FontApplier {
    public static void applyFont(final Context context, final View v) {
        // Each recursive call has its own try, so a failure such as a missing font asset is
        // silently dropped for that view, and its siblings are still processed.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup)v;
                for (int i = 0; i < vg.getChildCount(); i++){
                    applyFont(context, vg.getChildAt(i));
                }
            } else if (v instanceof TextView ) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(),"DroidKufi-Regular.ttf"));
                ((TextView)v).setPaintFlags(((TextView) v).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
            else if(v instanceof Button){
                ((Button)v).setTypeface(Typeface.createFromAsset(context.getAssets(),"DroidKufi-Regular.ttf"));
                ((Button)v).setPaintFlags(((Button) v).getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        } catch (Exception e) {
        }
    }
}

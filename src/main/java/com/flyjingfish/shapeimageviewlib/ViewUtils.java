/*
 * Resolves a view's physical left and right padding from its relative start and end padding,
 * choosing which relative side maps to each physical side from the default locale's text direction
 * rather than the view's own layout direction.
 */
package com.flyjingfish.shapeimageviewlib;

import android.os.Build;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public class ViewUtils {

    /**
     * Under a right-to-left locale the end padding sits on the left, and otherwise the start
     * padding does. A zero relative value falls back to getPaddingLeft, so with start=0 and left=8
     * in a left-to-right locale the result is 8.
     */
    public static int getViewPaddingLeft(View v) {
        // The locale direction is only checked on KITKAT and above, so older versions are always
        // treated as left-to-right.
        boolean isRtl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
        int start = v.getPaddingStart();
        int end = v.getPaddingEnd();
        int left = v.getPaddingLeft();
        if (isRtl){
            if (end != 0){
                return end;
            }else {
                return left;
            }
        }else {
            if (start != 0){
                return start;
            }else {
                return left;
            }
        }
    }

    /**
     * Mirror of getViewPaddingLeft: start maps to the right under RTL and end maps to it under
     * LTR, with a zero value falling back to getPaddingRight.
     */
    public static int getViewPaddingRight(View v) {
        boolean isRtl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL);
        int start = v.getPaddingStart();
        int end = v.getPaddingEnd();
        int right = v.getPaddingRight();
        if (isRtl){
            if (start != 0){
                return start;
            }else {
                return right;
            }
        }else {
            if (end != 0){
                return end;
            }else {
                return right;
            }
        }
    }
}

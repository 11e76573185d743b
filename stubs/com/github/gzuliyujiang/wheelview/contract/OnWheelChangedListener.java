// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), which no registry here
// serves: what a WheelView tells its listener.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel is being dragged by offset pixels from where the finger went down. */
    void onWheelScrolled(WheelView view, int offset);

    /** The user moved the wheel to a new item. */
    void onWheelSelected(WheelView view, int position);

    /** The wheel became idle (0) or is being dragged (1). */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** Called by wheels that loop round; this one does not loop, so it never calls it. */
    void onWheelLoopFinished(WheelView view);
}

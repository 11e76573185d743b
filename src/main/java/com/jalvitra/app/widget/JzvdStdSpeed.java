package com.jalvitra.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvitra.app.R;
import com.jalvitra.app.databinding.LayoutStdSpeedBinding;

import cn.jzvd.JzvdStd;

/**
 * JiaoZi's standard player with a speed button (layout_std_speed), a listener told each time a
 * video starts playing, and a start from the last studied percentage (studyBili, 0..100, the scale
 * of progressBar). Written in Java so that Kotlin callers reach Jzvd's statics, such as
 * releaseAllVideos(), through this class.
 */
public class JzvdStdSpeed extends JzvdStd {

    public interface OnPlayListener {
        void onPlay();
    }

    /**
     * Each tap moves one step: 1.0, 1.25, 1.5, 2.0, then back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    // Set in init(), which the super constructor calls, so these fields have no initializers.
    private LayoutStdSpeedBinding binding;
    /**
     * Starts at 0, which is 1.0.
     */
    private int speedIndex;
    private OnPlayListener listener;
    private boolean playFromLastestPosition;
    private int studyBili;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        binding = LayoutStdSpeedBinding.bind(getChildAt(0));
        binding.tvSpeed.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            showSpeed();
            // Before the first play there is no player yet. The index is kept and applied when
            // playback starts.
            if (mediaInterface != null) {
                mediaInterface.setSpeed(SPEEDS[speedIndex]);
            }
        });
        showSpeed();
    }

    private void showSpeed() {
        // Float concatenation shows 1.0f as "1.0X" and 1.25f as "1.25X".
        binding.tvSpeed.setText(SPEEDS[speedIndex] + "X");
    }

    @Override
    public void onStatePlaying() {
        // STATE_PREPARED means playback starts now (not a resume after pause): seek to the studied
        // part, keep the chosen speed and report the play.
        if (state == STATE_PREPARED) {
            // 0 and 100 both start from the beginning; only a partial study seeks.
            if (playFromLastestPosition && studyBili > 0 && studyBili < 100) {
                // For example, a duration of 600000 ms at studyBili 40 seeks to 240000 ms.
                seekToInAdvance = getDuration() * studyBili / 100;
            }
            // Index 0 (1.0) sends nothing.
            if (speedIndex != 0) {
                mediaInterface.setSpeed(SPEEDS[speedIndex]);
            }
            if (listener != null) {
                listener.onPlay();
            }
        }
        // super runs last, so the checks above see the state before super handles the play.
        super.onStatePlaying();
    }

    public void setListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayFromLastestPosition(boolean playFromLastestPosition) {
        this.playFromLastestPosition = playFromLastestPosition;
    }

    public void setStudyBili(int studyBili) {
        this.studyBili = studyBili;
    }

    public void showShadow(boolean show) {
        binding.viewYellowShadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

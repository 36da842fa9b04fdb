/*
 * Counts seconds with a Runnable that reposts itself on the view's handler.
 */
package com.ixrotra.movies134.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Shows the time since startTimer as mm:ss, ticking once a second until stopTimer. */
public class TimerTextView extends AppCompatTextView {
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The text is set before the increment, so the first tick reads 00:00 and 75 seconds
            // later it reads 01:15; minutes go past 99 without wrapping.
            setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            seconds++;
            postDelayed(this, 1000);
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // Removing any pending tick first keeps a restart from running two tick chains at once.
        removeCallbacks(tick);
        seconds = 0;
        tick.run();
    }

    public void stopTimer() {
        removeCallbacks(tick);
    }
}

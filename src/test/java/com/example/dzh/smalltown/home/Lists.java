/*
 * Test helper that drives a RecyclerView the way a finger would and reads its row count. Every
 * method works on the adapter or on views already laid out, so the list must have its adapter set,
 * and tap needs its row on screen.
 */
package com.example.dzh.smalltown.home;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finger on a list: pull down from the top, scroll to the last row, tap a row.
 */
final class Lists {
    private Lists() {
    }

    static void pullDown(RecyclerView list) {
        // Running the looper's pending work first lets the list finish layout before the gesture
        // lands.
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Three seconds of looper time lets the smooth scroll finish, along with the load-more it
        // triggers.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static void tap(RecyclerView list, int position) {
        // Throws NullPointerException if that row is not laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}

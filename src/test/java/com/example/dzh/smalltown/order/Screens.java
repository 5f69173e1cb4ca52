/*
 * Static helpers shared by the order tests. They open a screen from String extras, read a
 * TextView's text, wait for a RecyclerView row to exist, and take the next started intent off an
 * activity's queue. Since started() consumes that intent, each started screen can be checked once
 * and in the order it was started.
 */
package com.example.dzh.smalltown.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.dzh.smalltown.ServerTest;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a finger and an eye do on the order screens: open a screen, read a text, tap a row, see
 * which screen a tap opened.
 */
abstract class Screens extends ServerTest {

    /** Starts the screen with String extras given as key, value, key, value... */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras must come in key, value pairs. An odd count reads past the array's end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View view, int id) {
        // The id must name a TextView in this view's tree, or the cast or the missing view fails
        // the test.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list's row at position, scrolled to once the server's rows have reached the screen. */
    static View row(RecyclerView list, int position) {
        // First the adapter must hold more than position rows, since the server's answer arrives
        // after setup.
        await(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // A holder for the position exists only after a layout pass has bound it following the
        // scroll.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started last, checked to be the given one. */
    static Intent started(Activity activity, Class<?> screen) {
        // This takes the intent off the queue. If no screen was started the intent is null, and
        // the next line fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

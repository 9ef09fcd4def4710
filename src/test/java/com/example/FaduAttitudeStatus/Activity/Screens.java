package com.example.FaduAttitudeStatus.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;

/** What the tests do as a user and as Android would: taps, drags, and starting the next screen. */
final class Screens {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen that an activity started, passing over the permission requests. */
    static Intent nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down + 50, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * Drags a finger across most of the view's width, right to left, then runs the animation
     * frames that the host does not draw by itself.
     */
    static void swipeLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() * 0.9f, y);
        for (int step = 1; step <= 8; step++) {
            touch(view, down + step * 10, MotionEvent.ACTION_MOVE, at[0] + view.getWidth() * (0.9f - step * 0.1f), y);
        }
        touch(view, down + 100, MotionEvent.ACTION_UP, at[0] + view.getWidth() * 0.1f, y);
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    private static void touch(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }
}

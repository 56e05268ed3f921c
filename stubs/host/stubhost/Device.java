package stubhost;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the device and the user under Robolectric: keeps the stack of activities the app
 * starts (each one started for real, results handed back to the caller as Android does), lets the
 * main looper and the network settle, and finds, clicks, types into and shows the views of the
 * topmost window.
 */
public class Device {
    /** One started activity and, when it was started for a result, how to hand that back. */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Intent requestIntent;
        boolean forResult;
        Entry caller;
    }

    final List<Entry> stack = new ArrayList<>();
    /** Intents the app sent outside itself (dial, share, pick a photo …): a device's other apps. */
    public final List<Intent> external = new ArrayList<>();

    /** Starts the activity the intent names, as the launcher does. */
    public Device(Intent start) {
        launch(start, null, false);
        settle();
    }

    public Device(Class<? extends Activity> activity) {
        this(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper (its clock too) until it has been quiet for a while, following starts and finishes. */
    public void settle() {
        settle(600);
    }

    public void settle(long quietMillis) {
        long quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < quietMillis && System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            busy |= follow() || requestRunning();
            quiet = busy ? 0 : quiet + 20;
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A request still on the wire: the app runs each one on an RxJava scheduler thread. */
    static boolean requestRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Rx") && t.getName().contains("ThreadScheduler") && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts what the app started (Robolectric logs every start, from an activity or the
     * application, in one queue; the caller is the top activity), and drops what finished.
     */
    boolean follow() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            Entry caller = null;
            for (Entry e : stack) {
                if (!e.controller.get().isFinishing()) {
                    caller = e;
                }
            }
            launch(next.intent, caller, next.requestCode >= 0);
            changed = true;
        }
        for (Entry e : new ArrayList<>(stack)) {
            if (e.controller.get().isFinishing()) {
                finish(e);
                changed = true;
            }
        }
        return changed;
    }

    void launch(Intent intent, Entry caller, boolean forResult) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            external.add(intent);
            return;
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.pause();
        }
        Entry e = new Entry();
        e.requestIntent = intent;
        e.forResult = forResult;
        e.caller = caller;
        e.controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(e);
        if (top != null && !top.controller.get().isFinishing()) {
            top.controller.stop();
        }
    }

    @SuppressWarnings("unchecked")
    Class<? extends Activity> activityClass(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true,
                    Device.class.getClassLoader());
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    void finish(Entry e) {
        boolean wasTop = stack.indexOf(e) == stack.size() - 1;
        stack.remove(e);
        Activity a = e.controller.get();
        if (e.forResult && e.caller != null && stack.contains(e.caller)) {
            ShadowActivity s = shadowOf(a);
            shadowOf(e.caller.controller.get()).receiveResult(e.requestIntent, s.getResultCode(), s.getResultIntent());
        }
        Entry under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (wasTop && under != null) {
            under.controller.restart().start().resume();
        }
        e.controller.pause().stop().destroy();
    }

    /** The windows on screen, bottom first: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>();
            for (View v : (List<View>) f.get(global)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && owner(v) == top()) {
                    all.add(v);
                }
            }
            return all;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    Activity owner(View v) {
        for (Entry e : stack) {
            if (e.controller.get().getWindow().peekDecorView() == v) {
                return e.controller.get();
            }
        }
        android.content.Context c = v.getContext();
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return top();
    }

    /** The topmost shown view whose id name or text is given (an exact text first, then a part of one). */
    public View view(String idOrText) {
        List<View> ws = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = ws.size() - 1; i >= 0; i--) {
                View found = find(ws.get(i), idOrText, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    View find(View v, String key, int pass) {
        if (!v.isShown()) {
            return null;
        }
        if (pass == 0 && v.getId() > 0 && key.equals(idName(v))) {
            return v;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if ((pass == 1 && t.equals(key)) || (pass == 2 && !key.isEmpty() && t.contains(key))) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** Finds the view, scrolling the shown lists down a screen at a time while it is not there. */
    View need(String idOrText) {
        View v = view(idOrText);
        for (int i = 0; v == null && i < 20 && scrollDown(); i++) {
            settle(60);
            v = view(idOrText);
        }
        if (v == null) {
            throw new IllegalStateException("no view '" + idOrText + "' on " + describeTop());
        }
        return v;
    }

    /** Scrolls every shown list or scroll view one screen down; false when none moved. */
    boolean scrollDown() {
        boolean moved = false;
        for (View w : windows()) {
            moved |= scrollDown(w);
        }
        return moved;
    }

    boolean scrollDown(View v) {
        if (!v.isShown()) {
            return false;
        }
        boolean moved = false;
        if (v instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) v;
            int last = list.getLastVisiblePosition();
            if (last >= 0 && last < list.getCount() - 1) {
                list.setSelection(last);
                moved = true;
            }
        } else if (v.canScrollVertically(1)) {
            v.scrollBy(0, Math.max(1, v.getHeight() - 10));
            moved = true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                moved |= scrollDown(g.getChildAt(i));
            }
        }
        return moved;
    }

    /** Clicks the view (or the nearest clickable parent of a plain text). */
    public void click(String idOrText) {
        View v = need(idOrText);
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        (c.isClickable() ? c : v).performClick();
        settle();
    }

    public void type(String id, String text) {
        View v = need(id);
        ((EditText) v).setText(text);
        settle();
    }

    /** The back key, to the topmost window. */
    public void back() {
        List<View> ws = windows();
        View w = ws.isEmpty() ? top().getWindow().getDecorView() : ws.get(ws.size() - 1);
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    String describeTop() {
        return top() == null ? "(nothing)" : top().getClass().getName();
    }

    /** The top activity, then each shown view that has an id or a text: id name, class, text. */
    public String show() {
        StringBuilder sb = new StringBuilder(describeTop()).append('\n');
        for (View w : windows()) {
            list(w, sb, 1);
        }
        return sb.toString();
    }

    void list(View v, StringBuilder sb, int depth) {
        if (!v.isShown()) {
            return;
        }
        String id = v.getId() > 0 ? idName(v) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append("  ")
                    .append(v.getClass().getSimpleName()).append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                list(g.getChildAt(i), sb, depth + 1);
            }
        }
    }

    /** A picture of the screen: each window drawn in turn onto one bitmap. */
    public void shot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View v : windows()) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            v.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

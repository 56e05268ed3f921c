package stubhost;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the device and the user under Robolectric: keeps the stack of activities the app
 * starts (each one started for real, results handed back to the caller as Android does), lets the
 * main looper and the network settle, and finds, clicks, types into, touches and shows the views
 * of the topmost window. Its user allows every permission the manifest asks for, and its
 * microphone ({@link Microphone}) records what MediaRecorder is asked to.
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
    /** The outside app the app last opened for a result (a file chooser, the contacts), until it answers. */
    Entry outside;
    /** How many toasts had shown when the last command began. */
    int toastMark;

    static {
        // The window manager places each window as a phone's does: at the size its layout params
        // ask for (wrap_content: its measured size) and where its gravity puts it (a dialog in the
        // middle of the screen). Without this, Robolectric gives a wrap_content window the whole
        // screen and puts it at its x, y: a dialog in the top-left corner.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
    }

    /** Starts the activity the intent names, as the launcher does, with the manifest's permissions allowed. */
    public Device(Intent start) {
        grantPermissions();
        launch(start, null, false);
        settle();
    }

    public Device(Class<? extends Activity> activity) {
        this(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** The user taps Allow for every runtime permission the manifest asks for. */
    void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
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
            if (forResult && caller != null) {
                outside = new Entry();
                outside.requestIntent = intent;
                outside.caller = caller;
            }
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

    /**
     * The windows on screen, bottom first: activities, dialogs and popups. An activity's own window
     * lies under the others, as on a phone, even when a dialog was shown before it (in onCreate).
     */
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
            all.sort(Comparator.comparing(v -> !(v.getLayoutParams() instanceof WindowManager.LayoutParams)
                    || ((WindowManager.LayoutParams) v.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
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

    /**
     * The topmost shown view whose id name or text is given (an exact text first, then a part of
     * one); "name#2" is the second such view of the topmost window that has one, in show's order.
     */
    public View view(String idOrText) {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(idOrText);
        List<View> ws = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = ws.size() - 1; i >= 0; i--) {
                if (!nth.matches()) {
                    View found = find(ws.get(i), idOrText, pass);
                    if (found != null) {
                        return found;
                    }
                    continue;
                }
                List<View> all = new ArrayList<>();
                all(ws.get(i), nth.group(1), pass, all);
                if (!all.isEmpty()) {
                    int n = Integer.parseInt(nth.group(2));
                    return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
                }
            }
        }
        return null;
    }

    View find(View v, String key, int pass) {
        if (!v.isShown()) {
            return null;
        }
        if (matches(v, key, pass)) {
            return v;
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

    /** Every shown view that matches, in show's order. */
    void all(View v, String key, int pass, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (matches(v, key, pass)) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), key, pass, found);
        }
    }

    static boolean matches(View v, String key, int pass) {
        String t = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        return (pass == 0 && v.getId() > 0 && key.equals(idName(v))) || (pass == 1 && key.equals(t))
                || (pass == 2 && t != null && !key.isEmpty() && t.contains(key));
    }

    public static String idName(View v) {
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

    /** Clicks the view (or the nearest clickable parent of a plain text), or taps the link of a text the key names. */
    public void click(String idOrText) {
        View v = need(idOrText);
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && ((TextView) v).getLayout() != null) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                int start = text.getSpanStart(link), end = text.getSpanEnd(link);
                if (end > start && idOrText.contains(text.subSequence(start, end).toString().trim())) {
                    Layout layout = ((TextView) v).getLayout();
                    int mid = (start + end) / 2, line = layout.getLineForOffset(mid);
                    finger(v, 0, layout.getPrimaryHorizontal(mid) + ((TextView) v).getTotalPaddingLeft(),
                            (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + ((TextView) v).getTotalPaddingTop());
                    return;
                }
            }
        }
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        (c.isClickable() ? c : v).performClick();
        settle();
    }

    /** Types the text into the field, or turns the wheel (a NumberPicker's field) to the value it shows. */
    public void type(String id, String text) {
        View v = need(id);
        if (v.getParent() instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) v.getParent();
            String[] shown = wheel.getDisplayedValues();
            int value = shown == null ? Integer.parseInt(text) : wheel.getMinValue() + Arrays.asList(shown).indexOf(text);
            if (value < wheel.getMinValue() || value > wheel.getMaxValue()) {
                throw new IllegalArgumentException("the wheel has no " + text);
            }
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, value),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        } else {
            ((EditText) v).setText(text);
        }
        settle();
    }

    /** The keyboard's action key on the field: the IME action it asks for (search, done …), or Enter on a multi-line field. */
    public void enter(String id) {
        TextView field = (TextView) need(id);
        EditorInfo info = new EditorInfo();
        InputConnection keyboard = field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        settle();
    }

    /**
     * Hands the file back to the picker the app opened for a result: PictureSelector's gallery or
     * camera (its result intent, with the paths its settings ask for), else an outside chooser.
     */
    public void pick(File file) {
        Activity top = top();
        if (!top.getClass().getName().startsWith("com.luck.picture.lib.")) {
            pick(Uri.fromFile(file));
            return;
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setRealPath(file.getPath());
        m.setFileName(file.getName());
        m.setSize(file.length());
        m.setMimeType(URLConnection.guessContentTypeFromName(file.getName()));
        m.setCompressed(config.isCompress);
        m.setCompressPath(config.isCompress ? file.getPath() : null);
        m.setCut(config.enableCrop);
        m.setCutPath(config.enableCrop ? file.getPath() : null);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        top.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        top.finish();
        settle();
    }

    /** The outside app the app opened for a result (a file chooser, the contacts) hands back the address. */
    public void pick(Uri uri) {
        if (outside == null || !stack.contains(outside.caller)) {
            throw new IllegalStateException("no picker open on " + describeTop());
        }
        shadowOf(outside.caller.controller.get()).receiveResult(outside.requestIntent, Activity.RESULT_OK, new Intent().setData(uri));
        outside = null;
        settle();
    }

    /** A finger pressed on the view, held for the time, then lifted (hold to talk). */
    public void hold(String id, long millis) {
        View v = need(id);
        finger(v, millis, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** A stroke across the view, as a finger signs. */
    public void draw(String id) {
        View v = need(id);
        float w = v.getWidth(), h = v.getHeight();
        finger(v, 0, w * .1f, h * .5f, w * .3f, h * .2f, w * .5f, h * .8f, w * .7f, h * .3f, w * .9f, h * .6f);
    }

    /**
     * A finger drawn across the shown part of a list or scroll view (the view, or the first one
     * inside it), then held still before it lifts: one more screen below (or above), no fling.
     */
    public void scroll(String id, boolean up) {
        View v = need(id);
        View inner = scrolling(v);
        v = inner == null ? v : inner;
        Rect r = new Rect();
        v.getLocalVisibleRect(r);
        r.offset(-v.getScrollX(), -v.getScrollY());
        float from = up ? r.top + 1 : r.bottom - 2, to = up ? r.bottom - 2 : r.top + 1;
        finger(v, 250, r.exactCenterX(), from, r.exactCenterX(), to);
    }

    static View scrolling(View v) {
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = ((ViewGroup) v).getChildAt(i).isShown() ? scrolling(((ViewGroup) v).getChildAt(i)) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * A finger pulled down from the top of the view (a SwipeRefreshLayout or the list in it), then
     * frames drawn as a screen would: the refresh spinner tells its listener only when its
     * animation ends in a drawn frame.
     */
    public void pull(String id) {
        View v = need(id);
        View root = v.getRootView();
        Rect r = new Rect();
        v.getLocalVisibleRect(r);
        ShadowView.setUseRealViewAnimations(true);
        try {
            finger(v, 0, r.exactCenterX(), r.top + 10, r.exactCenterX(), r.top + 10 + r.height() * .8f);
            Object attach = ReflectionHelpers.getField(root, "mAttachInfo");
            Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 20; i++) {
                settle(50);
                ReflectionHelpers.setField(attach, "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        settle(1500);
    }

    /**
     * A finger on the view's window: down at the first point (the view's own coordinates), moved
     * through the others a frame at a time, resting still there for the time, then lifted.
     */
    void finger(View v, long restMillis, float... xy) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        float x = at[0] + xy[0], y = at[1] + xy[1];
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 2; i < xy.length; i += 2) {
            float x0 = x, y0 = y;
            for (int step = 1; step <= 10; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                x = x0 + (at[0] + xy[i] - x0) * step / 10;
                y = y0 + (at[1] + xy[i + 1] - y0) * step / 10;
                touch(root, down, MotionEvent.ACTION_MOVE, x, y);
            }
        }
        for (long rested = 0; rested < restMillis; rested += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, restMillis - rested)));
            touch(root, down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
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

    /**
     * The top activity, the toasts shown since the last command began, then each shown view that
     * has an id or a text: id name, class, text (for a WebView, the address it loaded).
     */
    public String show() {
        StringBuilder sb = new StringBuilder(describeTop()).append('\n');
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast t : toasts.subList(Math.min(toastMark, toasts.size()), toasts.size())) {
            sb.append("  toast: ").append((Object) ReflectionHelpers.getField(shadowOf(t), "text")).append('\n');
        }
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
        String text = v instanceof TextView ? ((TextView) v).getText().toString()
                : v instanceof WebView ? Objects.toString(shadowOf((WebView) v).getLastLoadedUrl(), "") : "";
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

    /**
     * A picture of the screen: each window drawn in turn onto one bitmap where the window manager
     * placed it (the screen behind a dialog dimmed, as its window asks), state animations (a box
     * being checked) at their end as a phone shows them a moment later.
     */
    public void shot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View v : windows()) {
            WindowManager.LayoutParams lp = v.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) v.getLayoutParams() : null;
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            v.jumpDrawablesToCurrentState();
            v.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The phone's microphone: what MediaRecorder records lies in its output file once it stops (Robolectric's recorder writes none). */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(new File((String) ReflectionHelpers.getField(this, "outputPath")).toPath(), new byte[64]);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}

package com.alnonix.lmiotappv4.start;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the user sees of a screen on a phone of 360 by 740 dp (native graphics): each view's place and size, a
 * picture of the window, and the faults of the controls and texts on it: 0 px, off the screen, covered by a
 * view drawn or touched above it, a button without its word or picture, a text in its background's colour.
 */
public final class ScreenCheck {
    private ScreenCheck() {}

    /**
     * Native graphics decode a file through a FileInputStream whose close Robolectric rewrites by reflection into
     * java.io, which JDK 17 keeps closed: the file's bytes are decoded instead, as Android would decode them.
     */
    @Implements(BitmapFactory.class)
    public static class FileBitmaps {
        @Implementation
        protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
            try {
                byte[] bytes = java.nio.file.Files.readAllBytes(new File(pathName).toPath());
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** "[x,y wxh]": the view's place on the screen and its size, in px. */
    public static String place(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return "[" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
    }

    /** A PNG of the window's views as drawn. */
    public static void picture(View window, File file) {
        if (window.getWidth() == 0 || window.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        window.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The faults of the shown controls and texts in the window, one line each. */
    public static List<String> faults(View window) {
        List<String> faults = new ArrayList<>();
        Bitmap shot = null;
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
        }
        List<View> order = new ArrayList<>();
        drawOrder(window, order);
        check(window, window, shot, order, faults);
        return faults;
    }

    private static void check(View window, View view, Bitmap shot, List<View> order, List<String> faults) {
        if (!view.isShown() || view.getAlpha() == 0f) return;
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(window, group.getChildAt(i), shot, order, faults);
            if (!view.isClickable()) return;
        }
        if (!shows(view)) return;
        String name = name(view);
        // an empty text box or button (a dialog's unused button) has nothing to show yet
        if ((view.getWidth() <= 0 || view.getHeight() <= 0) && view instanceof TextView && ((TextView) view).getText().length() == 0
                && !drawsPicture(view)) return;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            faults.add(name + " is 0 px " + place(view));
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        View scroller = scroller(view);
        // a list under a collapsing app bar comes whole onto the screen as the bar collapses
        if (scroller == null && !underAppBar(view) && !new Rect(0, 0, window.getWidth(), window.getHeight()).contains(bounds)) {
            faults.add(name + " is off the screen " + place(view));
            return;
        }
        Rect shown = new Rect();
        boolean visible = view.getGlobalVisibleRect(shown);
        if (scroller == null && (!visible || shown.width() * shown.height() * 2 < view.getWidth() * view.getHeight())) {
            faults.add(name + " is cut off by its parent " + place(view));
            return;
        }
        // in a list or scroll view, a view scrolled out of sight (or partly) is seen once the user scrolls to it
        if (scroller != null && (!visible || shown.height() < view.getHeight())) return;
        int x = shown.centerX(), y = shown.centerY();
        View above = drawnAt(order, x, y, view);
        // a view floating over a list (a button) leaves what it covers to be scrolled out from under it
        if (above != null && scroller != null && !descends(above, scroller)) above = null;

        if (above != null) faults.add(name + " " + place(view) + " is covered by " + name(above) + " " + place(above));
        else if (view.isClickable() || view instanceof EditText) {
            View touched = touchedAt(window, x, y);
            if (touched != null && !related(touched, view) && (scroller == null || descends(touched, scroller))) faults.add(name + " " + place(view) + " is not reached by a touch: " + name(touched) + " takes it");
        }
        if (view instanceof Button && ((Button) view).getText().length() == 0 && !drawsPicture(view))
            faults.add(name + " has no word or picture");
        if (view instanceof ImageView && view.isClickable() && ((ImageView) view).getDrawable() == null && view.getBackground() == null)
            faults.add(name + " has no picture or word");
        if (above == null && shot != null && view instanceof TextView && ((TextView) view).getText().length() > 0 && !textSeen(shot, (TextView) view))
            faults.add(name + " " + place(view) + " shows no text: its colour is its background's");
    }

    /** A control or text the user is meant to see. */
    private static boolean shows(View view) {
        if (view instanceof ConstraintHelper) return false;
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0 || view.isClickable() || view instanceof EditText;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null || view.isClickable();
        if (view instanceof RecyclerView) return ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0;
        if (view instanceof ViewGroup) return view.isClickable();
        if (view.getClass() == View.class) return view.getBackground() != null || view.isClickable();
        return true;
    }

    private static boolean drawsPicture(View view) {
        for (Drawable d : ((TextView) view).getCompoundDrawables()) if (d != null) return true;
        return false;
    }

    /** The list, pager or scroll view the view lies in (null: none): the user scrolls to it. */
    private static View scroller(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) return (View) p;
        }
        return null;
    }

    private static boolean underAppBar(View view) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            ViewGroup.LayoutParams params = ((View) p).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) return true;
        }
        return false;
    }

    private static boolean related(View a, View b) {
        return descends(a, b) || descends(b, a);
    }

    private static boolean descends(View view, View ancestor) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    /** Children in the order they are drawn and touched: by Z, then by index. */
    private static List<View> byZ(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
        return children;
    }

    private static boolean contains(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
    }

    /** A view unrelated to the target, drawn after it over its centre with something of its own that hides it. */
    private static View drawnAt(List<View> order, int x, int y, View target) {
        int index = order.indexOf(target);
        for (int i = order.size() - 1; i > index; i--) {
            View v = order.get(i);
            if (related(v, target) || !contains(v, x, y)) continue;
            // a text or button over a picture much larger than itself (a header's backdrop) leaves the picture seen
            if (hides(v) && v.getWidth() * v.getHeight() * 4 >= target.getWidth() * target.getHeight()) return v;
        }
        return null;
    }

    private static void drawOrder(View view, List<View> order) {
        if (!view.isShown() || view.getAlpha() == 0f) return;
        order.add(view);
        if (view instanceof ViewGroup) for (View child : byZ((ViewGroup) view)) drawOrder(child, order);
    }

    private static boolean hides(View view) {
        Drawable back = view.getBackground();
        if (back != null && back.getOpacity() == PixelFormat.OPAQUE) return true;
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    /** The view a touch at that point goes to: the topmost clickable one under it. */
    private static View touchedAt(View view, int x, int y) {
        if (!view.isShown() || !contains(view, x, y)) return null;
        if (view instanceof ViewGroup) {
            List<View> children = byZ((ViewGroup) view);
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = touchedAt(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether the text's pixels stand out from the colour most of its box has, in the picture of the window. */
    private static boolean textSeen(Bitmap shot, TextView view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect box = new Rect(at[0] + view.getTotalPaddingLeft(), at[1] + view.getTotalPaddingTop(),
                at[0] + view.getWidth() - view.getTotalPaddingRight(), at[1] + view.getHeight() - view.getTotalPaddingBottom());
        if (!box.intersect(0, 0, shot.getWidth(), shot.getHeight())) return false;
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        int most = 0, back = 0;
        for (int y = box.top; y < box.bottom; y++) for (int x = box.left; x < box.right; x++) {
            int n = counts.merge(shot.getPixel(x, y), 1, Integer::sum);
            if (n > most) { most = n; back = shot.getPixel(x, y); }
        }
        int standOut = 0;
        for (java.util.Map.Entry<Integer, Integer> e : counts.entrySet()) if (contrast(e.getKey(), back) >= 1.5) standOut += e.getValue();
        return standOut >= 4;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    /** Class and @id of the view, or its text. */
    public static String name(View view) {
        if (view.getId() == View.NO_ID && view instanceof TextView && ((TextView) view).getText().length() > 0)
            return view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + '"';
        return view.getClass().getSimpleName() + id(view);
    }

    /** " @name" of the view's id (" #hex" where no resource names it), "" for none. */
    public static String id(View view) {
        if (view.getId() == View.NO_ID) return "";
        try {
            return " @" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return " #" + Integer.toHexString(view.getId());
        }
    }
}

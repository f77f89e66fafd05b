package com.alnonix.lmiotappv4.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bell.DataStoreUtils;
import standin.ble.BleDeviceStandIn;
import standin.ble.WifiCloudStandIn;
import standin.hosts.Hosts;
import java.util.List;

/**
 * The start command (README "Start"): runs the program under Robolectric from its manifest. Robolectric
 * creates the manifest's Application; this then opens the launcher activity (or -Dstart.activity with
 * -Dstart.extras), follows every activity it starts, prints each screen's views (class, @id, text),
 * clicks the views named by -Dstart.click (id names, comma-separated, in order; a menu item of that id
 * where no view has it; id=text types the text into that field instead, or drags a SeekBar to that value; a
 * dialog on top first; a menu item keyed by a string name; else the view showing that text, as a row, scrolled
 * to in a list, or the button of that text on the page a WebView shows; a view that takes no clicks passes
 * the tap to the clickable view it lies in; back presses the back key (a page screen's call into its page runs the
 * page function's one bridge call), and a closed
 * screen hands the clicks to the one below, which is printed again) on the screen on top, and prints again, with its dialog, the
 * latest toast, switches' checked state, WebViews' URL and the BLE light's state (-Dstart.light=address puts a
 * mesh light stand-in in reach, Bluetooth on). -Dstart.wait=ms lets the screen run that long before each print, so the stand-ins' answers show. The stand-in hosts and the Wi-Fi cloud start first (-Dstart.standins=false leaves them
 * off); the program's providers and its two always-running services are created first (ProgramServices),
 * so screens that bind them get them.
 *
 * -Dstart.pictures=dir (with -Drobolectric.graphicsMode=NATIVE, and JDK_JAVA_OPTIONS=--add-opens=java.base/java.io=ALL-UNNAMED
 * for Robolectric's native file decoding) makes the phone 360 by 740 dp and adds to each print the
 * views' places and sizes, the screen's faults (ScreenCheck) and a PNG of it in dir.
 * <pre>
 * mvn -q test -Dtest=ScreenDump
 * mvn -q test -Dtest=ScreenDump -Dstart.activity=com.alnonix.lmiotappv4.ui.theme.ThemeActivity
 * mvn -q test -Dtest=ScreenDump -Dstart.extras=hostId=h1,flag:int=1 -Dstart.click=cb_agree,btn_ok
 * mvn -q test -Dtest=ScreenDump -Dstart.grant=android.permission.RECORD_AUDIO -Diflytek.speech=...
 * </pre>
 * Left out of the plain test run (pom); a start that throws fails the command.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDump {
    private static final int MAX_FOLLOW = 8;
    private static final long WAIT_MS = Long.getLong("start.wait", 0);
    /** -Dstart.pictures=dir: a phone of 360 by 740 dp; each print adds the views' places, the screen's faults and a PNG in dir. */
    private static final String PICTURES = System.getProperty("start.pictures", "");
    private int pictures;

    private final List<Throwable> failures = new ArrayList<>();
    private Application app;
    private Activity top;
    private final List<Activity> screens = new ArrayList<>();
    private android.widget.Toast toast;
    private BleDeviceStandIn light;
    /** The page each WebView shows, by the last URL printed that is not a call into it. */
    private final java.util.Map<android.webkit.WebView, String> pages = new java.util.HashMap<>();

    @BeforeClass
    public static void startStandIns() throws Exception {
        if ("false".equals(System.getProperty("start.standins"))) return;
        Hosts.Ports ports = Hosts.start();
        // the cloud's Wi-Fi device service, which the start's device sync asks
        new WifiCloudStandIn().start(System.getProperty("lmiot.mqtt.server"));
        System.out.println("stand-ins on 127.0.0.1: MQTT broker " + ports.broker + ", UDP search " + ports.udpSearch
                + ", HTTP " + ports.http);
    }

    @Test
    public void start() throws Throwable {
        if (!PICTURES.isEmpty()) RuntimeEnvironment.setQualifiers("w360dp-h740dp-xhdpi");
        app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        // the setting that points the program's MQTT server at the stand-in broker
        String broker = System.getProperty("lmiot.mqtt.server");
        if (broker != null) DataStoreUtils.INSTANCE.writeSync(DataStoreUtils.INSTANCE.getMqttServerIp(), broker);
        ProgramServices.start(app);
        // what the user allows at the system's permission dialog (-Dstart.grant=android.permission.RECORD_AUDIO)
        for (String permission : System.getProperty("start.grant", "").split(",")) if (!permission.isEmpty()) shadowOf(app).grantPermissions(permission);
        // a BLE mesh light in reach (-Dstart.light=A4:C1:38:00:00:02): Bluetooth on, the light stand-in advertising
        String lightAddress = System.getProperty("start.light", "");
        if (!lightAddress.isEmpty()) {
            BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            shadowOf(adapter).setEnabled(true);
            light = BleDeviceStandIn.meshLight(adapter, lightAddress);
            light.advertise(adapter);
        }
        Intent first = firstIntent();
        if (first == null) throw new AssertionError("no launcher activity in the manifest");
        open(first, "start");
        String clicks = System.getProperty("start.click", "");
        for (String id : clicks.split(",")) {
            if (id.trim().isEmpty() || top == null) continue;
            click(id.trim());
        }
        printServices();
        if (light != null) {
            StringBuilder frames = new StringBuilder();
            for (byte[] frame : light.written) {
                frames.append(' ');
                for (byte b : frame) frames.append(String.format("%02x", b));
            }
            System.out.println("light " + light.address + " received" + frames);
        }
        if (!failures.isEmpty()) throw failures.get(0);
    }

    private Intent firstIntent() throws ClassNotFoundException {
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (!name.isEmpty()) {
            intent = new Intent(app, Class.forName(name));
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) return null;
            intent = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /** Opens the activity of the intent, prints it, then follows the activities it starts. */
    private void open(Intent intent, String from) {
        for (int hop = 0; intent != null && hop < MAX_FOLLOW; hop++) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                System.out.println("=== " + from + " started " + intent + " (no component: not followed)");
                return;
            }
            System.out.println("=== " + component.getClassName() + " (" + from + ")");
            Activity activity;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                settle();
                activity = controller.get();
            } catch (Throwable e) {
                failures.add(e);
                System.out.println("!!! " + component.getClassName() + " failed: " + e);
                return;
            }
            top = activity;
            screens.add(activity);
            print(activity);
            from = "started by " + activity.getClass().getSimpleName();
            intent = next(activity);
        }
    }

    private Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    private void click(String idName) {
        if ("back".equals(idName)) { // the system back key
            System.out.println("=== back on " + top.getClass().getSimpleName());
            top.onBackPressed();
            settle();
            if (pageFunction(top.getWindow().getDecorView())) settle();
            showBelow();
            return;
        }
        String typed = idName.contains("=") ? idName.substring(idName.indexOf('=') + 1) : null;
        if (typed != null) idName = idName.substring(0, idName.indexOf('='));
        Resources res = app.getResources();
        int id = res.getIdentifier(idName, "id", app.getPackageName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        View view = id == 0 ? null : root != null && root.findViewById(id) != null ? root.findViewById(id) : top.findViewById(id);
        if (id == 0) id = res.getIdentifier(idName, "string", app.getPackageName()); // menu items keyed by their title
        if (view == null && root != null) view = shown(root, idName);
        if (view == null) view = shown(top.getWindow().getDecorView(), idName); // a row without an id, by its text
        if (view == null && typed == null) view = scrolledTo(top.getWindow().getDecorView(), idName); // further down a list
        if (view instanceof TextView && typed != null) {
            System.out.println("=== type \"" + typed + "\" into @id/" + idName + " on " + top.getClass().getSimpleName());
            ((TextView) view).setText(typed);
            settle();
            print(top);
            return;
        }
        if (view instanceof SeekBar && typed != null) { // the user's drag to that value
            System.out.println("=== drag @id/" + idName + " to " + typed + " on " + top.getClass().getSimpleName());
            SeekBar.OnSeekBarChangeListener listener = shadowOf((SeekBar) view).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch((SeekBar) view);
            ((SeekBar) view).setProgress(Integer.parseInt(typed));
            listener.onStopTrackingTouch((SeekBar) view);
            settle();
            print(top);
            return;
        }
        if (view == null && id != 0 && shadowOf(top).clickMenuItem(id)) {
            System.out.println("=== menu item @id/" + idName + " on " + top.getClass().getSimpleName());
        } else if (view == null && pageButton(top.getWindow().getDecorView(), idName)) {
            System.out.println("=== page button \"" + idName + "\" on " + top.getClass().getSimpleName());
        } else if (view == null) {
            failures.add(new AssertionError("no view @id/" + idName + " on " + top.getClass().getName()));
            System.out.println("!!! no view @id/" + idName + " on " + top.getClass().getName());
            return;
        } else {
            System.out.println("=== click @id/" + idName + " on " + top.getClass().getSimpleName());
            // a tap on a view that takes no clicks reaches the clickable view it lies in (a list row's icon)
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        settle();
        Activity clicked = top;
        Intent started = next(clicked);
        print(clicked);
        if (started != null) open(started, "started by " + clicked.getClass().getSimpleName());
        showBelow();
    }

    /** A screen that closed hands the clicks back to the one below it, which is printed again. */
    private void showBelow() {
        while (top.isFinishing() && screens.size() > 1) {
            screens.remove(screens.size() - 1);
            top = screens.get(screens.size() - 1);
            if (top.isFinishing()) continue;
            settle();
            System.out.println("=== " + top.getClass().getName() + " (shown again)");
            print(top);
        }
    }

    /**
     * The button of that text on the page a WebView of the screen shows (as its WebViewClient serves it): its
     * onclick call, bridge.method('value') or bridge.method(JSON.stringify(literal)) (the literal handed on as the
     * page's JSON), is made on the bridge the screen gave the page.
     */
    private boolean pageButton(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pageButton(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        if (!(view instanceof android.webkit.WebView)) return false;
        android.webkit.WebView web = (android.webkit.WebView) view;
        Matcher button = Pattern.compile("onclick=\"(\\w+)\\.(\\w+)\\((?:'([^']*)'|JSON\\.stringify\\((.*)\\))\\)\">" + Pattern.quote(text) + "</button>")
                .matcher(pageText(web, web.getUrl()));
        if (!button.find()) return false;
        try {
            Object bridge = shadowOf(web).getJavascriptInterface(button.group(1));
            bridge.getClass().getMethod(button.group(2), String.class).invoke(bridge, button.group(3) != null ? button.group(3) : button.group(4));
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page at that url as the WebView's client serves it ("" where it serves none). */
    private static String pageText(android.webkit.WebView web, String url) {
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        android.webkit.WebResourceResponse page = client == null ? null : client.shouldInterceptRequest(web, url);
        try {
            return page == null ? "" : new String(page.getData().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A call the screen made into its page (loadUrl("javascript:Name(...)"), as a page screen's back key does), run as
     * the page's function Name runs it where that makes one bridge call without values (function Return(code) {
     * androidNotify.jsReturn(); }): the call is made on the bridge the screen gave the page.
     */
    private boolean pageFunction(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pageFunction(((ViewGroup) view).getChildAt(i))) return true;
        }
        if (!(view instanceof android.webkit.WebView)) return false;
        android.webkit.WebView web = (android.webkit.WebView) view;
        Matcher call = Pattern.compile("javascript:(\\w+)\\(").matcher(String.valueOf(shadowOf(web).getLastLoadedUrl()));
        if (!call.lookingAt() || !pages.containsKey(web)) return false;
        Matcher function = Pattern.compile("function " + call.group(1) + "\\([^)]*\\)\\s*\\{\\s*(\\w+)\\.(\\w+)\\(\\);")
                .matcher(pageText(web, pages.get(web)));
        if (!function.find()) return false;
        try {
            Object bridge = shadowOf(web).getJavascriptInterface(function.group(1));
            bridge.getClass().getMethod(function.group(2)).invoke(bridge);
            System.out.println("=== page function " + call.group(1) + " calls " + function.group(1) + "." + function.group(2) + "()");
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (-Dstart.wait ms of it, at least one pass), as the screen would while the user looks. */
    private static void settle() {
        long end = System.currentTimeMillis() + WAIT_MS;
        do {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(WAIT_MS > 0 ? 20 : 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    private void print(Activity activity) {
        if (activity.isFinishing()) System.out.println("(finishing)");
        if (light != null) System.out.println("light " + light.address + ": " + (light.on ? "on" : "off") + ", level " + light.level + ", " + light.written.size() + " frames received");
        View content = activity.findViewById(android.R.id.content);
        if (content != null) print(content, "");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) print(dialog.getWindow().getDecorView(), "dialog ");
        if (!PICTURES.isEmpty()) {
            View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            String shot = String.format("%02d-%s", ++pictures, activity.getClass().getSimpleName());
            ScreenCheck.picture(activity.getWindow().getDecorView(), new java.io.File(PICTURES, shot + ".png"));
            if (window != activity.getWindow().getDecorView()) ScreenCheck.picture(window, new java.io.File(PICTURES, shot + "-dialog.png"));
            System.out.println("picture " + PICTURES + "/" + shot + (window != activity.getWindow().getDecorView() ? "(-dialog).png" : ".png"));
            for (String fault : ScreenCheck.faults(window)) System.out.println("fault: " + fault);
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != toast) System.out.println("toast \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + '"');
        toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    }

    /** The view the user taps to reach the shown text: the text's first clickable view or parent. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A row of that text further down a list on the screen: the list is scrolled through until it shows. */
    private static View scrolledTo(View view, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                View found = shown(list, text);
                if (found != null) return found;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrolledTo(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (!PICTURES.isEmpty()) line.append(' ').append(ScreenCheck.place(view));
        line.append(ScreenCheck.id(view));
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
        }
        if (view instanceof android.widget.CompoundButton) line.append(((android.widget.CompoundButton) view).isChecked() ? " (checked)" : " (unchecked)");
        if (view instanceof android.webkit.WebView) {
            String url = ((android.webkit.WebView) view).getUrl();
            line.append(" url=").append(url);
            if (url != null && !url.startsWith("javascript:")) pages.put((android.webkit.WebView) view, url);
        }
        if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private void printServices() {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("service started: " + (service.getComponent() != null ? service.getComponent().getClassName() : service));
        }
    }
}

/*
 * Robolectric tests that drive the app through its screens. A local HttpServer on a free port
 * serves PAGE, AsyncTasks wait on a paused executor until runTasks runs them, and helpers launch
 * the splash from the launcher intent, answer its permission request and start the home screen
 * against the local page. The tests check which parts of the page survive the home and page
 * cleaning, the denied-permission dialog, the about-to-feedback path with reports read from the
 * log, and the web view's link, ad, long-click and focus handling.
 */
package com.neo.shici.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.Rect;
import android.net.Uri;
import android.os.*;
import android.view.MotionEvent;
import android.webkit.*;
import android.widget.TextView;

import com.neo.shici.R;
import com.neo.shici.util.AdBlockUtil;
import com.neo.shici.web.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;

/**
 * The app from its launcher intent, with pages served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Marked parts let the tests see what the cleaning keeps: home cleaning drops only the first
     * close icon and keeps both sidebars, while page cleaning keeps SEARCH and NOTE and drops the
     * sidebars and the expand markers.
     */
    private static final String PAGE = "<html><body><div class=\"header\">HEADER</div>"
            + "<mip-sidebar><i class=\"close\">CLOSE1</i>SIDEBAR1</mip-sidebar>"
            + "<mip-sidebar><i class=\"close\">CLOSE2</i>SIDEBAR2</mip-sidebar>"
            + "<div id=\"search\">SEARCH</div><div class=\"dqwz\">CRUMB</div><p>POEM+展开全文</p><p>NOTE+展开</p>"
            + "<div class=\"content-box box-border fenxiang\">SHARE</div><div class=\"footer\">FOOTER</div></body></html>";

    private HttpServer server;
    private String pageUrl;
    /**
     * Paused, so tasks the activities start stay queued until runTasks, and the tests can see the
     * loading dialog in between.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below into pageUrl; backlog 0 uses
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The length counts the UTF-8 bytes, not the characters, because each Chinese
            // character takes three bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Sends AsyncTask work to the paused executor; this must happen before any activity starts
        // a task.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void runTasks() {
        // Background work runs first and the main looper is drained after it, because task results
        // and UI updates are posted to the main thread.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent, so each call takes one; with nothing started
        // the intent is null and the assertion throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent from the manifest checks that SplashActivity is the entry
        // screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the permission request has already been made.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(splash).clearNextStartedActivities(); // the permission request's own screen
        return splash;
    }

    /** Answers the splash's permission request the way the system does. */
    private static ShadowActivity.PermissionsRequest answer(SplashActivity splash, int result) {
        // Takes the last request Robolectric recorded and fails unless it asked for exactly
        // READ_PHONE_STATE.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // Delivers the answer by calling the callback directly with a one-entry result array.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return request;
    }

    private MainActivity startMain(Intent intent, String url) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // The url is set on the created but not yet started activity, so the home task fetches the
        // local page instead of the live site.
        controller.get().url = url;
        MainActivity main = controller.setup().get();
        // The loading dialog shows while the task waits on the paused executor and is gone once
        // runTasks has run it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runTasks();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    /**
     * A main-frame GET with a gesture and no headers, enough to call the request form of
     * shouldOverrideUrlLoading.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void grantedSplashOpensMainScreenWithCleanedHomePage() {
        SplashActivity splash = launch();
        answer(splash, PERMISSION_GRANTED);
        // With nothing started at 1499 ms and MainActivity started at 1500 ms, the splash delay is
        // exactly 1.5 s of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The home screen is built from the intent the splash started, but pointed at the local
        // page.
        MainActivity main = startMain(next(splash, MainActivity.class), pageUrl);
        assertTrue(splash.isFinishing());

        // The cleaned page is loaded as data with a base URL, so this string holds only what
        // survived.
        String html = shadowOf(main.webView).getLastLoadDataWithBaseURL().data;
        // CLOSE2 stays while CLOSE1 goes, so only the first close icon is removed, and both
        // sidebars stay.
        for (String kept : new String[]{"POEM", "SIDEBAR1", "SIDEBAR2", "CLOSE2"}) {
            assertTrue(kept, html.contains(kept));
        }
        for (String removed : new String[]{"HEADER", "CLOSE1", "SEARCH", "CRUMB", "FOOTER", "SHARE"}) {
            assertFalse(removed, html.contains(removed));
        }
    }

    @Test
    public void deniedSplashDialogRetriesOrExitsAndIsSkippedWhenFinishing() {
        SplashActivity splash = launch();
        ShadowActivity.PermissionsRequest first = answer(splash, PERMISSION_DENIED);
        // A denial shows a non-cancelable AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After retry, a new request object is recorded, so the permission was asked again and the
        // splash stays open.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        // A second denial shows the dialog again, and its negative button exits.
        answer(splash, PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's effects run on the looper, after which the splash is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        // Once the splash is finishing, a third denial adds no dialog, so the shown count does not
        // change.
        int shown = ShadowDialog.getShownDialogs().size();
        answer(splash, PERMISSION_DENIED);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedHomeFetchShowsBlankPageAndAboutLeadsToFeedback() {
        // Stopping the server first makes the home fetch fail.
        server.stop(0);
        MainActivity main = startMain(null, pageUrl);
        // A failed fetch still loads empty data into the view.
        assertEquals("", shadowOf(main.webView).getLastLoadDataWithBaseURL().data);

        main.findViewById(R.id.btn_about).performClick();
        // Each screen is built from the intent the one before it started: home to about, then
        // about to feedback.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next(main, AboutUsActivity.class)).setup().get();
        about.findViewById(R.id.btn_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next(about, FeedbackActivity.class)).setup().get();

        // Text of only spaces counts as empty: a prompt toast appears, nothing is reported, and
        // the screen stays open.
        feedback.mEdt.setText("   ");
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入反馈,我将不断为你改进", ShadowToast.getTextOfLatestToast());
        // ShadowLog keeps Log calls, and the CrashReport stub writes its reports there under its
        // own tag.
        assertTrue(ShadowLog.getLogsForTag("CrashReport").isEmpty());
        assertFalse(feedback.isFinishing());

        // The input is trimmed before it is reported.
        feedback.mEdt.setText(" 好诗 ");
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("感谢您的反馈，我将不断为你改进", ShadowToast.getTextOfLatestToast());
        // The report shows scene tag 110 and a prefixed text; it appears only because CrashModule
        // was set up, as the stub writes nothing before that.
        assertEquals("scene 110: 意见反馈：好诗", ShadowLog.getLogsForTag("CrashReport").get(0).msg);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void siteLinkOpensPageScreenWithCleanedPageAndTitle() {
        // A created activity serves as the context for a web view; AboutUsActivity is simply a
        // small one.
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        CustomWebView view = new CustomWebView(host);
        // A site link under /shici/ is taken over and opens WebActivity, carrying the same link as
        // its url extra.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("https://shicixuexi.com/shici/1.html")));
        Intent intent = next(host, WebActivity.class);
        assertEquals("https://shicixuexi.com/shici/1.html", intent.getStringExtra("url"));
        // The url extra is then replaced with the local page before the screen is built.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent.putExtra("url", pageUrl)).setup().get();

        // The page screen shows a LoadingDialog with the loading text.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertEquals(web.getString(R.string.loading), ((TextView) loading.findViewById(R.id.tv_dialog_loading)).getText().toString());
        // Back does not close it, and an outside touch can't cancel it.
        loading.onBackPressed();
        assertFalse(shadowOf(loading).isCancelableOnTouchOutside());
        runTasks();
        // It stays up even after the load task has run, because only progress 100 closes it.
        assertTrue(loading.isShowing());
        String html = shadowOf(web.webView).getLastLoadDataWithBaseURL().data;
        // Page cleaning keeps search and note but drops header, sidebar, breadcrumb, footer and
        // share; "POEM+展开全文" keeps POEM but loses both "+展开" and "全文".
        assertTrue(html.contains("POEM") && html.contains("NOTE") && html.contains("SEARCH"));
        for (String removed : new String[]{"HEADER", "SIDEBAR", "CRUMB", "FOOTER", "SHARE", "+展开", "全文"}) {
            assertFalse(removed, html.contains(removed));
        }

        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        // A normal page title becomes the screen title.
        chrome.onReceivedTitle(web.webView, "静夜思");
        assertEquals("静夜思", web.getTitle().toString());
        // Titles that carry "404" or say the page could not open are shown as "error".
        for (String title : new String[]{"404 Error", "网页无法打开"}) {
            chrome.onReceivedTitle(web.webView, title);
            assertEquals("error", web.getTitle().toString());
        }
        // 99 keeps the dialog up and 100 dismisses it.
        chrome.onProgressChanged(web.webView, 99);
        assertTrue(loading.isShowing());
        chrome.onProgressChanged(web.webView, 100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void otherLinksAdsRequestsAndTouches() {
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // A one-entry array lets the anonymous subclass count requests in a local it captures.
        int[] focusRequests = {0};
        CustomWebView view = new CustomWebView(host) {
            @Override // a real WebView's provider takes the focus; here the view counts the requests
            public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
                focusRequests[0]++;
                return false;
            }
        };
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The first assertion shows its host is listed, and only the host is compared, so the
        // query string plays no part.
        String ad = "https://pagead2.googlesyndication.com/ads?site=shicixuexi";
        assertTrue(AdBlockUtil.isAdUrl(host, ad));
        assertFalse(AdBlockUtil.isAdUrl(host, "https://shicixuexi.com/"));
        // Home, foreign and ad links are all taken over yet start no screen, unlike the /shici/
        // link in the previous test.
        for (String url : new String[]{"https://shicixuexi.com/", "https://example.com/", ad}) {
            assertTrue(client.shouldOverrideUrlLoading(view, request(url)));
            assertNull(url, shadowOf(host).getNextStartedActivity());
        }
        // Foreign and ad resources get an empty response, not null, so they are blocked.
        assertNull(client.shouldInterceptRequest(view, "https://example.com/a.js").getData());
        assertNull(client.shouldInterceptRequest(view, ad).getData());
        // Site resources give null, which lets the web view load them as usual.
        assertNull(client.shouldInterceptRequest(view, "https://shicixuexi.com/a.js"));

        // Long clicks are turned off, and the listener returns true, consuming any that still
        // arrive.
        assertFalse(view.isLongClickable());
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view));

        // A move leaves the count unchanged, and a down adds one because the new view starts
        // without focus.
        int before = focusRequests[0];
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 1, 0));
        assertEquals(before, focusRequests[0]);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(before + 1, focusRequests[0]);
    }
}

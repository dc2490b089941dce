package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tormevo.R;

import cms.ContentServer;

import java.io.File;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs the app as a user would (README: "Start the app"): starts the content-server stand-in,
 * launches the launcher activity in Robolectric, hands each activity the app starts on as the
 * system would, taps through the screens and prints what each one shows. Not a test of its own:
 * `mvn test` leaves it out; `mvn test -Dtest=AppRunner` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    private Application app;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID, which the app sends as its device id; Robolectric has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4a60");
        ContentServer server = new ContentServer(ContentServer.DEFAULT_PORT,
                new File(ContentServer.DEFAULT_CATALOGUE)).start();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = show(start(launch));
            Activity home = next(splash, 5000);
            waitFor(() -> find(home, RecyclerView.class, r -> r.getAdapter() != null
                    && r.getAdapter().getItemCount() > 0) != null);
            show(home);
            clickRow(find(home, TextView.class, t -> "Java Basics".contentEquals(t.getText())));
            Activity cover = show(next(home, 0));
            click(cover, "addToFavourites");
            click(cover, "startCourse");
            show(next(cover, 0));
            BottomNavigationView tabs = find(home, BottomNavigationView.class, v -> true);
            for (int tab : new int[] {R.id.navigation_favourites, R.id.navigation_bookmarks, R.id.navigation_home}) {
                tabs.setSelectedItemId(tab);
                idle(300);
                System.out.println("-> tab " + tabs.getMenu().findItem(tab).getTitle());
                show(home);
            }
            find(home, View.class, v -> "Blogs".equals(v.getTag())).performClick();
            Activity list = next(home, 0);
            waitFor(() -> find(list, RecyclerView.class, r -> r.getAdapter() != null
                    && r.getAdapter().getItemCount() > 1) != null);
            show(list);
            click(home, "showSettings");
            Activity settings = show(next(home, 0));
            click(settings, "showPrivacyPolicy");
            show(next(settings, 0));
            home.onBackPressed();
            show(next(home, 0));
        } finally {
            server.stop();
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /** Starts the activity that from started, as the system would, once it has asked for one. */
    private Activity next(Activity from, long waitMillis) throws Exception {
        idle(waitMillis);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException("nothing started from " + name(from));
        System.out.println("-> " + name(from) + " starts " + intent.getComponent().getShortClassName()
                + (from.isFinishing() ? " and finishes" : ""));
        return start(intent);
    }

    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) idle(50);
    }

    /** Taps the view whose android:onClick names the method, as a user would tap that button. */
    private void click(Activity activity, String method) throws Exception {
        activity.getClass().getMethod(method, View.class).invoke(activity,
                activity.getWindow().getDecorView());
    }

    private static void clickRow(View view) {
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static <T extends View> T find(Activity activity, Class<T> type, Predicate<T> test) {
        return find(activity.getWindow().getDecorView(), type, test);
    }

    private static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /** Prints the screen: each shown text, button and web page, in layout order. */
    private static Activity show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + name(activity));
        print(root, "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            String page = web.getLastLoadedUrl() != null ? web.getLastLoadedUrl()
                    : web.getLastLoadDataWithBaseURL() != null
                    ? web.getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()
                    : "(blank)";
            System.out.println(indent + "[web page] " + page);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof android.widget.Button ? "[button] " : "";
            System.out.println(indent + kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}

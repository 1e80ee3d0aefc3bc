/*
 * Base class for the app's Robolectric tests. Before each test it starts the Python store server
 * on a port the OS picks and points SimiModel at it, and after each test it kills the process.
 * Subclasses call startApp first, then use page, popup, names and tap to reach fragments and menu
 * rows, row, find and texts to read views, and waitFor to run the main looper until a condition
 * holds.
 */
package com.obvofen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obvofen.core.base.model.SimiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the store stand-in on a free port for each test, points the app at it, and starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTestCase {

    /**
     * One process per test, started in startServer and destroyed in stopServer.
     */
    protected Process server;
    /**
     * Set by startApp, so helpers that read it must run after that call.
     */
    protected MainActivity activity;

    /**
     * Passed to the server as --theme, and a subclass can override it to serve another theme.
     */
    protected String theme() {
        return "default";
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port, and stderr is merged into stdout so that a
        // single stream is read.
        server = new ProcessBuilder("python3", "stubs/store_server.py", "--port", "0", "--theme", theme())
                .redirectErrorStream(true).start();
        // readLine blocks until the server prints its first line, so the port is known before the
        // test goes on. The third space-separated word is taken as the port, so a line such as
        // "listening on 54321" gives 54321.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // The URL ends with a slash so that get can append a relative path such as "quoteitems".
        System.setProperty(SimiModel.BASE_URL_SETTING, "http://localhost:" + line.split(" ")[2] + "/");
    }

    @After
    public void stopServer() {
        server.destroy();
    }

    /**
     * setup drives the activity through create, start and resume. The wait then ends when either
     * the menu list or the pager view exists.
     */
    protected MainActivity startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.lv_navigation) != null
                || activity.findViewById(R.id.pager) != null);
        return activity;
    }

    protected List<String> names() {
        ListView menu = activity.findViewById(R.id.lv_navigation);
        List<String> names = new ArrayList<>();
        // Each row may add several texts, so tap's indexOf matches a row position only while every
        // row holds exactly one text.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            names.addAll(texts(menu.getAdapter().getView(i, null, menu)));
        }
        return names;
    }

    protected void tap(String name) {
        ListView menu = activity.findViewById(R.id.lv_navigation);
        // Goes through the ListView's item click handling, as a user tap would.
        shadowOf(menu).performItemClick(names().indexOf(name));
    }

    protected Fragment page() {
        // The page is whichever fragment occupies R.id.container at this moment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected ViewGroup popup(String name) {
        // Popups are looked up by their fragment tag, which the tests pass as the class name; an
        // unknown tag makes getView throw NullPointerException.
        return (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag(name).getView();
    }

    /** A bound row of a RecyclerView, with its listeners, whether or not the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a new holder on each call, so the row does not have to be laid out,
        // and clicking it runs the listener the adapter set for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Starts the app and taps the Home list's product at position. */
    protected void openProduct(int position) {
        startApp();
        RecyclerView products = activity.findViewById(R.id.rcv_products);
        // Waits until the list holds more than position items, so that the row can be bound.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > position);
        row(products, position).performClick();
    }

    /** The first TextView under root with that text, or null. */
    protected static TextView find(View root, String text) {
        // Searches depth-first, children in order, and the first match in that order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The stand-in's answer to a GET of path. */
    protected static String get(String path) throws Exception {
        // Reads the whole response body and decodes it with the platform's default charset.
        return new String(new URL(SimiModel.getBaseUrl() + path).openStream().readAllBytes());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the work queued on the main thread, such as posted callbacks, before
            // each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that becomes true just as the deadline
            // passes still gets its last check.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // The short sleep lets other threads make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Collects texts depth-first: the view's own text, then its children's texts in child order.
     */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}

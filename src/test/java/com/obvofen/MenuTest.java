/*
 * Robolectric tests of the left menu. They cover its default item order and the page each item
 * opens, items that a broadcast receiver adds and that are then ordered by position, and how
 * signing in and out rename the first item and add or remove Order History. Menu names come from
 * StoreTestCase.names, and tap clicks a row by its index in that list.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.category.fragment.CategoryFragment;
import com.obvofen.core.catalog.categorydetail.fragment.CategoryDetailFragment;
import com.obvofen.core.common.KeyData;
import com.obvofen.core.menu.left.entity.ItemNavigation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MenuTest extends StoreTestCase {

    @Test
    public void itemsSortOpenTheirPagesAndAreTracked() {
        startApp();
        assertEquals(List.of("Sign in", "Home", "Category", "Notification History", "More", "About us",
                "Shipping", "Setting"), names());
        assertTrue(page() instanceof CategoryDetailFragment);
        tap("Category");
        assertTrue(page() instanceof CategoryFragment);
        // The category page uses the menu background color, #263238, which StartTest also reads
        // from the theme config.
        assertEquals(Color.parseColor("#263238"), ((ColorDrawable) page().getView().getBackground()).getColor());
        tap("Notification History");
        // Three texts show once the notification history arrives, and the first starts with the
        // sale's title and body joined by a newline.
        waitFor(() -> texts(page().getView()).size() == 3);
        assertTrue(texts(page().getView()).get(0).startsWith("Spring sale\n20% off"));
        tap("About us");
        assertTrue(texts(page().getView()).get(0).startsWith("About us"));
        tap("Setting");
        assertEquals(List.of("Language: English", "Currency: USD ($)"), texts(page().getView()));
        // More must not replace the current page: the same Setting fragment instance stays in the
        // container.
        Fragment setting = page();
        tap("More");
        assertSame(setting, page());
        tap("Home");
        assertTrue(page() instanceof CategoryDetailFragment);
        // Going Home leaves the back stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The More tap is still logged under the Analytics tag, with the item name in the JSON
        // message.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(
                log -> log.msg.contains("\"menu_item_name\":\"More\"")));
    }

    @Test
    public void itemAddedByListenerShowsInOrder() {
        // Edits the item list carried in the broadcast's SimiData; the assertions below show that
        // the menu uses the edited list.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SimiData data = intent.getBundleExtra("data").getParcelable("entity");
                ArrayList<ItemNavigation> items =
                        (ArrayList<ItemNavigation>) data.getData().get(KeyData.SLIDE_MENU.LIST_ITEMS);
                // Position 12 puts Gift cards right after More, and position 0 puts News before
                // Sign in, so order follows position, not insertion.
                items.add(new ItemNavigation.Builder().setPosition(12).setName("Gift cards").create());
                items.add(new ItemNavigation.Builder().setPosition(0).setName("News").create());
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Registered before startApp so that it is in place while the menu is built, and
        // unregistered in finally so that it does not outlive this test.
        manager.registerReceiver(receiver, new IntentFilter("com.obvofen.menuleft.additem.more"));
        try {
            startApp();
            assertEquals(List.of("News", "Sign in", "Home"), names().subList(0, 3));
            assertEquals(List.of("More", "Gift cards", "About us"), names().subList(5, 8));
            assertTrue(page() instanceof CategoryDetailFragment);
        } finally {
            manager.unregisterReceiver(receiver);
        }
    }

    @Test
    public void signInRenamesItemAndAddsOrderHistoryUntilSignOut() {
        startApp();
        tap("Sign in");
        // The popup's first child is the form, with email, password and the submit button at
        // indexes 0, 1 and 2.
        ViewGroup form = (ViewGroup) popup("com.obvofen.core.customer.fragment.SignInFragment").getChildAt(0);
        EditText email = (EditText) form.getChildAt(0);
        EditText password = (EditText) form.getChildAt(1);
        email.setText("jane@example.com");
        form.getChildAt(2).performClick();
        // A missing password is rejected with a toast that is checked without waiting, while a
        // wrong password needs the server's answer, hence waitFor.
        assertEquals("Please enter your email and password", ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        form.getChildAt(2).performClick();
        waitFor(() -> "Invalid login or password.".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("secret1");
        form.getChildAt(2).performClick();
        waitFor(() -> names().contains("Order History"));
        // After sign-in the first item shows the customer's name, and Order History follows
        // Category.
        assertEquals(List.of("Jane Doe", "Home", "Category", "Order History"), names().subList(0, 4));

        tap("Order History");
        waitFor(() -> texts(page().getView()).size() == 2);

        // The renamed first item opens My Account, and the second child of its first view signs
        // out.
        tap("Jane Doe");
        ((ViewGroup) popup("com.obvofen.core.customer.fragment.MyAccountFragment").getChildAt(0)).getChildAt(1)
                .performClick();
        assertEquals("Sign in", names().get(0));
        assertFalse(names().contains("Order History"));
    }
}

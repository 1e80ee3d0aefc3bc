/*
 * Robolectric tests of app start-up. With the store server running, the phone layout loads theme
 * colors, the price format and the CMS pages, builds the menu and shows Home with 10 products.
 * With an unreachable server, a toast mentioning a connection appears. On a sw600dp tablet, the
 * drawer gets Menu and Category tabs, and Category leaves the menu list.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.core.splash.entity.StoreViewCMSEntity;
import com.obvofen.core.splash.entity.StoreViewEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends StoreTestCase {

    @Test
    public void phoneLoadsConfigurationMenuAndHome() {
        startApp();
        assertEquals(Color.parseColor("#ff6f00"), AppConfigThemeEntity.getInstance().getKeyColor());
        assertEquals(Color.parseColor("#263238"), AppConfigThemeEntity.getInstance().getMenuBackground());
        // Price formatting adds the currency symbol and two decimals, so "5" becomes "$5.00".
        assertEquals("$5.00", StoreViewBaseEntity.getInstance().getPrice("5"));
        List<String> cms = new ArrayList<>();
        for (StoreViewCMSEntity page : StoreViewEntity.getInstance().getListCMS()) {
            cms.add(page.getTitle());
        }
        assertEquals(List.of("About us", "Shipping"), cms);
        ListView menu = activity.findViewById(R.id.lv_navigation);
        // Menu row 2 is Category, after Sign in and Home.
        assertEquals("Category", texts(menu.getAdapter().getView(2, null, menu)).get(0));
        // The phone layout has no tab strip, unlike the tablet test below.
        assertNull(activity.findViewById(R.id.pager_title_strip));
        RecyclerView products = activity.findViewById(R.id.rcv_products);
        waitFor(() -> products.getAdapter().getItemCount() == 10);
        assertEquals("Home", texts(activity.findViewById(R.id.tv_title)).get(0));
    }

    @Test
    public void failedConfigurationLoadShowsToast() {
        // Overrides the URL that startServer set, before the activity starts; port 1 on localhost
        // is expected to refuse the connection.
        System.setProperty(SimiModel.BASE_URL_SETTING, "http://localhost:1/");
        // Built directly rather than through startApp, which would wait for the menu or the pager
        // to appear.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connect"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsMenuAndCategoryTabs() {
        startApp();
        TabLayout tabs = activity.findViewById(R.id.pager_title_strip);
        assertEquals("Menu", tabs.getTabAt(0).getText());
        assertEquals("Category", tabs.getTabAt(1).getText());
        assertEquals(Color.parseColor("#263238"),
                ((ColorDrawable) activity.findViewById(R.id.left_drawer).getBackground()).getColor());
        ListView menu = activity.findViewById(R.id.lv_navigation);
        // No menu row may contain Category on a tablet, since Category has its own tab.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            assertFalse(texts(menu.getAdapter().getView(i, null, menu)).contains("Category"));
        }
    }
}

/*
 * Process-wide holder of the current activity and its drawer, and the place where pages are
 * opened. Each open method wraps its map in SimiData, builds the page's fragment and swaps it into
 * the activity's container with a back-stack entry. The transaction runs at once, so the page
 * exists when the method returns. The activity must call setCurrentActivity before these are used,
 * and setMenuLeft for drawer control; the drawer methods do nothing while no drawer is set.
 */
package com.obvofen.core.base.manager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import com.obvofen.R;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.category.fragment.CategoryFragment;
import com.obvofen.core.catalog.categorydetail.fragment.CategoryDetailFragment;
import com.obvofen.core.catalog.product.fragment.ProductDetailFragment;
import com.obvofen.core.checkout.fragment.ReviewOrderFragment;
import com.obvofen.core.cms.fragment.CMSPageFragment;
import com.obvofen.core.customer.fragment.OrderHistoryFragment;
import com.obvofen.core.notification.fragment.NotificationHistoryFragment;
import com.obvofen.core.setting.fragment.SettingFragment;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.stub.analytics.AnalyticsClient;
import com.obvofen.theme.cherrytheme.fragment.CherryProductFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SimiManager {

    private static SimiManager instance;

    protected AppCompatActivity mCurrentActivity;
    protected DrawerLayout mDrawer;
    protected ActionBarDrawerToggle mToggle;

    /**
     * Created lazily on first use and kept for the life of the process.
     */
    public static SimiManager getInstance() {
        if (instance == null) {
            instance = new SimiManager();
        }
        return instance;
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        mCurrentActivity = activity;
    }

    public Context getCurrentContext() {
        return mCurrentActivity;
    }

    public void setMenuLeft(DrawerLayout drawer, ActionBarDrawerToggle toggle) {
        mDrawer = drawer;
        mToggle = toggle;
    }

    public FragmentManager getManager() {
        return mCurrentActivity.getSupportFragmentManager();
    }

    public void replaceFragment(SimiFragment fragment) {
        getManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        // Runs the commit now instead of later, so the new fragment is attached and its view
        // created before the caller continues.
        getManager().executePendingTransactions();
    }

    public void replacePopupFragment(SimiFragment fragment) {
        fragment.show(getManager(), fragment.getClass().getName());
        getManager().executePendingTransactions();
    }

    public void backToHomeFragment() {
        // Popping with a null name and the inclusive flag clears every back-stack entry. The home
        // page then replaces the container without a back-stack entry, so pressing back on home
        // does not return to an earlier page.
        getManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        SimiFragment home = CategoryDetailFragment.newInstance(new SimiData(new HashMap<String, Object>()));
        getManager().beginTransaction().replace(R.id.container, home).commit();
        getManager().executePendingTransactions();
    }

    public void openCategoryDetail(HashMap<String, Object> hmData) {
        replaceFragment(CategoryDetailFragment.newInstance(new SimiData(hmData)));
    }

    public void openCategory(HashMap<String, Object> hmData) {
        replaceFragment(CategoryFragment.newInstance(new SimiData(hmData)));
    }

    public void openCMSPage(HashMap<String, Object> hmData) {
        replaceFragment(CMSPageFragment.newInstance(new SimiData(hmData)));
    }

    public void openNotificationHistory() {
        replaceFragment(NotificationHistoryFragment.newInstance(new SimiData(new HashMap<String, Object>())));
    }

    public void openSetting() {
        replaceFragment(SettingFragment.newInstance(new SimiData(new HashMap<String, Object>())));
    }

    public void openOrderHistory() {
        replaceFragment(OrderHistoryFragment.newInstance(new SimiData(new HashMap<String, Object>())));
    }

    public void openReviewOrder() {
        replaceFragment(ReviewOrderFragment.newInstance(new SimiData(new HashMap<String, Object>())));
    }

    public void openProductDetail(ArrayList<String> listProductID, int position) {
        HashMap<String, Object> hmData = new HashMap<>();
        hmData.put("list_product_id", listProductID);
        hmData.put("position", position);
        // Example: ids ["a","b","c"] with position 1 open product "b", and the page still gets the
        // full list. A position outside the list throws here before any page opens.
        hmData.put("product_id", listProductID.get(position));
        // The cherry theme gets its own product page; any other theme name, or none, gets the
        // standard one.
        if ("cherry".equals(AppConfigThemeEntity.getInstance().getThemeName())) {
            replaceFragment(CherryProductFragment.newInstance(new SimiData(hmData)));
        } else {
            replaceFragment(ProductDetailFragment.newInstance(new SimiData(hmData)));
        }
    }

    /**
     * true marks a top-level page: the drawer toggle shows and the drawer closes.
     */
    public void showMenuLeft(boolean isShow) {
        // Null until setMenuLeft runs, so earlier calls change nothing.
        if (mToggle != null) {
            mToggle.setDrawerIndicatorEnabled(isShow);
        }
        if (isShow) {
            // Closes without animation, so the drawer is already shut when a top-level page
            // appears.
            closeMenuLeft(false);
        }
    }

    public void closeMenuLeft(boolean animate) {
        if (mDrawer != null) {
            mDrawer.closeDrawer(GravityCompat.START, animate);
        }
    }

    public void trackWithMixpanel(String name, JSONObject properties) {
        // Forwards the event name and properties to AnalyticsClient unchanged.
        AnalyticsClient.getInstance().track(name, properties);
    }
}

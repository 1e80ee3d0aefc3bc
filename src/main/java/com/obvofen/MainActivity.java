/*
 * Hosts the app's single screen: a drawer layout whose left panel is filled once the store view
 * loads, with the action bar's home button wired to the drawer. onCreate registers the activity
 * with SimiManager before anything else, because components, toasts and events take their context
 * from there. It then hands the drawer and toggle to SimiManager so pages can show or hide the
 * menu. Action bar items open the drawer, open the review-order page or go back.
 */
package com.obvofen;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.obvofen.core.base.delegate.ModelFailCallBack;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.manager.SimiNotify;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.network.error.SimiError;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.menu.left.component.MenuLeftComponent;
import com.obvofen.core.menu.left.component.MenuLeftTabComponent;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.model.StoreViewModel;

public class MainActivity extends AppCompatActivity {

    protected ActionBarDrawerToggle mToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, since SimiComponent, SimiNotify and SimiEvent all take the current
        // activity from SimiManager as their context.
        SimiManager.getInstance().setCurrentActivity(this);
        // Read before loadStoreView, whose success callback picks the tablet or phone menu from
        // this flag.
        DataLocal.isTablet = getResources().getBoolean(R.bool.is_tablet);
        setContentView(R.layout.activity_main);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mToggle = new ActionBarDrawerToggle(this, drawer, R.string.open_menu, R.string.close_menu);
        drawer.addDrawerListener(mToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Matches the indicator to the drawer's current open or closed state.
        mToggle.syncState();
        SimiManager.getInstance().setMenuLeft(drawer, mToggle);

        loadStoreView();
    }

    protected void loadStoreView() {
        StoreViewModel model = new StoreViewModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                // The menu is built only after the store view answers, so the drawer stays empty
                // if the request fails; the fail listener only shows the error text as a toast.
                View menu = DataLocal.isTablet ? new MenuLeftTabComponent().createView()
                        : new MenuLeftComponent().createView();
                FrameLayout drawer = (FrameLayout) findViewById(R.id.left_drawer);
                drawer.setBackgroundColor(AppConfigThemeEntity.getInstance().getMenuBackground());
                drawer.addView(menu);
            }
        });
        model.setFailListener(new ModelFailCallBack() {
            @Override
            public void onErrorListener(SimiError error) {
                SimiNotify.getInstance().showToast(error.getMessage());
            }
        });
        model.request();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle claims the home button only while its drawer indicator is enabled (see
        // SimiManager.showMenuLeft); otherwise home falls through to the back step below.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_cart) {
            SimiManager.getInstance().openReviewOrder();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds the main slide menu. initItems collects ItemNavigation entries, each with a sort
 * position, an id and a MenuItemCallBack. They are sorted in ItemNavigation's natural order and
 * shown through SlideMenuAdapter, and a tap runs the entry's action through selectItem. The live
 * mListItems list is handed to event listeners, which may add their own entries before sorting.
 * Sign-in changes arrive on "obvofen.signin"; they add or remove the account entries, sort again
 * and give the list to the adapter. At creation it opens either an app link supplied by a listener
 * or Home.
 */
package com.obvofen.core.menu.left.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvofen.R;
import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.event.SimiEvent;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.common.KeyData;
import com.obvofen.core.common.Utils;
import com.obvofen.core.config.DataPreferences;
import com.obvofen.core.customer.fragment.MyAccountFragment;
import com.obvofen.core.customer.fragment.SignInFragment;
import com.obvofen.core.menu.left.adapter.SlideMenuAdapter;
import com.obvofen.core.menu.left.callback.MenuItemCallBack;
import com.obvofen.core.menu.left.entity.ItemNavigation;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewCMSEntity;
import com.obvofen.core.splash.entity.StoreViewEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuLeftComponent extends SimiComponent {

    protected SlideMenuAdapter mAdapter;
    protected ArrayList<ItemNavigation> mListItems;
    /**
     * Stays -1 until the first tap on a row.
     */
    protected int mCurrentPosition = -1;
    protected ListView lvMenuLeft;

    public MenuLeftComponent() {
    }

    @Override
    public View createView() {
        rootView = mInflater.inflate(R.layout.core_menu_left_layout, null);
        lvMenuLeft = (ListView) rootView.findViewById(R.id.lv_navigation);
        lvMenuLeft.setBackgroundColor(AppConfigThemeEntity.getInstance().getMenuBackground());

        mListItems = new ArrayList<ItemNavigation>();
        initItems();

        // Sorting comes after initItems, so entries added by event listeners are placed among the
        // built-in ones.
        Collections.sort(mListItems);

        mAdapter = new SlideMenuAdapter(mListItems, mContext);
        lvMenuLeft.setAdapter(mAdapter);

        lvMenuLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                mCurrentPosition = position;
                selectItem(mCurrentPosition);
            }
        });

        registerSignInEvent();

		// An empty entry is handed to app-link listeners; if one of them sets a callback on it,
		// that action runs in place of opening Home.
		ItemNavigation appLinkItem = new ItemNavigation();

		if (mCurrentPosition == -1) {
			HashMap<String, Object> hmData = new HashMap<>();
			hmData.put("item_navigation", appLinkItem);
			SimiEvent.dispatchEvent("obvofen.facebook.open.applink", hmData);
		}

        if (appLinkItem.getCallBack() == null) {
			Log.e("MenuLeftComponent", "Open HOme Page");
			// Home is found by its id, wherever it sorts.
			selectItem(mListItems.indexOf(new ItemNavigation.Builder().setIDItem("menu_left_home").create()));
		} else {
			Log.e("MenuLeftComponent", "Open APP LINK");
			appLinkItem.openAction();
        }
        return rootView;
    }

    /**
     * The sort positions set below are: 1 personal, 2 home, 3 category, 4 order history, 10
     * notifications, 11 "More", 21 and up for CMS pages, 40 setting.
     */
    protected void initItems() {
        addPersonal();
        addHome();
        if (!DataLocal.isTablet) {
            addCategory();
        }
        addDeviceNotification();
        addMoreItems();
        addSetting();
    }

    protected void addPersonal() {
        // Replaced by the customer name in addItemRelatedPersonal once the user is signed in.
        String title = "Sign in";
        ItemNavigation itemPersonal = new ItemNavigation.Builder().setPosition(1).setIDItem("menu_left_personal")
                .setName(title).setIcon(R.drawable.ic_menu_personal).create();
        itemPersonal.setCallBack(new MenuItemCallBack() {
            @Override
            public void open() {
                SimiFragment fragment;
                // The sign-in state is read at tap time, so the same entry opens the account page
                // or sign-in depending on the state when it is tapped.
                if (DataPreferences.isSignInComplete()) {
                    fragment = MyAccountFragment.newInstance();
                } else {
                    HashMap<String, Object> hmData = new HashMap<>();
                    hmData.put("is_checkout", false);
                    SimiData data = new SimiData(hmData);
                    fragment = SignInFragment.newInstance(data);
                }
                if (!Utils.isClickSameFragment(fragment)) {
                    SimiManager.getInstance().replacePopupFragment(fragment);
                }
            }
        });
        mListItems.add(itemPersonal);

        // If already signed in, the account items are added now. Later sign-in changes arrive
        // through "obvofen.signin".
        if (DataPreferences.isSignInComplete()) {
            addItemRelatedPersonal();
        }
    }

    protected void addHome() {
        ItemNavigation itemHome = new ItemNavigation.Builder().setPosition(2).setIDItem("menu_left_home")
                .setName("Home").setIcon(R.drawable.ic_menu_home).create();
        itemHome.setCallBack(new MenuItemCallBack() {
            @Override
            public void open() {
                SimiManager.getInstance().backToHomeFragment();
            }
        });

        mListItems.add(itemHome);
    }

    protected void addCategory() {
        ItemNavigation itemCategory = new ItemNavigation.Builder().setPosition(3).setIDItem("menu_left_category")
                .setName("Category").setIcon(R.drawable.ic_menu_category).create();
        itemCategory.setCallBack(new MenuItemCallBack() {
            @Override
            public void open() {
                HashMap<String, Object> hm = new HashMap<String, Object>();
                hm.put(KeyData.CATEGORY.CATEGORY_NAME, "all categories");
                SimiManager.getInstance().openCategory(hm);
            }
        });

        mListItems.add(itemCategory);
    }

    protected void addDeviceNotification() {
        ItemNavigation itemDevice = new ItemNavigation.Builder().setPosition(10)
                .setIDItem("menu_left_device_notification").setName("Notification History")
                .setIcon(R.drawable.ic_menu_notification).create();
        itemDevice.setCallBack(new MenuItemCallBack() {
            @Override
            public void open() {
                SimiManager.getInstance().openNotificationHistory();
            }
        });
        mListItems.add(itemDevice);
    }

    protected void addMoreItems() {
        ItemNavigation itemMore = new ItemNavigation.Builder().setPosition(11).setIDItem("menu_left_more")
                .setName("More").setSeparator(true).create();
        mListItems.add(itemMore);

        // Listeners get the live list before the sort, so any entries they add are sorted with the
        // rest.
        dispatchAddItemMoreEvent();

        addCMS();
    }

    protected void dispatchAddItemMoreEvent() {
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put(KeyData.SLIDE_MENU.LIST_ITEMS, mListItems);
        SimiEvent.dispatchEvent("com.obvofen.menuleft.additem.more", hm);
    }

    protected void addCMS() {
        if (StoreViewEntity.getInstance().getListCMS() != null) {
            // The pre-increment gives the first CMS page position 21, the second 22, and so on,
            // between "More" (11) and "Setting" (40).
            int i = 20;
            for (final StoreViewCMSEntity cms : StoreViewEntity.getInstance().getListCMS()) {
                String name = cms.getTitle();
                String url = cms.getImage();

                ItemNavigation itemCMS = new ItemNavigation.Builder().setPosition(++i).setName(name).setUrl(url)
                        .create();
                itemCMS.setCallBack(new MenuItemCallBack() {

                    @Override
                    public void open() {
                        String content = cms.getContent();
                        HashMap<String, Object> hm = new HashMap<String, Object>();
                        hm.put("content", content);
                        SimiManager.getInstance().openCMSPage(hm);
                    }
                });
                mListItems.add(itemCMS);
            }
        }
    }

    protected void addSetting() {
        ItemNavigation itemSetting = new ItemNavigation.Builder().setPosition(40).setIDItem("menu_left_setting")
                .setExtend(true).setName("Setting").setType(ItemNavigation.TypeItem.NORMAL)
                .setIcon(R.drawable.ic_menu_setting).setShowPopup(true).create();
        itemSetting.setCallBack(new MenuItemCallBack() {
            @Override
            public void open() {
                SimiManager.getInstance().openSetting();
            }
        });
        mListItems.add(itemSetting);
    }

    /**
     * Gives the personal entry the customer's name, adds Order History if the list does not
     * already contain an equal entry, and then lets listeners add their own account entries.
     */
    protected void addItemRelatedPersonal() {
        for (int i = 0; i < mListItems.size(); i++) {
            ItemNavigation item = mListItems.get(i);
            String id_item = item.getIDItem();
            if (Utils.validateString(id_item) && id_item.equals("menu_left_personal")) {
                item.setName(DataPreferences.getCustomerName());
            }
        }

        // Marked removable so that removeItemRelatedPersonal drops it on sign-out.
        ItemNavigation item = new ItemNavigation.Builder().setPosition(4).setCanRemove(true)
                .setIDItem("menu_left_order_history").setName("Order History").setIcon(R.drawable.ic_menu_order_history)
                .setShowPopup(true).create();
        item.setCallBack(new MenuItemCallBack() {
            @Override
            public void open() {
                SimiManager.getInstance().openOrderHistory();
            }
        });

        // Prevents a second Order History entry when a sign-in event arrives while it is already
        // present.
        if (!mListItems.contains(item)) {
            mListItems.add(item);
        }

        dispatchAddItemRelatedPersonalEvent();

    }

    protected void dispatchAddItemRelatedPersonalEvent() {
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put(KeyData.SLIDE_MENU.LIST_ITEMS, mListItems);
        SimiEvent.dispatchEvent("com.obvofen.menuleft.additem.personal", hm);
    }

    /**
     * Keeps only entries not marked removable, so Order History and any removable entries added by
     * listeners are dropped, and resets the personal entry's title. The field then points to a new
     * list, so anyone holding the old reference keeps the old entries.
     */
    protected void removeItemRelatedPersonal() {
        ArrayList<ItemNavigation> items = new ArrayList<>();
        for (int i = 0; i < mListItems.size(); i++) {
            ItemNavigation item = mListItems.get(i);
            if (!item.isCanRemove()) {
                items.add(item);
            }
            String id_item = item.getIDItem();
            if (Utils.validateString(id_item) && id_item.equals("menu_left_personal")) {
                item.setName("Sign in");
            }
        }

        this.mListItems = items;
    }

    /**
     * Runs the entry's action unless it is a separator, and always sends a "menu_action" tracking
     * event with the entry's name. A JSONException is only printed, and the event is still sent.
     */
    protected void selectItem(int position) {
        ItemNavigation item = mListItems.get(position);
        SimiManager.getInstance().showMenuLeft(true);
        if (!item.isSeparator()) {
            item.openAction();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("action", "clicked_menu_item");
            object.put("menu_item_name", item.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SimiManager.getInstance().trackWithMixpanel("menu_action", object);

    }

    /**
     * Events without "is_login" are ignored. The intent must carry a "data" bundle with an
     * "entity" SimiData, or the receiver throws.
     */
    protected void registerSignInEvent() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getBundleExtra("data");
                SimiData simiData = bundle.getParcelable("entity");
                HashMap<String, Object> data = simiData.getData();
                if (data.containsKey("is_login")) {
                    boolean is_login = (Boolean) data.get("is_login");
                    if (is_login) {
                        addItemRelatedPersonal();
                    } else {
                        removeItemRelatedPersonal();
                    }
                    // Sorting is needed because new entries are appended at the end. setItems is
                    // needed because removeItemRelatedPersonal replaces the list object the
                    // adapter held.
                    Collections.sort(mListItems);
                    mAdapter.setItems(mListItems);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };

        SimiEvent.registerEvent("obvofen.signin", receiver);
    }

}

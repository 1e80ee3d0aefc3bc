/*
 * Pages through a product list from the server ten at a time, filtered by the category id when one
 * was passed, and keeps the sort and layered filters the user picks. setDelegate and setData must
 * run before onStart. onStart records the category id in DataLocal, draws the title and the list
 * held so far, and asks for the first page. Each request starts at an offset equal to the number
 * of products already held, and its reply appends to mProducts and refreshes the total and the
 * sort and filter data behind the dialogs. Picking a sort or filter empties the list and starts
 * again from offset zero, and the scroll listener asks for the next page at the bottom.
 */
package com.obvofen.core.catalog.categorydetail.controller;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.catalog.categorydetail.block.CategoryDetailBlock;
import com.obvofen.core.catalog.product.model.ProductModel;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.common.KeyData;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.StoreViewCatalogEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads a category's products (the store's, with no category) page by page, with the sort and the
 * filters chosen, and hands them to the block.
 */
public class CategoryDetailController {

    /**
     * Page size sent as "limit"; with the offset it means the third request for a list of 25 asks
     * for offset 20, limit 10.
     */
    protected static final int LIMIT = 10;

    protected CategoryDetailBlock mDelegate;
    protected String mCateId;
    protected String mCateName;
    /**
     * Products held so far; its size is the offset of the next request, so it is replaced rather
     * than trimmed when the query changes.
     */
    protected SimiCollection mProducts = new SimiCollection();
    /**
     * Total the server reported for the current query; the scroll listener stops asking once the
     * list holds that many.
     */
    protected int mTotal;
    /**
     * Set while a request is out so scrolling does not send the same offset twice; only the
     * success callback clears it.
     */
    protected boolean isLoading;
    /**
     * Sort key and direction ("asc" or "desc") from the sort dialog; both stay null until one is
     * picked, and then they are sent together.
     */
    protected String mOrder;
    protected String mDir;
    /**
     * Filter attribute to chosen value, in the order picked; a map keeps one value per attribute,
     * so picking another value of the same attribute replaces the first.
     */
    protected LinkedHashMap<String, String> mFilters = new LinkedHashMap<>();
    /**
     * Sort choices and filter layers from the latest reply; a reply without them keeps the
     * previous ones.
     */
    protected JSONArray mOrders = new JSONArray();
    protected JSONArray mLayers = new JSONArray();

    public void setDelegate(CategoryDetailBlock delegate) {
        mDelegate = delegate;
    }

    /**
     * A null map leaves id and name null, so no cat_id filter is sent and onResume shows the
     * translated "Home" title.
     */
    public void setData(HashMap<String, Object> hmData) {
        if (hmData != null) {
            mCateId = (String) hmData.get(KeyData.CATEGORY_DETAIL.CATE_ID);
            mCateName = (String) hmData.get(KeyData.CATEGORY_DETAIL.CATE_NAME);
        }
    }

    public void onStart() {
        // An empty string stands for no category in the shared DataLocal field.
        DataLocal.categoryID = mCateId != null ? mCateId : "";
        onResume();
        requestProducts();
    }

    public void onResume() {
        // Draws only from products already held, with no request, so pages loaded before are kept
        // when the screen comes back.
        mDelegate.setTitle(mCateName != null ? mCateName : SimiTranslator.getInstance().translate("Home"));
        mDelegate.drawView(mProducts);
    }

    protected void reload() {
        // A new collection puts the next offset back to 0, and a total of 0 keeps the scroll
        // listener from asking for more until the reply arrives.
        mProducts = new SimiCollection();
        mTotal = 0;
        requestProducts();
    }

    protected void requestProducts() {
        // Builds one page request from the current state: offset and limit, then order and
        // direction only when a sort is chosen, then the category and each filter as filter
        // parameters.
        isLoading = true;
        ProductModel model = new ProductModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                isLoading = false;
                // Appends rather than replaces, so each page adds to the ones before it.
                mProducts.getCollection().addAll(collection.getCollection());
                JSONObject json = collection.getJSON();
                // A missing "total" reads as 0, which stops further paging.
                mTotal = json.optInt("total");
                mOrders = json.optJSONArray("orders") != null ? json.optJSONArray("orders") : mOrders;
                mLayers = json.optJSONArray("layers") != null ? json.optJSONArray("layers") : mLayers;
                mDelegate.drawView(mProducts);
            }
        });
        // After two full pages the offset is 20.
        model.addDataParameter("offset", String.valueOf(mProducts.getCollection().size()));
        model.addDataParameter("limit", String.valueOf(LIMIT));
        if (mOrder != null) {
            model.addDataParameter("order", mOrder);
            model.addDataParameter("dir", mDir);
        }
        if (mCateId != null) {
            model.addFilterDataParameter("cat_id", mCateId);
        }
        for (Map.Entry<String, String> filter : mFilters.entrySet()) {
            model.addFilterDataParameter(filter.getKey(), filter.getValue());
        }
        model.request();
    }

    public View.OnClickListener getModeListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list or grid choice lives in the StoreViewCatalogEntity instance, not in
                // this controller; the block then shows the products again in the new mode.
                StoreViewCatalogEntity catalog = StoreViewCatalogEntity.getInstance();
                catalog.setListType(!catalog.isListType());
                mDelegate.showProducts();
            }
        };
    }

    public View.OnClickListener getSortListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each server order is offered twice, ascending then descending, so 2 orders give
                // 4 rows; choices and labels are filled in step, so the tapped index picks the
                // matching key and direction.
                final ArrayList<String[]> choices = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                for (int i = 0; i < mOrders.length(); i++) {
                    JSONObject order = mOrders.optJSONObject(i);
                    String title = SimiTranslator.getInstance().translate(order.optString("value"));
                    choices.add(new String[]{order.optString("key"), "asc"});
                    labels.add(title + " " + SimiTranslator.getInstance().translate("ascending"));
                    choices.add(new String[]{order.optString("key"), "desc"});
                    labels.add(title + " " + SimiTranslator.getInstance().translate("descending"));
                }
                showChoices(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mOrder = choices.get(which)[0];
                        mDir = choices.get(which)[1];
                        reload();
                    }
                });
            }
        };
    }

    public View.OnClickListener getFilterListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value of each layer's "filter" array becomes a "title: label" row, and one
                // "Clear all" row comes last.
                final ArrayList<String[]> choices = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                for (int i = 0; i < mLayers.length(); i++) {
                    JSONObject layer = mLayers.optJSONObject(i);
                    JSONArray values = layer.optJSONArray("filter");
                    for (int j = 0; values != null && j < values.length(); j++) {
                        JSONObject value = values.optJSONObject(j);
                        choices.add(new String[]{layer.optString("attribute"), value.optString("value")});
                        labels.add(layer.optString("title") + ": " + value.optString("label"));
                    }
                }
                labels.add(SimiTranslator.getInstance().translate("Clear all"));
                showChoices(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An index past the choices can only be the "Clear all" row, which empties
                        // every filter.
                        if (which < choices.size()) {
                            mFilters.put(choices.get(which)[0], choices.get(which)[1]);
                        } else {
                            mFilters.clear();
                        }
                        reload();
                    }
                });
            }
        };
    }

    protected void showChoices(ArrayList<String> labels, DialogInterface.OnClickListener listener) {
        // Opens a plain list dialog on the current context; the listener gets the index of the
        // tapped row.
        new AlertDialog.Builder(SimiManager.getInstance().getCurrentContext())
                .setItems(labels.toArray(new String[0]), listener).show();
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for more only when the list cannot scroll further down, no request is out
                // and fewer than the total are held: with 20 of 25 it asks once more, with 25 of
                // 25 it stops.
                if (!isLoading && !recyclerView.canScrollVertically(1)
                        && mProducts.getCollection().size() < mTotal) {
                    requestProducts();
                }
            }
        };
    }
}

/*
 * Builds a vertical summary of a cart or order: a list of the item lines, then one row per total
 * line. The store's currency symbol is read once and given to the item adapter and to every total
 * component, so all prices share it. isReviewOrder is only passed through to
 * ListProductCheckoutAdapter. The built layout is also kept in rootView.
 */
package com.obvofen.core.checkout.component;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.checkout.adapter.ListProductCheckoutAdapter;
import com.obvofen.core.checkout.entity.ItemTotalPriceEntity;
import com.obvofen.core.checkout.entity.QuoteItemEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;

import java.util.ArrayList;

public class OrderSummaryComponent extends SimiComponent {

    protected ArrayList<QuoteItemEntity> mItems;
    protected ArrayList<ItemTotalPriceEntity> mTotals;
    protected boolean isReviewOrder;

    public OrderSummaryComponent(ArrayList<QuoteItemEntity> items, ArrayList<ItemTotalPriceEntity> totals,
                                 boolean isReviewOrder) {
        super();
        mItems = items;
        mTotals = totals;
        this.isReviewOrder = isReviewOrder;
    }

    @Override
    public View createView() {
        String symbol = StoreViewBaseEntity.getInstance().getCurrencySymbol();
        LinearLayout llSummary = new LinearLayout(mContext);
        llSummary.setOrientation(LinearLayout.VERTICAL);
        RecyclerView rcvItems = new RecyclerView(mContext);
        rcvItems.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the item list moves with the page it sits in instead
        // of scrolling on its own.
        rcvItems.setNestedScrollingEnabled(false);
        ListProductCheckoutAdapter adapter = new ListProductCheckoutAdapter(mItems, isReviewOrder);
        adapter.setCurrencySymbol(symbol);
        rcvItems.setAdapter(adapter);
        llSummary.addView(rcvItems);
        // An empty totals list adds no rows after the items.
        for (ItemTotalPriceEntity total : mTotals) {
            ItemTotalPriceComponent totalComponent = new ItemTotalPriceComponent(total);
            totalComponent.setCurrencySymbol(symbol);
            llSummary.addView(totalComponent.createView());
        }
        rootView = llSummary;
        return rootView;
    }
}

/*
 * Fetches the cart from the quoteitems API. parseData turns each quoteitems element into a
 * QuoteItemEntity in the collection. Totals and card types are read on demand from the same
 * response JSON.
 */
package com.obvofen.core.checkout.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.checkout.entity.CreditCard;
import com.obvofen.core.checkout.entity.ItemTotalPriceEntity;
import com.obvofen.core.checkout.entity.QuoteItemEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class CartModel extends SimiModel {

    @Override
    protected void setUrlAction() {
        mApi = "quoteitems";
    }

    @Override
    protected void parseData() {
        JSONArray array = getArray("quoteitems");
        for (int i = 0; i < array.length(); i++) {
            collection.addEntity(new QuoteItemEntity(array.optJSONObject(i)));
        }
    }

    public ArrayList<ItemTotalPriceEntity> getTotals() {
        return ItemTotalPriceEntity.listOf(getArray("total"));
    }

    public ArrayList<CreditCard> getCardTypes() {
        ArrayList<CreditCard> cards = new ArrayList<>();
        JSONObject payment = mJSON.optJSONObject("payment");
        // A missing payment object or a missing cc_types array gives an empty list.
        JSONArray array = payment != null ? payment.optJSONArray("cc_types") : null;
        for (int i = 0; array != null && i < array.length(); i++) {
            cards.add(new CreditCard(array.optJSONObject(i)));
        }
        return cards;
    }
}

/*
 * Builds the page in two phases. onCreateView creates the scroll page, starts a ProductDetailModel
 * request for the id in "product_id" and returns rootView. The success callback then fills llBody
 * through showProduct. Nothing but the empty scroll page shows until that callback runs.
 */
package com.obvofen.theme.cherrytheme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.model.ProductDetailModel;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.theme.cherrytheme.component.CherryDescriptionComponent;
import com.obvofen.theme.cherrytheme.component.CherryImageComponent;
import com.obvofen.theme.cherrytheme.component.CherryNameComponent;
import com.obvofen.theme.cherrytheme.component.CherryRelatedProductComponent;
import com.obvofen.theme.cherrytheme.component.CherryReviewsComponent;

/**
 * The cherry theme's product page: the "product_id" product loaded from the server, then its
 * image, name, description, reviews and related products stacked in a scrolling page.
 */
public class CherryProductFragment extends SimiFragment {

    /**
     * Set by createScrollPage in onCreateView, and showProduct appends to it, so it must exist
     * before the success callback fires.
     */
    protected LinearLayout llBody;

    public static CherryProductFragment newInstance(SimiData data) {
        return withData(new CherryProductFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        // rootView is not assigned in this method, so the view returned below is whatever
        // createScrollPage or the superclass left in that field.
        llBody = createScrollPage();

        ProductDetailModel model = new ProductDetailModel();
        model.setProductID((String) mHashMapData.get("product_id"));
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                // Only the first entity of the collection is shown, and an empty collection would
                // throw here.
                showProduct((ProductEntity) collection.getCollection().get(0));
            }
        });
        model.request();
        return rootView;
    }

    /**
     * A component whose createView returns null is left out.
     */
    protected void showProduct(ProductEntity product) {
        // Kept in its own variable because the price view is handed to it after every component
        // has been added.
        CherryNameComponent nameComponent = new CherryNameComponent(product);
        SimiComponent[] components = {new CherryImageComponent(product.getImages()), nameComponent,
                new CherryDescriptionComponent(product), new CherryReviewsComponent(product),
                new CherryRelatedProductComponent(product.getID())};
        // Views are appended in array order: image, name, description, reviews, then related
        // products.
        for (SimiComponent component : components) {
            View view = component.createView();
            if (view != null) {
                llBody.addView(view);
            }
        }
        // The price text uses the theme's price color and the store's price format, which, as
        // StartTest checks, turns "5" into "$5.00".
        TextView tvPrice = new TextView(getActivity());
        tvPrice.setTextColor(AppConfigThemeEntity.getInstance().getColor(
                AppConfigThemeEntity.getInstance().getPriceColor()));
        tvPrice.setText(StoreViewBaseEntity.getInstance().getPrice(product.getPrice()));
        // Runs after the name component's createView above, so its view exists when the price view
        // is handed to it.
        nameComponent.updatePriceView(tvPrice);
    }
}

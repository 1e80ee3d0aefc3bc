/*
 * Drives the product detail screen: a vertical pager of product pages, one shared price view and
 * the actions on the product shown. onStart hands the adapter to the delegate; each page the
 * adapter creates calls requestProduct, and the pager's primary page reaches setCurrentChild.
 * Replies are kept per page block, and once the current page's reply is in, showProduct makes it
 * mProduct and feeds the more block, the delegate and the price. Option values chosen in the
 * option popup come back through the OptionCallBack methods and shift the price of the product
 * shown. setDelegate, setMoreBlock and setData are needed before onStart.
 */
package com.obvofen.core.catalog.product.controller;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.manager.SimiNotify;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.catalog.product.adapter.ProductParentAdapter;
import com.obvofen.core.catalog.product.block.ProductChildBlock;
import com.obvofen.core.catalog.product.block.ProductMoreBlock;
import com.obvofen.core.catalog.product.delegate.ProductParentDelegate;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.catalog.product.entity.SelectionValueBundleOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueAttributeConfigOptionEntity;
import com.obvofen.core.catalog.product.entity.ValueOptionEntity;
import com.obvofen.core.catalog.product.fragment.ProductDescriptionFragment;
import com.obvofen.core.catalog.product.fragment.ProductReviewFragment;
import com.obvofen.core.catalog.product.model.ProductDetailModel;
import com.obvofen.core.catalog.product.option.OptionCallBack;
import com.obvofen.core.catalog.product.option.ProductOptionBuilder;
import com.obvofen.core.catalog.product.option.ProductOptionFragment;
import com.obvofen.core.checkout.model.AddToCartModel;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.splash.entity.StoreViewBaseEntity;
import com.obvofen.core.style.TouchImageCallBack;
import com.obvofen.core.style.VerticalViewPager2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Joins the product screen: a page per product of the tapped list, each loaded from the server;
 * the page shown gives the screen its product, price, indicator and actions.
 */
public class ProductController implements TouchImageCallBack, OptionCallBack {

    protected ProductParentDelegate mDelegate;
    protected ProductMoreBlock mMoreBlock;
    protected ArrayList<String> mListID;
    protected int mPosition;
    /**
     * Loaded reply of each page block; a block with no entry is still waiting, so setCurrentChild
     * leaves the screen as it is until requestProduct's reply shows it.
     */
    protected HashMap<ProductChildBlock, SimiCollection> mProducts = new HashMap<>();
    /**
     * The page the pager marks as primary; only this page drives the screen.
     */
    protected ProductChildBlock mCurrentChild;
    protected ProductEntity mProduct;
    /**
     * One price view, created on the first showProduct and reused for every product after that.
     */
    protected TextView tvPrice;
    /**
     * Whether the option price lines follow the price; the extend-price button flips it.
     */
    protected boolean isFullPrice;
    /**
     * Whether the top and bottom bars show; starts true and flips on each image tap.
     */
    protected boolean isShowBars = true;
    /**
     * Chosen option values in one set for all products, so a second report of the same value is
     * ignored.
     */
    protected HashSet<ValueOptionEntity> mChosenValues = new HashSet<>();
    /**
     * Sum of chosen option prices per product, added to that product's base price in showPrice.
     */
    protected HashMap<ProductEntity, Float> mOptionPrices = new HashMap<>();

    public void setDelegate(ProductParentDelegate delegate) {
        mDelegate = delegate;
    }

    public void setMoreBlock(ProductMoreBlock moreBlock) {
        mMoreBlock = moreBlock;
    }

    public void setData(HashMap<String, Object> hmData) {
        // Both values are cast directly, so the map must hold a list of ids and an Integer start
        // index.
        mListID = (ArrayList<String>) hmData.get("list_product_id");
        mPosition = (Integer) hmData.get("position");
    }

    public void onStart() {
        // The adapter starts at mPosition, so the tapped product is the first page shown.
        mDelegate.updateAdapter(new ProductParentAdapter(mListID, this), mPosition);
        mDelegate.setListenerBack(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the bars are hidden, back shows them instead of leaving the screen.
                if (keyCode != KeyEvent.KEYCODE_BACK || isShowBars) {
                    return false;
                }
                // Toggles once, on release, but consumes both down and up so neither one leaves
                // the screen.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    clickImage();
                }
                return true;
            }
        });
    }

    public void requestProduct(String productID, final ProductChildBlock child) {
        ProductDetailModel model = new ProductDetailModel();
        model.setProductID(productID);
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                // The page is drawn at once, but the screen takes the product only if this page is
                // current by then, since a neighbouring page can load first.
                mProducts.put(child, collection);
                child.drawView(collection);
                if (child == mCurrentChild) {
                    showProduct();
                }
            }
        });
        model.request();
    }

    public void setCurrentChild(ProductChildBlock child) {
        // setPrimaryItem can be called many times for the same page, so a repeat is ignored.
        if (child != mCurrentChild) {
            mCurrentChild = child;
            if (mProducts.containsKey(child)) {
                showProduct();
            }
        }
    }

    protected void showProduct() {
        SimiCollection collection = mProducts.get(mCurrentChild);
        // Takes the first entity of the current page's reply as the product; both callers check
        // that the reply exists.
        mProduct = (ProductEntity) collection.getCollection().get(0);
        mMoreBlock.setProduct(mProduct);
        mDelegate.drawView(collection);
        // updatePrice switches the extend icon, so it runs once for the first product and on each
        // switch of the price view; a next product only changes the text.
        if (tvPrice == null) {
            tvPrice = new TextView(SimiManager.getInstance().getCurrentContext());
            tvPrice.setTextColor(Color.parseColor(AppConfigThemeEntity.getInstance().getPriceColor()));
            mDelegate.updatePrice(tvPrice);
        }
        showPrice();
        // The extend button shows only when some option value adds a price.
        mDelegate.showExtendPrice(!getOptionPrices().isEmpty());
        mCurrentChild.updateViewPagerForIndicator();
    }

    protected void showPrice() {
        Float options = mOptionPrices.get(mProduct);
        // A base of "20" with 2.5 of chosen options formats 22.5; with nothing chosen, the base
        // string is formatted as it is.
        String price = StoreViewBaseEntity.getInstance().getPrice(options == null ? mProduct.getPrice()
                : String.valueOf(Float.parseFloat(mProduct.getPrice()) + options));
        // In full mode each option line follows the price on its own line.
        tvPrice.setText(isFullPrice ? price + getOptionPrices() : price);
    }

    /**
     * A line for each option value that adds to the price, such as "Size XL: +$2.50".
     */
    protected String getOptionPrices() {
        String prices = "";
        for (String key : new String[]{"custom_options", "bundle_options", "config_attributes"}) {
            JSONArray options = mProduct.getJSONObject().optJSONArray(key);
            for (int i = 0; i < options.length(); i++) {
                JSONObject option = options.optJSONObject(i);
                JSONArray values = option.optJSONArray(option.has("values") ? "values" : "selections");
                for (int j = 0; j < values.length(); j++) {
                    JSONObject value = values.optJSONObject(j);
                    // Custom option values have a title, bundle selections a name, configurable
                    // values a label.
                    String name = value.optString("title", value.optString("name", value.optString("label")));
                    // A missing price reads as NaN, and like 0 or a negative price it adds no
                    // line.
                    if (value.optDouble("price") > 0) {
                        prices += "\n" + option.optString("title") + " " + name + ": +"
                                + StoreViewBaseEntity.getInstance().getPrice(value.optString("price"));
                    }
                }
            }
        }
        return prices;
    }

    @Override
    public void updateValueBundle(SelectionValueBundleOptionEntity selection, boolean isSelect) {
        // A bundle selection counts its quantity times its unit price: 2 at 3.5 adds 7.0.
        updateOptionPrice(selection, selection.getQty() * selection.getUnitPrice(), isSelect);
    }

    @Override
    public void updateValueConfig(ValueAttributeConfigOptionEntity value, boolean isSelect) {
        updateOptionPrice(value, value.getPrice(), isSelect);
    }

    /**
     * A chosen value adds its price to the product's, and takes it off when un-chosen; a value that
     * is reported twice counts once.
     */
    protected void updateOptionPrice(ValueOptionEntity value, float price, boolean isSelect) {
        // add and remove report whether the set changed, so the total moves only on a real change.
        if (isSelect ? mChosenValues.add(value) : mChosenValues.remove(value)) {
            Float total = mOptionPrices.get(mProduct);
            // The change is booked to mProduct, the product shown when the callback runs; choosing
            // values of 2 and 3 and then un-choosing the 2 leaves 3.
            mOptionPrices.put(mProduct, (total == null ? 0 : total) + (isSelect ? price : -price));
            showPrice();
        }
    }

    public void updateViewPagerForIndicator(VerticalViewPager2 viewPager) {
        // Lets a page block pass its image pager up to the delegate for the indicator.
        mDelegate.updateViewPagerForIndicator(viewPager);
    }

    @Override
    public void clickImage() {
        // Image taps and the back key both land here and toggle the bars.
        isShowBars = !isShowBars;
        mDelegate.updateStateTopBottom(isShowBars);
    }

    /**
     * Puts one of the product shown into the cart, with its options; a required option with no
     * value stops it.
     */
    public void addToCart() {
        JSONArray options = ProductOptionBuilder.getDataForCheckout(mProduct);
        if (options == null) {
            SimiNotify.getInstance().showToast(
                    SimiTranslator.getInstance().translate("Please select all required options"));
            return;
        }
        AddToCartModel model = new AddToCartModel();
        model.addBodyParameter("product_id", mProduct.getID());
        // The request sends the id, a quantity of 1 and the options array built for checkout.
        model.addBodyParameter("qty", 1);
        model.addBodyParameter("options", options);
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                SimiNotify.getInstance().showToast(
                        SimiTranslator.getInstance().translate("Added to cart") + ": " + mProduct.getName());
            }
        });
        model.request();
    }

    public View.OnClickListener getAddToCartListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        };
    }

    public View.OnClickListener getOptionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hmData = new HashMap<>();
                hmData.put("product", mProduct);
                // Passes the product and this controller, which implements OptionCallBack, to the
                // option popup.
                hmData.put("callback", ProductController.this);
                SimiManager.getInstance().replacePopupFragment(ProductOptionFragment.newInstance(new SimiData(hmData)));
            }
        };
    }

    public View.OnClickListener getExtendPriceListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is redrawn for the new mode before the view is handed to the delegate
                // again.
                isFullPrice = !isFullPrice;
                showPrice();
                mDelegate.updatePrice(tvPrice);
            }
        };
    }

    public View.OnClickListener getMoreListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hmData = new HashMap<>();
                // Opens the shown product's description as a full fragment, not a popup.
                hmData.put("description", mProduct.getDescription());
                SimiManager.getInstance().replaceFragment(
                        ProductDescriptionFragment.newInstance(new SimiData(hmData)));
            }
        };
    }

    public View.OnClickListener getReviewListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hmData = new HashMap<>();
                // Passes the whole product entity under the "review" key.
                hmData.put("review", mProduct);
                SimiManager.getInstance().replaceFragment(ProductReviewFragment.newInstance(new SimiData(hmData)));
            }
        };
    }

    public View.OnClickListener getShareListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares only the product name, as plain text, through the system chooser.
                intent.putExtra(Intent.EXTRA_TEXT, mProduct.getName());
                SimiManager.getInstance().getCurrentContext().startActivity(Intent.createChooser(intent, null));
            }
        };
    }
}

/*
 * Draws the parent product screen: a horizontal pager of products, the name, add-to-cart and
 * options buttons, a "More" link, an expandable price area and a vertical circle indicator.
 * initView finds the views and hides the top bar and both buttons. drawView takes a collection
 * whose first item is the ProductEntity, reveals those views to suit that product and sends a page
 * view event to Mixpanel. The controller drives the rest through the ProductParentDelegate calls
 * (adapter, indicator, price, top and bottom bars, back key) and attaches click handlers through
 * the setters, which need initView to have run first.
 */
package com.obvofen.core.catalog.product.block;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.adapter.ProductParentAdapter;
import com.obvofen.core.catalog.product.delegate.ProductParentDelegate;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;
import com.obvofen.core.style.CirclePageIndicator;
import com.obvofen.core.style.ExpandIconView;
import com.obvofen.core.style.VerticalViewPager2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductBlock extends SimiBlock implements ProductParentDelegate {

    protected AppCompatButton btnAddtoCart;
    protected AppCompatButton btnOptions;
    protected TextView tvMore;
    protected RelativeLayout rlt_top;
    protected LinearLayout ll_bottom;
    protected ExpandIconView imgExtendPrice;
    protected ViewPager vpgProducts;
    protected LinearLayout llPrice;
    protected TextView tvName;
    protected CirclePageIndicator mIndicator;

    public ProductBlock(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        // Each button is styled right after lookup and starts INVISIBLE, so it holds its space but
        // stays unseen until drawView has a product.
        btnAddtoCart = (AppCompatButton) mView.findViewById(R.id.btn_add_to_cart);
        initAddToCartButton();
        btnOptions = (AppCompatButton) mView.findViewById(R.id.btn_option);
        initOptionsButton();
        tvMore = (TextView) mView.findViewById(R.id.tv_more);
        initMoreView();
        rlt_top = (RelativeLayout) mView.findViewById(R.id.rlt_top);
        // The top bar stays hidden until drawView receives a product.
        rlt_top.setVisibility(View.INVISIBLE);
        ll_bottom = (LinearLayout) mView.findViewById(R.id.ll_bottom);
        vpgProducts = (ViewPager) mView.findViewById(R.id.vpg_product);
        llPrice = (LinearLayout) mView.findViewById(R.id.ll_price);
        tvName = (TextView) mView.findViewById(R.id.tv_name);
        imgExtendPrice = (ExpandIconView) mView.findViewById(R.id.img_extend_price);
        // The expand icon's state is flipped once here and again on every updatePrice call, so the
        // state it shows depends on how many times updatePrice has run.
        imgExtendPrice.switchState();

        mIndicator = (CirclePageIndicator) mView.findViewById(R.id.indicator);
        mIndicator.setFillColor(AppConfigThemeEntity.getInstance().getKeyColor());
        // The indicator is laid out vertically to match the vertical image pager it later receives
        // in updateViewPagerForIndicator.
        mIndicator.setOrientation(LinearLayout.VERTICAL);
    }

    protected void initOptionsButton() {
        // set background, text color
        btnOptions.setSupportBackgroundTintList(AppConfigThemeEntity
                .getInstance().getButtonBackground());
        String msgOption = SimiTranslator.getInstance().translate("Options");
        btnOptions.setText(msgOption);
        btnOptions.setTextColor(AppConfigThemeEntity.getInstance()
                .getButtonTextColor());
        btnOptions.setVisibility(View.INVISIBLE);

        // set icon
        Drawable imgOption = AppConfigThemeEntity.getInstance().getIcon(
                R.drawable.ic_option,
                AppConfigThemeEntity.getInstance().getButtonTextColor());
        // Icon bounds are in pixels: 40 by 40 on tablets and 80 by 80 otherwise.
        // setCompoundDrawables uses these bounds as given, unlike the variant that takes the
        // intrinsic bounds.
        if (DataLocal.isTablet) {
            imgOption.setBounds(0, 0, 40, 40);
        } else {
            imgOption.setBounds(0, 0, 80, 80);
        }
        btnOptions.setCompoundDrawables(imgOption, null, null, null);
    }

    protected void initAddToCartButton() {
        // set background, text color
        btnAddtoCart.setSupportBackgroundTintList(AppConfigThemeEntity
                .getInstance().getButtonBackground());
        String msgAddToCart = SimiTranslator.getInstance().translate(
                "Add to cart");
        btnAddtoCart.setText(msgAddToCart);
        btnAddtoCart.setTextColor(AppConfigThemeEntity.getInstance()
                .getButtonTextColor());
        btnAddtoCart.setVisibility(View.INVISIBLE);
    }

    protected void initMoreView() {
        String msgMore = SimiTranslator.getInstance().translate("More");
        tvMore.setText(msgMore);
    }

    @Override
    public void drawView(SimiCollection simiCollection) {
        ArrayList<SimiEntity> entities = simiCollection.getCollection();
        // A null or empty collection leaves the screen as initView left it, with the top bar and
        // buttons hidden and no tracking event sent.
        if (entities != null && entities.size() > 0) {
            // Only the first entity is used, and it must be a ProductEntity or the cast throws.
            ProductEntity product = (ProductEntity) entities.get(0);

            rlt_top.setVisibility(View.VISIBLE);
            showDataAction(product);

            JSONObject object = new JSONObject();
            // If a put fails, the exception is printed and the event is still sent with the fields
            // added so far.
            try {
                object.put("action", "viewed_product_screen");
                object.put("theme", "default");
                object.put("product_id", product.getID());
                object.put("product_name", product.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SimiManager.getInstance().trackWithMixpanel(
                    "page_view_action", object);
        }

    }

    protected void showDataAction(ProductEntity product) {
        String name = product.getName();
        tvName.setText(name);

        checkShowOptionsAction(product);
        checkAddToCartAction(product);
    }

    protected void checkShowOptionsAction(ProductEntity product) {
        // Products with options or group options show the button. Others get GONE, so the button
        // gives up its space, unlike the INVISIBLE state set at startup.
        if (product.hasOptions() || product.hasGroupOption()) {
            btnOptions.setVisibility(View.VISIBLE);
        } else {
            btnOptions.setVisibility(View.GONE);
        }
    }

    protected void checkAddToCartAction(ProductEntity product) {
        // The button is always made visible. An unsalable product turns it into a gray,
        // non-clickable "Out of stock" button without the cart icon. A salable one gets back the
        // theme tint, text color, label and icon, so the method can run again after the product's
        // state changes.
        btnAddtoCart.setVisibility(View.VISIBLE);
        if (!product.isSalable()) {
            String msgOutOfStock = SimiTranslator.getInstance().translate(
                    "Out of stock");
            btnAddtoCart.setText(msgOutOfStock);
            btnAddtoCart.setClickable(false);
            btnAddtoCart.setSupportBackgroundTintList(AppConfigThemeEntity
                    .getInstance().getButtonBackground(Color.GRAY));
            btnAddtoCart.setTextColor(Color.parseColor("#ffffff"));
            btnAddtoCart.setCompoundDrawables(null, null, null, null);
        } else {
            btnAddtoCart.setSupportBackgroundTintList(AppConfigThemeEntity
                    .getInstance().getButtonBackground());
            btnAddtoCart.setTextColor(AppConfigThemeEntity.getInstance()
                    .getButtonTextColor());
            String msgAddToCart = SimiTranslator.getInstance().translate(
                    "Add to cart");
            btnAddtoCart.setText(msgAddToCart);
            btnAddtoCart.setClickable(true);
            // set icon
            Drawable imgCart = AppConfigThemeEntity.getInstance().getIcon(
                    R.drawable.ic_cart,
                    AppConfigThemeEntity.getInstance().getButtonTextColor());
            if (DataLocal.isTablet) {
                imgCart.setBounds(0, 0, 40, 40);
            } else {
                imgCart.setBounds(0, 0, 80, 80);
            }
            btnAddtoCart.setCompoundDrawables(imgCart, null, null, null);
        }
    }

    @Override
    public void updateStateTopBottom(boolean isFullscreen) {
        // True shows both the top bar and the bottom bar; false removes both with GONE.
        if (isFullscreen) {
            rlt_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            rlt_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateAdapter(ProductParentAdapter adapter, int curPos) {
        // Keeps three pages alive on each side of the current one, so nearby products are not
        // rebuilt when swiping back and forth.
        vpgProducts.setOffscreenPageLimit(3);
        vpgProducts.setAdapter(adapter);
        // The position is applied after the adapter is set, since the pager has no pages to move
        // to before that.
        vpgProducts.setCurrentItem(curPos);
    }

    @Override
    public void updateViewPagerForIndicator(VerticalViewPager2 view) {
        // A null pager, or one with no adapter, is ignored. Otherwise the indicator is attached
        // and moved to the pager's current page.
        if (view != null && view.getAdapter() != null) {
            mIndicator.setViewPager(view);
            int currentPos = view.getCurrentItem();
            mIndicator.setCurrentItem(currentPos);
        }
    }

    @Override
    public void updatePrice(View viewPrice) {
        imgExtendPrice.switchState();
        if (viewPrice != null) {
            llPrice.setVisibility(View.VISIBLE);
            // Old price views are cleared before the new one is added, so the area holds at most
            // one price view.
            llPrice.removeAllViewsInLayout();
            llPrice.addView(viewPrice);
        } else {
            llPrice.removeAllViewsInLayout();
            // INVISIBLE keeps the price area's space when there is no price view.
            llPrice.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showExtendPrice(boolean isShow) {
        if (isShow) {
            imgExtendPrice.setVisibility(View.VISIBLE);
        } else {
            imgExtendPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListenerBack(View.OnKeyListener mListenerBack) {
        // The root must be focusable in touch mode and hold focus, or key events such as Back do
        // not reach the listener.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(mListenerBack);
    }

    /**
     * This and the following setters use views looked up in initView, so they must be called after
     * it.
     */
    public void setAddToCartListener(View.OnClickListener listener) {
        btnAddtoCart.setOnClickListener(listener);
    }

    public void setOptionListener(View.OnClickListener listener) {
        btnOptions.setOnClickListener(listener);
    }

    public void setMoreListener(View.OnClickListener listener) {
        tvMore.setOnClickListener(listener);
    }

    public void setExtendPriceListener(View.OnClickListener listener) {
        imgExtendPrice.setOnClickListener(listener);
    }
}

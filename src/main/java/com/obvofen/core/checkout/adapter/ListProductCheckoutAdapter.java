/*
 * Binds checkout line items to recycled rows showing name, price, options, quantity and image.
 * Price and option views are built afresh on each bind by PriceCheckoutComponent and
 * OptionCheckoutComponent. The currency symbol and the review flag are state shared by every row.
 * Call setCurrencySymbol before rows bind, since a later change only shows after a rebind.
 */
package com.obvofen.core.checkout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.catalog.product.entity.ProductEntity;
import com.obvofen.core.checkout.component.OptionCheckoutComponent;
import com.obvofen.core.checkout.component.PriceCheckoutComponent;
import com.obvofen.core.checkout.entity.QuoteItemEntity;
import com.obvofen.core.common.SimiDrawImage;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import java.util.ArrayList;

public class ListProductCheckoutAdapter extends RecyclerView.Adapter<ListProductCheckoutAdapter.ProductCheckoutHolder> {

  /**
   * Stays null until the first onCreateViewHolder call sets it from the parent.
   */
  protected Context mContext;
  protected ArrayList<QuoteItemEntity> listProducts;
  /**
   * Null until setCurrencySymbol is called; it is handed to each row's price component at bind
   * time.
   */
  protected String mCurrencySymbol;
  /**
   * Chooses which quantity is shown: getQuantity when true, getQuantityOrdered when false.
   */
  protected boolean isReviewOrder = false;

  public ListProductCheckoutAdapter(ArrayList<QuoteItemEntity> listProducts, boolean isReviewOrder) {
    this.listProducts = listProducts;
    this.isReviewOrder = isReviewOrder;
  }

  @Override
  public ProductCheckoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View itemView = LayoutInflater.from(mContext)
        .inflate(R.layout.core_adapter_list_products_checkout, parent, false);
    ProductCheckoutHolder holder = new ProductCheckoutHolder(itemView);
    return holder;
  }

  @Override
  public void onBindViewHolder(final ProductCheckoutHolder holder, int position) {
    QuoteItemEntity quoteItemEntity = listProducts.get(position);
    holder.name.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
    holder.name.setText(quoteItemEntity.getName());

    PriceCheckoutComponent priceComponent = new PriceCheckoutComponent(quoteItemEntity);
    priceComponent.setCurrencySymbol(mCurrencySymbol);
    View view = priceComponent.createPriceView();
    // If no price view is built, whatever a recycled holder showed before stays visible.
    if (view != null) {
      // Clearing first stops a reused holder from stacking the previous item's price view next to
      // the new one.
      holder.llItemCartPrice.removeAllViewsInLayout();
      holder.llItemCartPrice.addView(view);
    }

    ProductEntity productEntity = quoteItemEntity.getProduct();
    // A missing product, or one without options, hides the whole options block.
    if (productEntity != null && productEntity.hasOptions()) {
      holder.llItemCartOption.setVisibility(View.VISIBLE);
      OptionCheckoutComponent optionComponent = new OptionCheckoutComponent(quoteItemEntity);
      View optionView = optionComponent.createOptionView();
      if (optionView != null) {
        // Cleared for the same reason as the price layout, so a recycled row does not keep old
        // options.
        holder.llItemCartOption.removeAllViewsInLayout();
        holder.llItemCartOption.addView(optionView);
      }
    } else {
      holder.llItemCartOption.setVisibility(View.GONE);
    }


    holder.qty.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
    if (isReviewOrder) {
      // Concatenating with "" makes the number a String; passing a bare int to setText would be
      // read as a string resource id.
      holder.qty.setText("" +quoteItemEntity.getQuantity());
    } else {
      holder.qty.setText("" + quoteItemEntity.getQuantityOrdered());
    }

    String img = quoteItemEntity.getImage();
    // A new SimiDrawImage is created on every bind to load the image into the row.
    SimiDrawImage drawImage = new SimiDrawImage();
    drawImage.drawImage(holder.image, img);
  }

  @Override
  public int getItemCount() {
    return listProducts.size();
  }

  public void setCurrencySymbol(String currencySymbol) {
    this.mCurrencySymbol = currencySymbol;
  }

  /**
   * Looks up the row's child views once, when the row is inflated, so each later bind can reuse
   * them.
   */
  public static class ProductCheckoutHolder extends RecyclerView.ViewHolder {

    private ImageView image;
    private TextView name;
    private LinearLayout llItemCartPrice;
    private LinearLayout llItemCartOption;
    private TextView qty;

    public ProductCheckoutHolder(View itemView) {
      super(itemView);
      this.name = (TextView) itemView.findViewById(R.id.name_product);
      this.llItemCartPrice = (LinearLayout) itemView.findViewById(R.id.ll_item_cart_price);
      this.qty = (TextView) itemView.findViewById(R.id.qty_product);
      this.image = (ImageView) itemView.findViewById(R.id.image_product);
      this.llItemCartOption = (LinearLayout) itemView.findViewById(R.id.ll_item_cart_option);
    }
  }

}

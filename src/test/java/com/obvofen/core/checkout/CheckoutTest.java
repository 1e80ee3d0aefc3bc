/*
 * Runs one end-to-end checkout flow. It opens the empty cart, adds two products with their chosen
 * options, checks the cart rows, totals and payment methods, then signs in and checks the first
 * order in order history. The helpers return only after the page text or toast they wait for
 * appears, so each step reads a settled screen. The steps share one activity, and the cart keeps
 * what was added earlier, so the order of steps matters.
 */
package com.obvofen.core.checkout;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvofen.R;
import com.obvofen.StoreTestCase;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.product.option.ProductOptionFragment;
import com.obvofen.core.config.DataPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CheckoutTest extends StoreTestCase {

    /**
     * Taps the cart menu item, waits until text appears on the current page, then returns every
     * text on that page in order; pass a text that shows only once the page has fully loaded.
     */
    private List<String> openCart(String text) {
        shadowOf(activity).clickMenuItem(R.id.action_cart);
        waitFor(() -> texts(page().getView()).contains(text));
        return texts(page().getView());
    }

    /** On the product screen showing name: picks the option values, then taps Add to cart. */
    private void addToCart(String name, String... values) {
        // Makes sure the product page for name is the one on screen before its buttons are
        // touched.
        waitFor(() -> texts(page().getView().findViewById(R.id.tv_name)).contains(name));
        // The option popup opens only when values are given, so a product without options goes
        // straight to Add to cart.
        if (values.length > 0) {
            page().getView().findViewById(R.id.btn_option).performClick();
        }
        for (String value : values) {
            ((View) find(popup(ProductOptionFragment.class.getName()), value).getParent()).performClick();
        }
        page().getView().findViewById(R.id.btn_add_to_cart).performClick();
        // The toast confirms the add finished before the next step runs.
        waitFor(() -> ("Added to cart: " + name).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsCartAndOrderDetail() throws Exception {
        startApp();
        // With an empty cart the subtotal is $0.00, but the $5.00 shipping is still added, so the
        // grand total is $5.00.
        assertEquals(asList("Subtotal", "$0.00", "Shipping", "$5.00", "Grand Total", "$5.00", "Gift note", "Free wrap",
                "American Express", "Visa", "MasterCard", "Store Card"), openCart("Store Card"));

        activity.onBackPressed();
        RecyclerView products = activity.findViewById(R.id.rcv_products);
        // Waits until the product list holds more than three rows before tapping the first one.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 3);
        row(products, 0).performClick();
        addToCart("Oxford Shirt", "XL", "Slim");
        ((ViewPager) page().getView().findViewById(R.id.vpg_product)).setCurrentItem(3, false);
        // After the product pager is moved to item 3 without animation, that product is added with
        // no options.
        addToCart("Chino Pants");
        // Totals: 32.50 + 40.00 = 72.50 subtotal, plus 5.00 shipping = 77.50 grand total.
        assertEquals(asList("Oxford Shirt", "$32.50", "Size", "XL", "Fit", "Slim", "1", "Chino Pants", "$40.00", "1",
                "Subtotal", "$72.50", "Shipping", "$5.00", "Grand Total", "$77.50", "Gift note", "Free wrap",
                "American Express", "Visa", "MasterCard", "Store Card"), openCart("Chino Pants"));
        ViewGroup rows = (ViewGroup) ((ViewGroup) page().getView()).getChildAt(0);
        for (int i = 0; i < 4; i++) {
            // The last four rows are the payment methods; with N rows, i = 0 reads row N - 4.
            ImageView icon = rows.getChildAt(rows.getChildCount() - 4 + i).findViewById(R.id.img_type);
            // The first three payment rows show an icon, and the fourth (Store Card) shows none.
            assertEquals(i < 3, icon.getDrawable() != null);
        }

        DataPreferences.saveSignIn("jane@example.com", "Jane Doe");
        SimiManager.getInstance().openOrderHistory();
        waitFor(() -> texts(page().getView()).size() == 2);
        ((ViewGroup) ((ViewGroup) page().getView()).getChildAt(0)).getChildAt(0).performClick();
        // Order detail: 2 × 30.00 + 15.00 = 75.00, plus 5.00 shipping = 80.00. It has no gift note
        // or payment list.
        waitFor(() -> texts(page().getView()).contains("Canvas Cap"));
        assertEquals(asList("Oxford Shirt", "$30.00", "Size", "M", "Fit", "Slim", "2", "Canvas Cap", "$15.00", "1",
                "Subtotal", "$75.00", "Shipping", "$5.00", "Grand Total", "$80.00"), texts(page().getView()));
    }
}

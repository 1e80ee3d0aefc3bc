/*
 * Robolectric tests of the core product screen opened from the Home list. They cover swiping
 * between products and their images with the page indicator, adding to the cart and the
 * out-of-stock state, the price details toggle, hiding the top and bottom bars on an image tap,
 * the description page, and listing, opening and adding reviews. Helpers look up views in the
 * current page and find the pager child that is scrolled into place. They also read the indicator
 * by drawing it on a Robolectric canvas and recording each circle's paint style.
 */
package com.obvofen.core.catalog.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvofen.R;
import com.obvofen.StoreTestCase;
import com.obvofen.core.catalog.product.fragment.ProductAddReviewFragment;
import com.obvofen.core.catalog.product.fragment.ProductDescriptionFragment;
import com.obvofen.core.catalog.product.fragment.ProductDetailFragment;
import com.obvofen.core.catalog.product.fragment.ProductReviewDetailFragment;
import com.obvofen.core.config.DataPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class ProductScreenTest extends StoreTestCase {

    /** Taps the Home list's product at row and waits for the product screen to show its name. */
    protected void open(int row, String name) {
        openProduct(row);
        waitFor(() -> text(R.id.tv_name).equals(name));
    }

    /**
     * Generic so that callers get the type they assign to without a cast; a wrong type fails with
     * ClassCastException at the call.
     */
    protected <T extends View> T view(int id) {
        return page().getView().findViewById(id);
    }

    protected String text(int id) {
        // Joins every text under the view with spaces, so a group such as ll_price reads as one
        // string.
        return String.join(" ", texts(view(id)));
    }

    protected static ViewGroup shown(ViewPager pager) {
        // The child whose left edge equals the pager's scroll position is the page now shown. If
        // no child matches, getChildAt returns null and getLeft throws.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
    }

    /** The indicator's circles: o filled, . empty. */
    protected String dots() {
        // A new canvas means the recorded circles are only those the indicator draws here.
        Canvas canvas = new Canvas();
        view(R.id.indicator).draw(canvas);
        String dots = "";
        for (int i = 0; i < shadowOf(canvas).getCirclePaintHistoryCount(); i++) {
            // A filled circle marks the current image, so two images with the first one showing
            // give "o.".
            dots += shadowOf(canvas).getDrawnCircle(i).paint.getStyle() == Paint.Style.FILL ? "o" : ".";
        }
        return dots;
    }

    @Test
    public void swipesProductsAndImagesWithTheIndicator() {
        open(0, "Oxford Shirt");
        ViewPager products = view(R.id.vpg_product);
        // Oxford Shirt has two images, so two dots show, with the first filled.
        assertEquals("o.", dots());
        ((ViewPager) shown(products)).setCurrentItem(1, false);
        assertEquals(".o", dots());
        ((ViewPager) shown(products)).setCurrentItem(0, false);
        // A hand-built drag: down at x 250, moves to 190 and 130, and up at 70, 10 ms apart. That
        // is 180 pixels to the left, expected to move to the next product.
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            products.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 250 - 60 * i, 200, 0));
        }
        // Each poll advances the looper clock by 300 ms and calls computeScroll, so the pager's
        // settling scroll can move and finish.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            products.computeScroll();
            return text(R.id.tv_name).equals("Linen Shirt");
        });
        // Linen Shirt shows a single dot.
        assertEquals("o", dots());
        ImageView image = (ImageView) shown((ViewPager) shown(products)).getChildAt(0);
        // The image's drawable appears only after loading, so the test waits for it.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void addsToCartUnlessOutOfStock() throws Exception {
        open(3, "Chino Pants");
        view(R.id.btn_add_to_cart).performClick();
        waitFor(() -> "Added to cart: Chino Pants".equals(ShadowToast.getTextOfLatestToast()));
        // The server's quote items show that the add reached it, with Chino Pants as product "4".
        assertTrue(get("quoteitems").contains("\"product_id\": \"4\""));
        ((ViewPager) view(R.id.vpg_product)).setCurrentItem(4, false);
        waitFor(() -> text(R.id.tv_name).equals("Denim Jeans"));
        assertEquals("Out of stock", text(R.id.btn_add_to_cart));
        assertFalse(view(R.id.btn_add_to_cart).isClickable());
    }

    @Test
    public void switchesPriceViewHidesBarsAndShowsDescription() {
        open(0, "Oxford Shirt");
        assertEquals("$30.00", text(R.id.ll_price));
        // The expand icon switches between the plain price and a list that adds option surcharges,
        // and a second tap collapses it.
        view(R.id.img_extend_price).performClick();
        assertTrue(text(R.id.ll_price).startsWith("$30.00\nSize XL: +$2.50\nExtras Gift box: +$3.00"));
        view(R.id.img_extend_price).performClick();
        assertEquals("$30.00", text(R.id.ll_price));

        View image = shown((ViewPager) shown(view(R.id.vpg_product))).getChildAt(0);
        // A down and an up at the same point, 50 ms apart, act as a tap on the image. Idling for a
        // second lets any delayed handling run.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view(R.id.rlt_top).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_bottom).getVisibility());
        // Back while the bars are hidden shows them again and stays on the product page.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page() instanceof ProductDetailFragment);
        assertEquals(View.VISIBLE, view(R.id.rlt_top).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_bottom).getVisibility());

        view(R.id.tv_more).performClick();
        assertTrue(page() instanceof ProductDescriptionFragment);
        assertEquals("A button-down oxford shirt in soft cotton.", texts(page().getView()).get(0).trim());
    }

    @Test
    public void listsReviewsOpensOneAndAddsOne() throws Exception {
        open(0, "Oxford Shirt");
        ViewGroup menu = view(R.id.more_plugins_action);
        // Clicking the first action and then the second ends on a page whose first child adds a
        // review and whose second child is the review list.
        menu.getChildAt(0).performClick();
        menu.getChildAt(1).performClick();
        ViewGroup page = (ViewGroup) page().getView();
        RecyclerView reviews = (RecyclerView) page.getChildAt(1);
        waitFor(() -> reviews.getAdapter() != null);
        assertEquals(3, reviews.getAdapter().getItemCount());
        assertEquals("Great shirt", texts(row(reviews, 0)).get(0));
        // One holder is bound to row 0 and then to row 2, so every field must be replaced on
        // rebind, including the empty text and the date.
        RecyclerView.ViewHolder holder = reviews.getAdapter().createViewHolder(reviews, 0);
        reviews.getAdapter().bindViewHolder(holder, 0);
        reviews.getAdapter().bindViewHolder(holder, 2);
        assertEquals(List.of("A bit large", "Order one size down.", "", "2024-04-01 19:05:00"), texts(holder.itemView));
        row(reviews, 0).performClick();
        assertTrue(texts(popup(ProductReviewDetailFragment.class.getName())).get(0).endsWith("Fits well and washes fine."));

        page.getChildAt(0).performClick();
        // Adding a review needs a signed-in customer; without one, the form fragment is never
        // added.
        assertEquals("Please login first!", ShadowToast.getTextOfLatestToast());
        String form = ProductAddReviewFragment.class.getName();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(form));
        // A sign-in saved in preferences is enough for the form to open here, with no server
        // login.
        DataPreferences.saveSignIn("jane@example.com", "Jane Doe");
        page.getChildAt(0).performClick();
        ViewGroup fields = popup(form);
        // The submit button is the form's last child, and its first three children are the edit
        // texts filled below.
        View submit = fields.getChildAt(fields.getChildCount() - 1);
        submit.performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        // Fills the fields with Zed0, Zed1 and Zed2. The server then holds a review titled "Zed1",
        // so the second field is the title.
        for (int i = 0; i < 3; i++) {
            ((EditText) fields.getChildAt(i)).setText("Zed" + i);
        }
        submit.performClick();
        waitFor(() -> "Thank you for your review".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(get("reviews?filter[product_id]=1").contains("\"title\": \"Zed1\""));
    }
}

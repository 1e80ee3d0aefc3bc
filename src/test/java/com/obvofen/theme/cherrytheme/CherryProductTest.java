/*
 * Checks the product page of the cherry theme: image pager and full-image popup, name, stock and
 * price, descriptions, reviews, the sign-in gate on adding a review, and related products. Each
 * test first opens a product through one of the open overloads, which return once the stock label
 * exists, so assertions run on a loaded page. shown() joins the page texts with "|", so contains
 * can check that values appear next to each other and in order.
 */
package com.obvofen.theme.cherrytheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvofen.R;
import com.obvofen.StoreTestCase;
import com.obvofen.core.catalog.product.fragment.ProductAddReviewFragment;
import com.obvofen.core.config.DataPreferences;
import com.obvofen.theme.cherrytheme.fragment.CherryFullImageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.zip.CRC32;

/**
 * The cherry product page, opened by a product tap in the Home list.
 */
public class CherryProductTest extends StoreTestCase {

    @Override
    protected String theme() {
        // Names the theme this suite runs under.
        return "cherry";
    }

    private String shown() {
        // For example, "Oxford Shirt|In stock|$30.00" matches only when those three texts are
        // adjacent in that order.
        return String.join("|", texts(page().getView()));
    }

    private View view(int id) {
        // Searches the whole activity and returns null while no view with that id is attached.
        return activity.findViewById(id);
    }

    /** Taps the product at position of the list with that id and waits for its page. */
    private void open(int list, int position) {
        // The adapter must hold more than position items so that the row at position exists.
        waitFor(() -> ((RecyclerView) view(list)).getAdapter() != null
                && ((RecyclerView) view(list)).getAdapter().getItemCount() > position);
        row((RecyclerView) view(list), position).performClick();
        waitFor(() -> view(R.id.tv_stock) != null);
    }

    /**
     * Opens the product at position in the Home list.
     */
    private void open(int position) {
        openProduct(position);
        waitFor(() -> view(R.id.tv_stock) != null);
    }

    @Test
    public void imagesAndFullImagePopup() {
        open(0);
        ViewPager images = (ViewPager) view(R.id.vpg_image);
        assertEquals(2, images.getAdapter().getCount());
        waitFor(() -> ((ImageView) images.getChildAt(0)).getDrawable() != null);
        // The expected first pixel is the CRC32 of the image file name, cut to an int, with its
        // alpha forced opaque by OR with 0xff000000.
        CRC32 colour = new CRC32();
        colour.update("p1_1.png".getBytes());
        assertEquals(0xff000000 | (int) colour.getValue(), ((BitmapDrawable) ((ImageView) images.getChildAt(0))
                .getDrawable()).getBitmap().getPixel(0, 0));
        // Tapping the first image opens a popup pager over the same two images.
        images.getChildAt(0).performClick();
        assertEquals(2, ((ViewPager) popup(CherryFullImageFragment.class.getName())).getAdapter().getCount());
    }

    @Test
    public void nameStockAndPrice() {
        open(0);
        assertTrue(shown().contains("Oxford Shirt|In stock|$30.00"));
    }

    @Test
    public void shortDescriptionAndFullDescriptionPage() {
        open(0);
        assertTrue(shown().contains("Soft cotton oxford."));
        view(R.id.cv_description).performClick();
        waitFor(() -> shown().contains("A button-down oxford shirt in soft cotton."));
    }

    @Test
    public void reviewsAndViewAll() {
        open(0);
        // Only two of the three reviews appear in the preview, while the full list shows all
        // three.
        waitFor(() -> shown().contains("View all"));
        assertTrue(shown().contains("Great shirt") && shown().contains("Good value"));
        assertFalse(shown().contains("A bit large"));
        view(R.id.tv_view_all).performClick();
        // The full review list is the page's second child.
        RecyclerView all = (RecyclerView) ((ViewGroup) page().getView()).getChildAt(1);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void addReviewWithoutReviewsNeedsSignIn() {
        // Product 1 has no reviews, so the same view reads "Add Review".
        open(1);
        waitFor(() -> shown().contains("Add Review"));
        view(R.id.tv_view_all).performClick();
        // When signed out, the tap shows a toast and adds no review form fragment.
        assertEquals("Please login first!", ShadowToast.getTextOfLatestToast());
        String form = ProductAddReviewFragment.class.getName();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(form));
        DataPreferences.saveSignIn("jane@example.com", "Jane Doe");
        view(R.id.tv_view_all).performClick();
        assertTrue(popup(form).isShown());
    }

    @Test
    public void relatedProductsShownAndHidden() {
        open(0);
        // Opens the first related product from the first product's page.
        open(R.id.rcv_related_products, 0);
        waitFor(() -> shown().contains("Light linen for hot days."));
        View related = (View) view(R.id.rcv_related_products).getParent();
        // On the related product's page, the related-products container becomes hidden.
        waitFor(() -> related.getVisibility() == View.GONE);
    }
}

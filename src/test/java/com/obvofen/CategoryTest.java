/*
 * Robolectric tests of category browsing and of the product list, run against the server that
 * StoreTestCase starts. Helpers read the current subcategory level as a RecyclerView, turn each
 * bound row into one space-joined string, and poll until a level shows the given names. choose
 * clicks a button and picks a dialog entry by its text. The browsing test goes two levels down and
 * back up through the header, then opens a CMS page and a leaf category. The list test checks the
 * grid toggle, appended paging that keeps the scroll position, sorting and filtering.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvofen.core.cms.fragment.CMSPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CategoryTest extends StoreTestCase {

    /**
     * Assumes the first child of container_subcate is the RecyclerView of the level shown now.
     */
    protected RecyclerView level() {
        return (RecyclerView) ((ViewGroup) page().getView().findViewById(R.id.container_subcate)).getChildAt(0);
    }

    protected List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // The null check yields an empty list while no adapter is set yet, so waitFor keeps
        // polling instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" ", texts(row(list, i))));
        }
        return rows;
    }

    protected void waitForLevel(String... names) {
        // Exact match in order: "Men", "Women", "Accessories" passes only when exactly those three
        // rows show.
        waitFor(() -> rows(level()).equals(List.of(names)));
    }

    @Test
    public void browserGoesDeeperAndBackAndOpensLeavesAndCmsPages() {
        startApp();
        tap("Category");
        waitForLevel("Men", "Women", "Accessories");
        View header = page().getView().findViewById(R.id.ll_parent_cate);
        TextView headerName = page().getView().findViewById(R.id.tv_parent_cate);
        // The parent header is hidden at the top level and shows the parent's name one level down.
        assertEquals(View.GONE, header.getVisibility());
        row(level(), 0).performClick();
        waitForLevel("Shirts", "Pants");
        assertEquals("All Categories", headerName.getText().toString());
        row(level(), 0).performClick();
        waitForLevel("Casual Shirts", "Formal Shirts");
        assertEquals("Men", headerName.getText().toString());
        // Header clicks are checked at once, without waitFor, so going back must update the list
        // synchronously.
        header.performClick();
        assertEquals(List.of("Shirts", "Pants"), rows(level()));
        assertEquals("All Categories", headerName.getText().toString());
        header.performClick();
        assertEquals(View.GONE, header.getVisibility());

        // Row 2 is Accessories, which opens a CMS page instead of another level.
        row(level(), 2).performClick();
        assertTrue(page() instanceof CMSPageFragment);
        assertTrue(texts(page().getView()).get(0).contains("Belts, scarves"));
        tap("Category");
        waitForLevel("Men", "Women", "Accessories");
        row(level(), 0).performClick();
        waitForLevel("Shirts", "Pants");
        // Row 1 of the Men level, Pants, opens its product list instead of a deeper level.
        row(level(), 1).performClick();
        RecyclerView products = page().getView().findViewById(R.id.rcv_products);
        waitFor(() -> rows(products).size() == 2);
        assertEquals("Pants", texts(page().getView().findViewById(R.id.tv_title)).get(0));
        assertEquals(List.of("Chino Pants $40.00", "Denim Jeans $60.00"), rows(products));
    }

    protected void choose(int button, String choice) {
        page().getView().findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            choices.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        // Clicks the item at the position whose toString equals choice.
        dialog.getListView().performItemClick(null, choices.indexOf(choice), 0);
    }

    @Test
    public void productsSwitchModeSortFilterAndPage() {
        startApp();
        RecyclerView products = activity.findViewById(R.id.rcv_products);
        // Home first shows a page of 10 products.
        waitFor(() -> rows(products).size() == 10);
        assertEquals("Oxford Shirt $30.00", rows(products).get(0));
        assertTrue(!(products.getLayoutManager() instanceof GridLayoutManager));
        page().getView().findViewById(R.id.btn_mode).performClick();
        assertTrue(products.getLayoutManager() instanceof GridLayoutManager);

        // Gives the list a fixed 320x400 size and layout so that scrollBy has something to scroll.
        // The 100000-pixel scroll goes past the end, which should load the next page and grow 10
        // rows to 12.
        products.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 320, 400);
        products.scrollBy(0, 100000);
        int first = ((GridLayoutManager) products.getLayoutManager()).findFirstVisibleItemPosition();
        waitFor(() -> rows(products).size() == 12);
        products.layout(0, 0, 320, 400);
        // After the extra rows arrive and layout runs again, the first visible position must be
        // unchanged, so appending a page keeps the scroll position.
        assertEquals(first, ((GridLayoutManager) products.getLayoutManager()).findFirstVisibleItemPosition());

        choose(R.id.btn_sort, "Price descending");
        // Sorting starts again from a first page of 10 rows, led by the most expensive item.
        waitFor(() -> rows(products).size() == 10 && rows(products).get(0).equals("Evening Dress $120.00"));
        choose(R.id.btn_filter, "Price: $0 - $50");
        // The price filter leaves 8 rows, the color filter then leaves 1, and Clear all brings
        // back 10.
        waitFor(() -> rows(products).size() == 8);
        assertEquals("Dress Shirt $45.00", rows(products).get(0));
        choose(R.id.btn_filter, "Color: Blue");
        waitFor(() -> rows(products).size() == 1);
        choose(R.id.btn_filter, "Clear all");
        waitFor(() -> rows(products).size() == 10);
    }
}

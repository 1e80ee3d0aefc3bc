/*
 * Robolectric tests of the product option popup. They cover picking custom, date, time, bundle and
 * configurable options, the price in each option's header, the price on the product page, and the
 * options sent with the cart item. Helpers open the popup and keep its view in popup, close it by
 * dismissing its dialog fragment, pick values by clicking the parent of each matching text, and
 * read the header and page prices.
 */
package com.obvofen.core.catalog.product.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.StoreTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductOptionsTest extends StoreTestCase {

    /**
     * Set by options and read by pick and header, so it must be refreshed after each reopen.
     */
    protected View popup;

    protected void open(int row, String name) {
        openProduct(row);
        waitFor(() -> texts(page().getView().findViewById(R.id.tv_name)).contains(name));
    }

    protected void options() {
        page().getView().findViewById(R.id.btn_option).performClick();
        popup = popup(ProductOptionFragment.class.getName());
    }

    protected void close() {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(
                ProductOptionFragment.class.getName())).dismiss();
        // Idling lets the dismissal finish, so the page price reflects the choices afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void pick(String... values) {
        for (String value : values) {
            ((View) find(popup, value).getParent()).performClick();
        }
    }

    /** The price in the header of the option with that title. */
    protected String header(String title) {
        // The header row's second child holds the price, and an empty string means no priced value
        // is chosen.
        return ((TextView) ((ViewGroup) find(popup, title).getParent()).getChildAt(1)).getText().toString();
    }

    protected String price() {
        return String.join("", texts(page().getView().findViewById(R.id.ll_price)));
    }

    protected static AlertDialog confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the date or time picker, and idling lets its result apply
        // and any next dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    protected String addToCart(String toast) throws Exception {
        page().getView().findViewById(R.id.btn_add_to_cart).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return get("quoteitems");
    }

    @Test
    public void customOptionsSetHeaderPricesAndRequiredOnesGateTheCart() throws Exception {
        open(0, "Oxford Shirt");
        // Without the required options the server's quote stays empty.
        assertTrue(addToCart("Please select all required options").contains("\"quoteitems\": []"));
        options();
        // After XL and then M the header is empty, and picking XL again shows $2.75.
        pick("XL", "M");
        assertEquals("", header("Size"));
        pick("XL");
        assertEquals("$2.75", header("Size"));
        // Extras allows several values: both together show $4.00, and tapping Gift box again
        // leaves $1.00, so Gift box is $3.00 and Spare buttons $1.00.
        pick("Gift box", "Spare buttons");
        assertEquals("$4.00", header("Extras"));
        pick("Gift box");
        assertEquals("$1.00", header("Extras"));
        pick("Spare buttons");
        assertEquals("", header("Extras"));

        pick("Date");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, 0, 15);
        confirm();
        assertEquals("$5.00", header("Delivery date"));
        // Date and time opens a date picker and then a time picker, each confirmed in turn.
        pick("Date and time");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, 0, 16);
        confirm();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 30);
        confirm();
        close();
        // Reopening shows the stored choices, including the formatted "2025-01-16 09:30".
        options();
        assertEquals("$2.75", header("Size"));
        assertTrue(find(popup, "2025-01-16 09:30") != null);
        // Extras ended empty and is missing from the sent options, while Size and both dated
        // options are sent in order.
        assertTrue(addToCart("Added to cart: Oxford Shirt").contains("\"option\": [{\"option_title\": \"Size\", "
                + "\"option_value\": \"XL\"}, {\"option_title\": \"Delivery date\", \"option_value\": \"2025-01-15\"}, "
                + "{\"option_title\": \"Pickup time\", \"option_value\": \"2025-01-16 09:30\"}]"));
    }

    @Test
    public void bundleAndConfigurableOptionsKeepTheirChoices() throws Exception {
        // Row 9 on Home is Gift Set, whose page price without fillers is 12.20 - 2.20 = 10.00 plus
        // the box.
        open(9, "Gift Set");
        options();
        pick("1 X Small box");
        assertEquals("$2.20", header("Box"));
        assertEquals("$12.20", price());
        // Box keeps one choice, and picking Large box twice keeps it selected. Fillers add up, so
        // 2 socks plus a tie show $10.60.
        pick("1 X Large box", "2 X Socks", "1 X Tie", "1 X Large box");
        assertEquals("$5.50", header("Box"));
        assertEquals("$10.60", header("Fillers"));
        close();
        // After closing, the page price is 10.00 + 5.50 + 10.60 = 26.10.
        assertEquals("$26.10", price());
        options();
        assertEquals("$5.50", header("Box"));
        assertEquals("$10.60", header("Fillers"));
        // Dropping the socks leaves the tie at $4.00, so the socks counted $6.60, and the page
        // falls to 10.00 + 5.50 + 4.00 = 19.50.
        pick("2 X Socks");
        assertEquals("$4.00", header("Fillers"));
        close();
        assertEquals("$19.50", price());

        ((ViewPager) page().getView().findViewById(R.id.vpg_product)).setCurrentItem(2, false);
        waitFor(() -> texts(page().getView().findViewById(R.id.tv_name)).contains("Dress Shirt"));
        options();
        pick("Sky blue");
        assertEquals("$2.00", header("Color"));
        // White replaces Sky blue and empties the Color price, while XXL shows $5.00.
        pick("White", "XXL");
        assertEquals("", header("Color"));
        assertEquals("$5.00", header("Size"));
        assertTrue(addToCart("Added to cart: Dress Shirt").contains("\"option\": [{\"option_title\": \"Color\", "
                + "\"option_value\": \"White\"}, {\"option_title\": \"Size\", \"option_value\": \"XXL\"}]"));
    }
}

/*
 * Turns a quote item's chosen options into label/value rows. createOptionView reads the "option"
 * array from the item's JSON and adds one horizontal row per entry through createOptionRow, inside
 * a vertical LinearLayout. The Context is captured once in the constructor from SimiManager's
 * current context, and every view built later uses it. createRow builds the same label/value pair
 * as a TableRow instead.
 */
package com.obvofen.core.checkout.component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.checkout.entity.QuoteItemEntity;
import com.obvofen.core.common.DataLocal;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionCheckoutComponent {

    protected QuoteItemEntity mQuoteItemEntity;
    protected Context mContext;

    public OptionCheckoutComponent(QuoteItemEntity quoteItemEntity) {
        super();
        mQuoteItemEntity = quoteItemEntity;
        mContext = SimiManager.getInstance().getCurrentContext();
    }

    public View createOptionView() {
        LinearLayout llOptions = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llOptions.setLayoutParams(params);
        llOptions.setOrientation(LinearLayout.VERTICAL);

        JSONObject itemJson = mQuoteItemEntity.getJSONObject();
        JSONArray optionArr;
        // getJSONArray and getString throw JSONException when "option", "option_title" or
        // "option_value" is missing. The catch then returns the layout with only the rows added so
        // far, so one bad entry drops it and all later ones.
        try {
            optionArr = itemJson.getJSONArray("option");
            if (optionArr != null) {
                for (int i = 0; i < optionArr.length(); i++) {
                    JSONObject optionObj = optionArr.getJSONObject(i);
                    String label = optionObj.getString("option_title");
                    String value = optionObj.getString("option_value");
                    // Entries whose title or value fail validateString are skipped rather than
                    // shown half empty.
                    if (Utils.validateString(label)
                            && Utils.validateString(value)) {
                        View row = createOptionRow(label, value);
                        llOptions.addView(row);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return llOptions;
    }

    protected View createOptionRow(String label, String value) {
        LinearLayout llOption = new LinearLayout(mContext);
        LayoutParams paramRow = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        llOption.setLayoutParams(paramRow);
        llOption.setOrientation(LinearLayout.HORIZONTAL);
        // With a weight sum of 2 and both children at width 0 and weight 1, label and value each
        // take exactly half the row width whatever their text length.
        llOption.setWeightSum(2);

        TextView tvLabel = new TextView(mContext);
        LinearLayout.LayoutParams paramLabel = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        paramLabel.weight = 1;

        tvLabel.setLayoutParams(paramLabel);
        tvLabel.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvLabel.setText(label);
        tvLabel.setTypeface(tvLabel.getTypeface(), Typeface.BOLD);
        // Long labels are cut at two lines, keeping row heights bounded.
        tvLabel.setMaxLines(2);
        llOption.addView(tvLabel);

        TextView tvValue = new TextView(mContext);
        LinearLayout.LayoutParams paramPrice = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        paramPrice.weight = 1;
        tvValue.setLayoutParams(paramPrice);
        // The margin is set after setLayoutParams, but on the same params object the view holds,
        // so it still applies at layout.
        paramPrice.setMarginStart(Utils.toPixel(5));
        tvValue.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        // The value is parsed as HTML, so markup such as formatted prices renders, while the label
        // stays plain text.
        tvValue.setText(Html.fromHtml(value));
        tvValue.setMaxLines(2);
        llOption.addView(tvValue);

        // Tablets override the default text size with 16sp for both cells.
        if (DataLocal.isTablet) {
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        return llOption;
    }

    /**
     * Table-row variant of createOptionRow: cells wrap their content instead of splitting the
     * width, and no line limit is set.
     */
    protected TableRow createRow(String label, String value) {
        TableRow tbr_price = new TableRow(mContext);
        TableRow.LayoutParams paramRow = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tbr_price.setLayoutParams(paramRow);

        TextView tvLabel = new TextView(mContext);
        TableRow.LayoutParams paramLabel = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        tvLabel.setLayoutParams(paramLabel);
        tvLabel.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvLabel.setText(label);
        tvLabel.setTypeface(tvLabel.getTypeface(), Typeface.BOLD);
        tbr_price.addView(tvLabel);

        TextView tvValue = new TextView(mContext);
        TableRow.LayoutParams paramPrice = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Here the margin is set before the params are attached. Either order works because the
        // view keeps the params object itself.
        paramPrice.setMarginStart(Utils.toPixel(5));
        tvValue.setLayoutParams(paramPrice);
        tvValue.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvValue.setText(Html.fromHtml(value));
        tbr_price.addView(tvValue);

        if (DataLocal.isTablet) {
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        return tbr_price;
    }

}

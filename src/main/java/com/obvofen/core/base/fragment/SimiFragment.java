/*
 * Base page: reads its data map from the arguments that withData sets, offers helpers to build a
 * scrolling column of text, and announces itself through an open-page event.
 */
package com.obvofen.core.base.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvofen.core.base.event.SimiEvent;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.common.Utils;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import java.util.HashMap;

/**
 * A page. Added to the page container it shows in place; shown with SimiManager's
 * replacePopupFragment it shows as a dialog (DialogFragment decides by whether it has a container).
 */
public class SimiFragment extends DialogFragment {

    protected View rootView;
    protected HashMap<String, Object> mHashMapData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, or without a data entry, mHashMapData stays null, so subclasses must
        // handle a missing map.
        if (bundle != null && bundle.getParcelable("data") != null) {
            mHashMapData = ((SimiData) bundle.getParcelable("data")).getData();
        }
    }

    protected static <T extends SimiFragment> T withData(T fragment, SimiData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets rootView to the scroll view and returns the inner vertical column; callers add rows to
     * the column and return rootView from onCreateView.
     */
    protected LinearLayout createScrollPage() {
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(AppConfigThemeEntity.getInstance().getAppBackground());
        scrollView.addView(column);
        rootView = scrollView;
        return column;
    }

    protected TextView addText(LinearLayout column, CharSequence text) {
        TextView tvText = new TextView(getActivity());
        int padding = Utils.toPixel(16);
        // There is no bottom padding, so consecutive texts are spaced only by each one's top
        // padding.
        tvText.setPadding(padding, padding, padding, 0);
        tvText.setTextColor(AppConfigThemeEntity.getInstance().getContentColor());
        tvText.setText(text);
        column.addView(tvText);
        return tvText;
    }

    protected void dispatchOpenPageEvent() {
        HashMap<String, Object> hmData = new HashMap<>();
        hmData.put("fragment", this);
        hmData.put("page_name", getClass().getName());
        // SimiEvent sends synchronously, so receivers of this event run before this call returns;
        // they get the fragment itself and its class name.
        SimiEvent.dispatchEvent("obvofen.open.page", hmData);
    }
}

/*
 * Builds a scrolling page with the stored customer name and email and a translated sign-out
 * button. On tap the saved preferences are cleared, this page is closed, and then the change is
 * broadcast.
 */
package com.obvofen.core.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvofen.core.base.event.SimiEvent;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.config.DataPreferences;

import java.util.HashMap;

/**
 * The signed-in customer, with sign out, which sends "obvofen.signin" with is_login false.
 */
public class MyAccountFragment extends SimiFragment {

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        LinearLayout llAccount = createScrollPage();
        // Both values come from DataPreferences, so a missing name or email prints as the text
        // null.
        addText(llAccount, DataPreferences.getCustomerName() + "\n" + DataPreferences.getCustomerEmail());
        Button btnSignOut = new Button(getActivity());
        btnSignOut.setText(SimiTranslator.getInstance().translate("Sign out"));
        btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are cleared before the event is sent, so listeners already see the
                // signed-out state.
                DataPreferences.clearSignIn();
                dismiss();
                HashMap<String, Object> hmData = new HashMap<>();
                hmData.put("is_login", false);
                SimiEvent.dispatchEvent("obvofen.signin", hmData);
            }
        });
        llAccount.addView(btnSignOut);
        return rootView;
    }
}

/*
 * Builds the sign-in form in code: an email field, a password field and a button, all labelled
 * through SimiTranslator. signIn checks both fields on the device before any network call, then
 * posts them with SignInModel. A failure shows the error's message as a toast.
 */
package com.obvofen.core.customer.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvofen.core.base.delegate.ModelFailCallBack;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.event.SimiEvent;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiNotify;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiData;
import com.obvofen.core.base.network.error.SimiError;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.config.DataPreferences;
import com.obvofen.core.customer.entity.CustomerEntity;
import com.obvofen.core.customer.model.SignInModel;

import java.util.HashMap;

/**
 * Sign in with email and password. On success the customer is stored and "obvofen.signin" is
 * sent with is_login true.
 */
public class SignInFragment extends SimiFragment {

    /**
     * Kept as fields so that signIn can read them when the button is tapped.
     */
    protected EditText edtEmail;
    protected EditText edtPassword;

    public static SignInFragment newInstance(SimiData data) {
        return withData(new SignInFragment(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dispatchOpenPageEvent();
        LinearLayout llSignIn = createScrollPage();
        edtEmail = new EditText(getActivity());
        edtEmail.setHint(SimiTranslator.getInstance().translate("Email"));
        edtEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        llSignIn.addView(edtEmail);
        edtPassword = new EditText(getActivity());
        edtPassword.setHint(SimiTranslator.getInstance().translate("Password"));
        // The text class is combined with the password variation so that the typed characters are
        // masked.
        edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        llSignIn.addView(edtPassword);
        Button btnSignIn = new Button(getActivity());
        btnSignIn.setText(SimiTranslator.getInstance().translate("Sign in"));
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        llSignIn.addView(btnSignIn);
        return rootView;
    }

    protected void signIn() {
        final String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        // validateString rejects null, blank input and the literal text null. For example, a
        // password of only spaces shows the toast and sends nothing.
        if (!Utils.validateString(email) || !Utils.validateString(password)) {
            SimiNotify.getInstance().showToast(
                    SimiTranslator.getInstance().translate("Please enter your email and password"));
            return;
        }
        SignInModel model = new SignInModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                // The collection's first entity is the customer that SignInModel parsed from the
                // response.
                CustomerEntity customer = (CustomerEntity) collection.getCollection().get(0);
                // The customer is saved before dismiss and the event, so screens reacting to
                // obvofen.signin can read the name and email from DataPreferences.
                DataPreferences.saveSignIn(customer.getEmail(), customer.getName());
                dismiss();
                HashMap<String, Object> hmData = new HashMap<>();
                hmData.put("is_login", true);
                SimiEvent.dispatchEvent("obvofen.signin", hmData);
            }
        });
        model.setFailListener(new ModelFailCallBack() {
            @Override
            public void onErrorListener(SimiError error) {
                SimiNotify.getInstance().showToast(error.getMessage());
            }
        });
        model.addBodyParameter("email", email);
        model.addBodyParameter("password", password);
        // Both listeners and both body parameters are set above, before request is called.
        model.request();
    }
}

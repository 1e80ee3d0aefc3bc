/*
 * Base for views built in code. The constructor takes its context and inflater from SimiManager's
 * current activity, so a component must be made after that is set. createView returns rootView,
 * which is null unless a subclass fills it.
 */
package com.obvofen.core.base.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obvofen.core.base.manager.SimiManager;

public class SimiComponent {

    protected View rootView;
    protected LayoutInflater mInflater;
    protected Context mContext;

    public SimiComponent() {
        mContext = SimiManager.getInstance().getCurrentContext();
        mInflater = LayoutInflater.from(mContext);
    }

    public View createView() {
        return rootView;
    }
}

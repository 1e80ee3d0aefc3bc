/*
 * Feeds the slide menu's list with one row per ItemNavigation held in mItems, in list order.
 * getView builds each row from the shared theme and translator singletons: the name is translated
 * and coloured with the theme's menu text colour, separators are set bold, and the icon comes from
 * a resource or a URL or is hidden. setItems swaps the backing list that getCount, getItem and
 * getView all read.
 */
package com.obvofen.core.menu.left.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.common.SimiDrawImage;
import com.obvofen.core.common.SimiTranslator;
import com.obvofen.core.common.Utils;
import com.obvofen.core.menu.left.entity.ItemNavigation;
import com.obvofen.core.splash.entity.AppConfigThemeEntity;

import java.util.ArrayList;

public class SlideMenuAdapter extends BaseAdapter {

    protected ArrayList<ItemNavigation> mItems;
    protected LayoutInflater mInflater;

    public SlideMenuAdapter(ArrayList<ItemNavigation> items, Context context) {
        mItems = items;
        mInflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<ItemNavigation> items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the id, so an id stays tied to an item only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.core_adapter_slidemenu_item, parent, false);
        ItemNavigation item = mItems.get(position);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setTextColor(AppConfigThemeEntity.getInstance().getMenuTextColor());
        tvName.setText(SimiTranslator.getInstance().translate(item.getName()));
        ImageView imgIcon = (ImageView) view.findViewById(R.id.img_icon);
        if (item.isSeparator()) {
            // Bold is applied on top of the row's current typeface, so the rest of the layout's
            // text styling is kept.
            tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
        }
        // Icon choice, first match wins: a non-zero resource id is tinted with the theme's menu
        // icon colour; otherwise a URL that Utils.validateString accepts is loaded into the view;
        // otherwise the icon view is set GONE. E.g. icon 0 with a usable URL gives a remote image.
        if (item.getIcon() != 0) {
            imgIcon.setImageDrawable(AppConfigThemeEntity.getInstance().getIconMenu(item.getIcon()));
        } else if (Utils.validateString(item.getUrl())) {
            new SimiDrawImage().drawImage(imgIcon, item.getUrl());
        } else {
            imgIcon.setVisibility(View.GONE);
        }
        return view;
    }
}

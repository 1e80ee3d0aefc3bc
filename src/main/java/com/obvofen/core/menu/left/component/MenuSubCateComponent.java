/*
 * Shows one level of the category tree as a RecyclerView list. createView builds the list and asks
 * a CategoryModel for categories, filtered by parent_id when mCateId is set. When the model
 * reports success, it fills the list with a SubCateSlideMenuAdapter that carries this component's
 * callback and category name. The view is returned right away and has no adapter until that
 * success arrives.
 */
package com.obvofen.core.menu.left.component;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvofen.core.base.component.SimiComponent;
import com.obvofen.core.base.delegate.ModelSuccessCallBack;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.category.entity.CategoryEntity;
import com.obvofen.core.catalog.category.model.CategoryModel;
import com.obvofen.core.menu.left.adapter.SubCateSlideMenuAdapter;
import com.obvofen.core.menu.left.callback.MenuCateCallBack;

import java.util.ArrayList;

/**
 * One level of the category browser: the child categories of mCateId (the root for null), loaded
 * from the server.
 */
public class MenuSubCateComponent extends SimiComponent {

    protected String mCateName;
    protected String mCateId;
    protected MenuCateCallBack mCallBack;

    public MenuSubCateComponent(String cateName, String cateId) {
        mCateName = cateName;
        mCateId = cateId;
    }

    public void setCallBack(MenuCateCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public View createView() {
        final RecyclerView rcvCategories = new RecyclerView(mContext);
        rcvCategories.setLayoutManager(new LinearLayoutManager(mContext));
        // rootView is set before the request so the caller gets the list even while it is still
        // empty.
        rootView = rcvCategories;
        CategoryModel model = new CategoryModel();
        model.setSuccessListener(new ModelSuccessCallBack() {
            @Override
            public void onSuccess(SimiCollection collection) {
                ArrayList<CategoryEntity> categories = new ArrayList<>();
                for (SimiEntity entity : collection.getCollection()) {
                    // Every entity is cast to CategoryEntity, so the model's collection is
                    // expected to hold only those.
                    categories.add((CategoryEntity) entity);
                }
                SubCateSlideMenuAdapter adapter = new SubCateSlideMenuAdapter(categories);
                // mCallBack is read here, when the success arrives, so a callback set after
                // createView but before the response is still the one used.
                adapter.setCallBack(mCallBack);
                adapter.setParentCateName(mCateName);
                rcvCategories.setAdapter(adapter);
            }
        });
        // Without a parent_id filter the request goes out with no parent filter at all.
        if (mCateId != null) {
            model.addFilterDataParameter("parent_id", mCateId);
        }
        model.request();
        return rootView;
    }
}

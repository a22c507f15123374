/*
 * Supplies one page per dish category to a view pager. The page count is the category list's size,
 * and each page is a DishListFragment built from that category's id and the branch id given at
 * construction. The list is held by reference, so later changes to it show through.
 */
package com.alrino.eatmubaraklibrary.api;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alrino.eatmubaraklibrary.model.order.DishCategoryData;

import java.util.ArrayList;

public class DishCategoryPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<DishCategoryData> categories;
    private String branchId;

    public DishCategoryPagerAdapter(FragmentManager supportFragmentManager, ArrayList<DishCategoryData> categories, String branchId) {
        super(supportFragmentManager);
        this.categories = categories;
        this.branchId = branchId;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return DishListFragment.newInstance(categories.get(position).getId(), branchId);
    }
}

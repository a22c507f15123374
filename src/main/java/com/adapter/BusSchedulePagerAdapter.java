package com.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * State pager over fragments added through addFragment. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
public class BusSchedulePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();

    public BusSchedulePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        System.out.println("Destroy item " + position);
        // Once removeTabPage has shrunk the list, a destroyed position at or past the new count
        // whose fragment is no longer in the list belongs to a removed page. Its fragment is
        // therefore also removed from its manager.
        if (position >= getCount() && !mFragmentList.contains(object)) {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }
    }

    public void removeTabPage(int page) {
        // An empty list or an out-of-range page is a no-op. The pager only sees the removal after
        // notifyDataSetChanged.
        if (!mFragmentList.isEmpty()) {
            if (page < mFragmentList.size()) {
                mFragmentList.remove(page);
            }
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so a removed tab does not leave a stale fragment at its
        // old index.
        return POSITION_NONE;
    }

}

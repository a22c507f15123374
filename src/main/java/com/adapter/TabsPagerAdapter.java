/*
 * Builds pager pages from the shared Navigator.tabsData list, one page per entry, choosing the
 * fragment class from each entry's tab type.
 */
package com.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalnevan.EntertainmentFragment;
import com.zalnevan.EventsFragment;
import com.zalnevan.MoviesFragment;

import pk.jalnonix.Navigator;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    Context acitvity;

    public TabsPagerAdapter(FragmentManager fm , Context acitvity) {
        super(fm);
        this.acitvity =  acitvity;
    }

    @Override
    public Fragment getItem(int index) {
        // Tab type "event", "movie" or "fun" picks the fragment. Any other value returns null, and
        // a null tab type throws a NullPointerException from the string switch.
        switch (Navigator.tabsData.get(index).getTab_type()) {
            case "event":
                return new EventsFragment();
            case "movie":
                return new MoviesFragment();
            case "fun":
                return new EntertainmentFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return Navigator.tabsData.size();
    }

}

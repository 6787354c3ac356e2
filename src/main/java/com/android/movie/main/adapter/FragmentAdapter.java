/*
 * Supplies a ViewPager with pages from a caller-provided fragment list, with optional page titles.
 */
package com.android.movie.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public List<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so the pager asks for no items.
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when titles is null or empty.
        return (titles != null && titles.size() > 0) ? titles.get(position) : "";
    }
}

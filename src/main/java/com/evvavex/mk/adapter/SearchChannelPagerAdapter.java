/*
 * Pages one fragment per channel, takes page titles from the channel list, and tracks the fragment
 * currently shown. channels and fragments are parallel lists: the page count comes from channels,
 * and getItem indexes fragments by the same position.
 */
package com.evvavex.mk.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

/**
 * 频道分类
 */
public class SearchChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<GengXinChannelModel> channels;
    private List<BaseFragment> fragments;
    private BaseFragment currentFragment;
    /**
     * Returns null until the pager has called setPrimaryItem at least once.
     */
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
    public SearchChannelPagerAdapter(FragmentManager fm, List<GengXinChannelModel> channels, List<BaseFragment> fragments) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null channel list gives zero pages.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager sets the primary page, so it follows the visible fragment.
        currentFragment = ((BaseFragment) object);
    }

    @Override
    public int getItemPosition(Object object) {
       // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so changed lists
       // take effect.
       return POSITION_NONE;
    }
}

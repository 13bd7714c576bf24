/*
 * Pages channel fragments, with the page count and titles taken from the channel list and the page
 * content from the fragment list by matching index. Both lists therefore have to be built in the
 * same order and with the same length.
 */
package com.evvavex.mk.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<GengXinChannelModel> channels;
    private final List<BaseFragment> fragments;

    public ChannelPagerAdapter(FragmentManager fm, List<BaseFragment> fragments,
                               List<GengXinChannelModel> channels) {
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
        // Returns zero pages when the channel list is null.
        return (channels != null) ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces the pager to recreate all pages whenever the adapter is notified of
        // a change.
        return POSITION_NONE;
    }
}

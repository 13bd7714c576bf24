/*
 * Pages the home-channel fragments: the channel list supplies titles and the page count, and the
 * fragment list supplies the page at each index. Both lists must agree in size and order, or
 * getItem can index past the fragment list.
 */
package com.evvavex.mk.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

public class ChannelHomePagerAdapter extends FragmentStatePagerAdapter {

    private List<GengXinChannelModel> channels;
    private final List<BaseFragment> fragments;

    public ChannelHomePagerAdapter(FragmentManager fm, List<BaseFragment> fragments,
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
        // Zero pages when no channel list was given.
        return (channels != null) ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt after notifyDataSetChanged because no position is ever kept.
        return POSITION_NONE;
    }
}

/*
 * Pages the update-channel fragments, taking titles and the page count from the channel list and
 * each page's fragment from the fragment list at the same index. The two lists must therefore
 * match in length and order.
 */
package com.evvavex.mk.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

public class ChannelGengXinPagerAdapter extends FragmentStatePagerAdapter {

    private List<GengXinChannelModel> channels;
    private final List<BaseFragment> fragments;

    public ChannelGengXinPagerAdapter(FragmentManager fm, List<BaseFragment> fragments,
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
        // A null channel list yields zero pages.
        return (channels != null) ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged, so
     * replaced channels appear.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

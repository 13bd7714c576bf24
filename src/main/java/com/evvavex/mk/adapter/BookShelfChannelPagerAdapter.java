/*
 * Pages bookshelf channel fragments. Titles and the page count come from the channel list, and
 * each page's fragment comes by the same index from a parallel fragment list, so the two lists
 * must line up. setPrimaryItem records the page currently shown, which getCurrentFragment returns.
 */
package com.evvavex.mk.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evvavex.mk.base.BaseBookShelfFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

public class BookShelfChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<GengXinChannelModel> channels;
    private List<BaseBookShelfFragment> fragments;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private BaseBookShelfFragment currentFragment;

    public BookShelfChannelPagerAdapter(FragmentManager fm, List<GengXinChannelModel> channels, List<BaseBookShelfFragment> fragments) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;
    }

    public BaseBookShelfFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public BaseBookShelfFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return (channels != null) ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (BaseBookShelfFragment) object;
    }

    /**
     * Returning POSITION_NONE makes the pager recreate every page after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

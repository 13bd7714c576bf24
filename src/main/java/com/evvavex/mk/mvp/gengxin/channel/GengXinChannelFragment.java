/*
 * Shows the books of one day channel. newInstance puts the channel id in the arguments.
 * initViewsAndListener sets up a vertical list backed by an empty GengXinRvAdapter, and initData
 * asks the presenter for page 1 of that channel. showBooks then replaces the adapter's data with
 * the presenter's result.
 */
package com.evvavex.mk.mvp.gengxin.channel;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.mk.R;
import com.evvavex.mk.adapter.GengXinRvAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.GengXinContract;
import event.EventBus;

/**
 * One day channel of the update schedule: its books in a list.
 */
public class GengXinChannelFragment extends BaseFragment<GengXinChannelPresenter>
        implements GengXinContract.ChannelView {
    /**
     * Filled by GengXinChannelFragment_MembersInjector.injectRxBus.
     */
    @Inject
    EventBus mRxBus;

    private GengXinRvAdapter adapter;

    public static GengXinChannelFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        // initData reads the id back under this same "channel_id" key.
        args.putString("channel_id", channelId);
        GengXinChannelFragment fragment = new GengXinChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gengxin_channel;
    }

    @Override
    public void initDagger() {
        fragmentComponent.injectGengXinChannelFragment(this);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // getView() is the fragment's root, which must already exist here, or it would be null.
        RecyclerView recyclerView = getView().findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GengXinRvAdapter(new ArrayList<BookListModel>(), getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Without arguments no request is made, and only page 1 is requested from here.
        if (getArguments() != null) presenter.loadBooks(getArguments().getString("channel_id"), 1);
    }

    @Override
    public void showBooks(List<BookListModel> books) {
        // The books the presenter passes, already tagged with their item type, replace whatever
        // the list showed before.
        adapter.setNewData(books);
    }
}

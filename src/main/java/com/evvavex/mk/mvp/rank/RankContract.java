/*
 * Contract for the rank screen. The presenter loads the channel list and the view shows it; the
 * view also supplies a lifecycle transformer that ends the presenter's request at a given activity
 * event.
 */
package com.evvavex.mk.mvp.rank;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

public interface RankContract {
    interface View2 extends Contract.MvpView {
        /**
         * Receives the channel list as the server returned it, which may be null or empty.
         */
        void showChannels(List<GengXinChannelModel> channelModels);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull com.trello.rxlifecycle3.android.ActivityEvent event);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {

        void loadChannels();
    }
}

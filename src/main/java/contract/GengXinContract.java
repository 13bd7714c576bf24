/*
 * Pairs each view with its presenter through the shared Contract base types: a presenter loads
 * data and hands it to its view's show method.
 */
package contract;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.GengXinChannelModel;

import java.util.List;

/**
 * The update schedule: the day channels (GengXinFragment) and each channel's books
 * (GengXinChannelFragment).
 */
public interface GengXinContract {

    interface GengXinView extends Contract.MvpView {
        void showChannels(List<GengXinChannelModel> channels);
    }

    interface Presenter extends Contract.MvpPresenter<GengXinView> {
        void loadChannels();
    }

    interface ChannelView extends Contract.MvpView {
        void showBooks(List<BookListModel> books);
    }

    interface ChannelPresenter extends Contract.MvpPresenter<ChannelView> {
        /**
         * Loaded books for the given page arrive through ChannelView.showBooks.
         */
        void loadBooks(String channelId, int page);
    }
}

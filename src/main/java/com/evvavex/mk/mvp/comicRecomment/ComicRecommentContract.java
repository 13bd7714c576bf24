/*
 * Defines the recommendation screen as a presenter that loads recommendations for a comic id and a
 * view that shows them, closes itself and supplies a lifecycle transformer for binding requests.
 */
package com.evvavex.mk.mvp.comicRecomment;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.RecommendComicEntity;

public interface ComicRecommentContract {
   public interface ComicRecommentPresenterContract extends Contract.MvpPresenter<ComicRecommentView> {
        /**
         * Takes the id of the comic whose recommendations are requested.
         */
        void loadRecommend(String cid);

    }
    public interface ComicRecommentView extends Contract.MvpView {
        void onDismiss(Object o);

        /**
         * 绑定生命周期
         */
        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);

        void showRecommend(RecommendComicEntity data);
    }

}

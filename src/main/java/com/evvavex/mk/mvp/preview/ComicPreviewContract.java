/*
 * Declares the two sides of the comic preview sheet. The presenter loads a chapter's preview data
 * and pictures, and collects or uncollects a comic. The view receives the chapter info, collect
 * results and failures, and exposes lifecycle transformers.
 */
package com.evvavex.mk.mvp.preview;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.PreviewComicChapterEntity;

public interface ComicPreviewContract {
    interface ComicPreviewPresenter extends Contract.MvpPresenter<ComicPreviewView> {
        void loadPreviewData(String deviceid, String sno, String uid);

        void collectComic(String deviceid, String comicId, String uid);

        void unCollectComic(String deviceid, String comicId, String uid);

        void loadChapterPics(String chapterId, String deviceid);
    }

    interface ComicPreviewView extends Contract.MvpView {
        void showChapterInfo(PreviewComicChapterEntity picLoadResInfo);

        void openComicDetail();

        void onCollectSuccess(Object i);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull com.trello.rxlifecycle3.android.ActivityEvent event);

        void onRequestFailed(Object i);
    }

}

/*
 * Declares the per-fragment graph, scoped PerFragment and depending only on ActivityComponent. It
 * has one inject method for each fragment or dialog that needs a presenter. With no module of its
 * own, everything it supplies is either created inside DaggerFragmentComponent or obtained from
 * the provision methods ActivityComponent exposes. It is built from an existing activity
 * component, which must be passed to its builder.
 */
package com.app.di.component;

import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.BookDetailFragment;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment;
import com.evvavex.mk.mvp.bookchapter.UnlockChapterFragment;
import com.evvavex.mk.mvp.comicRecomment.ComicRecommentDialog;
import com.evvavex.mk.mvp.gengxin.channel.GengXinChannelFragment;
import com.evvavex.mk.mvp.gengxin.fragment.GengXinFragment;
import com.evvavex.mk.mvp.home.HomeDetailFragment;
import com.evvavex.mk.mvp.me.MeFragment;
import com.evvavex.mk.mvp.preview.ComicPreviewFragment;
import com.evvavex.mk.mvp.rank.RankIndexFragment;
import com.evvavex.mk.mvp.rank.channel.RankChannelFragment;
import com.evvavex.mk.mvp.search.fragment.SearchComicFragment;
import com.evvavex.mk.mvp.settting.channel.AutoUnlockChannelFragment;
import com.app.mvp.bookshelf.BookShelfFragment;
import com.app.mvp.category.bless.BlessComicCategoryFragment;

import dagger.Component;

import scope.PerFragment;

/**
 * In DaggerFragmentComponent this scope caches nothing; each inject call builds new presenters and
 * looks the bus up again.
 */
@PerFragment
@Component(dependencies = ActivityComponent.class)
public interface FragmentComponent {

    /*-----------------------  子类注入声明---------------------*/
    void injectBookShelfFragment(BookShelfFragment bookShelfFragment);

    /**
     * Injecting a fragment a second time gives it a fresh presenter rather than reusing the
     * earlier one.
     */
    void injectComicPreviewFragment(ComicPreviewFragment ComicPreviewFragment);

    void injectAutoUnlockChannelFragment(AutoUnlockChannelFragment autoUnlockChannelFragment);

    void injectHomeDetailFragment(HomeDetailFragment homeDetailFragment);

    void injectBookDetailFragment(BookDetailFragment bookDetailFragment);

    /**
     * The dialog is injected the same way as the fragments, through the bottom-sheet base injector
     * in the implementation.
     */
    void injectComicRecommentDialog(ComicRecommentDialog comicRecommentDialog);

    void injectBlessComicCategoryFragment(BlessComicCategoryFragment blessComicCategoryFragment);

    void injectGengXinFragment(GengXinFragment gengXinFragment);

    void injectRankIndexFragment(RankIndexFragment rankIndexFragment);

    void injectChapterDetailFragment(ChapterDetailFragment chapterDetailFragment);

    void injectRankChannelFragment(RankChannelFragment rankChannelFragment);

    void injectGengXinChannelFragment(GengXinChannelFragment gengXinChannelFragment);

    void injectUnlockChapterFragment(UnlockChapterFragment unlockChapterFragment);

    void injectMeFragment(MeFragment meFragment);

    /**
     * Fills both of the fragment's bus fields along with its presenter.
     */
    void injectSearchComicFragment(SearchComicFragment searchComicFragment);
}

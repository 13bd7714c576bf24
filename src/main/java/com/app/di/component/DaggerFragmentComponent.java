/*
 * Implements FragmentComponent on top of an ActivityComponent. Each inject method calls a private
 * helper that builds a new presenter and stores it through one of three base injectors
 * (BaseBookShelfFragment, BaseBottomSheetFragment or BaseFragment). The helper then stores the
 * EventBus in whatever bus fields the fragment has. The only state is the ActivityComponent saved
 * by the private constructor, and every EventBus lookup goes through its getSharedSubcomponent, so
 * fragments share whatever bus the activity and app components supply. Two presenters take the bus
 * in their constructor and are built by dedicated factory methods.
 */
package com.app.di.component;

import com.evvavex.mk.base.BaseBookShelfFragmentMembersInjector;
import com.evvavex.mk.base.BaseBottomSheetFragmentMembersInjector;
import com.evvavex.mk.base.BaseFragmentMembersInjector;
import com.evvavex.mk.mvp.bookDetail.BookDetailPresenter;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.BookDetailFragment;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.BookDetailFragmentMembersInjector;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailFragmentMembersInjector;
import com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailPresenter;
import com.evvavex.mk.mvp.bookchapter.AboutTaPresenter;
import com.evvavex.mk.mvp.bookchapter.UnlockChapterFragment;
import com.evvavex.mk.mvp.bookchapter.UnlockChapterFragment_MembersInjector;
import com.evvavex.mk.mvp.comicRecomment.ComicRecommentDialog;
import com.evvavex.mk.mvp.comicRecomment.ComicRecommentPresenter;
import com.evvavex.mk.mvp.gengxin.channel.GengXinChannelFragment;
import com.evvavex.mk.mvp.gengxin.channel.GengXinChannelFragment_MembersInjector;
import com.evvavex.mk.mvp.gengxin.channel.GengXinChannelPresenter;
import com.evvavex.mk.mvp.gengxin.fragment.GengXinFragment;
import com.evvavex.mk.mvp.gengxin.fragment.GengXinFragment_MembersInjector;
import com.evvavex.mk.mvp.gengxin.presenter.UpdatePresenter;
import com.evvavex.mk.mvp.home.HomeDetailFragment;
import com.evvavex.mk.mvp.home.HomeDetailFragment_MembersInjector;
import com.evvavex.mk.mvp.home.HomePresenter;
import com.evvavex.mk.mvp.me.MeFragment;
import com.evvavex.mk.mvp.me.MeFragment_MembersInjector;
import com.evvavex.mk.mvp.me.MePresenter;
import com.evvavex.mk.mvp.preview.ComicPreviewFragment;
import com.evvavex.mk.mvp.preview.PreviewPresenter;
import com.evvavex.mk.mvp.rank.RankIndexFragment;
import com.evvavex.mk.mvp.rank.RankIndexFragment_MembersInjector;
import com.evvavex.mk.mvp.rank.RankPresenter;
import com.evvavex.mk.mvp.rank.channel.RankChannelFragment;
import com.evvavex.mk.mvp.rank.channel.RankChannelFragmentMembersInjector;
import com.evvavex.mk.mvp.rank.channel.RankChannelPresenter;
import com.evvavex.mk.mvp.search.fragment.SearchComicFragment;
import com.evvavex.mk.mvp.search.fragment.SearchComicFragment_MembersInjector;
import com.evvavex.mk.mvp.search.fragment.SearchPresenter;
import com.evvavex.mk.mvp.settting.channel.AutoUnlockChannelFragment;
import com.evvavex.mk.mvp.settting.channel.AutoUnlockChannelFragment_MembersInjector;
import com.app.mvp.bookshelf.BookShelfFragment;
import com.app.mvp.bookshelf.BookShelfFragment_MembersInjector;
import com.app.mvp.bookshelf.BookShelfPresenter;
import com.app.mvp.category.bless.BlessCategoryPresenter;
import com.app.mvp.category.bless.BlessComicCategoryFragment;
import com.app.mvp.category.bless.BlessComicCategoryFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Sole dependency: fragments can obtain only what ActivityComponent exposes, and the helpers
   * here use just its EventBus.
   */
  private final ActivityComponent activityComponent;
  private BookShelfFragment injectBookShelfFragmentMembers(BookShelfFragment instance) {
    BaseBookShelfFragmentMembersInjector.injectPresenter(instance, new BookShelfPresenter());

    // The bus field is set through isMRxBus. The null check turns a null bus from the activity
    // component into an immediate NullPointerException.
    BookShelfFragment_MembersInjector.isMRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }
  private BookDetailFragment injectBookDetailFragmentMembers(BookDetailFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new BookDetailPresenter());

    BookDetailFragmentMembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }
  private ChapterDetailFragment injectChapterDetailFragmentMembers(ChapterDetailFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new ChapterDetailPresenter());
    ChapterDetailFragmentMembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }
  private UnlockChapterFragment injectUnlockChapterFragmentMembers(UnlockChapterFragment instance) {
    // UnlockChapterFragment, ComicPreviewFragment and ComicRecommentDialog receive their
    // presenters through the bottom-sheet base injector rather than BaseFragmentMembersInjector.
    BaseBottomSheetFragmentMembersInjector.injectPresenter(instance, new AboutTaPresenter());

    UnlockChapterFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private SearchComicFragment injectSearchComicFragmentMembers(SearchComicFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new SearchPresenter());

    // MBus and MRxBus both get the EventBus, read twice from the activity component; with
    // DaggerAppComponent behind it, both hold the same object.
    SearchComicFragment_MembersInjector.injectMBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    SearchComicFragment_MembersInjector.injectMRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  /**
   * Presenter only; this fragment receives no bus.
   */
  private ComicPreviewFragment injectComicPreviewFragmentMembers(ComicPreviewFragment instance) {
    BaseBottomSheetFragmentMembersInjector.injectPresenter(instance, new PreviewPresenter());

    return instance;
  }

  private ComicRecommentDialog injectComicRecommentDialogMembers(ComicRecommentDialog instance) {
    BaseBottomSheetFragmentMembersInjector.injectPresenter(instance, new ComicRecommentPresenter());

    return instance;
  }

  private GengXinChannelFragment injectGengXinChannelFragmentMembers(GengXinChannelFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new GengXinChannelPresenter());

    GengXinChannelFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private GengXinFragment injectGengXinFragmentMembers(GengXinFragment instance) {
    // The presenter comes from newGengXinPresenter, which passes the bus into UpdatePresenter's
    // constructor. The fragment also gets the bus as a field, so both hold the same EventBus when
    // the chain returns one instance.
    BaseFragmentMembersInjector.injectPresenter(instance, newGengXinPresenter());

    GengXinFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private HomeDetailFragment injectHomeDetailFragmentMembers(HomeDetailFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new HomePresenter());

    HomeDetailFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private AutoUnlockChannelFragment injectAutoUnlockChannelFragmentMembers(
      AutoUnlockChannelFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new AboutTaPresenter());

    AutoUnlockChannelFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private MeFragment injectMeFragmentMembers(MeFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new MePresenter());

    MeFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private RankChannelFragment injectRankChannelFragmentMembers(RankChannelFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new RankChannelPresenter());

    RankChannelFragmentMembersInjector.injectMRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private RankIndexFragment injectRankIndexFragmentMembers(RankIndexFragment instance) {
    // RankPresenter is built by newRankIndexPresenter with the bus, and the fragment's MBus field
    // receives the bus as well.
    BaseFragmentMembersInjector.injectPresenter(instance, newRankIndexPresenter());

    RankIndexFragment_MembersInjector.injectMBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  private BlessComicCategoryFragment injectBlessComicCategoryFragmentMembers(
      BlessComicCategoryFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, new BlessCategoryPresenter());

    BlessComicCategoryFragment_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
    return instance;
  }

  /**
   * Entry point; build() requires an activity component to have been set.
   */
  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  /**
   * Creates a fresh RankPresenter on each call and hands it the null-checked EventBus.
   * RankIndexFragment's helper is the only caller here.
   */
  private RankPresenter newRankIndexPresenter() {
    return new RankPresenter(Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
  }

  /**
   * Same pattern for UpdatePresenter, used only by GengXinFragment's helper.
   */
  private UpdatePresenter newGengXinPresenter() {
    return new UpdatePresenter(Preconditions.checkNotNullFromComponent(activityComponent.getSharedSubcomponent()));
  }

  @Override
  public void injectComicPreviewFragment(ComicPreviewFragment ComicPreviewFragment) {
    // Each public inject method only forwards to its helper and ignores the returned value, which
    // is the same fragment that was passed in.
    injectComicPreviewFragmentMembers(ComicPreviewFragment);
  }

  @Override
  public void injectAutoUnlockChannelFragment(AutoUnlockChannelFragment autoUnlockChannelFragment) {
    injectAutoUnlockChannelFragmentMembers(autoUnlockChannelFragment);
  }

  @Override
  public void injectHomeDetailFragment(HomeDetailFragment homeDetailFragment) {
    injectHomeDetailFragmentMembers(homeDetailFragment);
  }

  @Override
  public void injectBookDetailFragment(BookDetailFragment bookDetailFragment) {
    injectBookDetailFragmentMembers(bookDetailFragment);

  }

  @Override
  public void injectComicRecommentDialog(ComicRecommentDialog comicRecommentDialog) {
    injectComicRecommentDialogMembers(comicRecommentDialog);
  }

  @Override
  public void injectBlessComicCategoryFragment(
      BlessComicCategoryFragment blessComicCategoryFragment) {
    injectBlessComicCategoryFragmentMembers(blessComicCategoryFragment);
  }

  @Override
  public void injectBookShelfFragment(BookShelfFragment bookShelfFragment) {
    injectBookShelfFragmentMembers(bookShelfFragment);
  }

  @Override
  public void injectGengXinFragment(GengXinFragment gengXinFragment) {
    injectGengXinFragmentMembers(gengXinFragment);
  }

  @Override
  public void injectRankIndexFragment(RankIndexFragment rankIndexFragment) {
    injectRankIndexFragmentMembers(rankIndexFragment);
  }

  @Override
  public void injectChapterDetailFragment(ChapterDetailFragment chapterDetailFragment) {
    injectChapterDetailFragmentMembers(chapterDetailFragment);

  }

  @Override
  public void injectRankChannelFragment(RankChannelFragment rankChannelFragment) {
    injectRankChannelFragmentMembers(rankChannelFragment);
  }

  @Override
  public void injectGengXinChannelFragment(GengXinChannelFragment gengXinChannelFragment) {
    injectGengXinChannelFragmentMembers(gengXinChannelFragment);
  }

  @Override
  public void injectUnlockChapterFragment(UnlockChapterFragment unlockChapterFragment) {
    injectUnlockChapterFragmentMembers(unlockChapterFragment);

  }

  @Override
  public void injectMeFragment(MeFragment meFragment) {
   injectMeFragmentMembers(meFragment);
  }

  @Override
  public void injectSearchComicFragment(SearchComicFragment searchComicFragment) {
    injectSearchComicFragmentMembers(searchComicFragment);
  }

  /**
   * No further setup: unlike the activity component there are no providers to cache, so every
   * lookup happens at injection time.
   */
  private DaggerFragmentComponent(ActivityComponent activityComponent) {

    this.activityComponent = activityComponent;
  }

  public static final class FragmentComponentBuilder {
    private ActivityComponent activityComponent;

    public FragmentComponentBuilder activityComponent(ActivityComponent activityComponent) {
      // Rejects null at once with NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FragmentComponent build() {
      // Throws IllegalStateException if activityComponent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(activityComponent);
    }

    private FragmentComponentBuilder() {}
  }
}

/*
 * Implements ActivityComponent one activity at a time. For each screen, a private injectXMembers
 * helper creates a fresh presenter, stores it through BaseActivityMembersInjector and, for screens
 * with bus fields, stores the EventBus fetched from the AppComponent. Instances come only from
 * ActivityComponentBuilder, which demands both an ActivityModule and an AppComponent before the
 * private constructor saves the app component and builds the two cached providers. The public
 * inject methods forward to their helpers. The provision methods either read the cached providers
 * or delegate to the AppComponent, so nothing is shared between activities except what the
 * AppComponent returns.
 */
package com.app.di.component;

import android.app.Activity;
import android.content.Context;

import com.evvavex.mk.base.BaseActivityMembersInjector;
import com.evvavex.mk.mvp.bless.blessdetail.BlessDetailActivity;
import com.evvavex.mk.mvp.bless.blessdetail.BlessDetailPresenter;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookDetail.BookDetailPresenter;
import com.evvavex.mk.mvp.bookDetail.ComicDetailActivityMembersInjector;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity_MembersInjector;
import com.evvavex.mk.mvp.bookchapter.ComicChapterPresenter;
import com.evvavex.mk.mvp.comment.CommentDetailPageActivity;
import com.evvavex.mk.mvp.comment.CommentDetailPageActivity_MembersInjector;
import com.evvavex.mk.mvp.comment.CommentDetailPresenter;
import com.evvavex.mk.mvp.comment.CommentPageActivity;
import com.evvavex.mk.mvp.comment.CommentPageActivity_MembersInjector;
import com.evvavex.mk.mvp.comment.CommentPagePresenter;
import com.evvavex.mk.mvp.comment.PublishTopicActivity;
import com.evvavex.mk.mvp.editpage.EditActivity;
import com.evvavex.mk.mvp.editpage.EditPresenter;
import com.evvavex.mk.mvp.feedback.FeedBackActivity;
import com.evvavex.mk.mvp.feedback.FeedBackPresenter;
import com.evvavex.mk.mvp.history.HistoryActivity;
import com.evvavex.mk.mvp.history.HistoryActivity_MembersInjector;
import com.evvavex.mk.mvp.history.HistoryPresenterImpl;
import com.evvavex.mk.mvp.home.channel.HomeChannelActivity;
import com.evvavex.mk.mvp.home.channel.HomeChannelActivity_MembersInjector;
import com.evvavex.mk.mvp.home.channel.HomeChannelPresenter;
import com.evvavex.mk.mvp.login.LoginPresenter;
import com.evvavex.mk.mvp.login.login.LoginByCodeActivity;
import com.evvavex.mk.mvp.login.login.LoginByCodeActivity_MembersInjector;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity_MembersInjector;
import com.evvavex.mk.mvp.login.login.RegisterActivity;
import com.evvavex.mk.mvp.login.login.RegisterActivity_MembersInjector;
import com.evvavex.mk.mvp.logoff.LogOffActivity;
import com.evvavex.mk.mvp.logoff.LogOffPresenter;
import com.evvavex.mk.mvp.main.MainActivity;
import com.evvavex.mk.mvp.main.MainActivity_MembersInjector;
import com.evvavex.mk.mvp.main.MainPresenter;
import com.evvavex.mk.mvp.search.fragment.SearchPresenter;
import com.evvavex.mk.mvp.search.main.SearchActivity;
import com.evvavex.mk.mvp.search.main.SearchInjector;
import com.evvavex.mk.mvp.signed.SignedActivity;
import com.evvavex.mk.mvp.signed.SignedPresenterImpl;
import com.evvavex.mk.mvp.vip.RecRecordActivity;
import com.evvavex.mk.mvp.vip.VipActivity;
import com.evvavex.mk.mvp.vip.VipPresenterImpl;
import com.evvavex.mk.mvp.vip.VipRecordPresenterImpl;
import com.evvavex.mk.mvp.welcome.WelcomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import module.ActivityModule;
import module.ActivityContextFactory;
import module.ActivityFactory;
import event.EventBus;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoized provider of the Activity-qualified Context from ActivityModule. It is set in
   * initialize and read by getActivityContext.
   */
  private Provider<Context> contextProvider;


  /**
   * Memoized provider of the Activity from ActivityModule; one component instance returns the same
   * Activity on every getActivity call.
   */
  private Provider<Activity> activityProvider;

  /**
   * Parent graph: every bus field and the application Context come from here, so its EventBus
   * decides which bus the activities share.
   */
  private final AppComponent appComponent;

  /**
   * Sets only a new BlessDetailPresenter; this screen receives no bus.
   */
  private BlessDetailActivity injectBlessDetailActivityMembers(BlessDetailActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new BlessDetailPresenter());

    return instance;
  }

  private ComicChapterActivity injectComicChapterActivityMembers(ComicChapterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new ComicChapterPresenter());

    // The bus is read from the AppComponent at injection time. checkNotNullFromComponent throws
    // NullPointerException if the app component returns null, instead of storing null in the
    // activity.
    ComicChapterActivity_MembersInjector.injectBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private ComicDetaiActivity injectComicDetaiActivityMembers(ComicDetaiActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new BookDetailPresenter());

    // MRxBus and MBus both receive the result of getSharedSubcomponent. With DaggerAppComponent's
    // memoized provider, both fields end up holding the same EventBus object, read twice.
    ComicDetailActivityMembersInjector.injectMRxBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    ComicDetailActivityMembersInjector.injectMBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private CommentDetailPageActivity injectCommentDetailPageActivityMembers(
      CommentDetailPageActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new CommentDetailPresenter());

    CommentDetailPageActivity_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private CommentPageActivity injectCommentPageActivityMembers(CommentPageActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new CommentPagePresenter());

    CommentPageActivity_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  /**
   * Gets its own CommentPagePresenter instance, separate from the one a CommentPageActivity
   * receives.
   */
  private PublishTopicActivity injectPublishTopicActivityMembers(PublishTopicActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new CommentPagePresenter());

    return instance;
  }

  private EditActivity injectEditActivityMembers(EditActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new EditPresenter());

    return instance;
  }

  private FeedBackActivity injectFeedBackActivityMembers(FeedBackActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new FeedBackPresenter());

    return instance;
  }

  private HistoryActivity injectHistoryActivityMembers(HistoryActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new HistoryPresenterImpl());

    HistoryActivity_MembersInjector.injectRxBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private HomeChannelActivity injectHomeChannelActivityMembers(HomeChannelActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new HomeChannelPresenter());

    HomeChannelActivity_MembersInjector.injectMRxBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  /**
   * LoginByCodeActivity, LoginByPasswordActivity and RegisterActivity each receive their own new
   * LoginPresenter, so presenter state is not shared among them.
   */
  private LoginByCodeActivity injectLoginByCodeActivityMembers(LoginByCodeActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new LoginPresenter());

    LoginByCodeActivity_MembersInjector.injectBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private LoginByPasswordActivity injectLoginByPasswordActivityMembers(LoginByPasswordActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new LoginPresenter());

    LoginByPasswordActivity_MembersInjector.injectBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new LoginPresenter());

    RegisterActivity_MembersInjector.injectBus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private LogOffActivity injectLogOffActivityMembers(LogOffActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new LogOffPresenter());

    return instance;
  }

  private MainActivity injectMainActivityMembers(MainActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new MainPresenter());

    MainActivity_MembersInjector.injectMRxbus(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private RecRecordActivity injectRecRecordActivityMembers(RecRecordActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new VipRecordPresenterImpl());

    return instance;
  }

  private SearchActivity injectSearchActivityMembers(SearchActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new SearchPresenter());

    // Both of SearchActivity's bus fields receive the shared EventBus. They are set through
    // SearchInjector rather than an Activity_MembersInjector class.
    SearchInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    SearchInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent()));
    return instance;
  }

  private SignedActivity injectSignedActivityMembers(SignedActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new SignedPresenterImpl());

    return instance;
  }

  private VipActivity injectVipActivityMembers(VipActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, new VipPresenterImpl());

    return instance;
  }

  /**
   * Entry point; build() on the returned builder fails unless both activityModule and appComponent
   * were set.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  private void initialize(final ActivityModule activityModule, final AppComponent appComponent) {

    // DoubleCheck makes the factory run lazily on the first get and only once per component. Later
    // calls return the cached Context.
    this.contextProvider = DoubleCheck.provider(ActivityContextFactory.create(activityModule));

    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModule));
  }

  @Override
  public EventBus getSharedSubcomponent() {
    // Re-fetches from the AppComponent on each call instead of caching here. DaggerAppComponent's
    // memoized provider keeps the instance stable across calls.
    return Preconditions.checkNotNullFromComponent(appComponent.getSharedSubcomponent());
  }

  @Override
  public void injectWelcomeActivity(WelcomeActivity Activity) {}

  @Override
  public void injectMainActivity(MainActivity activity) {
    injectMainActivityMembers(activity);
  }

  @Override
  public void injectPublishTopicActivity(PublishTopicActivity activity) {
    injectPublishTopicActivityMembers(activity);
  }

  @Override
  public void injectHomeChannelActivity(HomeChannelActivity activity) {
    injectHomeChannelActivityMembers(activity);
  }

  @Override
  public void injectLoginByCodeActivity(LoginByCodeActivity activity) {
    injectLoginByCodeActivityMembers(activity);
  }

  @Override
  public void injectVipActivity(VipActivity activity) {
    injectVipActivityMembers(activity);
  }

  @Override
  public void injectCommentPageActivity(CommentPageActivity activity) {
    injectCommentPageActivityMembers(activity);
  }

  @Override
  public Context getActivityContext() {
    // The first call creates the Activity-qualified Context from ActivityModule; later calls on
    // this component reuse it.
    return contextProvider.get();
  }

  @Override
  public void injectLoginByPasswordActivity(LoginByPasswordActivity activity) {
    injectLoginByPasswordActivityMembers(activity);
  }

  @Override
  public void injectFeedBackActivity(FeedBackActivity activity) {
    injectFeedBackActivityMembers(activity);
  }

  @Override
  public void injectHistoryActivity(HistoryActivity activity) {
    injectHistoryActivityMembers(activity);
  }

  @Override
  public void injectComicDetailActivity(ComicDetaiActivity activity) {
    injectComicDetaiActivityMembers(activity);
  }

  @Override
  public void injectEditActivity(EditActivity activity) {
    injectEditActivityMembers(activity);
  }

  @Override
  public void injectRegisterActivity(RegisterActivity activity) {
    injectRegisterActivityMembers(activity);
  }

  @Override
  public void injectRecRecordActivity(RecRecordActivity activity) {
    injectRecRecordActivityMembers(activity);
  }

  @Override
  public void injectComicChapterActivity(ComicChapterActivity chapterActivity) {
    injectComicChapterActivityMembers(chapterActivity);
  }

  @Override
  public void injectSearchActivity(SearchActivity activity) {
    injectSearchActivityMembers(activity);
  }

  @Override
  public void injectSignedActivity(SignedActivity signedActivity) {
    injectSignedActivityMembers(signedActivity);
  }

  @Override
  public Activity getActivity() {
    // Same caching as getActivityContext: one Activity per component instance.
    return activityProvider.get();
  }

  @Override
  public void injectCommentDetailPageActivity(CommentDetailPageActivity activity) {
    injectCommentDetailPageActivityMembers(activity);
  }

  @Override
  public void injectLogOffActivity(LogOffActivity activity) {
    injectLogOffActivityMembers(activity);
  }

  @Override
  public void injectBlessDetailActivity(BlessDetailActivity activity) {
    injectBlessDetailActivityMembers(activity);
  }

  @Override
  public Context getApplicationContext() {
    // Application-qualified Context, forwarded from AppComponent and null-checked. It is distinct
    // from the Activity-qualified one returned by getActivityContext.
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  /**
   * Reached only through the builder, which has already rejected null or missing arguments, so
   * both parameters are non-null here.
   */
  private DaggerActivityComponent(ActivityModule activityModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(activityModule, appComponent);
  }

  /**
   * Fluent builder. The setters reject null at once with NullPointerException, and build() throws
   * IllegalStateException naming the class of any requirement that was never set.
   */
  public static final class ActivityComponentBuilder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build call makes a new component, with its own cached Context and Activity but the
      // same AppComponent.
      return new DaggerActivityComponent(activityModule, appComponent);
    }

    private ActivityComponentBuilder() {}
  }
}

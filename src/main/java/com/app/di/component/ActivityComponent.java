/*
 * Declares the per-activity injection graph. It depends on an AppComponent, draws bindings from
 * ActivityModule, and offers one inject method per activity screen. It also re-exports two
 * Contexts, the Activity and the EventBus, so that FragmentComponent, which depends on it, can
 * reach them. An activity's presenter and bus fields stay unset until its matching inject method
 * runs.
 */
package com.app.di.component;

import android.app.Activity;
import android.content.Context;

import com.evvavex.mk.mvp.bless.blessdetail.BlessDetailActivity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.comment.CommentDetailPageActivity;
import com.evvavex.mk.mvp.comment.CommentPageActivity;
import com.evvavex.mk.mvp.comment.PublishTopicActivity;
import com.evvavex.mk.mvp.editpage.EditActivity;
import com.evvavex.mk.mvp.feedback.FeedBackActivity;
import com.evvavex.mk.mvp.history.HistoryActivity;
import com.evvavex.mk.mvp.home.channel.HomeChannelActivity;
import com.evvavex.mk.mvp.login.login.LoginByCodeActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.login.login.RegisterActivity;
import com.evvavex.mk.mvp.logoff.LogOffActivity;
import com.evvavex.mk.mvp.main.MainActivity;
import com.evvavex.mk.mvp.search.main.SearchActivity;
import com.evvavex.mk.mvp.signed.SignedActivity;
import com.evvavex.mk.mvp.vip.RecRecordActivity;
import com.evvavex.mk.mvp.vip.VipActivity;
import com.evvavex.mk.mvp.welcome.WelcomeActivity;

import dagger.Component;

import module.ActivityModule;
import scope.ContextQualifier;
import scope.PerActivity;
import event.EventBus;

/**
 * In DaggerActivityComponent, the Context and Activity from ActivityModule are cached once per
 * component instance under this PerActivity scope, so a new component yields new ones.
 */
@PerActivity
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Each inject method fills the given activity's presenter field, and its bus fields where it
     * has them. The implementation creates a new presenter on every call.
     */
    void injectMainActivity(MainActivity activity);

    void injectPublishTopicActivity(PublishTopicActivity activity);

    void injectWelcomeActivity(WelcomeActivity activity);

    void injectHomeChannelActivity(HomeChannelActivity activity);

    void injectLoginByCodeActivity(LoginByCodeActivity activity);

    void injectVipActivity(VipActivity activity);

    void injectCommentPageActivity(CommentPageActivity activity);

    void injectLoginByPasswordActivity(LoginByPasswordActivity activity);

    void injectFeedBackActivity(FeedBackActivity activity);

    void injectHistoryActivity(HistoryActivity activity);

    void injectComicDetailActivity(ComicDetaiActivity activity);

    void injectEditActivity(EditActivity activity);

    void injectRegisterActivity(RegisterActivity activity);

    void injectRecRecordActivity(RecRecordActivity activity);

    void injectComicChapterActivity(ComicChapterActivity chapterActivity);

    void injectSearchActivity(SearchActivity activity);

    void injectSignedActivity(SignedActivity signedActivity);

    void injectCommentDetailPageActivity(CommentDetailPageActivity activity);

    void injectLogOffActivity(LogOffActivity activity);

    /* -------------------- 提供给子类（FragmentComponent）的Object ------------------*/
    @ContextQualifier("Activity")
    Context getActivityContext();

    /**
     * This ContextQualifier carries no value and marks the application Context forwarded from
     * AppComponent. It keeps that Context apart from the Activity-qualified Context declared
     * above, so a fragment asking for one never receives the other.
     */
    @ContextQualifier
    Context getApplicationContext();

    Activity getActivity();

    /**
     * DaggerActivityComponent forwards this from AppComponent, so activities and fragments use the
     * bus the app component supplies.
     */
    EventBus getSharedSubcomponent();

    void injectBlessDetailActivity(BlessDetailActivity activity);
}

/*
 * Notice detail screen, opened through newIntent with a push id and a title. The passed title
 * shows at once. initData then loads the whole notice list off the main thread and fills the view
 * with each item whose id maps to that push id. The read button opens the stored link inside this
 * app, if there is one, and then closes the screen.
 */
package com.evvavex.mk.notice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.base.Contract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows one notice, the one a notification was tapped for (by push id): its title, subtitle and
 * text. The read button follows the notice's link, if it has one.
 */
public class NoticeActivity extends BaseActivity<Contract.MvpPresenter> {
    /**
     * The key is shared with NotificationManager, so a push id it puts under this key is read back
     * here.
     */
    private static final String EXTRA_PUSH_ID = NotificationManager.EXTRA_PUSH_ID;

    ShadowImageView mIv;
    AppCompatTextView mReadTv;
    AppCompatTextView mTitleTv;
    AppCompatTextView mDesTv;
    RelativeLayout mContentRl;
    ViewGroup mParent;
    private String link;

    public static Intent newIntent(Context context, int pushId, String title) {
        return new Intent(context, NoticeActivity.class)
                .putExtra(EXTRA_PUSH_ID, pushId)
                .putExtra(Intent.EXTRA_TITLE, title);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // The title from the intent fills the gap until the list arrives, and showNotice then
        // overwrites it.
        mTitleTv.setText(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        mReadTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(link)) {
                // setPackage keeps the view intent within this app's own handlers, such as its
                // deep-link activity.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(getPackageName()));
            }
            // The screen closes on every tap, with or without a link.
            finish();
        });
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which then matches only a notice whose id maps to 0.
        final int pushId = getIntent().getIntExtra(EXTRA_PUSH_ID, 0);
        NoticeRepository.getInstance().loadNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<NoticeItem>>bindLifecycle())
                .subscribe(items -> {
                    for (NoticeItem item : items) {
                        // This is the same mapping NoticeJobs used when it posted the
                        // notification, so the ids agree. Every match is shown, so the last one
                        // wins.
                        if (NoticeJobs.pushIdOf(item.getId()) == pushId) {
                            showNotice(item);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void showNotice(NoticeItem item) {
        // The link is kept for the read button and stays null or empty when the item has no URL.
        link = item.getUrl();
        mTitleTv.setText(item.getTitle());
        // A subtitle "A" and content "B" give "A\nB". An empty subtitle gives just "B".
        mDesTv.setText(TextUtils.isEmpty(item.getSubtitle()) ? item.getContent() : item.getSubtitle() + "\n" + item.getContent());
    }
}

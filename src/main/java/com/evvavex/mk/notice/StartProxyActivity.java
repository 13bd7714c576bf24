/*
 * Deep-link entry activity. For a URI with the fixed scheme and host openbook, it reads the bookid
 * and captid query parameters, opens MainActivity with them as book_id and capt_id extras, and
 * finishes. Links are handled at start through initData and on reuse through onNewIntent, and
 * other hosts are ignored.
 */
package com.evvavex.mk.notice;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.mvp.main.MainActivity;

public class StartProxyActivity extends BaseActivity {

    private static final String TAG = "StartProxyActivity";
    private static final String SCHEME = "cbobimianfeimanhua";
    public static final String OPEN_BOOK_HOST = "openbook";

    @Override
    public void initComponent() {

    }

    private void handleIntent(Intent intent) {
        // getData() may be null for a launch with no link; that case is ignored like an unknown scheme.
        Uri uri = intent.getData();
        if (uri == null || !SCHEME.equals(uri.getScheme())) return;
        String host = uri.getHost();
        if (OPEN_BOOK_HOST.equals(host)) {
            openBook(uri);
        }
    }

    private void openBook(Uri uri) {
        String bookId = uri.getQueryParameter("bookid");
        String chapterId = uri.getQueryParameter("captid");
        // Proceeds when at least one id is present; the other is passed on as null or empty.
        if (TextUtils.isEmpty(bookId) && TextUtils.isEmpty(chapterId)) return;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("capt_id", chapterId);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void showLoadingText(String loadingText) {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
    }
}

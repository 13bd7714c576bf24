/*
 * Hosts a SearchComicFragment in fl_search_content and runs one search for the keyword passed to
 * start. An attached fragment is reused; otherwise a new one is created and loaded. onStart then
 * hands the keyword to saveSearchHistory.
 */
package com.evvavex.mk.mvp.search.main;

import android.content.Context;
import android.content.Intent;

import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.mvp.search.fragment.SearchComicFragment;

/**
 * Hosts a SearchComicFragment that searches for the keyword this screen is started with.
 */
public class SearchActivity1 extends BaseActivity {
    private static final String KEYWORD = "keyword";

    private SearchComicFragment fragment;
    private boolean searched;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity1.class);
        intent.putExtra(KEYWORD, keyword);
        context.startActivity(intent);
    }

    public String getSearchKeyword() {
        return getIntent().getStringExtra(KEYWORD);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_search1);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // Looks for an already attached SearchComicFragment, so that a restored one is reused
        // rather than a second one being loaded.
        fragment = (SearchComicFragment) findFragment(SearchComicFragment.class);
        if (fragment == null) {
            fragment = SearchComicFragment.newInstance("1", 0);
            getSupportDelegate().loadMultipleRootFragment(R.id.fl_search_content, 0, fragment);
        }
    }

    @Override
    public void initData() {
    }

    /** The fragment's view and presenter exist from onStart on; the search runs once. */
    @Override
    protected void onStart() {
        super.onStart();
        // searched is a plain instance field and is not saved. A recreated activity therefore
        // starts with false and searches again.
        if (!searched) {
            searched = true;
            // The keyword is null when the activity was not opened through start.
            fragment.saveSearchHistory(getSearchKeyword());
        }
    }
}

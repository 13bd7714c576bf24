/*
 * Opens with a bless id stored in its Intent and passes that id to the injected presenter in
 * initData. The presenter answers through showBlessDetail, which fills the title, the text and the
 * cover picture. initComponent sets the layout, initDagger injects this activity through
 * activityComponent, and the back view closes the screen.
 */
package com.evvavex.mk.mvp.bless.blessdetail;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.BlessUnitEntity;
import com.solritec.common.client.utils.ImageLoaderUtil;

/**
 * One bless unit, opened with its id: title, picture and text.
 */
public class BlessDetailActivity extends BaseActivity<BlessDetailPresenter> implements BlessDetailContract.View2 {
    /**
     * start writes the id under this key and initData reads it back under the same key, so both
     * must keep using it.
     */
    private static final String BLESS_ID = "bless_id";

    public static void start(Context context, String blessId) {
        Intent intent = new Intent(context, BlessDetailActivity.class);
        intent.putExtra(BLESS_ID, blessId);
        context.startActivity(intent);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_bless_detail);
    }

    @Override
    public void initDagger() {
        activityComponent.injectBlessDetailActivity(this);
    }

    @Override
    public void initToolbar() {
        findViewById(R.id.back_title).setOnClickListener(v -> finish());
    }

    @Override
    public void initViewsAndListener() {
    }

    @Override
    public void initData() {
        // An activity launched without this extra passes a null id to the presenter.
        presenter.loadBlessDetail(getIntent().getStringExtra(BLESS_ID));
    }

    @Override
    public void showBlessDetail(BlessUnitEntity bless) {
        ((TextView) findViewById(R.id.title)).setText(bless.getTitle());
        ((TextView) findViewById(R.id.tv_info)).setText(bless.getInfo());
        // Only a null bigpic falls back to pic; any non-null bigpic is loaded.
        String pic = bless.getBigpic() != null ? bless.getBigpic() : bless.getPic();
        ImageLoaderUtil.LoadImage(this, pic, (ImageView) findViewById(R.id.iv_cover));
    }
}

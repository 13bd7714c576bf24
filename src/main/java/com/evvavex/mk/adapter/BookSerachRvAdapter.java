/*
 * Renders search results as rows of view type 5 from item_comicleftsearch. Each row shows the
 * title, author, a fixed 阅读 label, the latest-chapter text, a rounded cover and tag chips. Taps on
 * the row root and the cover are registered as child clicks for the library's listener, and
 * addTags rebuilds the chips on every bind.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.notice.RoundImageView;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class BookSerachRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    public BookSerachRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(5, R.layout.item_comicleftsearch);
    }

    /**
     * Empties the flow layout before adding chips so recycled rows drop old tags. The tag string
     * is split on single spaces, so "a b" gives two chips and "a  b" gives three, the middle one
     * empty. Null or empty input adds nothing.
     */
    private void addTags(final XCFlowLayout xcflayout, String tag) {
        String[] tags = tag != null ? tag.split(" ") : new String[0];
        xcflayout.removeAllViews();
        // Chips are 14dp high with 5-pixel margins on every side, and addView applies these params
        // in place of the LinearLayout params set on each chip.
        ViewGroup.MarginLayoutParams mlParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14f));
        mlParams.leftMargin = 5;
        mlParams.rightMargin = 5;
        mlParams.topMargin = 5;
        mlParams.bottomMargin = 5;
        if (!Tools.isEmptyString(tag)) {
            for (int i = 0; i < tags.length; i++) {
                TextView tv = new TextView(context);
                tv.setText(tags[i]);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14f)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.app_normal_margin));
                tv.setTextColor(context.getResources().getColor(R.color.bg_BBBBBB));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_tagbg_small));
                xcflayout.addView(tv, mlParams);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        if (helper.getItemViewType() == 5) {
            helper.addOnClickListener(R.id.ll_root);
            helper.addOnClickListener(R.id.iv_image);
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
            ((TextView) helper.getView(R.id.tv_author)).setText("" + item.getAuthor());
            ((TextView) helper.getView(R.id.tv_right)).setText("阅读");

            ((TextView) helper.getView(R.id.tv_history)).setText("更新至" + item.getLastchapter());

            XCFlowLayout xcFlowLayout = helper.getView(R.id.xcflayout);
            addTags(xcFlowLayout, item.getTag());
            ImageLoaderUtil.LoadImage(context, item.getPic(), helper.<RoundImageView>getView(R.id.iv_image));
        }
    }

}

/*
 * Drives the bookshelf lists with three view types in one adapter: type 3 is a grid card from
 * item_collection, type 10 a horizontal history card from item_history_h, and type 5 a left-cover
 * list row from item_comicleftpic. convert switches on the row's type and fills only the views
 * that layout holds. For types 3 and 5, the editMode flag decides whether a selection mark
 * appears, drawn from each item's isSelect value. Type 3 also rebuilds its tag chips through
 * addTags.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.notice.RoundImageView;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class BookSelfRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    /**
     * Starts false, so a fresh adapter shows no selection marks until setEditMode(true) is
     * followed by a refresh.
     */
    protected boolean editMode = false;

    public BookSelfRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(3, R.layout.item_collection);
        addItemType(10, R.layout.item_history_h);
        addItemType(5, R.layout.item_comicleftpic);
    }

    /**
     * Removes the old chips, then adds one grey chip 14dp high per space-separated word, with a
     * 9dp right gap and no background. The margin params passed to addView are the ones the flow
     * layout uses, and a null or empty tag leaves the layout empty.
     */
    private void addTags(final XCFlowLayout xcflayout, String tag) {
        String[] tags = tag != null ? tag.split(" ") : new String[0];
        xcflayout.removeAllViews();
        ViewGroup.MarginLayoutParams mlParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14f));
        mlParams.rightMargin = Tools.dip2px(context, 9f);
        if (!Tools.isEmptyString(tag)) {
            for (int i = 0; i < tags.length; i++) {
                TextView tv = new TextView(context);
                tv.setText(tags[i]);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dip2px(context, 14f)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.app_lable_margin));
                tv.setTextColor(context.getResources().getColor(R.color.text_999999));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                xcflayout.addView(tv, mlParams);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        switch (helper.getItemViewType()) {
            case 3:
                // The cover view is sized through ScreenUtil before the image is loaded into it.
                ScreenUtil.setThreeHeightPhoto(context, (ImageView) helper.getView(R.id.iv_image));
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.iv_image);
                if (!editMode) {
                    ((ImageView) helper.getView(R.id.iv_image_select)).setVisibility(View.GONE);
                } else {
                    // isSelect is a Boolean, so null counts as unselected and shows icon_choose;
                    // only true shows icon_choose_pre.
                    if (item.getIsSelect() != null && item.getIsSelect()) {
                        ((ImageView) helper.getView(R.id.iv_image_select)).setImageResource(R.mipmap.icon_choose_pre);
                    } else {
                        ((ImageView) helper.getView(R.id.iv_image_select)).setImageResource(R.mipmap.icon_choose);
                    }
                    ((ImageView) helper.getView(R.id.iv_image_select)).setVisibility(View.VISIBLE);
                }

                ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
                // The update badge shows only when if_update equals 1. Null or any other value
                // hides it, which also resets a reused holder.
                helper.getView(R.id.iv_gengxin).setVisibility(item.getIf_update() != null && item.getIf_update() == 1 ? View.VISIBLE : View.GONE);
                ImageLoaderUtil.LoadImage(context, item.getPic(), helper.<RoundImageView>getView(R.id.iv_image));
                XCFlowLayout xcFlowLayout = helper.getView(R.id.xc_bookshelf);
                addTags(xcFlowLayout, item.getTag());
                break;
            case 10:
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.iv_image);
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
                ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));
                // Progress text is written only when lastchapter is non-null. With no last read
                // chapter it shows 未读; otherwise it shows name/lastchapter, so a chapter named 5话
                // with lastchapter 40 gives 5话/40.
                if (item.getLastchapter() != null) {
                    ((TextView) helper.getView(R.id.tv_index_reader)).setText(null == item.getLastReadChapter() ? "未读" : (item.getLastReadChapter().getName() + "/" + item.getLastchapter()));
                }
                break;
            case 5:
                helper.addOnClickListener(R.id.ll_root);
                helper.addOnClickListener(R.id.iv_image);
                helper.addOnClickListener(R.id.rl_read);
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
                // Falls back to 阅读至：1话 when there is no last read chapter or its name is null.
                if (item.getLastReadChapter() != null && item.getLastReadChapter().getName() != null) {
                    ((TextView) helper.getView(R.id.tv_read)).setText("阅读至：" + item.getLastReadChapter().getName());

                } else {
                    ((TextView) helper.getView(R.id.tv_read)).setText("阅读至：1话");
                }
                // A null ifend is treated as unfinished: only 1 shows 已完结, and anything else shows
                // 更新至 followed by lastchapter.
                if (item.getIfend() != null && item.getIfend() == 1) {
                    ((TextView) helper.getView(R.id.tv_total)).setText("已完结");
                } else {
                    ((TextView) helper.getView(R.id.tv_total)).setText("更新至" + item.getLastchapter());
                }

                if (!editMode) {
                    ((ImageView) helper.getView(R.id.iv_image_select)).setVisibility(View.GONE);
                } else {
                    if (item.getIsSelect() != null && item.getIsSelect()) {
                        ((ImageView) helper.getView(R.id.iv_image_select)).setImageResource(R.mipmap.icon_choose_pre);
                    } else {
                        ((ImageView) helper.getView(R.id.iv_image_select)).setImageResource(R.mipmap.icon_choose);
                    }
                    ((ImageView) helper.getView(R.id.iv_image_select)).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.iv_gengxin).setVisibility(item.getIf_update() != null && item.getIf_update() == 1 ? View.VISIBLE : View.GONE);
                ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));

                break;
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only assigns the flag, which convert reads on the next bind, so visible rows change only
     * after the caller refreshes the adapter.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

}

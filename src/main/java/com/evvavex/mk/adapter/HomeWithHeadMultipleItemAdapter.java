/*
 * Drives a sectioned home feed of PreloadHomeModel entries. Header entries are bound by
 * convertHead with the section name and a "more" click. Content entries are bound by convert
 * according to their item type. Types 8, 9 and 16 each show the entry's book with a differently
 * sized cover and placeholder; type 8 also adds up to two tag labels, and type 16 adds a formatted
 * like count. Type 24 is a footer holding "more" and "change" buttons.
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

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.PreloadHomeModel;

import java.util.List;

public class HomeWithHeadMultipleItemAdapter extends BaseSectionMultiItemQuickAdapter<PreloadHomeModel, BaseViewHolder> {
    public HomeWithHeadMultipleItemAdapter(int layoutResId, List data,Context mContext) {
        super(layoutResId, data);
        // Four content types each get their own layout, while header entries use the layoutResId
        // passed to super.
        addItemType(16, R.layout.item_comic_home_gengxin);
        addItemType(9, R.layout.item_home_w_adapter);
        addItemType(8, R.layout.item_home_h_adapter);
        addItemType(24, R.layout.item_home_bottom);
        // The constructor parameter shadows the inherited mContext field, so this.mContext is
        // needed to store it where addTags and convert read it.
        this.mContext=mContext;
    }
    /**
     * 添加标签，最多两个
     */
    private void addTags(XCFlowLayout layout, String tags) {
        // A null tag string gives no chips. A non-null one always splits into at least one entry,
        // so the null and length check passes even for "" and yields one empty chip.
        String[] all = tags == null ? new String[0] : tags.split(" ");
        layout.removeAllViews();
        // 代码生成动态布局
        ViewGroup.MarginLayoutParams itemParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(mContext, 14));
        // Labels are 14dp tall with a 9dp right gap; the left margin stays at zero.
        itemParams.rightMargin = Tools.dip2px(mContext, 9);
        if (all!=null&&all.length>0) {
            // Only the first two words are shown. For example, "恋爱 热血 校园" gives the labels 恋爱 and
            // 热血.
            for (int i = 0; i <(all.length>2?2:all.length); i++) {
                TextView itemView = new TextView(mContext);
                itemView.setText(all[i]);
                itemView.setSingleLine(true);
                itemView.setGravity(Gravity.CENTER);
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(mContext, 14)));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                itemView.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                layout.addView(itemView, itemParams);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PreloadHomeModel item) {
        // Types 8, 9 and 16 call getters on this bean directly, so those entries must carry a
        // non-null bean; type 24 does not read it.
        BookListModel addItem=item.getBean();
        switch (holder.getItemViewType()) {
            // Type 8 sizes the cover with setThreeHeightPhoto, loads pic with the recom_01
            // placeholder, and adds the tag labels.
            case 8:
                holder.addOnClickListener(R.id.iv_cover);
                holder.addOnClickListener(R.id.tv_title);
                holder.addOnClickListener(R.id.rl_shop);
                ScreenUtil.setThreeHeightPhoto(mContext, (ImageView) holder.getView(R.id.iv_cover));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, addItem.getPic(), (ImageView) holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_recom_01);
                ((TextView) holder.getView(R.id.tv_title)).setText(addItem.getTitle());
                addTags((XCFlowLayout)holder.getView(R.id.xcflowLayout_home),addItem.getTag());
                break;
            // Type 9 uses the width-based cover size and bigpic with the recom_02 placeholder, and
            // shows no tags.
            case 9:
                holder.addOnClickListener(R.id.iv_cover);
                holder.addOnClickListener(R.id.tv_title);
                holder.addOnClickListener(R.id.rl_shop);
                ScreenUtil.setWidthPhoto(mContext, (ImageView) holder.getView(R.id.iv_cover));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, addItem.getBigpic(), (ImageView) holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_recom_02);
                ((TextView) holder.getView(R.id.tv_title)).setText(addItem.getTitle());
                break;
            // Type 16 uses the one-height cover and bigpic, and formats num_love through
            // Tools.getFormNum.
            case 16:
                holder.addOnClickListener(R.id.iv_cover);
                holder.addOnClickListener(R.id.tv_title);
                holder.addOnClickListener(R.id.rl_shop);
                ScreenUtil.setOneHeightPhoto(mContext, (ImageView) holder.getView(R.id.iv_cover));
                holder.addOnClickListener(R.id.tv_uploadtime);
                holder.addOnClickListener(R.id.rl_joinnum);
                ((TextView) holder.getView(R.id.tv_title)).setText(addItem.getTitle());
                ((TextView) holder.getView(R.id.tv_goodnum)).setText(Tools.getFormNum(addItem.getNum_love()));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, addItem.getBigpic(), (ImageView) holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_home);
                break;
            // The footer binds no data and only exposes its two buttons as child clicks.
            case 24:
                holder.addOnClickListener(R.id.btn_home_more);
                holder.addOnClickListener(R.id.btn_home_change);
                break;
        }
    }


    @Override
    protected void convertHead(BaseViewHolder helper, PreloadHomeModel data) {
        // Header rows show the name from the entry's header and register "more" so the outer
        // listener can react to it per section.
        helper.setText(R.id.header, data.header.getName());
        helper.addOnClickListener(R.id.more);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}

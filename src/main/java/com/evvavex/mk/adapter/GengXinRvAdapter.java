/*
 * Binds book-update rows of item type 7, showing a cover, the title, the like count, chapter
 * progress, the liked state and genre tag chips. convert first registers the clickable child
 * views. For type 7 it then fills the row and calls addTags, which splits the space-separated tag
 * string, rebuilds the chips in the XCFlowLayout, and colours each chip through getTagBackground.
 * Each part of the row is reset on every bind, so recycled holders do not keep state from the
 * previous row.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class GengXinRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    public GengXinRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        // Item type 7 maps to item_comic_gengxin, the only type this adapter binds.
        addItemType(7, R.layout.item_comic_gengxin);
    }

    /**
     * 获取标签背景
     */
    private int getTagBackground(String tag) {
        // Maps one genre word to its chip background drawable. Any word not listed, including an
        // empty string, falls to the default drawable.
        int imgdrawable = 0;
        switch (tag) {
            case "恋爱":
                imgdrawable = R.drawable.textview_tagbg_lianai;
                break;
            case "古风":
                imgdrawable = R.drawable.textview_tagbg_gufeng;
                break;
            case "热血":
                imgdrawable = R.drawable.textview_tagbg_rexue;
                break;
            case "校园":
                imgdrawable = R.drawable.textview_tagbg_xiaoyuan;
                break;
            case "都市":
                imgdrawable = R.drawable.textview_tagbg_dushi;
                break;
            case "冒险":
                imgdrawable = R.drawable.textview_tagbg_maoxian;
                break;
            case "玄幻":
                imgdrawable = R.drawable.textview_tagbg_xuanhuan;
                break;
            case "悬疑":
                imgdrawable = R.drawable.textview_tagbg_xuanyi;
                break;
            case "爆笑":
                imgdrawable = R.drawable.textview_tagbg_baoxiao;
                break;
            case "青春":
                imgdrawable = R.drawable.textview_tagbg_qingchun;
                break;
            case "搞笑":
                imgdrawable = R.drawable.textview_tagbg_gaoxiao;
                break;
            case "仙侠":
                imgdrawable = R.drawable.textview_tagbg_xianxia;
                break;
            case "励志":
                imgdrawable = R.drawable.textview_tagbg_lizhi;
                break;
            default:
                imgdrawable = R.drawable.textview_tagbg_default;
        }
        return imgdrawable;
    }

    private void addTags(XCFlowLayout layout, String tags) {
        // A null tag string gives no words, so the row is bound without chips.
        String[] all = tags == null ? new String[0] : tags.split(" ");
        // Clears the chips from the previous binding, because the flow layout is reused across
        // recycled rows.
        layout.removeAllViews();
        // 代码生成动态布局
        ViewGroup.MarginLayoutParams itemParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 18));
        // Margins are raw 5-pixel values, unlike the height, which is converted from 18dp by
        // dip2px.
        itemParams.leftMargin = 5;
        itemParams.rightMargin = 5;
        itemParams.topMargin = 5;
        itemParams.bottomMargin = 5;
        // Example: "恋爱 热血" gives two chips, each with its own background. Under String.split, a
        // double space leaves an empty word in the middle, which becomes a blank chip with the
        // default background.
        if (!Tools.isEmptyString(tags)) {
            for (int i = 0; i < all.length; i++) {
                TextView itemView = new TextView(context);
                itemView.setText(all[i]);
                itemView.setSingleLine(true);
                itemView.setGravity(Gravity.CENTER);
                // addView below passes itemParams, which replace these params, so the margins set
                // above are what take effect.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 18)));

                // The dimension is already in pixels, so the COMPLEX_UNIT_PX unit keeps it from
                // being scaled a second time.
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.font_small));
                itemView.setTextColor(context.getResources().getColor(R.color.white));
                // Setting a listener makes each chip clickable, so a tap on a chip is consumed by
                // the chip instead of reaching the row beneath it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                itemView.setBackgroundDrawable(context.getResources().getDrawable(getTagBackground(all[i])));
                layout.addView(itemView, itemParams);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final BookListModel addItem) {
        // These clicks are registered on every row before the item type is checked.
        holder.addOnClickListener(R.id.iv_cover);
        holder.addOnClickListener(R.id.tv_title);
        holder.addOnClickListener(R.id.rl_shop);
        if (holder.getItemViewType() == 7) {
            // Resizes the cover through ScreenUtil's one-height rule before the image is loaded
            // into it.
            ScreenUtil.setOneHeightPhoto(context, (ImageView) holder.getView(R.id.iv_cover));
            holder.addOnClickListener(R.id.tv_uploadtime);
            holder.addOnClickListener(R.id.rl_joinnum);
            ((TextView) holder.getView(R.id.tv_title)).setText(addItem.getTitle());
            ((TextView) holder.getView(R.id.tv_goodnum)).setText(addItem.getNum_love() + "");
            // An ifend value of 1 shows the total ("共" plus the last chapter). Any other value
            // shows progress ("更新至", meaning updated to, plus the last chapter).
            if (addItem.getIfend() == 1) {
                ((TextView) holder.getView(R.id.tv_gengxin)).setText("共" + addItem.getLastchapter());
            } else {
                ((TextView) holder.getView(R.id.tv_gengxin)).setText("更新至" + addItem.getLastchapter());
            }

            // Both branches set the icon selection and the background, so a recycled row never
            // keeps the like state of the previous book.
            if (addItem.getIf_love() == 1) {
                ((ImageView) holder.getView(R.id.iv_good)).setSelected(true);
                ((RelativeLayout) holder.getView(R.id.rl_joinnum)).setBackground(context.getResources().getDrawable(R.drawable.bg_cycle_corner_yellow_10));
            } else {
                ((ImageView) holder.getView(R.id.iv_good)).setSelected(false);
                ((RelativeLayout) holder.getView(R.id.rl_joinnum)).setBackground(context.getResources().getDrawable(R.drawable.bg_cycle_corner_black_10));
            }
            addTags((XCFlowLayout) holder.getView(R.id.xcflowLayout), addItem.getTag());
            // The logo placeholder shows until bigpic finishes loading.
            ImageLoaderUtil.LoadImageWithPlaceHolder(context, addItem.getBigpic(), (ImageView) holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_home);
        }
    }

}

/*
 * Builds the ranking list, where each row uses view type 11 with item_comic_rank to show the
 * title, author, chapter status, cover and a row of tag chips. The first three adapter positions
 * get medal images in the rank badge, and later positions get a plain number. addTags rebuilds the
 * tags on each bind, splitting the tag string on spaces into small styled TextViews. The
 * select-mode flag and position map hold state for callers through their accessors.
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

import java.util.HashMap;
import java.util.List;

public class BookRankRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    protected boolean selectMode;
    /**
     * Created empty in the constructor, so getPositionMap returns a non-null map unless
     * setPositionMap has been given null.
     */
    protected HashMap<Integer, Integer> positionMap;

    public BookRankRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        this.positionMap = new HashMap<>();
        addItemType(11, R.layout.item_comic_rank);
    }

    /**
     * Clears the flow layout first so a recycled row never keeps the previous book's chips, then
     * adds one chip per space-separated word. For example, "action comedy" yields two chips, while
     * a null or empty tag leaves the layout empty.
     */
    private void addTags(final XCFlowLayout xcflayout, String tag) {
        String[] tags = tag != null ? tag.split(" ") : new String[0];
        xcflayout.removeAllViews();
        // One shared params object, 18dp high with 5-pixel margins on every side, is passed to
        // each addView call, and addView applies it in place of the params set on the chip.
        ViewGroup.MarginLayoutParams mlParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(context, 18f));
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
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 18f)));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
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
        if (helper.getItemViewType() == 11) {
            helper.addOnClickListener(R.id.ll_root);
            helper.addOnClickListener(R.id.iv_image);
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
            if (item.getIfend() == 1) {
                ((TextView) helper.getView(R.id.tv_history)).setText("共" + item.getLastchapter());
            } else {
                ((TextView) helper.getView(R.id.tv_history)).setText("更新至" + item.getLastchapter());
            }
            ((TextView) helper.getView(R.id.tv_author)).setText("" + item.getAuthor());
            // The badge depends on adapter position: positions 0, 1 and 2 clear the text and show
            // icon_list_01 to icon_list_03, while any later position shows position+1 on a
            // transparent background, so position 3 reads 4. Each branch sets both text and
            // background because holders are reused across positions.
            if (helper.getAdapterPosition() == 0) {
                ((TextView) helper.getView(R.id.tv_num)).setText("");
                ((TextView) helper.getView(R.id.tv_num)).setBackgroundResource(R.mipmap.icon_list_01);
            } else if (helper.getAdapterPosition() == 1) {
                ((TextView) helper.getView(R.id.tv_num)).setText("");
                ((TextView) helper.getView(R.id.tv_num)).setBackgroundResource(R.mipmap.icon_list_02);
            } else if (helper.getAdapterPosition() == 2) {
                ((TextView) helper.getView(R.id.tv_num)).setText("");
                ((TextView) helper.getView(R.id.tv_num)).setBackgroundResource(R.mipmap.icon_list_03);
            } else {
                ((TextView) helper.getView(R.id.tv_num)).setText("" + (helper.getAdapterPosition() + 1));
                ((TextView) helper.getView(R.id.tv_num)).setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }

            // These visibility settings are reapplied on every bind, so a reused holder always
            // hides the look icon and the right label and shows the rank badge.
            helper.setVisible(R.id.iv_look, false);
            helper.setVisible(R.id.tv_right, false);
            helper.setVisible(R.id.tv_num, true);
            XCFlowLayout xcFlowLayout = helper.getView(R.id.xcflayout);
            addTags(xcFlowLayout, item.getTag());
            ImageLoaderUtil.LoadImage(context, item.getPic(), helper.<RoundImageView>getView(R.id.iv_image));
        }
    }

    public HashMap<Integer, Integer> getPositionMap() {
        return positionMap;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setPositionMap(HashMap<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
    }

}

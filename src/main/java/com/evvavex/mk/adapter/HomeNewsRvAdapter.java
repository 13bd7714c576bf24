/*
 * Binds home-list rows of item type 2: the cover from pic, the title, the author, the tag words as
 * grey labels in an XCFlowLayout, and a popularity line. convert registers three clickable child
 * views for every row, then fills type 2 rows. It calls addTags, which clears and rebuilds the
 * labels on each bind, so recycled rows show only the current book's tags.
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
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class HomeNewsRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    public HomeNewsRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.item_home_c_adapter);
    }


    /**
     * 添加标签
     */
    private void addTags(XCFlowLayout layout, String tags) {
        // A null tag string yields no tags.
        String[] all = tags == null ? new String[0] : tags.split(" ");
        // Removes the labels left by the previous binding of this recycled layout.
        layout.removeAllViews();
        // 代码生成动态布局
        ViewGroup.MarginLayoutParams itemParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14));
        // Each label has a 9dp right gap and a 14dp height, both converted by dip2px.
        itemParams.rightMargin = Tools.dip2px(context, 9);
        // An empty tag string adds no labels; otherwise each space-separated word becomes one
        // label.
        if (!Tools.isEmptyString(tags)) {
            for (int i = 0; i < all.length; i++) {
                TextView itemView = new TextView(context);
                itemView.setText(all[i]);
                itemView.setSingleLine(true);
                itemView.setGravity(Gravity.CENTER);
                // The MATCH_PARENT width here is replaced by itemParams' WRAP_CONTENT when the
                // view is added below.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(context, 14)));
                // The size comes from the app_lable_margin dimension, read in pixels and applied
                // with the pixel unit.
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.app_lable_margin));
                itemView.setTextColor(context.getResources().getColor(R.color.text_999999));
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
    protected void convert(BaseViewHolder holder, final BookListModel item) {
        // These clicks are registered before the type check, so they apply to every row type.
        holder.addOnClickListener(R.id.iv_home_image);
        holder.addOnClickListener(R.id.rl_home_content);
        holder.addOnClickListener(R.id.rl_home_read);
        if (holder.getItemViewType() == 2) {
            ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) holder.getView(R.id.iv_home_image));
            ((TextView) holder.getView(R.id.tv_home_title)).setText(item.getTitle());
            ((TextView) holder.getView(R.id.tv_home_author)).setText(item.getAuthor());
            // "人气：" means popularity; Tools.toNumber formats num_look for display.
            addTags((XCFlowLayout) holder.getView(R.id.xc_home_c), item.getTag());
            ((TextView) holder.getView(R.id.tv_home_pop)).setText("人气：" + Tools.toNumber(item.getNum_look()));
        }
    }

}

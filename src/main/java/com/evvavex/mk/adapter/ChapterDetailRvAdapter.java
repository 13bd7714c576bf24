/*
 * Binds chapter rows for a chapter list in two layouts: item type 4 is a full row with title, like
 * count, date, cover and access badges, and item type 12 is a compact tile with only title and
 * badges. Both layouts compare each item's id with selectedChapterId to style the current chapter:
 * type 4 through setTitleSelected, type 12 through background and text colour. Both also share the
 * same badge rule, where a limit-free chapter shows its label and hides the lock, and otherwise
 * the lock appears only for VIP chapters. The selected id and the display mode are plain fields
 * that outside code sets and reads.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.StringUtil;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.ChapterListModel;

import java.util.List;

/**
 * 漫画目录的RecyclerView适配器
 */
public class ChapterDetailRvAdapter extends BaseMultiItemQuickAdapter<ChapterListModel, BaseViewHolder> {
    private Context mContext;
    /**
     * The default of 0 highlights nothing unless some chapter actually has id 0.
     */
    private int selectedChapterId = 0;//当前选中的章节目录
    private Drawable locationDrawable;
    private int displayMode = 0;
    /**
     * The base multi-item adapter picks the layout by each model's item type, so only types 4 and
     * 12 get a layout here.
     */
    public ChapterDetailRvAdapter(List<ChapterListModel> data, Context context) {
        super(data);
        mContext=context;
        addItemType(4, R.layout.item_chapter_detail);
        addItemType(12, R.layout.item_chapter_indetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterListModel item) {
        // Root clicks are registered for every row type, so the child-click callback sees rl_root
        // whatever the layout.
        helper.addOnClickListener(R.id.rl_root);
        int type = helper.getItemViewType();
        switch (type) {

            case 4:
                // Only the full layout exposes a like button, so its click is registered in this
                // branch alone.
                helper.addOnClickListener(R.id.iv_good);
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getName());
                ((TextView) helper.getView(R.id.tv_goodnum)).setText(item.getNum_love() + "");

                ((TextView) helper.getView(R.id.tv_time)).setText(Tools.getDateFromMilliDay(item.getCreateTime()));
                // A blank cover skips loading, so the ImageView keeps whatever it held before.
                if (StringUtil.isNotBlank(item.getCover())) {
                    ImageLoaderUtil.LoadImage(mContext,item.getCover(),(ImageView)helper.getView(R.id.iv_cover));
                }
                // Both branches call setTitleSelected, so a recycled row always drops or gains the
                // highlight instead of keeping the styling of its previous item.
                if (selectedChapterId == item.getId()) {
                    setTitleSelected(true, (TextView) helper.getView(R.id.tv_title));
                } else {
                    setTitleSelected(false, (TextView) helper.getView(R.id.tv_title));
                }


                // limitfree is a boxed value and can be null, so it is null-checked before
                // comparing with 1; a limit-free chapter shows its label and hides the lock even
                // for VIP chapters.
                if(item.getLimitfree()!=null&&item.getLimitfree()==1){
                    ((TextView) helper.getView(R.id.tv_limitfee)).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                }else {
                    ((TextView) helper.getView(R.id.tv_limitfee)).setVisibility(View.GONE);

                    // When VIP-only, the lock is shown and its selected state records whether
                    // if_buy is 1, meaning the user may read the chapter.
                    if(item.getVip()==1){//说明有VIP限制
                        helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                        if(item.getIf_buy()==1){//用户有权限看
                            helper.getView(R.id.iv_lock).setSelected(true);
                        }else {//无权限
                            helper.getView(R.id.iv_lock).setSelected(false);
                        }
                    }else {//没有VIP限制
                        helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                    }
                }
                break;
            // The compact tile marks the selected chapter with a red rounded background and
            // primary text colour, and resets to gray and white otherwise.
            case 12:
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getName() );
                if(selectedChapterId == item.getId()){
                    ((RelativeLayout)helper.getView(R.id.rl_root)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_cycle_corner_3_red));
                    ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }else {
                    ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.white));
                    ((RelativeLayout)helper.getView(R.id.rl_root)).setBackground(mContext.getResources().getDrawable(R.drawable.bg_cycle_corner_3_gray));
                }

                // Same limit-free and lock rule as the full layout.
                if(item.getLimitfree()!=null&&item.getLimitfree()==1){
                    ((TextView) helper.getView(R.id.tv_limitfee)).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                }else {
                    ((TextView) helper.getView(R.id.tv_limitfee)).setVisibility(View.GONE);

                    if(item.getVip()==1){//说明有VIP限制
                        helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                        if(item.getIf_buy()==1){//用户有权限看
                            helper.getView(R.id.iv_lock).setSelected(true);
                        }else {//无权限
                            helper.getView(R.id.iv_lock).setSelected(false);
                        }
                    }else {//没有VIP限制
                        helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getSelectedChapterId() {
        return selectedChapterId;
    }

    /**
     * The location drawable is loaded again on each call, and setBounds is required because
     * setCompoundDrawables draws using the drawable's own bounds, which would otherwise be empty.
     */
    public void setTitleSelected(boolean selected, TextView tvTitle) {
        locationDrawable = mContext.getResources().getDrawable(R.mipmap.location);
        locationDrawable.setBounds(0, 0, locationDrawable.getMinimumWidth(), locationDrawable.getMinimumHeight());
        if (selected) {
            // setTextAppearance(int) exists only from API 23, so older devices change just the
            // text colour.
            if (Build.VERSION.SDK_INT >= 23) {
                tvTitle.setTextAppearance(R.style.colorTextPrimary);
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
            tvTitle.setCompoundDrawables(null, null, locationDrawable, null);
            // Puts a gap of 10 dp, converted to pixels through Tools.dip2px, between the title and
            // the trailing icon.
            tvTitle.setCompoundDrawablePadding(Tools.dip2px(mContext, 10f));
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                tvTitle.setTextAppearance(R.style.colorTextBlack);
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
            }
            // Clearing the compound drawables removes the location icon from recycled rows.
            tvTitle.setCompoundDrawables(null, null, null, null);
        }

    }

    // /////////////////已知简单列表设置点击接口//////////////////////////
    public interface OnItemClickListener {
        void onPositionClick(int clickPosition);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Only stores the id; rows pick up the new highlight the next time they are bound, so callers
     * must refresh the list.
     */
    public void setSelectedChapterId(int selectedChapterId) {
        this.selectedChapterId = selectedChapterId;
    }
}

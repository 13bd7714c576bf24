/*
 * Binds comment entries of item type 6 into a RecyclerView row: nickname, relative time, text,
 * like and reply counts, like state, avatar and a small badge on the avatar. The base
 * quick-adapter picks the layout registered in the constructor from each entry's item type and
 * calls convert once per row it binds. Taps on the like icon and the row root are routed through
 * the base adapter's child-click mechanism.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.CommentListEntity;

import java.util.List;

public class CommentsMuliteStateDetailAdapter extends BaseMultiItemQuickAdapter<CommentListEntity, BaseViewHolder> {
    private ChildClickListener childClickListener;

    private Context context;

    public CommentsMuliteStateDetailAdapter(List<CommentListEntity> data, Context context) {
        super(data);
        this.context = context;
        // Registers the only row layout, so entries must report item type 6 to be bound with
        // item_detail_comment.
        addItemType(6, R.layout.item_detail_comment);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CommentListEntity item) {
        // A null did hides the row and skips all binding.
        if (item.getDid() == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored here because a recycled holder may have been hidden when it last
        // bound an entry whose did was null.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_nick, item.getUname());
        holder.setText(R.id.tv_time, Tools.convertTimeToFormat(item.getCtime()));
        holder.setText(R.id.tv_commentinfo, item.getContent());
        // Appending "" turns the counts into Strings, so the CharSequence overload of setText is
        // used rather than the one that reads an int as a string resource id.
        holder.setText(R.id.tv_zan_num, item.getLike_count() + "");
        holder.setText(R.id.tv_comment_num, item.getReply_count() + "");
        // Only a has_like value of exactly 1 marks the like icon as selected; any other value
        // clears the selection.
        holder.getView(R.id.iv_good).setSelected(item.getHas_like() == 1);

        // These registrations let the base adapter's item-child-click listener receive taps on the
        // like icon and on the whole row.
        holder.addOnClickListener(R.id.iv_good);
        holder.addOnClickListener(R.id.ll_root);

        if (item.getUhead() != null) {
            ImageLoaderUtil.LoadImage(context, item.getUhead(), ((IdentityImageView) holder.getView(R.id.iv_headicon)).getBigCircleImageView());
        }
        // Only levels 1 and 3 show the small badge; other levels hide it.
        ((IdentityImageView) holder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.GONE);
        // A null level leaves the badge hidden by the reset above.
        if (item.getUlevel() != null) {
            switch (item.getUlevel()) {
                case 1:
                    ((IdentityImageView) holder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((IdentityImageView) holder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    public void setChildClickListener(final ChildClickListener listener) {
        childClickListener = listener;
    }


    /**
     * Callback carrying the clicked view, a parent view of the head and the adapter position.
     */
    public interface ChildClickListener {
        void onChildClick(View view, View head_parent, int position);
    }

}

/*
 * Binds a sectioned list of comic comments: section headers go through convertHead and comment
 * rows, item type 6, through convert. Each comment row shows the nickname, time, text, like and
 * reply counts, an avatar, and a level badge. Whichever row sits at the last adapter position also
 * gets a footer TextView appended to its root layout, and tapping that footer opens
 * CommentPageActivity for comicId. Headers show the section name and pick the create-topic icon
 * from an ActStatus kept in the application store under "act_key".
 */
package com.evvavex.mk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.PreloadComicComment;
import com.evvavex.mk.mvp.comment.CommentPageActivity;

import java.util.List;

public class ComicCommentWithHeadMultipleItemAdapter extends BaseSectionMultiItemQuickAdapter<PreloadComicComment, BaseViewHolder> {


    /**
     * Passed to CommentPageActivity.start when the footer under the last row is tapped.
     */
    String comicId;
    TextView placeholderView;
    /**
     * layoutResId is the section header layout handed to the base class; the context is written
     * into the inherited mContext field that the bind methods use.
     */
    public ComicCommentWithHeadMultipleItemAdapter(int layoutResId, List data, Context mContext, String comicId) {
        super(layoutResId, data);
        addItemType(6, R.layout.item_detail_comment);
        this.mContext=mContext;
        this.comicId=comicId;

        placeholderView=new TextView(mContext);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, PreloadComicComment item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 6:
                // Each comment row wraps a CommentListEntity, which supplies every bound value.
                CommentListEntity commentItem = item.getBean();
                helper.setText(R.id.tv_nick,commentItem.getUname());
                helper.setText(R.id.tv_time,Tools.convertTimeToFormat(commentItem.getCtime()));
                helper.setText(R.id.tv_commentinfo,commentItem.getContent());
                helper.setText(R.id.tv_zan_num,commentItem.getLike_count()+"");
                // The like icon's selected state is true only when has_like equals 1.
                helper.getView(R.id.iv_good).setSelected(commentItem.getHas_like()==1);
                helper.setText(R.id.tv_comment_num,commentItem.getReply_count()+"");
                helper.addOnClickListener(R.id.iv_good);
                helper.addOnClickListener(R.id.tv_commentinfo);
                helper.addOnClickListener(R.id.ll_root);

                TextView tvChapterfrom=helper.getView(R.id.tv_chapterfrom);

                // A null avatar URL skips loading, so the image view keeps its previous content.
                if (commentItem.getUhead() != null) {
                    ImageLoaderUtil.LoadImage(mContext, commentItem.getUhead(), ((IdentityImageView)helper.getView(R.id.iv_headicon)).getBigCircleImageView());
                }
                // A null level skips the badge switch, and levels outside 0 to 3 leave the badge
                // as it was.
                if (commentItem.getUlevel() != null) {
                    // Only levels 1 and 3 show the small badge; levels 0 and 2 hide it, so a
                    // recycled row does not keep a badge from an earlier item.
                    switch (commentItem.getUlevel()) {
                        case 0:
                            ((IdentityImageView)helper.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.GONE);
                            break;
                        case 1:
                            ((IdentityImageView)helper.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ((IdentityImageView)helper.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.GONE);
                            break;
                        case 3:
                            ((IdentityImageView)helper.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                            break;
                    }
                }


                // getItemCount counts header rows too, so only the final row of the whole list
                // qualifies; for example, one header and three comments give a count of 4, and the
                // row at position 3 gets the footer.
                if(helper.getAdapterPosition()== getItemCount()-1){
                    LinearLayout rootLayout = helper.getView(R.id.ll_root);
                    // A fresh footer view is built on every bind, but it is attached only when the
                    // root layout has none yet.
                    final TextView textView = new TextView(mContext);
                    textView.setTag("123");
                    // Full width and 40 dp tall, with the dp value converted through Tools.dip2px.
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext,40));
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(llp);
                    textView.setText("查看全部精彩评论");
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_212121));
                    textView.setTextSize(12);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommentPageActivity.start(mContext,comicId);
                        }
                    });
                    // The id 1 lets later binds find an attached footer and avoid adding a second
                    // one, while the tag "123" is what non-last rows use to find and hide it.
                    textView.setId(1);
                    if(rootLayout.findViewById(1)==null){
                        rootLayout.addView(textView);
                    }else {
                        // A holder that is last again reuses its attached footer and makes it
                        // visible.
                        rootLayout.findViewById(1).setVisibility(View.VISIBLE);
                    }

                }else {
                    LinearLayout rootLayout = helper.getView(R.id.ll_root);
                    // Rows that are no longer last hide the footer found by tag instead of
                    // removing it; it is made visible again when the row becomes last again.
                    if(rootLayout.findViewWithTag("123")!=null){
                        rootLayout.findViewWithTag("123").setVisibility(View.GONE);
                    }
                }

                break;
        }
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PreloadComicComment item) {
        // Only head and iv_createtopic are written to below.
        TextView head =helper.getView(R.id.tv_hottopic);
        RelativeLayout rlPublishtopic =(RelativeLayout) helper.getView(R.id.rl_publishtopic);
        TextView tv_hottopic_num=(TextView)helper.getView(R.id.tv_hottopic_num);
        ImageView iv_createtopic=(ImageView)helper.getView(R.id.iv_createtopic);
        TextView tv_createtopic=(TextView)helper.getView(R.id.tv_createtopic);
        ImageView iv_topgetcommentcoupon=(ImageView) helper.getView(R.id.iv_topgetcommentcoupon);

        head.setText(item.header.getName());
        helper.addOnClickListener(R.id.rl_publishtopic);

        // When the store or the "act_key" entry is absent, the icon keeps its layout default.
        if(NEWSApplication.getInstance().getStore()!=null&&NEWSApplication.getInstance().getStore().get("act_key")!=null){
            ActStatus actStatus=(ActStatus)NEWSApplication.getInstance().getStore().get("act_key");
            // An ActStatus comment flag of 1 selects icon_read_comment01, and any other value
            // selects icon_edit_red; iv_createtopic is null-checked because getView returns null
            // when the header layout lacks that view.
            if(actStatus!=null&&actStatus.getComment()!=null&&actStatus.getComment()==1){
                if(iv_createtopic!=null) {
                    iv_createtopic.setImageResource(R.mipmap.icon_read_comment01);
                }
            }else {
                if(iv_createtopic!=null) {
                    iv_createtopic.setImageResource(R.mipmap.icon_edit_red);
                }
            }
        }
    }
}

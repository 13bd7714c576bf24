/*
 * Renders a chapter in the reader: type 1 rows are page images sized to the screen width, and the
 * type 2 row ends the chapter with like, collect, share, view-all and video buttons plus an ad
 * area. For the ad area, VIP chapters hide it, and an item whose ad type is still unset gets one
 * chosen from adMode. Mode 0 borrows a native ad view from the AdProvider and stores type 3, while
 * mode 1 shows a big picture with a video button and stores type 2. The stored ad type and flags
 * on the model then decide visibility on every later bind. Each type 2 bind overwrites
 * currentModel, collectIcon and look_video_btn, so grayOutLookVideoButton and getCollectIcon act
 * on the row bound most recently.
 */
package com.evvavex.mk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.DensityUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.db.ComicPicModel;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 漫画阅读的RecyclerView适配器
 */
public class ComicReaderRvAdapter extends BaseMultiItemQuickAdapter<ComicPicModel, BaseViewHolder> {

    /*广告模式*/
    private int adMode = 0;//默认feed广告模式：0为feed广告模式，1为看视频模式

    private ComicChapterActivity activity;
    private List<ComicPicModel> picList;
    private View adView;
    /**
     * Points at the model of the most recently bound type 2 row.
     */
    private ComicPicModel currentModel;
    private ImageView collectIcon;
    private  Button look_video_btn;

    private static final int ITEM_TYPE_NONE = 0 ;
    private static final int ITEM_TYPE_PICTURE = 1 ;
    /**
     * Incremented each time a native ad view is obtained and attached.
     */
    private int adShownCount = 0;


    /**
     * Type 1 shows a page image and type 2 is the end-of-chapter row; picList refers to the same
     * list as the base adapter.
     */
    public ComicReaderRvAdapter(List<ComicPicModel> data, ComicChapterActivity activity){
        super(data);
        picList = data;
        this.activity = activity;
        addItemType(ITEM_TYPE_PICTURE, R.layout.item_comic_reader);
        addItemType(2, R.layout.item_chapter_reader_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        int type = helper.getItemViewType();
        switch (type) {
            case ITEM_TYPE_PICTURE:
                ImageView pvComic =helper.getView(R.id.pv_comic);
                SoftReference<ImageView> softReferenceComic = new SoftReference<>(pvComic);
                int width = item.getWidth();
                int height = item.getHeight();
                // The height is the screen width times height over width; a 720x1440 page on a
                // 1080 px screen becomes 1080x2160.
                float mScaleRatio=(float) height/width;
                if (softReferenceComic.get() != null) {
                    softReferenceComic.get().setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(activity), (int)(mScaleRatio*DensityUtils.getScreenWidth(activity))));
                    softReferenceComic.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderUtil.LoadImage(activity, item.getUrl(), softReferenceComic.get(), new RequestOptions().centerCrop().placeholder(R.mipmap.bg_loading).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL));
                }
                break;
            case 2:
                // Remembered so grayOutLookVideoButton can mark this model later.
                currentModel = item;
                RelativeLayout rl_ad_view = helper.getView(R.id.rel_ad_view);
                FrameLayout express_ad_container= helper.getView(R.id.express_ad_container);
                collectIcon=helper.getView(R.id.iv_topcollect);
                ImageView ivgodd =(ImageView)helper.getView(R.id.iv_good);
                look_video_btn=(Button) helper.getView(R.id.look_video_btn);
                ImageView ad_bg_img =(ImageView) helper.getView(R.id.ad_bg_img);
                ImageView ad_bg_img_gray =(ImageView) helper.getView(R.id.ad_bg_img_gray);
                helper.addOnClickListener(R.id.ll_like);
                helper.addOnClickListener(R.id.ll_collect);
                helper.addOnClickListener(R.id.ll_share);
                helper.addOnClickListener(R.id.tv_lookall);
                helper.addOnClickListener(R.id.look_video_btn);

                // Hands the like and collect icons with the row position to the listener so
                // outside code can set their state.
                if(childActionListener!=null) {
                    int pos = helper.getAdapterPosition();
                    childActionListener.onChildAction(ivgodd, collectIcon, pos);
                }

                //如果是VIP用户，不进行广告展示
                if(currentModel.getVip()){
                    rl_ad_view.setVisibility(View.GONE);
                }else{
                    rl_ad_view.setVisibility(View.VISIBLE);
                    //如果广告类型未确定
                    if (item.getAdType() == null || item.getAdType() == -1) {
                        //取模式预判断广告类型
                        if (adMode==0) {
                            //原生广告
                            item.setAdType(3);
                            express_ad_container.setVisibility(View.VISIBLE);
                            ad_bg_img.setVisibility(View.GONE);
                            ad_bg_img_gray.setVisibility(View.GONE);
                            look_video_btn.setVisibility(View.GONE);
                            //获取广告view
                            adView = adProvider.obtainAdView(1);
                            //广告view是否可用
                            if(adView!=null&&adView!=null) {
                                // Counts only ads that came back non-null.
                                adShownCount ++;
                                //广告容器设为显示（已默认设为显示）
                                express_ad_container.setVisibility(View.VISIBLE);
                                //移除已加入的view
                                if(express_ad_container.getChildCount()>0){
                                    express_ad_container.removeAllViews();
                                }
                                //先从adView的父view中移除
                                if(adView!=null&&adView.getParent()!=null){
                                    ((ViewGroup)adView.getParent()).removeView(adView);
                                }
                                if(adView!=null) {
                                    express_ad_container.addView(adView);
                                }else {
                                    // An isShowAd value of -1 marks this model as having no ad, so
                                    // later binds keep the container hidden.
                                    currentModel.setIsShowAd(-1);
                                    express_ad_container.setVisibility(View.GONE);
                                }
                            }else {
                                //不可用时，表明广告拉取未成功
                                currentModel.setIsShowAd(-1);
                                express_ad_container.setVisibility(View.GONE);
                            }
                            //回收view
                            adProvider.recycleAdView(1);

                        }else if (adMode==1) {
                            //业务广告
                            item.setAdType(2);
                            express_ad_container.setVisibility(View.GONE);
                            // A null URL skips loading, but the image views are still shown.
                            String bigPicUrl=activity.getBigPicUrl();
                            if(bigPicUrl!=null)
                                ImageLoaderUtil.LoadImage(activity, bigPicUrl, ad_bg_img);
                            ad_bg_img.setVisibility(View.VISIBLE);
                            ad_bg_img_gray.setVisibility(View.VISIBLE);
                            look_video_btn.setVisibility(View.VISIBLE);
                        }
                    } //广告类型已经确定为原生
                    // This block runs on every bind after the choice above, so a reused row shows
                    // the ad kind already stored on its model.
                    if(item.getAdType()!=null&&item.getAdType()==3){
                        //确保原生广告显示
                        if(item.getIsShowAd()!=null&&item.getIsShowAd()==-1) {
                            express_ad_container.setVisibility(View.GONE);
                        }else {
                            express_ad_container.setVisibility(View.VISIBLE);
                        }
                        //业务广告隐藏
                        ad_bg_img.setVisibility(View.GONE);
                        ad_bg_img_gray.setVisibility(View.GONE);
                        look_video_btn.setVisibility(View.GONE);

                    }//业务广告中
                    else if(item.getAdType()==2){
                        express_ad_container.setVisibility(View.GONE);
                        //业务广告显示
                        ad_bg_img.setVisibility(View.VISIBLE);
                        ad_bg_img_gray.setVisibility(View.VISIBLE);
                        look_video_btn.setVisibility(View.VISIBLE);

                        // The -1 flag is written by grayOutLookVideoButton, so the gray background
                        // comes back when the row is rebound.
                        if(item.getIsShowBtn()!=null&&item.getIsShowBtn()==-1){//已经看过了
                            look_video_btn.setBackground(activity.getResources().getDrawable(R.drawable.bg_cycle_corner_gray));
                        }

                    }
                }
                break;
        }
    }

    /**
     * Returns the collect icon of the last bound type 2 row, or null before any such bind.
     */
    public ImageView getCollectIcon(){return collectIcon;}

    /**
     * Acts only after a type 2 row has been bound; it grays the button and records -1 on that
     * row's model so rebinding keeps it gray.
     */
    public void grayOutLookVideoButton() {
        if(look_video_btn!=null){
            look_video_btn.setBackground(activity.getResources().getDrawable(R.drawable.bg_cycle_corner_gray));
            currentModel.setIsShowBtn(-1);
        }
    }

    /**
     * convert calls obtainAdView and recycleAdView in that order for each native ad it places.
     */
    public interface AdProvider{
        public View obtainAdView(int mode);
        public void recycleAdView(int mode);
        public LinkedList<View> getCachedAdViews(int mode);
    }

    AdProvider adProvider;

    public void setAdProvider(AdProvider adProvider) {
        this.adProvider = adProvider;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (null==holder) {
            return;
        }
        int type = holder.getItemViewType();
        switch (type) {
            case ITEM_TYPE_PICTURE:
                ImageView pv =holder.getView(R.id.pv_comic);
                if (null != pv) {
                    Glide.with(activity).clear(pv);
                }
                break;
        }
    }

    public interface OnChildActionListener{
        void onChildAction(View parent, View child, int position);
    }
    private OnChildActionListener childActionListener;

    /**
     * The listener is called on each bind of a type 2 row.
     */
    public void setOnChildActionListener(OnChildActionListener listener) {
        childActionListener=listener;
    }
}

/*
 * Declares the HTTP endpoints of the comic backend as a Retrofit interface, so Retrofit builds the
 * implementation at runtime and each method stands for one request. Most calls are POSTs whose
 * request bean is serialized as the body. Three are GETs that pass strings as query parameters.
 * Results come back as RxJava streams, mostly an Observable of the ResponseDateT envelope. With
 * Retrofit's RxJava2 call adapter a request is only sent when the stream is subscribed, and each
 * new subscription sends it again. getNoticeBarInfo is the one method that returns a Single of
 * NoticeListResponse instead of the envelope.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.evvavex.mk.bean.api.AccountRegRequest;
import com.evvavex.mk.bean.api.BlessCategoryRequest;
import com.evvavex.mk.bean.api.ChapterIdPageRequest;
import com.evvavex.mk.bean.api.CommentCreateRequest;
import com.evvavex.mk.bean.api.CouponRequest;
import com.evvavex.mk.bean.api.FeedRequest;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.KeywordQueryRequest;
import com.evvavex.mk.bean.api.LoginPassRequest;
import com.evvavex.mk.bean.api.OrderRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.api.ResetPassRequest;
import com.evvavex.mk.bean.api.SmsCodeSendRequest;
import com.evvavex.mk.bean.api.TanBannerEntity;
import com.evvavex.mk.bean.api.ThirdLoginRequest;
import com.evvavex.mk.bean.api.TypeRequestBase;
import com.evvavex.mk.bean.api.UpDownRequest;
import com.evvavex.mk.bean.api.UserInfoUpdateRequest;
import com.evvavex.mk.bean.api.YoungPassRequest;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.AdvConfing;
import com.evvavex.mk.bean.comic.AutoComicListEntity;
import com.evvavex.mk.bean.comic.BlessCategoryModel;
import com.evvavex.mk.bean.comic.BlessUnitEntity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterAdEntity;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.comic.ComicHotSearchEntity;
import com.evvavex.mk.bean.comic.ComicSearchEntity;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CommentReplyDetailEntity;
import com.evvavex.mk.bean.comic.CouponListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.bean.comic.ForgetPasswordSignEntity;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import com.evvavex.mk.bean.comic.GuessLikeResponse;
import com.evvavex.mk.bean.comic.HomeMutilEntity;
import com.evvavex.mk.bean.comic.HomeTabEntity;
import com.evvavex.mk.bean.comic.IconEntity;
import com.evvavex.mk.bean.comic.IndexHistoryEntity;
import com.evvavex.mk.bean.comic.MessagesinfoListModel;
import com.evvavex.mk.bean.comic.OrderInfoEntity;
import com.evvavex.mk.bean.comic.PreviewComicChapterEntity;
import com.evvavex.mk.bean.comic.RecRecordEntity;
import com.evvavex.mk.bean.comic.RechargeEntity;
import com.evvavex.mk.bean.comic.RecommendComicEntity;
import com.evvavex.mk.bean.comic.SignEntity;
import com.evvavex.mk.bean.comic.SignListEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.bean.comic.VipEntity;
import com.evvavex.mk.bean.db.DBChapters;
import com.evvavex.mk.notice.NoticeListResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 漫剧api服务接口
 */
public interface ComicApiService {
    /**
     * Interface fields are implicitly public static final, and this one is a compile-time
     * constant, which is why it can be concatenated inside annotation values. The joined paths
     * have no leading slash, so Retrofit resolves them relative to the base URL's path; a leading
     * slash would resolve them against the host root instead. getAdvConfig writes "mk" literally,
     * so changing this value would not move that endpoint.
     */
    String apiPrefix = "mk";


    /// 用户模块:UserModule
    @POST(apiPrefix+"/v1/user/info")
    Observable<ResponseDateT<UserInfoEntity>> getUserInfo();

    //获取头像图标列表
    @POST(apiPrefix+"/v1/passport/iconlist")
    Observable<ResponseDateT<List<IconEntity>>> listIcons();


    //上传头像
    @POST(apiPrefix+"/v1/user/updateIcon")
    Observable<ResponseBody> updateIcon(@Body RequestBody body);


    //更新头像（地址）
    @POST(apiPrefix+"/v1/user/updateIconUrl")
    Observable<ResponseDateT> updateIconUrl(@Body IdRequest request);

    /**
     * The same UserInfoUpdateRequest body is posted by updateNickname, updateGender and
     * updateSignature; only the path differs between the three. The return type is the raw
     * ResponseDateT, so no payload type is declared to the converter and only the envelope itself
     * is meaningful to callers.
     */
    @POST(apiPrefix+"/v1/user/updateNick")
    Observable<ResponseDateT> updateNickname(@Body UserInfoUpdateRequest request);

    /**
     * Shares UserInfoUpdateRequest with the nickname and signature updates, so a field added to
     * that bean is sent by all three calls.
     */
    @POST(apiPrefix+"/v1/user/updateGender")
    Observable<ResponseDateT> updateGender(@Body UserInfoUpdateRequest request);


    /**
     * Posts to its own path with the same shared body bean as the nickname and gender updates.
     */
    @POST(apiPrefix+"/v1/user/updateSignature")
    Observable<ResponseDateT> updateSignature(@Body UserInfoUpdateRequest request);

    /**
     * Unlike the three profile updates above, this one takes an UpDownRequest body rather than
     * UserInfoUpdateRequest.
     */
    @POST(apiPrefix+"/v1/user/personalized")
    Observable<ResponseDateT> updatePersonalized(@Body UpDownRequest request);


    //退出登录
    @POST(apiPrefix+"/v1/passport/kill")
    Observable<ResponseDateT> logout();


    //系统消息列表
    @POST(apiPrefix+"/v1/system/message/list")
    Observable<ResponseDateT<List<MessagesinfoListModel>>> listMessages(@Body PageRequestBase request);

    //通知栏信息
    @POST(apiPrefix+"/v1/system/message/getNoticeBarInfo")
    Single<NoticeListResponse> getNoticeBarInfo();

    //检查应用更新
    @POST(apiPrefix+"/v1/system/update")
    Observable<ResponseDateT<UpdateInfoEntity>> checkUpdate();

    //意见反馈
    @POST(apiPrefix+"/v1/my/feedback")
    Observable<ResponseDateT> sendFeedback(@Body FeedRequest request);


    /// 社区模块:SocialModule

    //加入书架
    @POST(apiPrefix+"/v1/my/bookcaseAdd")
    Observable<ResponseDateT> addToBookcase(@Body IdRequest request);

    //移出书架
    @POST(apiPrefix+"/v1/my/bookcaseDel")
    Observable<ResponseDateT> removeFromBookcase(@Body IdRequest request);

    //书架列表
    @POST(apiPrefix+"/v1/my/bookcase")
    Observable<ResponseDateT<List<BookListModel>>> listBookcase(@Body PageRequestBase request);

    //阅读历史
    @POST(apiPrefix+"/v1/my/history")
    Observable<ResponseDateT<List<BookListModel>>> listHistory(@Body PageRequestBase request);

    //删除阅读历史
    @POST(apiPrefix+"/v1/my/delHistory")
    Observable<ResponseDateT> deleteHistory(@Body IdRequest request);

    //VIP记录
    @POST(apiPrefix+"/v1/my/vipHistory")
    Observable<ResponseDateT<List<RecRecordEntity>>> listVipHistory(@Body PageRequestBase request);


    //更新阅览漫画
    @POST(apiPrefix+"/v1/my/upReadComic")
    Observable<ResponseDateT> uploadReadComic(@Body IdRequest request);

    //更新最后阅览章节
    @POST(apiPrefix+"/v1/my/upLastRead")
    Observable<ResponseDateT> uploadLastRead(@Body IdRequest request);


    //评论
    @POST(apiPrefix+"/v1/comment/create")
    Observable<ResponseDateT<CouponRewardEntity>> createComment(@Body CommentCreateRequest request);

    //评论数
    @POST(apiPrefix+"/v1/comment/count")
    Observable<ResponseDateT<BookListModel>> getCommentCount(@Body IdRequest request);


    //点赞评论
    @POST(apiPrefix+"/v1/like/loveComment")
    Observable<ResponseDateT> loveComment(@Body IdRequest request);

    //取消点赞评论
    @POST(apiPrefix+"/v1/like/unloveComment")
    Observable<ResponseDateT> unloveComment(@Body IdRequest request);


    //点赞章节
    @POST(apiPrefix+"/v1/like/loveChapter")
    Observable<ResponseDateT<CouponRewardEntity>> loveChapter(@Body IdRequest request);

    //取消点赞章节
    @POST(apiPrefix+"/v1/like/unloveChapter")
    Observable<ResponseDateT> unloveChapter(@Body IdRequest request);


    //点赞漫剧
    @POST(apiPrefix+"/v1/like/loveComic")
    Observable<ResponseDateT<CouponRewardEntity>> loveComic(@Body IdRequest request);

    //取消点赞漫剧
    @POST(apiPrefix+"/v1/like/unloveComic")
    Observable<ResponseDateT> unloveComic(@Body IdRequest request);


    //评论列表
    @POST(apiPrefix+"/v1/comment/list")
    Observable<ResponseDateT<List<CommentListEntity>>> listComments(@Body ChapterIdPageRequest request);

    //评论详情
    @POST(apiPrefix+"/v1/comment/detail")
    Observable<ResponseDateT<CommentReplyDetailEntity>> getCommentDetail(@Body IdPageRequest request);


    //热门评论
    @POST(apiPrefix+"/v1/comment/listHot")
    Observable<ResponseDateT<List<CommentListEntity>>> listHotComments(@Body IdRequest request);

    //分享上报
    @POST(apiPrefix+"/v1/report/share")
    Observable<ResponseDateT> reportShare(@Body IdRequest request);


    /// 首页模块

    @POST(apiPrefix+"/v1/index/rec")
    Observable<ResponseDateT<HomeMutilEntity>> getHomeRecommend();

    /**
     * Pages further books with an IdPageRequest, while getHomeRecommend above takes no body and
     * returns the whole HomeMutilEntity at once. The young-mode listMoreYoungBooks mirrors this
     * signature under /v1/young.
     */
    @POST(apiPrefix+"/v1/index/rec/more")
    Observable<ResponseDateT<List<BookListModel>>> listMoreRecommendBooks(@Body IdPageRequest request);

    /**
     * Returns a single HomeTabEntity rather than the multi-section home entity. exchangeYoungTab
     * has the same request and response types under the young path.
     */
    @POST(apiPrefix+"/v1/index/exchange")
    Observable<ResponseDateT<HomeTabEntity>> exchangeIndexTab(@Body IdRequest request);

    /**
     * Uses the same IdPageRequest paging body as listMoreRecommendBooks and listTopBooks, and
     * likewise returns a plain list of BookListModel.
     */
    @POST(apiPrefix+"/v1/index/day")
    Observable<ResponseDateT<List<BookListModel>>> listDailyBooks(@Body IdPageRequest request);

    /**
     * Lives under /v1/common rather than /v1/index, takes no body and returns the same
     * GengXinChannelModel list type as listTopChannels.
     */
    @POST(apiPrefix+"/v1/common/day")
    Observable<ResponseDateT<List<GengXinChannelModel>>> listDayChannels();

    /**
     * Needs no body; the matching book list under the same /v1/index/top root is listTopBooks,
     * which does take paging.
     */
    @POST(apiPrefix+"/v1/index/top")
    Observable<ResponseDateT<List<GengXinChannelModel>>> listTopChannels();

    /**
     * Pages books with IdPageRequest under the /v1/index/top root that listTopChannels also uses.
     */
    @POST(apiPrefix+"/v1/index/top/list")
    Observable<ResponseDateT<List<BookListModel>>> listTopBooks(@Body IdPageRequest request);

    /**
     * Takes only PageRequestBase but returns one IndexHistoryEntity rather than a list, so any
     * paged items arrive inside that entity.
     */
    @POST(apiPrefix+"/v1/index/history")
    Observable<ResponseDateT<IndexHistoryEntity>> getIndexHistory(@Body PageRequestBase request);

    //首页弹窗
    @POST(apiPrefix+"/v1/index/tan")
    Observable<ResponseDateT<TanBannerEntity>> getPopupBanner();


    /// 青少年模式

    @POST(apiPrefix+"/v1/young/index")
    Observable<ResponseDateT<HomeMutilEntity>> getYoungHome();

    /**
     * Mirrors listMoreRecommendBooks, with the same IdPageRequest body and BookListModel list,
     * under the young-mode path.
     */
    @POST(apiPrefix+"/v1/young/more")
    Observable<ResponseDateT<List<BookListModel>>> listMoreYoungBooks(@Body IdPageRequest request);

    /**
     * Same request and response types as exchangeIndexTab, under the young-mode path.
     */
    @POST(apiPrefix+"/v1/young/exchange")
    Observable<ResponseDateT<HomeTabEntity>> exchangeYoungTab(@Body IdRequest request);

    /**
     * Returns the same GuessLikeResponse type as recommendBook, so one parser can serve both.
     */
    @POST(apiPrefix+"/v1/young/recommend")
    Observable<ResponseDateT<GuessLikeResponse>> recommendYoungBook(@Body IdRequest request);

    /**
     * Setting and verifying the young-mode password both post a YoungPassRequest. The raw envelope
     * return means success or failure is carried only by the envelope's own fields.
     */
    @POST(apiPrefix+"/v1/young/youngPasswordSet")
    Observable<ResponseDateT> setYoungPassword(@Body YoungPassRequest request);

    /**
     * Posts the same body type as setYoungPassword; any check result is read from the raw
     * ResponseDateT envelope, since no payload type is declared.
     */
    @POST(apiPrefix+"/v1/young/youngPasswordIsTrue")
    Observable<ResponseDateT> verifyYoungPassword(@Body YoungPassRequest request);


    /// 漫画馆 ChanapterModule

    //取章节广告
    @POST(apiPrefix+"/v1/book/contentPiao")
    Observable<ResponseDateT<ChapterAdEntity>> getChapterAd();

    //取单体章节数据
    @POST(apiPrefix+"/v1/book/showChapter")
    Observable<ResponseDateT<DBChapters>> showChapter(@Body IdRequest request);

    //取单体章节数据（视频）
    @POST(apiPrefix+"/v1/book/video2Chapter")
    Observable<ResponseDateT<DBChapters>> showVideoChapter(@Body IdRequest request);

    //取单体章节数据（使用券）
    @POST(apiPrefix+"/v1/coupon/coupon2Chapter")
    Observable<ResponseDateT<DBChapters>> couponToChapter(@Body IdRequest request);


    //章节预览
    @POST(apiPrefix+"/v1/book/showChapterPreview")
    Observable<ResponseDateT<PreviewComicChapterEntity>> showChapterPreview(@Body IdRequest request);



    //取单体漫画章节列表
    @POST(apiPrefix+"/v1/book/listChapter")
    Observable<ResponseDateT<List<ChapterListModel>>> listChapters(@Body IdPageRequest request);


    //取单本漫画基本数据
    @POST(apiPrefix+"/v1/book/show")
    Observable<ResponseDateT<BookListModel>> showBook(@Body IdRequest request);

    //取某本漫画推荐列表
    @POST(apiPrefix+"/v1/book/recommend")
    Observable<ResponseDateT<GuessLikeResponse>> recommendBook(@Body IdRequest request);


    /**
     * Takes the same IdRequest as recommendBook but returns a RecommendComicEntity instead of a
     * GuessLikeResponse. The two recommendation calls therefore cannot be swapped without changing
     * the caller's parsing.
     */
    @POST(apiPrefix+"/v1/book/recommend2")
    Observable<ResponseDateT<RecommendComicEntity>> recommendComicsV2(@Body IdRequest request);


    /// 祝福模块

    @POST(apiPrefix+"/common/bless/category/list")
    Observable<ResponseDateT<BlessCategoryModel>> listBlessCategories();

    /**
     * Posts a BlessCategoryRequest and returns a BlessUnitEntity, the same type that
     * getBlessDetail returns for one id. listBlessCategories above sits under /common without the
     * /v1 segment.
     */
    @POST(apiPrefix+"/v1/bless/category/rec")
    Observable<ResponseDateT<BlessUnitEntity>> getBlessCategoryRecommend(@Body BlessCategoryRequest request);

    /**
     * Looks up by IdRequest and shares its BlessUnitEntity response type with
     * getBlessCategoryRecommend.
     */
    @POST(apiPrefix+"/v1/bless/detail")
    Observable<ResponseDateT<BlessUnitEntity>> getBlessDetail(@Body IdRequest request);


    /// 商城模块
    //取购买VIP,代币等的商品列表
    @GET(apiPrefix+"/shop/goodsList")
    Observable<ResponseDateT<RechargeEntity>> listRechargeGoods(@Query("ver") String ver, @Query("type") String type , @Query("userid") String userid);


    //创建订单
    @POST(apiPrefix+"/v1/shop/order")
    Observable<ResponseDateT<OrderInfoEntity>> createOrder(@Body OrderRequest request);

    //vip购买,查看当前商品列表
    @POST(apiPrefix+"/v1/shop/goodsList")
    Observable<ResponseDateT<VipEntity>> listVipGoods(@Body TypeRequestBase request);


    //兑换章节
    @POST(apiPrefix+"/v1/shop/exchangeComicChapter")
    Observable<ResponseDateT> exchangeComicChapter(@Body IdRequest request);


    //购买章节
    @POST(apiPrefix+"/v1/shop/buyComicChapter")
    Observable<ResponseDateT> buyComicChapter(@Body OrderRequest request);

    //自动购买列表
    @POST(apiPrefix+"/v1/shop/autoPayList")
    Observable<ResponseDateT<List<AutoComicListEntity>>> listAutoPayComics(@Body PageRequestBase request);

    //取消自动购买
    @POST(apiPrefix+"/v1/shop/cancelAutoPay")
    Observable<ResponseDateT> cancelAutoPay(@Body IdRequest request);


    /// 券模块

    @POST(apiPrefix+"/v1/coupon/get")
    Observable<ResponseDateT> getCoupon(@Body CouponRequest request);

    /**
     * Pages with the plain PageRequestBase and gets back a list of CouponListEntity.
     */
    @POST(apiPrefix+"/v1/coupon/list")
    Observable<ResponseDateT<List<CouponListEntity>>> listCoupons(@Body PageRequestBase request);

    /**
     * Sends no body and returns a CouponRewardEntity, the same reward type returned by
     * createComment, loveChapter and loveComic.
     */
    @POST(apiPrefix+"/v1/coupon/share")
    Observable<ResponseDateT<CouponRewardEntity>> shareCoupon();

    /**
     * Takes no body and returns an ActStatus wrapped in the usual envelope.
     */
    @POST(apiPrefix+"/v1/coupon/status")
    Observable<ResponseDateT<ActStatus>> getCouponStatus();


    //更新推送DeviceToken
    @GET(apiPrefix+"/other/updateDeviceToken")
    Observable<ResponseDateT> updateDeviceToken(@Query("DeviceToken") String deviceToken, @Query("userid") String userid);


    //取广告配置
    @POST("mk/v1/ads/config/getAdvConfing")
    Observable<ResponseDateT<AdvConfing>> getAdvConfig();


    ///// 签到模块:SignModule sign

    //签到情况
    @POST(apiPrefix+"/v1/sign/list")
    Observable<ResponseDateT<SignListEntity>> listSignIns();

    //签到操作
    @POST(apiPrefix+"/v1/sign/in")
    Observable<ResponseDateT<SignEntity>> signIn();

    // 登入与注册模块:Passport
    //取验证码,忘记密码时验证用
    @POST(apiPrefix+"/v1/passport/getPasswordCode")
    Observable<ResponseDateT<ForgetPasswordSignEntity>> getPasswordCode(@Body SmsCodeSendRequest smsCodeSendRequest);

    //设置密码
    @POST(apiPrefix+"/v1/passport/setPassword")
    Observable<ResponseDateT<ForgetPasswordSignEntity>> setPassword(@Body LoginPassRequest request);



    //发送验证码
    @POST(apiPrefix+"/v1/passport/postSMSCode")
    Observable<ResponseDateT> sendSmsCode(@Body SmsCodeSendRequest request);

    //绑定手机号
    @POST(apiPrefix+"/v1/passport/bindPhone")
    Observable<ResponseDateT<LoginEntity>> bindPhone(@Body SmsCodeSendRequest request);


    //注册账号
    @POST(apiPrefix+"/v1/passport/registerAccount")
    Observable<ResponseDateT<LoginEntity>> registerAccount(@Body AccountRegRequest request);


    //重置密码
    @POST(apiPrefix+"/v1/passport/resetPassword")
    Observable<ResponseDateT<LoginEntity>> resetPassword(@Body ResetPassRequest request);

    //账号登入
    @POST(apiPrefix+"/v1/passport/loginByAccount")
    Observable<ResponseDateT<LoginEntity>> loginByAccount(@Body LoginPassRequest request);



    //第三方登入
    @POST(apiPrefix+"/v1/passport/partnerLogin")
    Observable<ResponseDateT<LoginEntity>> partnerLogin(@Body ThirdLoginRequest request);




    ///搜索模块:SearchModule

    //关键词搜索
    @POST(apiPrefix+"/v1/search/keyword")
    Observable<ResponseDateT<ComicSearchEntity>> searchComics(@Body KeywordQueryRequest request);

    //取热搜
    @POST(apiPrefix+"/v1/search/hot")
    Observable<ResponseDateT<ComicHotSearchEntity>> getHotSearch();

}

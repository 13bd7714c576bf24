/*
 * Runs the membership purchase screen, which shows an ad image, a user header, a horizontal list
 * of plans, and entries for the record list and login. initData asks the presenter for the plans
 * and user info; showVip fills the ad and the adapter, and showUserInfo sets the header according
 * to the VIP flag. onResume re-reads the local login state on every return, reloading user info
 * when the user is logged in. To buy, a plan tap sets selectedItem, btn_icon opens the pay dialog,
 * and a dialog choice sets payChannel and calls createOrder. The order comes back in showOrder,
 * which branches on payChannel.
 */
package com.evvavex.mk.mvp.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.inter.CustomDialogOnClickListener;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CustomPayDialog;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.VipAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.AdEntity;
import com.evvavex.mk.bean.comic.OrderInfoEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.bean.comic.VipEntity;
import com.evvavex.mk.bean.comic.VipItemEntity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;

import java.util.ArrayList;

public class VipActivity extends BaseActivity<VipPresenterImpl> implements VipContract.VipView {

    @BindView(R.id.iv_vip_ad)
    ImageView ivVipAd;

    @BindView(R.id.rl_vip_top)
    RelativeLayout rlVipTop;

    @BindView(R.id.iv_usericon)
    IdentityImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_vip_flag)
    ImageView ivVipFlag;

    @BindView(R.id.btn_icon)
    Button btnIcon;

    @BindView(R.id.rv_meals)
    RecyclerView rvMeals;

    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;

    @BindView(R.id.rl_vip_recharge)
    RelativeLayout rlVipRecharge;
    @BindView(R.id.rl_vip_quests)
    RelativeLayout rlVipQuests;
    @BindView(R.id.rl_vip_argee)
    RelativeLayout rlVipArgee;
    @BindView(R.id.rl_vip_secret)
    RelativeLayout rlVipSecret;

    @BindView(R.id.btn_vip_login)
    Button btnVipLogin;


    private VipAdapter vipAdapter;
    /**
     * Created in initViewsAndListener before initMeals hands it to the adapter.
     */
    private ArrayList<VipItemEntity> vipItems;
    /**
     * Last non-null ad received in showVip, kept for the ad image's click case.
     */
    private AdEntity ad;

    /**
     * Most recently shown pay dialog. Each showPayDialog call replaces it, and handlePayOrder
     * dismisses it.
     */
    private CustomPayDialog payDialog;
    /**
     * Chosen plan. Null means nothing is chosen yet, and btn_icon refuses to start payment in that
     * state.
     */
    private VipItemEntity selectedItem;
    /**
     * Index 0 goes with the Alipay choice and index 1 with the WeChat choice. showOrder compares
     * payChannel against these same literals.
     */
    private String[] payChannels = {"ali_web", "wx"};// 支持支付方式
    /**
     * Written by the dialog just before the order request and read in showOrder when the answer
     * arrives.
     */
    private String payChannel;

    /**
     * Expects a non-null info, which showOrder checks first. An empty pay_str shows a toast and
     * leaves the dialog open; otherwise the dialog is dismissed if one was shown.
     */
    private void handlePayOrder(OrderInfoEntity info) {
        if (TextUtils.isEmpty(info.getPay_str())) {
            Toast.makeText(this, "获取订单失败...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    /**
     * Lays the plans out in one horizontal row with 12dp spacing. Tapping a plan's root view
     * selects it.
     */
    private void initMeals() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMeals.setLayoutManager(layoutManager);
        rvMeals.addItemDecoration(new SpacesItemHerDecoration(Tools.dip2px(this, 12f)));
        vipAdapter = new VipAdapter(vipItems, this);
        vipAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assigned before the id switch, so a tap on any child view sets selectedItem. The
                // null guard applies only to the rl_vip_root case.
                selectedItem = (VipItemEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_vip_root:
                        if (selectedItem == null) {
                            return;
                        }
                        // Refreshes the whole list so both the old and the new highlighted plan
                        // are redrawn.
                        vipAdapter.setSelectedPosition(position);
                        vipAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rvMeals.setAdapter(vipAdapter);
    }

    /**
     * Sends uid, token, the plan id converted to text by concatenation, and the pay code ("2" or
     * "1" from the dialog). It needs selectedItem to be non-null, which btn_icon ensures before
     * the dialog opens.
     */
    private void requestPay(String pay) {
        presenter.createOrder(Tools.getUidorNull(), Tools.getTokenorNull(), selectedItem.getId() + "", pay);
    }

    /**
     * 开启沉浸式状态栏
     */
    private void setImmersiveStatusBar() {
        // 透明状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION    //隐藏虚拟键盘
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * 判断用户登陆状态
     */
    private void refreshLoginState() {
        // 已经登录
        LocalDataManager localDataManager = LocalDataManager.getInstance();
        // Runs on every onResume, so returning from the login screen switches the header. The
        // logged-in branch leaves btnIcon and tvContent to showUserInfo, which follows the
        // loadUserInfo call.
        if (localDataManager.isLogin()) {
            presenter.loadUserInfo();
            if (btnVipLogin != null) {
                btnVipLogin.setVisibility(View.GONE);
            }
            if (rlVipTop != null) {
                rlVipTop.setBackgroundResource(R.mipmap.mine_vip_topbg_vip);
            }
            // A null nickname keeps whatever text the view already had.
            if (tvUsername != null && localDataManager.getLoginInfo().getNick() != null) {
                tvUsername.setText(localDataManager.getLoginInfo().getNick());
            }
            if (ivUsericon != null) {
                ImageLoaderUtil.LoadImage(this, localDataManager.getLoginInfo().getIcon(), ivUsericon.getBigCircleImageView());
            }
        } else {
            // 没有登录
            if (ivUsericon != null) {
                ivUsericon.getBigCircleImageView().setImageResource(R.mipmap.ic_lanucher);
            }
            if (btnIcon != null) {
                btnIcon.setText(R.string.reopen);
            }
            if (rlVipTop != null) {
                rlVipTop.setBackgroundResource(R.mipmap.mine_vip_topbg);
            }
            if (btnVipLogin != null) {
                btnVipLogin.setVisibility(View.VISIBLE);
            }
            if (tvUsername != null) {
                tvUsername.setText("当前为游客");
            }
            if (tvContent != null) {
                tvContent.setText("登录后购买");
            }
        }
    }

    /**
     * The argument is a View visibility value, and every caller passes View.GONE. Apart from that,
     * the method clears the status line and sets the button text.
     */
    private void setVipState(int gone) {
        if (tvContent != null) {
            tvContent.setText("");
        }
        if (ivVipFlag != null) {
            ivVipFlag.setVisibility(gone);
        }
        if (btnIcon != null) {
            btnIcon.setText(R.string.reopen);
        }
    }

    private void startPay() {
        // The integer price is divided by 100.0 after intValue(), then appended to the symbol. For
        // example, 1990 becomes "￥19.9" and 3000 becomes "￥30.0".
        showPayDialog(selectedItem.getName(), "￥" + selectedItem.getPrice().intValue() / 100.0);
    }

    private void showPayDialog(String detail, String all) {
        // Builds a new dialog on every call. It cannot be cancelled by touching outside it.
        payDialog = new CustomPayDialog(this);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.payDetail(detail);
        payDialog.payAll(all);
        payDialog.setOnClickListener(new CustomDialogOnClickListener() {
            @Override
            public void onClickLeft(View view, String other) {

            }

            @Override
            public void onClickRight(View view, String other) {
                try {
                    // The dialog passes its choice key in other, and unknown keys do nothing. The
                    // try block absorbs any exception, including the NullPointerException that a
                    // string switch raises on a null key.
                    switch (other) {
                        case "payway_zhifubao": // 支付宝
                            // Set before the request so that showOrder, which runs later, knows
                            // which channel was chosen.
                            payChannel = payChannels[0];
                            requestPay("2");
                            break;
                        case "payway_weixin":// 微信
                            payChannel = payChannels[1];
                            requestPay("1");
                            break;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onClickMid(View view, String other) {

            }
        });
        payDialog.show();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    //===================================MVP====================================================

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_vip);
    }

    @Override
    public void showLoadingText(String loadingText) {

    }

    @Override
    public void showUserInfo(UserInfoEntity userInfo) {
        // getIfvipuser is compared by unboxing. Null or any value other than 1 goes to
        // setVipState(View.GONE), as does a null userInfo. A value of 1 shows the end date from
        // getVipendday, the VIP flag and the recharge text.
        if (userInfo != null) {
            if (userInfo.getIfvipuser() == null) {
                setVipState(View.GONE);
            } else if (userInfo.getIfvipuser() == 1) {
                if (tvContent != null) {
                    if (userInfo.getIfvipuser() == 1) {
                        String endday = userInfo.getVipendday();
                        tvContent.setText("会员将于" + endday + "到期");
                    } else if (tvContent != null && userInfo.getLevel() == 2) {
                        tvContent.setText(R.string.autovip);
                    }
                }
                if (ivVipFlag != null) {
                    ivVipFlag.setVisibility(View.VISIBLE);
                }
                if (btnIcon != null) {
                    btnIcon.setText(R.string.recharge);
                }
            } else {
                setVipState(View.GONE);
            }
        } else {
            // 获取失败
            setVipState(View.GONE);
        }
    }

    @Override
    public void showVip(VipEntity vip) {
        if (vip != null) {
            // ad is overwritten only when the answer carries one. The image is shown when its pic
            // is non-empty and hidden otherwise.
            if (vip.getAd() != null) {
                ad = vip.getAd();
                if (!Tools.isEmptyString(vip.getAd().getPic()) && ivVipAd != null) {
                    ivVipAd.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.LoadImage(this, vip.getAd().getPic(), ivVipAd);
                } else {
                    if (ivVipAd != null) {
                        ivVipAd.setVisibility(View.GONE);
                    }
                }
            }
            // An empty or missing list leaves the previously shown plans and selectedItem
            // unchanged.
            if (vip.getList() != null && vip.getList().size() > 0) {
                vipAdapter.setNewData(vip.getList());
            }
        }
    }


    @Override
    public void showVipError() {

    }

    @Override
    public void showOrder(OrderInfoEntity info) {
        // Only the "ali_web" channel reaches handlePayOrder. hideLoading runs in both the success
        // and the null branch.
        if (info != null) {// 获取成功
            if (!TextUtils.isEmpty(payChannel) && "wx".equals(payChannel)) {// 微信支付

            } else if (!TextUtils.isEmpty(payChannel) && "ali_web".equals(payChannel)) {// 支付宝
                handlePayOrder(info);
            }
            hideLoading();
        } else {
            hideLoading();
            showErrorToast("获取商品信息失败");
        }
    }

    //===================================MVP====================================================

    @Override
    public void initDagger() {
        activityComponent.injectVipActivity(this);
    }


    @Override
    public void initData() {
        // Two independent requests. The user info may also be requested again by refreshLoginState
        // from onResume.
        presenter.loadVip();
        presenter.loadUserInfo();
    }

    @Override
    public void initToolbar() {
        if (tvVipTitle != null) {
            tvVipTitle.setText("vip会员");
        }
    }

    @Override
    public void initViewsAndListener() {
        vipItems = new ArrayList<>();

        Tools.changeStatusBarTextColor(this, true);
        setImmersiveStatusBar();
        // setStatusBarTranslucent is called only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            setStatusBarTranslucent(true);
        }

        // Must follow the creation of vipItems, which the adapter receives.
        initMeals();
    }

    @OnClick({R.id.iv_back_title, R.id.iv_vip_ad, R.id.rl_vip_recharge, R.id.btn_icon, R.id.rl_vip_quests, R.id.rl_vip_argee, R.id.rl_vip_secret, R.id.btn_vip_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
            case R.id.iv_vip_ad:
                if (ad != null) {
                    String url = ad.getUrl();
                    if (Tools.isEmptyString(url)) {

                    }
                }
                break;
            // Logged-in users open the record screen, and guests are sent to login.
            case R.id.rl_vip_recharge:
                if (LocalDataManager.getInstance().isLogin()) {
                    RecRecordActivity.start(this);
                } else {
                    LoginByPasswordActivity.start(this);
                }
                break;
            case R.id.rl_vip_quests:
                break;
            case R.id.rl_vip_argee:

                break;
            case R.id.rl_vip_secret:
                break;
            case R.id.btn_icon:
                // Login is checked before the plan choice, so a guest goes to login even without a
                // plan; a logged-in user with no plan gets a toast.
                if (LocalDataManager.getInstance().isLogin()) {
                    if (selectedItem == null) {
                        showErrorToast("请选择购买选项");
                        return;
                    }
                    startPay();
                } else {
                    LoginByPasswordActivity.start(this);
                }
                break;
            case R.id.btn_vip_login:
                LoginByPasswordActivity.start(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login state each time the screen becomes visible, for example after
        // returning from LoginByPasswordActivity.
        refreshLoginState();
    }
}

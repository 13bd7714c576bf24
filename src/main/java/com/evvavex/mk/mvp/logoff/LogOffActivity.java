/*
 * Shows the account-deletion screen with the stored user's avatar and nickname, and sends a
 * deletion request through its presenter when the button is tapped. Layout, injection and view
 * setup run through the base activity's init hooks. The presenter later reports back through
 * showLogOffResult, which turns the response code into a toast.
 */
package com.evvavex.mk.mvp.logoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.CircleImageView;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;

/**
 * 注销账户
 */
public class LogOffActivity extends BaseActivity<LogOffPresenter> implements LogOffContract.View2 {
  @BindView(R.id.back_title)
  ImageView backTitle;
  @BindView(R.id.right_title)
  TextView rightTitle;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.edit_user)
  TextView editUser;
  @BindView(R.id.delete_photo)
  TextView deletePhoto;
  @BindView(R.id.right_title_image)
  ImageView rightTitleImage;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.activity_logoff)
  RelativeLayout activity_logoff;
  @BindView(R.id.iv_logogg_icon)
  CircleImageView ivLogoggIcon;
  @BindView(R.id.tv_logoff_name)
  TextView tvLogoffName;

  /**
   * The context is cast to Activity, so passing any other kind of Context throws a
   * ClassCastException.
   */
  public static void start(Context mcontext) {
    Intent intent = new Intent(mcontext, LogOffActivity.class);
    ((Activity) mcontext).startActivity(intent);
  }

  @Override
  public void showLoadingText(String content) {

  }

  @Override
  public void initComponent() {
    setContentView(R.layout.activity_logoff);

  }

  @Override
  public void initToolbar() {

  }

  @Override
  public void initDagger() {
    activityComponent.injectLogOffActivity(this);
  }

  @Override
  public void initViewsAndListener() {
    Tools.changeStatusBarTextColor(this, true);
    title.setText("注销账户");
    // Icon and nickname come from the login info stored in LocalDataManager. The checks guard only
    // the views; the stored login info itself is read without a check.
    if (ivLogoggIcon != null) {
      ImageLoaderUtil.LoadImage(this,
          LocalDataManager.getInstance().getLoginInfo().getIcon(),
          ivLogoggIcon);
    }
    if (tvLogoffName != null) {
      tvLogoffName.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
    }

  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.back_title,R.id.btn_logoff})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_title:
          finish();
          break;
        // Tapping the deletion button only starts the request. The outcome arrives later in
        // showLogOffResult.
        case R.id.btn_logoff:
            presenter.logOff();
            break;

    }
  }

    @Override
    public void showLogOffResult(ResponseDateT date) {
        // A null response, which the presenter passes on failure, or a response with an empty code
        // is treated as a network error.
        if(date == null ||  Tools.isEmptyString(date.getCode())){
            ToastUtil.showToast(this,"网络异常,请重试!");
            return;
        }

        // Code "200" shows the submitted-for-review toast and "400404" shows the server's message.
        // Any other code produces no toast.
        if(date.getCode().equals("200")){
            ToastUtil.showToast(this,"提交申请成功，等待审核");
        }else if(date.getCode().equals("400404")){
            ToastUtil.showToast(this,date.getMsg());
        }
    }
}

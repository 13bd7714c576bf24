/*
 * Lets the logged-in user edit nickname, signature and sex, and shows their avatar with an
 * optional badge. initViewsAndListener fills the text views from the login entity held by
 * LocalDataManager, and onViewClicked routes taps to a text-input dialog or a two-choice dialog.
 * Each dialog callback first asks EditPresenter to send the change to the server. It then writes
 * the same value into the stored login entity and redisplays it from storage, without waiting for
 * the server reply. The nick and signature dialogs share the keyMapDialog and dialogTitle fields,
 * while the sex dialog is built once and reused.
 */
package com.evvavex.mk.mvp.editpage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.inter.SelectDialogClickLinster;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.AlertDialogForMuti_SelectPhotoWay;
import com.solritec.common.client.widget.KeyMapDailog;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.ActStatus;

import io.reactivex.functions.Consumer;

/**
 * Implements View2 so EditPresenter can report back; the presenter here only calls showErrorToast
 * and bindLifecycle on it.
 */
public class EditActivity extends BaseActivity<EditPresenter> implements EditContract.View2 {
    /**
     * 文字消息对话框
     */
    private KeyMapDailog keyMapDialog;
    /**
     * Title of whichever text dialog opened last; it and keyMapDialog are overwritten on every
     * nick or signature opening, so a send-back callback always refers to the newest dialog.
     */
    private String dialogTitle;
    /**
     * Created on the first sex edit and kept for the activity's life; its labels, icons and
     * listener are set again on every opening.
     */
    private AlertDialogForMuti_SelectPhotoWay photoWayDialog;
    /**
     * Request codes passed to startActivityForResult; they must differ so a returning result can
     * be told apart in onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 0x000005;//相册的requestcode
    private static final int REQUEST_CODE_CAMERA = 0x000007;//相机的requestcode

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.c_myInfo)
    CardView cMyInfo;
    @BindView(R.id.c_usernick)
    CardView cUsernick;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.ib_gotochangepic)
    IdentityImageView ibGotochangepic;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_myInfo)
    RelativeLayout rlMyInfo;
    @BindView(R.id.rl_myname)
    RelativeLayout rlMyname;
    @BindView(R.id.rl_phonenumber)
    CardView rlPhonenumber;
    @BindView(R.id.rl_speakcontent)
    CardView rlSpeakcontent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_nick_content)
    TextView tvNickContent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_speak_content)
    TextView tvSpeakContent;


    /**
     * Injection must run before any use of presenter, which the dialog callbacks rely on.
     */
    @Override
    public void initDagger() {
        activityComponent.injectEditActivity(this);
    }

    @Override
    public void initComponent() {
        // The layout must contain every id bound below, because the binder's required lookups
        // throw when one is missing.
        setContentView(R.layout.activity_userinfo);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // Sets the header text shown above the editable rows.
        title.setText("个人信息编辑");
        Tools.changeStatusBarTextColor(this,true);

        // Each line re-reads the stored login entity, so it must be non-null here; the row bound
        // to tvPhonenum displays the sex value, and tapping rl_phonenumber edits it.
        tvNickContent.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
        tvSpeakContent.setText(LocalDataManager.getInstance().getLoginInfo().getSignature());
        tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());

        // The "act_key" entry is checked for null before the cast so a missing store or entry
        // simply skips the badge; a value of another type under that key would fail the cast.
        if(NEWSApplication.getInstance().getStore() !=null && NEWSApplication.getInstance().getStore().get("act_key")!=null){
            ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getStore().get("act_key");
            // The badge is only touched when newicon is set and the avatar view is bound.
            if(actStatus!=null && actStatus.getNewicon() !=null && ibGotochangepic!=null){
                // A newicon value of 1 shows the small badge image on the avatar view; any other
                // non-null value hides only the badge.
                ibGotochangepic.getSmallCircleImageView().setVisibility(actStatus.getNewicon()==1?View.VISIBLE:View.GONE);
                // The badge image is assigned only when newicon is 1; for example 0 hides the
                // badge and leaves its image unchanged.
                if(actStatus.getNewicon()==1){
                    ibGotochangepic.getSmallCircleImageView().setImageResource(R.mipmap.new_label_icon);
                }
            }
        }

        // Loads the avatar whether or not the badge is shown.
        ImageLoaderUtil.LoadImage(this,LocalDataManager.getInstance().getLoginInfo().getIcon(),ibGotochangepic.getBigCircleImageView());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
    }

    /**
     * EditPresenter never calls showData or showResult, so these View2 methods stay empty.
     */
    @Override
    public void showData(Object data) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showLoadingText(String s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Each id here must have a matching case below; clicks arrive through the binder's debounced
     * listeners.
     */
    @OnClick({R.id.back_title, R.id.c_myInfo, R.id.c_usernick, R.id.rl_speakcontent, R.id.rl_phonenumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            // A tap on this card is accepted but does nothing.
            case R.id.c_myInfo:

                break;
            case R.id.c_usernick:
                //昵称
                showNickDialog();
                break;
            case R.id.rl_speakcontent:
                // 个人签名
                showSignatureDialog();
                break;
            case R.id.rl_phonenumber:
                // 性别
                showGenderDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a fresh text dialog for the signature. For input "hello": updateSignature(uid, token,
     * "hello") is sent, the stored entity's signature becomes "hello", and tvSpeakContent shows
     * "hello" read back from storage.
     */
    private void showSignatureDialog() {
        dialogTitle = "输入签名";
        keyMapDialog = new KeyMapDailog(dialogTitle, new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String str) {
                // The dialog and its progress indicator close before the request starts; the
                // server's answer only surfaces later as a toast from the presenter.
                keyMapDialog.dismiss();
                keyMapDialog.hideProgressdialog();
                //1.先提交服务器更新 签名
                presenter.updateSignature(LocalDataManager.getInstance().getLoginInfo().getUid(),LocalDataManager.getInstance().getLoginInfo().getAccessToken(),str);
                //2.再刷新本地信息
                LoginEntity temp = LocalDataManager.getInstance().getLoginInfo();
                temp.setSignature(str);
                LocalDataManager.getInstance().saveLoginInfo(temp);
                tvSpeakContent.setText(LocalDataManager.getInstance().getLoginInfo().getSignature());
            }
        });
        // Both text dialogs use the tag "dialog" on the activity's fragment manager.
        if(getSupportFragmentManager() !=null) {
            keyMapDialog.show(getSupportFragmentManager(), "dialog");
        }

    }

    /**
     * Same flow as the signature dialog, but the value goes to updateNick, setNick and
     * tvNickContent.
     */
    private void showNickDialog() {
        dialogTitle = "输入昵称";
        keyMapDialog = new KeyMapDailog(dialogTitle, new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String str) {
                keyMapDialog.dismiss();
                keyMapDialog.hideProgressdialog();

                //1.先提交服务器更新 昵称
                presenter.updateNick(LocalDataManager.getInstance().getLoginInfo().getUid(),LocalDataManager.getInstance().getLoginInfo().getAccessToken(),str);
                //2.再刷新本地信息
                LoginEntity temp = LocalDataManager.getInstance().getLoginInfo();
                temp.setNick(str);
                LocalDataManager.getInstance().saveLoginInfo(temp);
                tvNickContent.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
            }
        });
        if(getSupportFragmentManager() !=null) {
            keyMapDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Shows the two-choice dialog for sex. The first option sends and stores the male value, the
     * second sends and stores the female value, and the other two callbacks do nothing.
     */
    private void showGenderDialog() {

        // Only the constructor is under this if; the lines below run on every call, rebuilding the
        // dialog and replacing its listener.
        if (photoWayDialog == null)
            photoWayDialog = new AlertDialogForMuti_SelectPhotoWay(this);

            photoWayDialog.CreateDialog();
            photoWayDialog.setFirstText("男");
            photoWayDialog.setSencondText("女");
            photoWayDialog.setFirstDrawable(R.mipmap.icon_male);
            photoWayDialog.setSecondDrawable(R.mipmap.icon_female);
            photoWayDialog.show();
            // The listener is attached after show(), so it is in place before the user can tap an
            // option.
            photoWayDialog.setSelectDialogClickLinster(new SelectDialogClickLinster() {
                // First option: sends the male value, saves it in the login entity and redisplays
                // it.
                @Override
                public void watchOne() {
                    //1.先提交服务器更改【性别】
                    presenter.updateGender(LocalDataManager.getInstance().getLoginInfo().getUid(),LocalDataManager.getInstance().getLoginInfo().getAccessToken(),"男");
                    //2.刷新

                    // 更新本地存储的内容，然后刷新页面
                    LoginEntity temp = LocalDataManager.getInstance().getLoginInfo();
                    temp.setSex("男");
                    LocalDataManager.getInstance().saveLoginInfo(temp);

                    //3.再刷新页面
                    tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());
                }

                @Override
                public void cancelWatchOne() {

                }

                // Second option: sends the female value, saves it and redisplays it, mirroring
                // watchOne.
                @Override
                public void report() {
                    //1.先提交服务器更改【性别】
                    presenter.updateGender(LocalDataManager.getInstance().getLoginInfo().getUid(),LocalDataManager.getInstance().getLoginInfo().getAccessToken(),"女");
                    //2.刷新

                    // 更新本地存储的内容，然后刷新页面
                    LoginEntity temp = LocalDataManager.getInstance().getLoginInfo();
                    temp.setSex("女");
                    LocalDataManager.getInstance().saveLoginInfo(temp);
//3.再刷新页面
                    tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());
                }

                @Override
                public void noInteresting() {

                }
            });

    }

    @SuppressLint("NewApi")
    private String getPathFromUri(Uri uri) {
        String filePath = null;

        return filePath;
    }

    /**
     * Returns "" for a null intent; from KITKAT on it delegates to getPathFromUri, and below that
     * it reads file URIs directly and resolves content URIs through the media store.
     */
    private String getImagePath(Intent data) {
        if(data ==null){
            return "";
        }
        String filePath = null;
        Uri selectedImage;


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            filePath =  getPathFromUri(data.getData());
        }else {

            selectedImage = data.getData();
            if (selectedImage.getScheme().equals("file")) {
                filePath = selectedImage.getPath();
            } else if (selectedImage.getScheme().equals("content")) {
                // A null projection returns all columns; when the cursor has no rows filePath
                // stays null, and the cursor is closed either way.
                Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();

            }
        }
        // Schemes other than file or content leave filePath null.
        return filePath;
    }



    /**
     * Asks for both storage permissions through RxPermissions, which emits one Boolean that is
     * true only when all are granted. If granted, it starts the gallery picker with
     * REQUEST_CODE_ALBUM; if denied, it shows a toast. Any exception is caught and printed.
     */
    private void pickImageFromAlbum(){
        try {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // The picker is started only if some activity resolves the intent;
                                // otherwise nothing happens, which avoids
                                // ActivityNotFoundException.
                                if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0) {
                                    // if there is default app found, start picker intent

                                    intent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                                }

                            } else {
                                ToastUtil.showToast(EditActivity.this, "Permission not allowed, Select in album");
                            }
                        }
                    });

        }catch (Exception e){e.printStackTrace();}


    }

}

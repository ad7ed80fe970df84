/*
 * Shows the invite screen's actions on a data-bound layout, which reaches the public methods here
 * because onInitView hands the fragment to the binding. Every action first checks the stored login
 * flag and opens LoginActivity when it is false. The two share actions send the same link, title,
 * description and image through ShareUtils and differ only in the boolean flag they pass.
 * showInviteCode posts the user's id and token to the server, builds a QR code from the returned
 * url plus a masterId parameter, and shows it in a dialog that is created once and then reused.
 */
package com.dalberix.feitianzhuan.mobile.modle.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberix.feitianzhuan.mobile.R;
import com.dalberix.feitianzhuan.mobile.base.BaseFragment;
import com.dalberix.feitianzhuan.mobile.bean.BaseResult;
import com.dalberix.feitianzhuan.mobile.bean.H5Pojo;
import com.dalberix.feitianzhuan.mobile.bean.UserInfoPojo;
import com.dalberix.feitianzhuan.mobile.databinding.InviteBinding;
import com.dalberix.feitianzhuan.mobile.event.LoginEvent;
import com.dalberix.feitianzhuan.mobile.modle.activity.DiscipleAListctivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.LoginActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.TitlesActivity;
import com.dalberix.feitianzhuan.mobile.modle.activity.codeActivity;
import com.dalberix.feitianzhuan.mobile.utils.QrCodeUtils;
import com.dalberix.feitianzhuan.mobile.utils.ShareUtils;
import com.dalberix.feitianzhuan.mobile.utils.SpUtils;
import com.dalberix.feitianzhuan.mobile.utils.ToastUtils;
import com.dalberix.feitianzhuan.mobile.utils.UserManager;
import com.dalberix.feitianzhuan.mobile.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

public class InviteFragment extends BaseFragment<InviteBinding> {
    /**
     * Created on the first successful invite-code response and kept, so later calls reuse the same
     * dialog instead of building a new one.
     */
    private Dialog codeDialog;
    /**
     * Holds the most recently generated QR image and is overwritten on each successful response.
     */
    private Bitmap qrBitmap;

    @Override
    public void onInitView () {
        // Layout click expressions call methods through this reference, so it must be set before
        // any of them can fire.
        binding.setFragment(this);
    }

    @Override
    public void onStart () {

    }

    public void refresh(){

    }
    public void gotoDiscipleList(){
        if(SpUtils.isLogin()){
            gotoActivity(DiscipleAListctivity.class);
        }else{
            gotoActivity(LoginActivity.class);
        }

    }
    public void shareInvite(){
        if(SpUtils.isLogin()){
            // The masterId query value is the current user's id, so a user with id 42 shares a
            // link ending in masterId=42; the true flag is the only argument that differs from
            // shareInviteWithoutMaster.
            ShareUtils.shareWeb(context,true,"http://www.share.example/index2/apprentice.html?masterId="+UserManager.getUserInfo().id,
                    "恭喜你：收到9.88元新人红包！点击领取>>", "是真现金，可秒提现，即将过期！","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg");
        }else{
            gotoActivity(LoginActivity.class);
        }

    }
    public void showInviteCode(){
        if(SpUtils.isLogin()){
            // The id is sent twice, as userId and as uid, together with the token; CallBackProxy
            // unwraps the BaseResult envelope so the callbacks receive the H5Pojo directly.
            com.zhouyou.http.EasyHttp.post("https://203.0.113.1:8080/wzhuanApp/apprentice/getApprentUrl")
                    .params("userId", String.valueOf(UserManager.getUserInfo().id))
                    .params("uid", String.valueOf(UserManager.getUserInfo().id))
                    .params("token", String.valueOf(UserManager.getUserInfo().token))
                    .execute(new com.zhouyou.http.callback.CallBackProxy<BaseResult<H5Pojo>, H5Pojo>(new com.zhouyou.http.callback.SimpleCallBack<H5Pojo>() {
                        @Override
                        public void onError(com.zhouyou.http.exception.ApiException e) {
                            ToastUtils.show(e.getMessage());
                            // 800: the login is no longer valid, log out locally
                            if(e.getCode()==800){
                                SpUtils.setLogin(false);
                                // An empty user object replaces the old one, so later reads of
                                // UserManager no longer return the logged-out user's id or token.
                                UserManager.setUserInfo(new UserInfoPojo());
                                // Subscribers such as MineFragment reset their headers when they
                                // receive this event.
                                EventBus.getDefault().post(new LoginEvent(false));
                            }else if(e.getCode()==505){
                                // Error code 505 restarts the app at TitlesActivity; NEW_TASK with
                                // CLEAR_TASK removes the existing task, so Back does not return to
                                // this screen.
                                Intent intent = new Intent(context, TitlesActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onSuccess(H5Pojo result) {
                            if(codeDialog == null){
                                // The dialog is built only on the first success; later successes
                                // reuse it and only refresh its image and click listener.
                                codeDialog = DialogUtils.createDialog(R.layout.dialog_code_selecter, context);
                            }
                            codeDialog.show();
                            TextView tvCommit = codeDialog.findViewById(R.id.tv_commit);
                            ImageView ivCode = codeDialog.findViewById(R.id.iv_code);
                            // The masterId parameter is appended to the server url, so url "…/a"
                            // with id 42 encodes "…/a?masterId=42".
                            qrBitmap = QrCodeUtils.createQrCode(result.url+"?masterId="+UserManager.getUserInfo().id, null);
                            // When no bitmap is produced, the image view keeps whatever it showed
                            // before.
                            if(qrBitmap != null) {
                                ivCode.setImageBitmap(qrBitmap);
                            }
                            // Setting a new listener replaces the previous one, so repeated
                            // successes never stack click handlers.
                            tvCommit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoActivity(codeActivity.class);
                                }
                            });
                        }
                    }){});
        }else{
            gotoActivity(LoginActivity.class);
        }

    }
    /**
     * Identical to shareInvite except that it passes false as the second ShareUtils argument.
     */
    public void shareInviteWithoutMaster(){
        if(SpUtils.isLogin()) {
            ShareUtils.shareWeb(context, false, "http://www.share.example/index2/apprentice.html?masterId=" + UserManager.getUserInfo().id, "恭喜你：收到9.88元新人红包！点击领取>>", "是真现金，可秒提现，即将过期！", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg");
        }else{
            gotoActivity(LoginActivity.class);
        }
    }
}

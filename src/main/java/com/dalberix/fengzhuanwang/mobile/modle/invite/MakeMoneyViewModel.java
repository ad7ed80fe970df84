/*
 * Loads earnings figures each time the screen is shown and writes them into the view as an invite
 * reward, two percentages, per-day formulas and monthly projections. The projections assume fixed
 * head counts of 20 direct and 200 team members and a 30-day month.
 */
package com.dalberix.fengzhuanwang.mobile.modle.invite;

import com.dalberix.fengzhuanwang.mobile.base.BaseViewModle;
import com.dalberix.fengzhuanwang.mobile.bean.ApprenticeInfo;
import com.dalberix.fengzhuanwang.mobile.bean.HttpResponse;
import com.dalberix.fengzhuanwang.mobile.bean.UserInfo;
import com.dalberix.fengzhuanwang.mobile.databinding.MakeMoneyBinding;
import com.dalberix.fengzhuanwang.mobile.event.LoginEvent;
import com.dalberix.fengzhuanwang.mobile.utils.AccountStore;
import com.dalberix.fengzhuanwang.mobile.utils.ToastUtils;
import com.dalberix.fengzhuanwang.mobile.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

public class MakeMoneyViewModel extends BaseViewModle<MakeMoneyBinding> {
    public void onShow() {
        loadMakeMoneyInfo();
    }

    public void onHide() {

    }
    private void loadMakeMoneyInfo() {
        com.zhouyou.http.EasyHttp.post("https://203.0.113.10:8080/wzhuanApp/apprentice/howMakeMoney").execute(
                new com.zhouyou.http.callback.CallBackProxy<HttpResponse<ApprenticeInfo>, ApprenticeInfo>(
                        new com.zhouyou.http.callback.SimpleCallBack<ApprenticeInfo>() {

                            @Override
                            public void onSuccess(ApprenticeInfo info) {
                                // Rates are treated as fractions and shown as whole percentages.
                                // movePointRight(2) multiplies by 100 and intValue truncates, so
                                // 0.05 becomes 5 and 0.055 also becomes 5.
                                int zhitui = BigDecimal.valueOf(info.directRate).movePointRight(2).intValue();
                                int tuandui = BigDecimal.valueOf(info.teamRate).movePointRight(2).intValue();
                                b.tvInviteReward.setText(info.inviteReward +"元");
                                b.tvDirectRate.setText(String.valueOf(zhitui) + "%");
                                b.tvTeamRate.setText(String.valueOf(tuandui) + "%");
                                // Daily direct income is rate × dailyIncome × 20, cast down to an
                                // int. With a rate of 0.05 and a dailyIncome of 2, this gives 0.05
                                // × 40 = 2 per day. The team figure is computed the same way with
                                // 200 people.
                                int zhituiInt = (int) BigDecimal.valueOf(info.directRate).multiply(BigDecimal.valueOf(info.dailyIncome * 20)).doubleValue();
                                int tuanduiInt = (int) BigDecimal.valueOf(info.teamRate).multiply(BigDecimal.valueOf(info.dailyIncome * 200)).doubleValue();
                                b.tvInviteFormula.setText("=" + 20 + "人*" + info.inviteReward + "元" + "=");
                                b.tvDirectFormula.setText("="+20+"人*"+info.dailyIncome+"元*"+String.valueOf(zhitui)+"%"+"="+zhituiInt+"元/天(");
                                b.tvTeamFormula.setText("="+200+"人*"+info.dailyIncome+"元*"+String.valueOf(tuandui)+"%"+"="+tuanduiInt+"元/天(");
                                b.tvInviteMonthly.setText(String.valueOf(info.inviteReward * 20) + "元");
                                // Monthly figures multiply the truncated daily values by 30, so
                                // the example above gives 60. The headline total adds the invite
                                // reward for 20 people to both monthly figures.
                                b.tvDirectMonthly.setText(String.valueOf(zhituiInt * 30) + "元");
                                b.tvTeamMonthly.setText(String.valueOf(tuanduiInt * 30) + "元");
                                b.tvMonthlyIncome.setText("如何月入"+(info.inviteReward * 20 + zhituiInt * 30 + tuanduiInt * 30));
                            }

                            @Override
                            public void onError(com.zhouyou.http.exception.ApiException e) {
                                // The message is shown for every error, including code 800. The
                                // logout below does not finish the activity.
                                ToastUtils.show(e.getMessage());
                                // 800: the login is no longer valid, so the user is logged out
                                if (e.getCode() == 800) {
                                    AccountStore.setLoggedIn(false);
                                    UserManager.setUser(new UserInfo());
                                    EventBus.getDefault().post(new LoginEvent(false));
                                }
                            }
                        }) {
                });
    }
}

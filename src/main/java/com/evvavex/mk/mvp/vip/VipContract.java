/*
 * Pairs the VIP screen's view and presenter: the presenter loads VIP plans and user info and
 * creates orders, and it reports back through showVip, showUserInfo, showOrder or showVipError on
 * the view.
 */
package com.evvavex.mk.mvp.vip;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.OrderInfoEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.bean.comic.VipEntity;

public interface VipContract {
    interface VipView extends Contract.MvpView {

        void showUserInfo(UserInfoEntity userInfoEntity);

        void showVip(VipEntity vipEntity);

        void showVipError();

        void showOrder(OrderInfoEntity orderInfoEntity);
    }

    interface VipPresenter extends Contract.MvpPresenter<VipView> {

        void loadVip();

        void loadUserInfo();

        void createOrder(String s, String status, String orderId, String way);
    }
}

/*
 * Pairs the VIP record screen's view and presenter: loadRecords fetches a page of records, which
 * the view either shows as a new list or appends to its current one.
 */
package com.evvavex.mk.mvp.vip;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.RecRecordEntity;

import java.util.List;

public interface VipRecordContract {
    interface VipRecordView extends Contract.MvpView {

        /**
         * 更新记录
         */
        void showRecords(List<RecRecordEntity> historyEntities);

        void appendRecords(List<RecRecordEntity> historyEntities);
    }

    interface VipRecordPresenter extends Contract.MvpPresenter<VipRecordView> {

        /**
         * 获取记录
         */
        void loadRecords(String type, int page);
    }
}

/*
 * Binds purchase-record rows of item type 28 showing the name, the validity range, the purchase
 * date, the price and a status label from getStatusText.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.RecRecordEntity;

import java.util.List;

public class RecRecordAdapter extends BaseMultiItemQuickAdapter<RecRecordEntity, BaseViewHolder> {
    private Context context;

    public RecRecordAdapter(List<RecRecordEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(28, R.layout.item_record);
    }


    @Override
    protected void convert(BaseViewHolder holder, final RecRecordEntity item) {

        // The root click is registered for every row before the type check.
        holder.addOnClickListener(R.id.rl_vip_root);
        if (holder.getItemViewType() == 28) {
            ((TextView) holder.getView(R.id.tv_rec_name)).setText(item.getName());
            // "[有效期]" means validity period; start and end are joined with a hyphen as received.
            // For the price below, 1990 becomes ¥19.9, because the double division drops trailing
            // zeros.
            String vip_time = "[有效期]" + item.getStarttime() + "-" + item.getEndtime();
            ((TextView) holder.getView(R.id.tv_vip_time)).setText(vip_time);
            ((TextView) holder.getView(R.id.tv_buy_time)).setText(Tools.getDateFromMilliDay(item.getPosttime()));
            // 价格以分为单位
            ((TextView) holder.getView(R.id.tv_vip_price)).setText("¥" + item.getPrice() / 100.0);
            ((TextView) holder.getView(R.id.tv_rec_tip)).setText(getStatusText(item.getStatus()));

        }
    }

    /**
     * Maps 2 to auto-renewal succeeded, 1 to paid, 0 to unpaid and -1 to payment failed. Any other
     * status returns an empty string.
     */
    private String getStatusText(int status) {
        String statustext = "";
        switch (status) {
            case 2:
                statustext = "自动续费成功";
                break;
            case 1:
                statustext = "支付成功";
                break;
            case 0:
                statustext = "未支付";
                break;
            case -1:
                statustext = "支付失败";
                break;
        }
        return statustext;
    }


}

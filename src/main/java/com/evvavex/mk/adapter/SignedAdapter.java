/*
 * Draws daily sign-in reward cells (view type 30). When `ifsign` is 1, the signed-in icon is used.
 * Otherwise the icon depends on the reward type. The caption depends on type: 1 shows a
 * reading-voucher count and 2 shows ad-free days. Every cell is labelled with a day number taken
 * from its id.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.SignNumEntity;

import java.util.List;

public class SignedAdapter extends BaseMultiItemQuickAdapter<SignNumEntity, BaseViewHolder> {

	private Context context;

	public SignedAdapter(List<SignNumEntity> data, Context context) {
		super(data);
		this.context = context;
		addItemType(30, R.layout.item_signed);
	}

	@Override
	protected void convert(BaseViewHolder helper, SignNumEntity item) {

		switch (helper.getItemViewType()) {
			case 30:
				helper.getAdapterPosition();
				// Only 1 counts as signed; any other value takes the unsigned branch. A type other
				// than 1 or 2 sets no caption, and in the unsigned branch no icon either.
				if (item.getIfsign() == 1) {
					((ImageView) helper.getView(R.id.iv_item_sign)).setImageResource(R.mipmap.icon_sign_in);
					if (item.getType() == 1) {
						((TextView) helper.getView(R.id.tv_item_sign)).setText("阅读券+" +item.getNum());
					}else if (item.getType() == 2){
						((TextView) helper.getView(R.id.tv_item_sign)).setText("获得免广告特权+"+item.getNum()+"天");
					}
				} else {
					if (item.getType() == 1) {
						((ImageView) helper.getView(R.id.iv_item_sign)).setImageResource(R.mipmap.pop_sign_in_ticket);
						((TextView) helper.getView(R.id.tv_item_sign)).setText("阅读券+" +item.getNum());
					}else if (item.getType() == 2){
						((ImageView) helper.getView(R.id.iv_item_sign)).setImageResource(R.mipmap.pop_sign_in_vip);
						((TextView) helper.getView(R.id.tv_item_sign)).setText("获得免广告特权+"+item.getNum()+"天");
					}

				}
				((TextView) helper.getView(R.id.tv_item_time)).setText(item.getId()+"天");

				break;
		}
	}
}

/*
 * Lists VIP plans (view type 27) with one selectable row, which is highlighted when its adapter
 * position matches `selectedPosition`. Prices are stored in cents and shown in yuan. The original
 * price is shown struck through, and an optional tip appears only when `exo` has text. Taps on the
 * row root are registered as child clicks.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.VipItemEntity;

import java.util.List;

/**
 * @desc VIP 套餐选择列表
 */
public class VipAdapter extends BaseMultiItemQuickAdapter<VipItemEntity, BaseViewHolder> {

	private Context context;
	private int selectedPosition = -1;

	public VipAdapter(List<VipItemEntity> data, Context context) {
		super(data);
		this.context = context;
		addItemType(27, R.layout.item_select_vip);
	}

	/**
	 * The span covers the whole text. The exclusive flags keep text inserted at either end from
	 * being struck through.
	 */
	private SpannableString strikethrough(String text) {
		SpannableString spanString = new SpannableString(text);
		StrikethroughSpan span = new StrikethroughSpan();
		spanString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	@Override
	protected void convert(BaseViewHolder helper, VipItemEntity item) {
		helper.addOnClickListener(R.id.rl_vip_root);
		switch (helper.getItemViewType()) {
			case 27:
				if (helper.getAdapterPosition() == selectedPosition) {
					((RelativeLayout) helper.getView(R.id.rl_vip_root)).setSelected(true);
				}
				else {
					((RelativeLayout) helper.getView(R.id.rl_vip_root)).setSelected(false);
				}
				((TextView) helper.getView(R.id.tv_vip_name)).setText(item.getName());
				((TextView) helper.getView(R.id.tv_price_sign)).setText("¥");
				((TextView) helper.getView(R.id.tv_vip_price)).setText(item.getPrice_true() / 100.00 + "");
				// Dividing by 100.00 gives a double, whose string form drops trailing zeros.
				// Example: a price of 3000 shows "原价：¥30.0", and a true price of 1990 shows
				// "19.9".
				SpannableString word = strikethrough("原价：¥" + item.getPrice() / 100.00);
				((TextView) helper.getView(R.id.tv_ori_price)).setText(word);
				// When `Tools.isEmptyString` reports `exo` empty, the tip view is hidden.
				// Otherwise it is shown with that text.
				if (Tools.isEmptyString(item.getExo())) {
					((TextView) helper.getView(R.id.tv_price_tip)).setVisibility(View.GONE);
				}
				else {
					((TextView) helper.getView(R.id.tv_price_tip)).setVisibility(View.VISIBLE);
					((TextView) helper.getView(R.id.tv_price_tip)).setText(item.getExo());
				}
				break;
		}

	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * 清除所有选中状态
	 */
	public void clearSelection() {
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	/**
	 * 设置选中状态
	 */
	public void setSelectedPosition(int position) {
		// Does not notify; the new highlight appears only after the caller refreshes the list.
		this.selectedPosition = position;
	}
}

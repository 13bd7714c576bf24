/*
 * Lists recharge options in a RecyclerView. Entries are appended through `addItems`, and each row
 * shows a name, a price converted from cents, a first-recharge badge and a coupon note. Tapping a
 * row's price button makes that row the only selected one, refreshes the list and passes the entry
 * to the listener. Rows bound before `setListener` is called stay unfilled until they are bound
 * again.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solritec.common.client.inter.UploadOnClickListener;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.VipItemListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值项列表适配器
 */
public class VipItem_TwoAdapter extends RecyclerView.Adapter<VipItem_TwoAdapter.ItemViewHolder> {
	/**
	 * Public and starts empty. `addItems` appends to it.
	 */
	public List<VipItemListEntity> items = new ArrayList<>();
	UploadOnClickListener listener;
	/**
	 * -1 means no row selected.
	 */
	int selectedPosition = -1;
	Context context;

	public VipItem_TwoAdapter(Context context) {
		this.context = context;
	}

	private void clearSelection() {
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final ItemViewHolder holder, final int position) {
		// Binding needs a listener and an in-range position. Otherwise the holder keeps whatever a
		// recycled view last showed.
		if (items != null && position <= items.size() - 1 && listener != null) {

			final VipItemListEntity w = items.get(position);
			holder.tvPriceContent.setText(w.getName());
			// Example: a price of 600 shows "￥ 6.0元".
			holder.btPrice.setText("￥ " + w.getPrice() / 100.00 + "元");
			// 首充标识
			if (w.getFirstcoupon() == 0) {
				holder.ivFirstRecharge.setVisibility(View.GONE);
			}
			else if (w.getFirstcoupon() == 1) {
				holder.ivFirstRecharge.setVisibility(View.VISIBLE);
			}
			// 赠券说明
			if (w.getCoupon() == 0) {
				holder.tvContent.setVisibility(View.GONE);
			}
			else {
				holder.tvContent.setVisibility(View.VISIBLE);
				// Each coupon is valued at 49 coins: 3 coupons show "赠3张阅读卷(价值147金币)".
				int temp = w.getCoupon() * 49;
				holder.tvContent.setText("赠" + w.getCoupon() + "张阅读卷(价值" + temp + "金币)");
			}

			if (position == selectedPosition) {
				holder.btPrice.setSelected(true);
				holder.btPrice.setTextColor(Color.WHITE);
			}
			else {
				holder.btPrice.setSelected(false);
				holder.btPrice.setTextColor(context.getResources().getColor(R.color.RED_f44236));
			}
			// 监听
			holder.btPrice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// `position` was captured when the row was bound. The selection is reset and
					// then set to that row, and the list is refreshed so the old highlight clears.
					clearSelection();
					// 设置选中状态颜色变化
					selectedPosition = position;
					notifyDataSetChanged();
					// The listener gets an empty string as its second argument and the tapped
					// entry.
					listener.onClick(view, "", w);
				}
			});
		}
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
		View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_recharge, recyclerView, false);
		ItemViewHolder holder = new ItemViewHolder(view);
		return holder;
	}

	static class ItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_price_content)
		TextView tvPriceContent;
		@BindView(R.id.iv_first_recharge)
		ImageView ivFirstRecharge;
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.bt_price)
		Button btPrice;
		@BindView(R.id.ll_act_fravour)
		RelativeLayout llActFravour;

		ItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public void setListener(UploadOnClickListener listener) {
		this.listener = listener;
	}

	public void addItems(List<VipItemListEntity> widgets) {
		// `items` can only be null if the public field was set to null from outside. In that case
		// the given list is adopted as is. A null `widgets` is ignored, and the list is refreshed
		// in every case.
		if (items == null) {
			items = widgets;
		}
		else if (widgets != null) {
			items.addAll(widgets);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
}

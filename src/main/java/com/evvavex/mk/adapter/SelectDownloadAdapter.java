/*
 * Draws chapter cells for choosing downloads, styling each cell from an integer status code looked
 * up in a caller-supplied map keyed by chapter index. The `ascending` flag mirrors the bound row
 * so the list can be shown reversed without reordering `data`, and `setAscending` rebinds every
 * row. Callers set or fetch the status map and change codes in it. A rebind that carries a payload
 * goes straight to `convert`, skipping the base class's full bind.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvavex.mk.R;
import com.evvavex.mk.adapter.base.BaseRecyclerAdapter;
import com.evvavex.mk.adapter.base.BaseRecyclerHolder;
import com.evvavex.mk.bean.db.DBChapters;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 章节下载选择 Adapter
 */
public class SelectDownloadAdapter extends BaseRecyclerAdapter<DBChapters> {

	/**
	 * True shows `data` in list order. False maps row p to index `data.size() - p - 1`.
	 */
	public boolean ascending = true;
	/**
	 * Keys are data indices after the reversal mapping, and values are status codes 0 to 5. While
	 * this is null, `convert` sets only the chapter name.
	 */
	private HashMap<Integer, Integer> statusMap;

	public SelectDownloadAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	public void convert(BaseRecyclerHolder holder, DBChapters item, int position) {
		// The `item` argument is not used; the name and the status key both come from the remapped
		// index. Example: with 10 chapters in descending order, row 0 shows index 9 and row 9
		// shows index 0.
		position = ascending ? position : (data.size() - position - 1);
		holder.setText(R.id.tv_position, data.get(position).getName());
		// 根据状态设置样式
		if (statusMap != null) {
			// The value is unboxed for the switch, so the map needs an entry for every index
			// shown; a missing key gives null and throws NullPointerException.
			switch (statusMap.get(position)) {
				case 0:
					// 未选中
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_select_download);
					// On API 23 and up the text is styled through a text appearance. Older
					// versions fall back to setting the plain color.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.setTextAppearance(R.id.tv_position, R.style.colorTextBlack);
					}
					else {
						holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
					}
					holder.setVisibility(R.id.iv_download_status, View.GONE);
					holder.setVisibility(R.id.iv_lock, View.GONE);
					break;
				case 1:
					// 未选中，带锁
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_select_download);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.setTextAppearance(R.id.tv_position, R.style.colorTextBlack);
					}
					else {
						holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
					}
					holder.setVisibility(R.id.iv_download_status, View.GONE);
					holder.setVisibility(R.id.iv_lock, View.VISIBLE);
					break;
				// Selected states set the text color directly on every API level, with no version
				// branch.
				case 2:
					// 选中
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_selected_download);
					holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorBg));
					holder.setVisibility(R.id.iv_download_status, View.GONE);
					holder.setVisibility(R.id.iv_lock, View.GONE);
					break;
				case 3:
					// 选中，带锁
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_selected_download);
					holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorBg));
					holder.setVisibility(R.id.iv_download_status, View.GONE);
					holder.setVisibility(R.id.iv_lock, View.VISIBLE);
					break;
				case 4:
					// 下载完成
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_downloaded_download);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.setTextAppearance(R.id.tv_position, R.style.colorTextBlack);
					}
					else {
						holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
					}
					holder.setVisibility(R.id.iv_lock, View.GONE);
					holder.setVisibility(R.id.iv_download_status, View.VISIBLE);
					holder.setImageResource(R.id.iv_download_status, R.mipmap.icon_download_finished);
					break;
				case 5:
					// 下载中
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_downloaded_download);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.setTextAppearance(R.id.tv_position, R.style.colorTextBlack);
					}
					else {
						holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
					}
					holder.setVisibility(R.id.iv_download_status, View.VISIBLE);
					holder.setImageResource(R.id.iv_download_status, R.mipmap.icon_download_downloading);
					break;
				// Any other code gets the unselected background and black text and hides the
				// status icon. The lock icon is not changed here.
				default:
					holder.setBackgroundResource(R.id.fl_position_wrapper, R.drawable.btn_select_download);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.setTextAppearance(R.id.tv_position, R.style.colorTextBlack);
					}
					else {
						holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.colorTextBlack));
					}
					holder.setVisibility(R.id.iv_download_status, View.GONE);
					break;
			}
		}
	}

	/**
	 * Returns the stored map itself, so changes a caller makes to it show up on the next bind.
	 */
	public HashMap<Integer, Integer> getStatusMap() {
		return statusMap;
	}

	public boolean isAscending() {
		return ascending;
	}

	/**
	 * A payload bind calls `convert` directly with the unmapped item; `convert` remaps the
	 * position itself. An empty payload list goes through the base class's full bind.
	 */
	@Override
	public void onBindViewHolder(BaseRecyclerHolder holder, int position, List<Object> payloads) {
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		}
		else {
			convert(holder, data.get(position), position);
		}
	}

	public void setStatusMap(HashMap<Integer, Integer> statusMap) {
		this.statusMap = statusMap;
	}

	/**
	 * Every row's mapped index changes, so the whole list is refreshed.
	 */
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
		notifyDataSetChanged();
	}
}

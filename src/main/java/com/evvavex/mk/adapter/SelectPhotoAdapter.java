/*
 * Shows icon entries (view type 6) as an image with a name, highlighting at most one row. The
 * highlighted row is the one whose adapter position equals `selectedPosition`, and -1 means none.
 * Taps on the row container are registered as child clicks for the host to handle.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.widget.cirimage.CircleImageView;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.IconEntity;

import java.util.List;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<IconEntity, BaseViewHolder> {

	private Context context;
	/**
	 * Compared with the holder's adapter position in `convert`. -1 matches no row.
	 */
	private int selectedPosition = -1;

	public SelectPhotoAdapter(List<IconEntity> data, Context context) {
		super(data);
		this.context = context;
		// Only view type 6 is mapped to a layout, and `convert` handles only that type.
		addItemType(6, R.layout.item_select_icon);
	}

	@Override
	protected void convert(BaseViewHolder helper, IconEntity item) {

		helper.addOnClickListener(R.id.rl_item_photo);
		switch (helper.getItemViewType()) {
			case 6:
				if (helper.getAdapterPosition() == selectedPosition) {
					((RelativeLayout) helper.getView(R.id.rl_item_photo)).setSelected(true);
				}
				else {
					((RelativeLayout) helper.getView(R.id.rl_item_photo)).setSelected(false);
				}

				ImageLoaderUtil.LoadImage(context, item.getUrl(), (CircleImageView) helper.getView(R.id.iv_item_photo));
				((TextView) helper.getView(R.id.tv_item_appname)).setText(item.getName());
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
		// Unlike `clearSelection`, this does not notify, so the highlight moves only when the
		// caller refreshes the list.
		this.selectedPosition = position;
	}
}

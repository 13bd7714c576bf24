/*
 * Binds "no results" book entries (view type 19), setting the title, loading the cover image and
 * turning the item's tag string into small labels in a flow layout. Taps on the row and on the
 * cover image are registered as child clicks. Each tag becomes its own fixed-height label that the
 * flow layout wraps.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.notice.RoundImageView;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public class SerachNoRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

	private Context context;

	public SerachNoRvAdapter(List<BookListModel> data, Context context) {
		super(data);
		this.context = context;
		addItemType(19, R.layout.item_search_nocontent);
	}

	/**
	 * 动态添加标签View
	 *
	 * @param layout 标签容器
	 * @param text   以空格分隔的标签
	 */
	private void addTagViews(XCFlowLayout layout, String text) {
		// A null tag string is treated as empty.
		String temp = text == null ? "" : text;
		// split runs before the empty check, so a null text is treated as an empty string here.
		final String[] tagVlues = temp.split(" ");
		// Holders are recycled, so old labels must be removed first or tags from earlier items
		// would pile up.
		layout.removeAllViews();
		// Height is 14 dp converted to pixels, with 5 px margins on all sides. These are the
		// params passed to `addView` below.
		ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14));
		mp.leftMargin = 5;
		mp.rightMargin = 5;
		mp.topMargin = 5;
		mp.bottomMargin = 5;
		// The check uses the original text, because splitting an empty string gives one empty
		// element and would add a blank label. Consecutive spaces still give empty elements: "a
		// b" yields three labels, and the middle one is blank.
		if (!Tools.isEmptyString(text))
			for (int i = 0; i < tagVlues.length; i++) {
				TextView label = new TextView(context);
				label.setText(tagVlues[i]);
				label.setSingleLine(true);
				label.setGravity(Gravity.CENTER);
				label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14)));
				// The dimension resource is read as pixels, so the text size is given in pixel
				// units.
				label.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.app_normal_margin));
				label.setTextColor(context.getResources().getColor(R.color.bg_BBBBBB));
				label.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

					}
				});
				label.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_tagbg_small));
				layout.addView(label, mp);
			}
	}

	@Override
	protected void convert(BaseViewHolder helper, BookListModel item) {

		switch (helper.getItemViewType()) {
			case 19:
				helper.addOnClickListener(R.id.rl_no_content);
				helper.addOnClickListener(R.id.iv_no_image);
				((TextView) helper.getView(R.id.tv_no_title)).setText(item.getTitle());
				addTagViews((XCFlowLayout) helper.getView(R.id.xcflayout_no), item.getTag());
				ImageLoaderUtil.LoadImage(context, item.getBigpic(), (RoundImageView) helper.getView(R.id.iv_no_image));
				break;
		}
	}
}

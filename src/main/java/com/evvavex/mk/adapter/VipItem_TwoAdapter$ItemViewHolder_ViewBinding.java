/*
 * Binds the five view fields of `VipItem_TwoAdapter.ItemViewHolder` by looking up required views
 * in the item view by id and expected type. It clears those fields on unbind. The constructor must
 * run on the UI thread, and unbinding is allowed once.
 */
package com.evvavex.mk.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvavex.mk.R;

public class VipItem_TwoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private VipItem_TwoAdapter.ItemViewHolder target;

	@UiThread
	public VipItem_TwoAdapter$ItemViewHolder_ViewBinding(VipItem_TwoAdapter.ItemViewHolder target,
	                                                     View source) {
		this.target = target;

		// ButterKnife's `findRequiredViewAsType` throws if the id is missing or the view has the
		// wrong class. The quoted field name is used in that error message.
		target.tvPriceContent = Utils.findRequiredViewAsType(source, R.id.tv_price_content, "field 'tvPriceContent'", TextView.class);
		target.ivFirstRecharge = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge, "field 'ivFirstRecharge'", ImageView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
		target.btPrice = Utils.findRequiredViewAsType(source, R.id.bt_price, "field 'btPrice'", Button.class);
		target.llActFravour = Utils.findRequiredViewAsType(source, R.id.ll_act_fravour, "field 'llActFravour'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VipItem_TwoAdapter.ItemViewHolder target = this.target;
		// A second `unbind` finds `target` already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference before the fields lets a repeated call be detected by the null
		// check above.
		this.target = null;

		target.tvPriceContent = null;
		target.ivFirstRecharge = null;
		target.tvContent = null;
		target.btPrice = null;
		target.llActFravour = null;
	}
}

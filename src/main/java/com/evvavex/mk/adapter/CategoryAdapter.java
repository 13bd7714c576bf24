/*
 * Lists category options and highlights those chosen in a map from category type to selected
 * value. A row counts as selected when its value equals the map's entry for its own type. Selected
 * rows show the title background with white text, and the others hide it and use black text.
 */
package com.evvavex.mk.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvavex.mk.R;
import com.evvavex.mk.adapter.base.BaseRecyclerAdapter;
import com.evvavex.mk.adapter.base.BaseRecyclerHolder;
import com.evvavex.mk.bean.comic.CategroyChannelModel;

import java.util.HashMap;
import java.util.Map;

public class CategoryAdapter extends BaseRecyclerAdapter<CategroyChannelModel> {
    private Map<String, Integer> selectedMap = new HashMap<>();

    public CategoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, CategroyChannelModel data, int position) {
        // A null or empty map skips the lookup, so nothing is highlighted. With {"area": 2}, a row
        // of type area and value 2 is highlighted and every other row is not.
        if (null != selectedMap && selectedMap.size() > 0 && data.getValue() == selectedMap.get(data.getType())) {
            holder.setVisibility(R.id.iv_title_bg, View.VISIBLE);
            // From API 23 the text style comes from a text appearance, while older devices set
            // only the color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.setTextAppearance(R.id.tv_title, R.style.colorTextWhite);
            } else {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.white));
            }
        } else {
            holder.setVisibility(R.id.iv_title_bg, View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.setTextAppearance(R.id.tv_title, R.style.colorTextBlack);
            } else {
                holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.colorTextBlack));
            }
        }
        holder.setText(R.id.tv_title, data.getTitle());
    }

    /**
     * Replacing the map rebinds every row so the highlight follows the new choice.
     */
    public void setSelectedMap(Map<String, Integer> selectedMap) {
        this.selectedMap = selectedMap;
        this.notifyDataSetChanged();
    }
}

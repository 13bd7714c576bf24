/*
 * A DiffUtil callback for home list models. Non-header items whose type is not 24 count as the
 * same item when category type and index sort match, and as the same content when big picture and
 * picture match. Headers, type-24 items and any comparison that throws all count as same in both
 * checks, so DiffUtil never reports them as moved or changed.
 */
package com.evvavex.mk.adapter.diffutil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.evvavex.mk.bean.comic.PreloadHomeModel;

public class DiffCallback extends DiffUtil.ItemCallback<PreloadHomeModel> {
    @Override
    public boolean areItemsTheSame(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        try {
            if (!oldItem.isHeader && !newItem.isHeader) {
                if (oldItem.getItemType() != 24 && newItem.getItemType() != 24) {
                    // The new item's category type is turned into text by concatenation before
                    // equals. A null old category throws NullPointerException, which is swallowed
                    // below so the pair counts as the same item.
                    return oldItem.getBean().getCategoryType().equals("" + newItem.getBean().getCategoryType())
                            && oldItem.getBean().getIndexsort() == newItem.getBean().getIndexsort();
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
        }
        // Reached only when a comparison above threw.
        return true;
    }

    // 当areItemsTheSame return true 时会调用此方法
    @Override
    public boolean areContentsTheSame(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        try {
            if (!oldItem.isHeader && !newItem.isHeader) {
                if (oldItem.getItemType() != 24 && newItem.getItemType() != 24) {
                    // A null big picture on the old item throws and falls through to true, so that
                    // row is not rebound.
                    boolean isBigPicSame = oldItem.getBean().getBigpic().equals(newItem.getBean().getBigpic());
                    return isBigPicSame && oldItem.getBean().getPic().equals(newItem.getBean().getPic());
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
        }
        return true;
    }
    @Nullable
    @Override
    public Object getChangePayload(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        // With no payload, every changed row gets a full rebind, which goes through the
        // payload-empty branch of the adapter's bind.
        return null;
    }
}

/*
 * A generic RecyclerView adapter that keeps a list of items, inflates the same layout for every
 * row, and hands the filling of each row to a subclass's convert method. onCreateViewHolder
 * inflates layoutId into a BaseRecyclerHolder. onBindViewHolder installs click and long-click
 * listeners, then calls convert with the item at that position. The attached RecyclerView is
 * stored on attach and cleared on detach, and the listeners report nothing while it is null.
 * addData and setData change the list without notifying the RecyclerView, so callers must call a
 * notify method afterwards.
 */
package com.evvavex.mk.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器
 *
 * @param <T> 数据源
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected List<T> data;
    protected int layoutId;
    protected LayoutInflater inflater;

    private OnItemClickListener itemClickListener;

    /**
     * Only the one removed row is notified, so the rows below shift with an animation. An
     * out-of-range position makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns null only when the list itself is null, which can happen with the three-argument
     * constructor. An out-of-range position still throws.
     */
    public T getItem(int position) {
        if (data != null) {
            return data.get(position);
        }
        return null;
    }

    /**
     * A position equal to the current size appends the item at the end.
     */
    public void addItem(T item, int position){
        data.add(position, item);
        notifyItemInserted(position);
    }
    protected OnItemLongClickListener itemLongClickListener;
    protected RecyclerView recyclerView;

    /**
     * The adapter starts with its own empty list, so later calls to addData and setData never
     * touch a caller's list.
     */
    public BaseRecyclerAdapter(Context context, int layoutId) {
        super();
        this.context = context;
        this.data = new ArrayList<>();
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // The position is read from the RecyclerView when the click happens instead of captured at
        // bind time, because rows can move after binding. It can be RecyclerView.NO_POSITION (-1)
        // while the layout is changing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null && view != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    itemClickListener.onItemClick(recyclerView, view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemLongClickListener != null && view != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    itemLongClickListener.onItemLongClick(recyclerView, view, position);
                    // Returning true consumes the long press, so no ordinary click follows it. The
                    // listener's own boolean result is ignored.
                    return true;
                }
                return false;
            }
        });
        convert(holder, data.get(position), position);
    }

    public abstract void convert(BaseRecyclerHolder helper, T item, int position);

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.create(context, view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * 添加数据源
     */
    public void addData(List<T> datas) {
        // The items are appended to the current list, and a null argument makes addAll throw
        // NullPointerException.
        this.data.addAll(datas);
    }

    public void setData(List<T> datas) {
        // The copy is taken before clear, so passing the adapter's own list back in does not empty
        // the source before it is read.
        List<T> copy = new ArrayList<>(datas);
        this.data.clear();
        this.data.addAll(copy);
    }

    /**
     * Keeps the caller's list as is, so later outside changes show up in the adapter. A null list
     * gives zero items in getItemCount.
     */
    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // With the reference cleared, the click listeners already on bound rows stop reporting.
        this.recyclerView = null;
    }

}

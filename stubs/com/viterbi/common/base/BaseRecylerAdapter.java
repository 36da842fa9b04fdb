/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: a list
 * adapter over the caller's own list, with one item layout and an item click listener.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {
    protected final Context context;
    protected final List<T> mDatas;
    private final int layoutId;
    protected OnItemClickListener<T> mOnItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    /** Fills the views of one item. */
    protected abstract void onBind(ViewHolder holder, int position, T item);

    /** Replaces the items with the given ones, which may be the adapter's own list. */
    public void addAllAndClear(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBind(holder, position, mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, at, mDatas.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }
}

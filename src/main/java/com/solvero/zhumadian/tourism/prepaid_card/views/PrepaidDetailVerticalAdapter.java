/*
 * Binds a list of scenic-spot entries to item_scenic rows, loading each image with Glide and
 * writing the name beside it. The caller supplies the list. The adapter keeps that reference and
 * reads it on every bind and every tap. One click listener may be set at any time, and taps do
 * nothing while none is set.
 */
package com.solvero.zhumadian.tourism.prepaid_card.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvero.zhumadian.R;
import com.solvero.zhumadian.tourism.bean.MoreScenicBean;

import java.util.List;

/**
 * Scenic spots of a prepaid card: image and name. A tap reports the position and the scene name.
 */
public class PrepaidDetailVerticalAdapter extends RecyclerView.Adapter<PrepaidDetailVerticalAdapter.ViewHolder> {
    private Context context;
    private List<MoreScenicBean.DataBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String text);
    }

    public PrepaidDetailVerticalAdapter(Context context, List<MoreScenicBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself; the
        // parent is still passed so the layout's size attributes apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoreScenicBean.DataBean bean = list.get(position);
        Glide.with(context).load(bean.getSceneImgUrl()).into(holder.image);
        holder.name.setText(bean.getSceneName());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, because rows can move after
            // binding. NO_POSITION means the row is not currently placed in the adapter, so the
            // tap is ignored.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, pos, list.get(pos).getSceneName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.scenic_iv);
            name = itemView.findViewById(R.id.scenic_name_tv);
        }
    }
}

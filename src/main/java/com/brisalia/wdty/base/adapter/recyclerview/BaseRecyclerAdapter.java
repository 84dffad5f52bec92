package com.brisalia.wdty.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisalia.wdty.base.adapter.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over a list. typeSupport gives each row's view type and each type's
 * layout; without one every row is of type 0 and uses layoutId. Taps on rows of enabled types
 * reach the ItemClickListener with the row's data position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context mContext;
    protected List<T> datas;
    protected ViewTypeSupport<T> typeSupport;
    /**
     * Public so subclasses set it after construction; it is used only when typeSupport is null.
     */
    public int layoutId;
    protected ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas, ViewTypeSupport<T> typeSupport) {
        this.mContext = context;
        this.datas = datas;
        this.typeSupport = typeSupport;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (typeSupport == null) {
            return 0;
        }
        // position is the data index; a subclass with a header must subtract it before calling
        // this.
        return typeSupport.getItemType(position, datas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With typeSupport, getViewType turns the view type into the layout id to inflate.
        int layout = typeSupport == null ? layoutId : typeSupport.getViewType(viewType);
        View itemView = LayoutInflater.from(mContext).inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(mContext, itemView);
        // Listeners are set once, when the holder is made, not on every bind.
        if (isViewTypeEnabled(viewType)) {
            setListener(parent, holder);
        }
        return holder;
    }

    private void setListener(final ViewGroup parent, final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set before or after rows exist.
                if (itemClickListener != null) {
                    // The position is read at tap time, so it follows inserts and moves made since
                    // the bind.
                    itemClickListener.onItemClick(parent, v, getDataPosition(holder));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener this returns false, so the long press is not consumed.
                return itemClickListener != null
                        && itemClickListener.onItemLongClick(parent, v, getDataPosition(holder));
            }
        });
    }

    /**
     * Whether rows of this view type take clicks.
     */
    protected boolean isViewTypeEnabled(int viewType) {
        return true;
    }

    /**
     * The index in datas of the row the holder shows.
     */
    protected int getDataPosition(RecyclerView.ViewHolder holder) {
        // RecyclerView gives NO_POSITION (-1) while the row's data change is still pending.
        return holder.getAdapterPosition();
    }

    /**
     * position is the index in datas.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be within datas, or this throws IndexOutOfBoundsException.
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public abstract void convert(ViewHolder holder, T t);
}

/*
 * Shows a list of strings in a RecyclerView, one TextView per row, and reports the tapped row's
 * text through OnItemClickListener. The text travels as the TextView's tag: update sets it and one
 * shared click listener reads it. The row layout and an optional left drawable are applied only
 * when holders are created. So both setters must run before the list first lays out for every row
 * to use them.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.uiadapter.R;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * Owned by the adapter; setData copies into it.
     */
    List<String> mDataList;
    private Context mContext;
    /**
     * -1 means no left drawable.
     */
    private int mDrawableLeftRes = -1;
    /**
     * -1 selects item_text_layout; any other layout must contain a TextView with the id tv_item.
     */
    private int mLayoutResId = -1;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Reports the text that update stored as the view's tag; the item listener is looked up at
     * click time.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(view.getTag().toString());
            }
        }
    };

    public TextAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setLayoutResId(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    /**
     * Copies the strings but does not notify observers, so the caller must trigger the redraw.
     */
    public void setData(List<String> data) {
        mDataList.clear();
        mDataList.addAll(data);
    }

    public void setDrawableLeftRes(int drawableLeftRes) {
        mDrawableLeftRes = drawableLeftRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutResId != -1)
            return new ViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false), mDrawableLeftRes);

        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_text_layout, parent, false), mDrawableLeftRes);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.update(mDataList.get(position));
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnItemClickListener {
        void onClick(String text);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItem;

        public ViewHolder(View itemView) {
            super(itemView);

            mTvItem = itemView.findViewById(R.id.tv_item);
            // The click listener sits on the TextView, so only taps on the text itself are
            // reported.
            mTvItem.setOnClickListener(mOnClickListener);
        }

        public ViewHolder(View itemView, int drawableLeftRes) {
            this(itemView);

            // Applied once per holder, so a later setDrawableLeftRes affects only holders created
            // afterwards.
            if (drawableLeftRes != -1) {
                mTvItem.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(drawableLeftRes), null, null, null);
            }
        }

        public void update(String text) {
            // The tag is what the click listener reports, so it is reset on every bind along with
            // the text.
            mTvItem.setTag(text);
            mTvItem.setText(text);
        }
    }
}

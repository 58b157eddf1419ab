/*
 * Shows a list of plain strings as numbered rows in the item_bil layout and reports taps by
 * position. Each row's title is the string at its position, and its number is the position plus
 * one. A third text view in the layout is hidden when the holder is created. The view type is
 * always 0, so every row goes through the MyViewHolder path.
 */
package curs.auto.examen.com.autocurs.v1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import curs.auto.examen.com.autocurs.R;

import java.util.List;

public class AdapterSinceList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> sinceList;

    /**
     * The caller's list is kept by reference. Its size drives getItemCount and its order drives
     * the numbering.
     */
    public AdapterSinceList(Context context, List<String> sinceList) {
        this.sinceList = sinceList;
        this.context = context;
    }

    private Context context;

    public interface RecyclerItemClick {
        public void itemCLick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bil, parent, false);
                vh = new AdapterSinceList.MyViewHolder(v);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            AdapterSinceList.MyViewHolder vh1 = (AdapterSinceList.MyViewHolder) holder;
            configureViewHolder1(vh1, position);
        }


    }

    private void configureViewHolder1(final AdapterSinceList.MyViewHolder holder, int position) {
        holder.mTvtitle.setText(sinceList.get(position));
        // Display numbers start at 1: position 0 shows "1" and position 4 shows "5".
        // String.valueOf keeps setText from treating the int as a resource id.
        holder.mTvNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return sinceList.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvtitle, mTvHideSubtitle, mTvNumber;

        public MyViewHolder(View view) {
            super(view);
            mTvtitle = itemView.findViewById(R.id.nameBilet);
            mTvNumber = itemView.findViewById(R.id.tv_number);
            mTvHideSubtitle = itemView.findViewById(R.id.tv_number_bilet);
            // GONE rather than INVISIBLE, so the hidden view takes no space in the row. This runs
            // once per holder, and binding never makes the view visible again.
            mTvHideSubtitle.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the position is sent, so a listener that needs the text must look it up in
            // sinceList. NO_POSITION (-1) is possible while updates are pending.
            if (itemClick != null) itemClick.itemCLick(getAdapterPosition());

        }
    }

    /**
     * Null until SetOnItemClickListener is called. It is read on every tap, so it can be set or
     * swapped at any time.
     */
    RecyclerItemClick itemClick;

    public void SetOnItemClickListener(final RecyclerItemClick mItemClickListener) {
        this.itemClick = mItemClickListener;
    }
}

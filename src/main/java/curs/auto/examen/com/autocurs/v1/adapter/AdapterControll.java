/*
 * Shows a list of ArrayControll items as single-line rows and reports taps back to a listener
 * supplied by the caller. RecyclerView asks getItemViewType, which always returns 0.
 * onCreateViewHolder then inflates row_theme into a MyViewHolder, and onBindViewHolder fills its
 * title with the item's text for the stored lang. The list reference and the listener are shared
 * state. The caller sets the listener through SetOnItemClickListener and must notify the adapter
 * after changing the list.
 */
package curs.auto.examen.com.autocurs.v1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.model.ArrayControll;

import java.util.List;

public class AdapterControll extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerItemClick itemClick;
    private List<ArrayControll> arrayListThemes;
    private Context context;
    private String lang;

    public interface RecyclerItemClick {
        void itemCLick(int position, View view);
    }

    /**
     * Keeps the caller's list by reference instead of copying it, so later edits to that list
     * reach the screen only after a notify call.
     */
    public AdapterControll(Context context, List<ArrayControll> bilet, int defoultColor, String lang) {
        this.arrayListThemes = bilet;
        this.context = context;
        this.lang = lang;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Only view type 0 is ever produced, so this single case covers every row.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theme, parent, false);
                vh = new MyViewHolder(v);
                break;

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            MyViewHolder vh1 = (MyViewHolder) holder;
            configureViewHolder1(vh1, position, holder);
        }
    }

    private void configureViewHolder1(final MyViewHolder holder, int position, RecyclerView.ViewHolder holder1) {
        // Runs on every bind, including for recycled holders, so the text is always replaced with
        // the current item's title.
        holder.mtvtitle.setText(arrayListThemes.get(position).getTitleLanguage(lang));
    }

    @Override
    public int getItemCount() {
        return arrayListThemes.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mtvtitle;

        MyViewHolder(View view) {
            super(view);
            mtvtitle = view.findViewById(R.id.tvTitle);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at tap time, so it can be set after rows exist.
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while changes are
            // pending, and that value is passed on as is.
            if (itemClick != null) itemClick.itemCLick(getAdapterPosition(), itemView);
        }
    }

    public void SetOnItemClickListener(final RecyclerItemClick mItemClickListener) {
        this.itemClick = mItemClickListener;
    }

}

/*
 * Renders ArrayControll entries as item_reg rows titled with each item's text for the given
 * language, and forwards row taps with their position and the tapped view. It follows the usual
 * RecyclerView cycle: every position reports view type 0, onCreateViewHolder builds an EventHolder
 * for it, and onBindViewHolder fills the title through configureDropDownView. The listener and the
 * language are plain fields, set once and read on each bind or tap.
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

public class AdapterControllList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ArrayControll> menuList;
    /**
     * Stores the caller's list reference. After the caller adds or removes entries, a notify call
     * is needed so that getItemCount and binding see the same list.
     */
    public AdapterControllList(Context context, List<ArrayControll> menuList, String lang) {
        this.menuList = menuList;
        this.context = context;
        this.language = lang;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_reg, parent, false);
                vh = new EventHolder(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            EventHolder evh = (EventHolder) holder;
            configureDropDownView(evh, position);
        }
    }

    private void configureDropDownView(EventHolder eventHolder, int position) {
        // The same language string is used for every row, so all titles come out in one language.
        eventHolder.mTvTitleItem.setText(menuList.get(position).getTitleLanguage(language));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    Context context;
    String language;
    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvTitleItem;

        EventHolder(View itemView) {
            super(itemView);
            mTvTitleItem = itemView.findViewById(R.id.tv_title_menu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The view passed is the row itself, because this holder registered itself as the
            // row's click listener.
            if (itemClick != null) itemClick.itemCLick(getAdapterPosition(), view);
        }
    }
    /**
     * Stays null until SetOnItemClickListener is called, and the null check in onClick ignores
     * taps made before then.
     */
    RecyclerItemClick itemClick;

    public void SetOnItemClickListener(final RecyclerItemClick mItemClickListener) {
        this.itemClick = mItemClickListener;
    }

    public interface RecyclerItemClick {
        public void itemCLick(int position, View view);
    }
}

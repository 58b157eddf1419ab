/*
 * Lists Cuprins entries as tappable title rows, and turns entries named "empty" into blank
 * placeholder rows. getItemViewType picks type 1 for those entries and type 0 for the rest.
 * onCreateViewHolder builds an EventHolder for type 0 or an anonymous holder around a bare View
 * for type 1, and onBindViewHolder fills only type 0. Taps on normal rows go to the listener set
 * by SetOnItemClickListener, with the position and the row view.
 */
package curs.auto.examen.com.autocurs.v1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.model.Cuprins;

import java.util.ArrayList;
import java.util.List;

public class AdapterRegCuprins extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerItemClick itemClick;
    /**
     * The constructor replaces this empty list with its argument, so the adapter works on the
     * caller's list.
     */
    private List<Cuprins> cuprinses = new ArrayList<>();
    private Context context;

    public AdapterRegCuprins(Context context, List<Cuprins> cuprinses) {
        this.cuprinses = cuprinses;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Calls equals on name, so each entry's name must be non-null. For example, name "empty"
        // gives type 1 and any other name gives type 0.
        if (cuprinses.get(position).name.equals("empty")) {
            return 1;
        } else {
            return 0;
        }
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
            case 1:
                // Builds a placeholder row: a plain View with no content and no click listener, so
                // it takes no taps. The anonymous subclass is needed because ViewHolder is
                // abstract.
                vh = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Type 1 holders have nothing to fill, so binding skips them.
        if (holder.getItemViewType() == 0) {
            EventHolder evh = (EventHolder) holder;
            configureDropDownView(evh, position);
        }
    }


    private void configureDropDownView(EventHolder eventHolder, int position) {
        // Concatenating with "" makes the value a String whatever its type, so setText shows it as
        // text.
        eventHolder.mTvTitleItem.setText(cuprinses.get(position).nameFull + "");
    }


    @Override
    public int getItemCount() {
        return cuprinses.size();
    }




    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvTitleItem;

        public EventHolder(View itemView) {
            super(itemView);

            mTvTitleItem = itemView.findViewById(R.id.tv_title_menu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClick != null) itemClick.itemCLick(getAdapterPosition(), view);

        }
    }








    public interface RecyclerItemClick {
        public void itemCLick(int position, View view);
    }

    public void SetOnItemClickListener(final RecyclerItemClick mItemClickListener) {
        this.itemClick = mItemClickListener;
    }
}

/*
 * Shows a strip of numbered cells, one per CountBiletIndicator, and reports which cell was tapped
 * by its position only. Each cell is styled with its item's own text color and background
 * drawable. onBindViewHolder reads the count, the color and the background from the item at each
 * position. getItemCount treats a null list as empty.
 */
package curs.auto.examen.com.autocurs.v1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.model.allbilet.CountBiletIndicator;

import java.util.ArrayList;

public class AdapterNumber extends RecyclerView.Adapter<AdapterNumber.SingleItemRowHolder> {



    private ArrayList<CountBiletIndicator> itemsList;
    private Context mContext;

    public AdapterNumber(Context context, ArrayList<CountBiletIndicator> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public AdapterNumber.SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_bilet, null);
        return new AdapterNumber.SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(AdapterNumber.SingleItemRowHolder holder, int i) {



        // The count is an int, so it is turned into a String first. Passing the int itself to
        // setText would make it be read as a string resource id.
        holder.tvTitle.setText(String.valueOf(itemsList.get(i).getCountBilet()));
        holder.tvTitle.setTextColor(itemsList.get(i).getTextColor());
        // Background and text color are both set on every bind, so a recycled cell never keeps the
        // previous item's style.
        holder.itemView.setBackgroundResource(itemsList.get(i).getBaground());

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so RecyclerView never calls onBindViewHolder against it.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        public SingleItemRowHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvNumber);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports only the adapter position. NO_POSITION (-1) can arrive if the tap
                    // lands while updates are pending.
                    if (itemClick!=null)itemClick.itemCLick(getAdapterPosition());
                }
            });
        }

    }
    RecyclerItemClick itemClick;

    public void SetOnItemClickListener(final RecyclerItemClick mItemClickListener) {
        this.itemClick = mItemClickListener;
    }

    public interface RecyclerItemClick {
        public void itemCLick(int position);
    }
}

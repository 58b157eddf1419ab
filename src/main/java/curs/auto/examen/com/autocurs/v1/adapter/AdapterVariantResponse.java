/*
 * Shows a question's answer choices as row_posts rows and styles each row by its state: revealed,
 * selected, or neither. Each bind reads the Question at the position. Once isShowResponse is true,
 * the row uses the item's own background resource and text color. Otherwise it uses the default
 * text color and a selected or unselected rounded background. Taps go to the listener with the
 * position and the row view. A change to a Question's flags shows on a row only when that row is
 * bound again, for example after a notify call.
 */
package curs.auto.examen.com.autocurs.v1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.model.allbilet.question.Question;

import java.util.ArrayList;
import java.util.List;

public class AdapterVariantResponse extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Question> response = new ArrayList<>();
    RecyclerItemClick itemClick;
    private Context context;
    int defoultColor;

    public interface RecyclerItemClick {
        public void itemCLick(int position, View view);
    }

    /**
     * defoultColor is a color value passed straight to setTextColor, not a resource id.
     */
    public AdapterVariantResponse(Context context, List<Question> bilet, int defoultColor) {
        this.response = bilet;
        this.context = context;
        this.defoultColor = defoultColor;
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
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_posts, parent, false);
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
        Question question = response.get(position);
        holder.mtvtitle.setText(question.getQuestion());
        // The revealed state wins over selection: a question with both flags set gets its own
        // color, not the select drawable.
        if (question.isShowResponse()) {
            // getColor goes to setBackgroundResource, so it is used as a resource id, while
            // getColorText goes to setTextColor as a color value.
            holder1.itemView.setBackgroundResource(response.get(position).getColor());
            holder.mtvtitle.setTextColor(response.get(position).getColorText());
        }else {
            // Every branch sets both the text color and the background, so a recycled row never
            // keeps the previous choice's look.
            holder.mtvtitle.setTextColor(defoultColor);
            if (question.isSelected()){
                holder1.itemView.setBackgroundResource(R.drawable.round_question_select);
            }else {
                holder1.itemView.setBackgroundResource(R.drawable.round_question_non_select);
            }
        }
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mtvtitle;

        public MyViewHolder(View view) {
            super(view);
            mtvtitle = view.findViewById(R.id.tvTitle);


            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) can reach the listener if the tap comes while updates are pending.
            if (itemClick != null) itemClick.itemCLick(getAdapterPosition(), itemView);
        }
    }

    public void SetOnItemClickListener(final RecyclerItemClick mItemClickListener) {
        this.itemClick = mItemClickListener;
    }

}

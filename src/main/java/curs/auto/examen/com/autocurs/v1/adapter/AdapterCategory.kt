/*
 * Shows a grid of numbered ticket cells, one per ResponseBilet. Each cell's background and text
 * colour come from the item's colorBackground, and its lock icon and score badge come from its
 * point. The items are copied into biletList when the adapter is built and replaced wholesale by
 * swap, which diffs the old contents against the new ones before overwriting them. Colours are
 * resolved through context, so a Context must reach the constructor or setContextAdapter before
 * the first bind. A tap on a cell is forwarded with its adapter position and view to the listener
 * registered by SetOnItemClickListener.
 */
package curs.auto.examen.com.autocurs.v1.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.model.ResponseBilet

class AdapterCategory(
    ctx: Context? = null,
    bilet: List<ResponseBilet>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only from a non-null ctx in the constructor or from setContextAdapter; reading it
     * before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * The adapter's own list, filled by copying; the caller's list is never kept, so later changes
     * to it show only after they are passed to swap.
     */
    var biletList: MutableList<ResponseBilet> = ArrayList()
    var itemClick: RecyclerItemClick? = null


    init {
        biletList.addAll(bilet)

        if (ctx != null) {
            context = ctx
        }
    }

    fun setContextAdapter(ctx: Context) {
        context = ctx
    }

    /**
     * The layout inflated does not depend on viewType, and getItemViewType returns 0 for every
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_grid_bilet,
                parent, false
            )
            viewHolder = MyViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_grid_bilet,
                parent, false
            )
            viewHolder = MyViewHolder(view)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only type 0 is bound, and since every position reports type 0, every row goes through
        // configureViewHolder1.
        if (holder.itemViewType == 0) {
            configureViewHolder1(holder as MyViewHolder, position)
        }
    }

    private fun configureViewHolder1(holder: MyViewHolder?, position: Int) {
        // The label is the 1-based position rather than a field of the item; position 4 shows "5".
        holder?.mtvtitle?.text = (position + 1).toString()
        // A value of 1 gives the success background with white text, and 2 gives the error
        // background with white text; 0 and any other value share the neutral background, and
        // point then picks the text colour.
        when (biletList[position].colorBackground) {
            0 -> {
                holder?.itemView?.setBackgroundResource(R.drawable.round_question_non_select)
                // A point of zero uses text_bilet; any non-zero point, such as 3, uses
                // text_category_lock.
                when (biletList[position].point) {
                    0 -> holder?.mtvtitle?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_bilet
                        )
                    )
                    else -> holder?.mtvtitle?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_category_lock
                        )
                    )
                }
            }
            1 -> {
                holder?.itemView?.setBackgroundResource(R.drawable.round_question_success)
                holder?.mtvtitle?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
            2 -> {
                holder?.itemView?.setBackgroundResource(R.drawable.round_question_error)
                holder?.mtvtitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            else -> {
                holder?.itemView?.setBackgroundResource(R.drawable.round_question_non_select)
                when (biletList[position].point) {
                    0 -> holder?.mtvtitle?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_bilet
                        )
                    )
                    else -> holder?.mtvtitle?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_category_lock
                        )
                    )
                }
            }
        }

        // Each branch sets both visibility and text, so a recycled holder never keeps values from
        // its previous item. For example, point 7 shows the lock and a badge reading "7", while
        // point 0 hides both.
        when (biletList[position].point) {
            0 -> {
                holder?.mImgLock?.visibility = View.INVISIBLE
                holder?.mLvPoint?.visibility = View.INVISIBLE
                holder?.mTvPoint?.text = "0"
            }
            else -> {
                holder?.mImgLock?.visibility = View.VISIBLE
                holder?.mLvPoint?.visibility = View.VISIBLE
                holder?.mTvPoint?.text = biletList[position].point.toString()
            }
        }
    }


    override fun getItemCount(): Int {
        return biletList.size
    }

    /**
     * Looks up the four child views once per inflated cell and registers itself as that cell's
     * click listener.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        lateinit var mtvtitle: TextView

        lateinit var mImgLock: ImageView
        lateinit var mLvPoint: LinearLayout

        lateinit var mTvPoint: TextView

        init {
            mtvtitle = view.findViewById(R.id.tvTitle)
            mImgLock = view.findViewById(R.id.img_lock)
            mLvPoint = view.findViewById(R.id.count_point)

            mTvPoint = view.findViewById(R.id.tv_point)
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Taps are ignored while no listener is registered; adapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed or a layout is pending.
            if (null != itemClick) {
                itemClick?.itemCLick(adapterPosition, itemView)
            }
        }
    }

    interface RecyclerItemClick {
        fun itemCLick(pos: Int, view: View)
    }

    fun SetOnItemClickListener(mItemClickListener: RecyclerItemClick) {
        this.itemClick = mItemClickListener
    }

    /**
     * Items count as the same when both count and point match, so an item whose point changes is
     * treated as removed and reinserted rather than changed; areContentsTheSame relies on
     * ResponseBilet's equals. The diff has to be calculated before biletList is cleared, because
     * every callback reads the old list through biletList.
     */
    fun swap(bilets: List<ResponseBilet>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return biletList.size
            }

            override fun getNewListSize(): Int {
                return bilets.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (biletList[oldItemPosition].count == bilets[newItemPosition].count) &&
                        (biletList[oldItemPosition].point == bilets[newItemPosition].point)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return biletList[oldItemPosition] == bilets[newItemPosition]
            }
        }
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        biletList.clear()
        biletList.addAll(bilets)

        diffResult.dispatchUpdatesTo(this)
        // After the targeted updates have been dispatched, this also rebinds every visible cell.
        notifyDataSetChanged()


    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


}

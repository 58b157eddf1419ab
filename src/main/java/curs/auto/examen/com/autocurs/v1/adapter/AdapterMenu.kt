/*
 * Lists menu categories, with each row showing the item's title and an image that Picasso loads
 * from its image field. The adapter keeps the list it was given and never modifies it, so the item
 * count and contents follow that list. A tap on a row reports the row's binding adapter position
 * to the listener set through SetOnItemClickListener, and taps are ignored when no listener is
 * set.
 */
package curs.auto.examen.com.autocurs.v1.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.model.MenuItemCategory

class AdapterMenu(private val context: Context, private val category: List<MenuItemCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClick: RecyclerItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_main,
                parent, false
            )
            viewHolder = MyViewHolder(view)
        }
        // A holder is created only for view type 0. Because getItemViewType returns 0 for every
        // position the assertion holds, but any other type would make it throw
        // NullPointerException.
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder.itemViewType == 0) {
            configureViewHolder1(viewHolder as MyViewHolder, position)
        }
    }

    private fun configureViewHolder1(holder: MyViewHolder, position: Int) {
        holder.mtvtitle.text = category[position].title.toString()
        // Picasso loads into the ImageView asynchronously, and a new load on a recycled view
        // replaces the request left from the row it showed before.
        Picasso.get().load(category[position].image).into(holder.mIvCat)
    }


    override fun getItemCount(): Int {
        return category.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var mtvtitle: TextView = view.findViewById(R.id.tv_title)
        var mIvCat: ImageView = view.findViewById(R.id.imgCategory)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is the row's position in this adapter and can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemClick?.itemCLick(bindingAdapterPosition)
        }
    }

    interface RecyclerItemClick {
        fun itemCLick(pos: Int)
    }

    fun SetOnItemClickListener(mItemClickListener: RecyclerItemClick) {
        this.itemClick = mItemClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


}

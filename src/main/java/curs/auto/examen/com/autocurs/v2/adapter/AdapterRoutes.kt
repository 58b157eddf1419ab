/*
 * Shows a list of Chisinau entries in a RecyclerView, mixing two row kinds chosen per item by its
 * isTitle flag. getItemViewType maps each position to 0 or 1, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder back by that same code, so the three
 * must stay in step. Route rows load a picture with Picasso and report clicks to the listener
 * given to setOnItemClickListener, while title rows only show text.
 */
package curs.auto.examen.com.autocurs.v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.ItemCategoryBinding
import curs.auto.examen.com.autocurs.databinding.ItemRoutesBinding
import curs.auto.examen.com.autocurs.v2.model.since.Chisinau

class AdapterRoutes(private val items: List<Chisinau>,private val language: String,val context: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Null until setOnItemClickListener is called, and clicks before that are ignored.
     */
    private var mListener: OnItemClickListener? = null

    /**
     * Base path that each entry's image file name is appended to.
     */
    private val URL_IMAGES = "https://media.example/scoala_auto/rute/"

    interface OnItemClickListener {
        fun onItemClickListener(v: View?, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder?
        when (viewType) {
            0->{
                viewHolder = RoutesViewHolder(ItemRoutesBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            1->{
                viewHolder = TitleHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else -> {
                viewHolder=null
            }
        }
        // getItemViewType only returns 0 or 1, and any other code leaves the holder null so this
        // throws.
        return viewHolder!!
    }

    override fun getItemViewType(position: Int): Int {
        // A title entry gets 1 and every other entry gets 0, so a list of title, route, route
        // yields types 1, 0, 0.
        return if (items[position].isTitle) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            0->{
                val routesViewHolder = holder as RoutesViewHolder
                routesViewHolder.bind(items[position])
            }
            1->{
                val titleHolder = holder as TitleHolder
                titleHolder.bind(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RoutesViewHolder(private val biding: ItemRoutesBinding): RecyclerView.ViewHolder(biding.root),
        View.OnClickListener{
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (mListener != null) {
                // bindingAdapterPosition is read when the click happens, so it reflects the row's
                // current place in the adapter.
                mListener!!.onItemClickListener(itemView, bindingAdapterPosition)
            }
        }
        fun bind(info: Chisinau){
            biding.tvNameRoute.text = info.nameRo
            // Only the exact string "ru" picks imageRu. Any other value loads imageRo with fit and
            // centerCrop. The label is nameRo in both cases.
            if (language == "ru")
                Picasso.get().load(URL_IMAGES + info.imageRu)
                    .placeholder(R.drawable.no_photo).error(R.drawable.no_photo).into(biding.ivRoutes)
            else
                Picasso.get().load(URL_IMAGES + info.imageRo)
                    .placeholder(R.drawable.no_photo).error(R.drawable.no_photo).fit().centerCrop().into(biding.ivRoutes)

        }
    }

    inner class TitleHolder(private val binding: ItemCategoryBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(info: Chisinau) {
            binding.tvTitle.text=info.nameRo
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }
}

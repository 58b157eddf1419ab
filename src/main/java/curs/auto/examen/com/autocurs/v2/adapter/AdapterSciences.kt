/*
 * Lists Since items in a RecyclerView with one row type and narrows them with a text Filter. It
 * keeps the shown list sinceList and a separate copy, mOriginalData. addOriginalList must fill the
 * copy before filtering, because the filter searches only the copy and publishResults swaps the
 * matches in as sinceList. Each row shows the Romanian title and a Picasso image, and a click
 * passes the row's position in the current, possibly filtered, list to itemClick.
 */
package curs.auto.examen.com.autocurs.v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.databinding.ItemSinceBinding
import curs.auto.examen.com.autocurs.v1.model.since.Since

import java.util.Locale

class AdapterSciences(
    private val context: Context,
    private var sinceList: MutableList<Since>,
    lang: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClick: RecyclerItemClick? = null
    /**
     * Filled only by addOriginalList. While it is empty, every filter yields no rows.
     */
    private val mOriginalData: MutableList<Since> = ArrayList()

    // titles are always shown in Romanian, whatever language is passed in
    private val lang: String = "ro"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding=ItemSinceBinding.inflate(LayoutInflater.from(parent.context),parent,false)
         return MyViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            0 -> (viewHolder as MyViewHolder). bind(sinceList[position])
        }
    }

    override fun getItemCount(): Int {
        return sinceList.size
    }

    fun addOriginalList(sinceList: List<Since>?) {
        // Elements are copied into the separate list, so clearing sinceList later leaves them
        // intact. A null argument throws, and repeated calls append, so items can appear twice.
        mOriginalData.addAll(sinceList!!)
    }

    fun SetOnItemClickListener(mItemClickListener: RecyclerItemClick?) {
        itemClick = mItemClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // onBindViewHolder binds only type 0, so this must stay 0.
        return 0
    }

    inner class MyViewHolder(val binding: ItemSinceBinding) : RecyclerView.ViewHolder(binding.root),View.OnClickListener{
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position indexes sinceList as currently shown, which after filtering differs
            // from the index in mOriginalData.
            itemClick?.itemCLick(bindingAdapterPosition)
        }
        fun bind(since: Since){
            binding.tvNameSince.text = since.getTitleLang(lang)
            // Spaces are stripped from the name before .png is appended, so the name "A B" gives
            // the file AB.png.
            Picasso.get().load("https://media.example/scoala_auto/sinces/image/" + since.name.replace(" ", "") + ".png")
                .into(binding.ivSince)
        }
    }

    //filter search
    val filter: Filter
        get() = mFilter
    private val mFilter: ItemFilter =ItemFilter()
    private inner class ItemFilter : Filter(){
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Both sides are lowercased with the default locale, so this is a case-insensitive
            // substring match, and an empty constraint matches every entry.
            val filterString = constraint.toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            val count = mOriginalData.size
            var filterableString: CharSequence
            val nlist: MutableList<Since> = ArrayList(count)
            for (i in 0 until count) {
                filterableString = mOriginalData[i].getTitleLang(lang).lowercase(Locale.getDefault())
                if (filterableString.contains(filterString.lowercase(Locale.getDefault()))) {
                    nlist.add(mOriginalData[i])
                }
            }
            results.values = nlist
            results.count = nlist.size
            return results
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Clears the old shown list before sinceList is pointed at the filter's new ArrayList.
            sinceList.clear()
            sinceList = results.values as ArrayList<Since>
            notifyDataSetChanged()
        }
    }

    interface RecyclerItemClick {
        fun itemCLick(pos: Int)
    }

}

/*
 * Renders a flat list of RvStickyItems as header and content rows. getItemViewType turns each
 * item's subtype into a ViewType ordinal, and onCreateViewHolder inflates by that ordinal.
 * onBindViewHolder then switches on the subtype and casts the holder, so the subtype-to-holder
 * pairing must stay in step. Content rows show a description and pass clicks to the listener set
 * by SetOnItemClickListener, together with the position, the ContentModel and the row view.
 */
package curs.auto.examen.com.autocurs.v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import curs.auto.examen.com.autocurs.databinding.ContentItemRvStickyBinding
import curs.auto.examen.com.autocurs.databinding.HeaderItemRvStickyBinding
import curs.auto.examen.com.autocurs.v2.model.rule.ContentModel
import curs.auto.examen.com.autocurs.v2.model.rule.RvStickyItems

const val ADS_AFTER = 11

class RvStickyHeaderAdapter(private val mContext: Context, private val mList: List<RvStickyItems>) : RecyclerView.Adapter<RvStickyHeaderAdapter.Companion.BaseViewHolder<*>>() {
    /**
     * These fields hold only the most recently inflated binding. Each holder keeps its own
     * binding, and that is the one binding uses.
     */
    private lateinit var contentBinding: ContentItemRvStickyBinding
    private lateinit var headerBinding: HeaderItemRvStickyBinding
    private var itemClick: RecyclerItemClick? = null

    /**
     * The ordinals serve as view type codes: Header is 0, Content is 1 and Ads is 2.
     */
    enum class ViewType {
        Header, Content, Ads
    }

    fun interface RecyclerItemClick {
        fun itemCLick(pos: Int, item: ContentModel, view: View?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            ViewType.Header.ordinal -> {
                headerBinding = HeaderItemRvStickyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return HeaderViewHolder(headerBinding)
            }

            ViewType.Content.ordinal -> {
                contentBinding = ContentItemRvStickyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ContentViewHolder(contentBinding)
            }
        }
        // Reached for any code other than Header or Content, including the Ads ordinal, which
        // getItemViewType never returns.
        throw IllegalArgumentException("Not a layout")
    }


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (val item = mList[position]) {
            is RvStickyItems.Header -> {
                val headerViewHolder = holder as HeaderViewHolder
                headerViewHolder.binding.tvRvHeader.text = item.model.getHeader()
            }

            is RvStickyItems.Content -> {
                val contentViewHolder = holder as ContentViewHolder
                contentViewHolder.bind(item.model)
            }

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when expression has no else branch, so Header and Content cover every RvStickyItems
        // value.
        return when (mList[position]) {
            is RvStickyItems.Header -> ViewType.Header.ordinal
            is RvStickyItems.Content -> ViewType.Content.ordinal
        }
    }

    inner class ContentViewHolder(val binding: ContentItemRvStickyBinding) :
        BaseViewHolder<ContentItemRvStickyBinding>(binding.root) {
        fun bind(item: ContentModel) {

            binding.tvDescription.text = item.description
            // The listener is installed again on every bind, so a recycled row reports the item it
            // shows now. itemClick is read at click time, so a listener set after binding still
            // applies.
            binding.root.setOnClickListener {
                itemClick?.itemCLick(bindingAdapterPosition, item, binding.root)
            }
        }
    }

    inner class HeaderViewHolder(val binding: HeaderItemRvStickyBinding) :
        BaseViewHolder<HeaderItemRvStickyBinding>(binding.root)


    companion object {
        /**
         * The class never uses its type parameter, which only labels the kind of binding a
         * subclass holds.
         */
        abstract class BaseViewHolder<ViewBinding : Any>(view: View) :
            RecyclerView.ViewHolder(view)
    }

    fun SetOnItemClickListener(mItemClickListener: RecyclerItemClick) {
        this.itemClick = mItemClickListener
    }
}

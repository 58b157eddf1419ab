/*
 * Shows the traffic rules for the saved language as a list of header and content rows, with a
 * sticky header label above the list. onCreate reads the language tag and applies the night mode
 * before inflating the binding. initRecycler then builds the list from getRule, wires up
 * RvStickyHeaderAdapter, a divider and RvStickyScroll, and fills the label from the first item.
 * Tapping a content row opens ProcesingRegulament with that row's position and header.
 */
package curs.auto.examen.com.autocurs.v2.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.ActivityRegulamentBinding
import curs.auto.examen.com.autocurs.v1.activity.ProcesingRegulament
import curs.auto.examen.com.autocurs.v1.core.BaseActivity
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.adapter.RvStickyHeaderAdapter
import curs.auto.examen.com.autocurs.v2.controller.Preference
import curs.auto.examen.com.autocurs.v2.model.rule.ContentModel
import curs.auto.examen.com.autocurs.v2.model.rule.RvStickyItems
import curs.auto.examen.com.autocurs.v2.util.getRule

class TrafficRegulationsActivity : BaseActivity(), View.OnClickListener {

    private var mAdapter: RvStickyHeaderAdapter? = null

    private lateinit var binding: ActivityRegulamentBinding
    var lang: String = "ro"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to ro when no language has been saved; this tag selects which rule list getRule
        // returns.
        lang = StringUtils.getSharePref("tag_lang", "ro", applicationContext)
        checkTheme()

        binding = ActivityRegulamentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = getString(R.string.regulamention)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        initRecycler()

    }

    private fun initRecycler() {
        // The same list is passed to both the adapter and RvStickyScroll, so positions reported by
        // the layout manager index straight into it.
        val rule = getRule(lang)
        val manager = LinearLayoutManager(this)
        mAdapter = RvStickyHeaderAdapter(this, rule)
        binding.rvStickyHeader.apply {
            layoutManager = manager
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(this@TrafficRegulationsActivity, DividerItemDecoration.VERTICAL))
            addOnScrollListener(RvStickyScroll(rule, binding.tvHeader, manager, mAdapter))
        }
        // rule[0] throws on an empty list. When the first item is a header, its text fills the
        // label before any scroll has happened.
        val items = rule[0]
        if (items is RvStickyItems.Header){
            binding.tvHeader.text = items.model.getHeader()
        }

        // This must run after mAdapter is assigned, because setOnClickRecycler reaches the adapter
        // through a safe call and would register nothing if it were still null.
        setOnClickRecycler()
    }

    private fun setOnClickRecycler() =
            mAdapter?.SetOnItemClickListener(object: RvStickyHeaderAdapter.RecyclerItemClick{
                override fun itemCLick(pos: Int, item: ContentModel, view: View? ) {
                    val intent = Intent(applicationContext, ProcesingRegulament::class.java)
                    // The extra carries the item's own position field, not the adapter position
                    // pos; the item's header goes along as the title.
                    intent.putExtra("sendPosition", item.position)
                    intent.putExtra("title", item.getHeader())
                    startActivity(intent)
                }

            })

    /**
     * Only iv_menu is handled, and it closes the activity; clicks from any other view do nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_menu -> finish()
        }

    }

    /**
     * Uses the same darkMode mapping as in MainActivity: 0 light, 1 dark, 2 follow system, and any
     * other value leaves the mode unchanged.
     */
    private fun checkTheme() {
        when(Preference(this).darkMode){
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }
            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                delegate.applyDayNight()
            }
            2 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                delegate.applyDayNight()
            }
        }
    }


    /**
     * Updates the sticky label only when the scroll state changes, not on every scrolled pixel. It
     * uses layout-manager positions as indexes into list.
     */
    class RvStickyScroll(
        val list: List<RvStickyItems>,
        private val tvHeader: TextView,
        private val rvLayoutManager: LinearLayoutManager,
        private val adapter: RvStickyHeaderAdapter?
    ): RecyclerView.OnScrollListener(){

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Track the first completely visible item in the recycler view
            val topPos = rvLayoutManager.findFirstCompletelyVisibleItemPosition()

            // NO_POSITION comes back when no item is completely visible, for example with an empty
            // list or a row taller than the screen. The label is then left as it was.
            if (topPos == RecyclerView.NO_POSITION) return

            // Check whether the first visible item is a header or content
            if (topPos >= 0 && topPos < list.size) {
                val feedItem: RvStickyItems = list[topPos]
                if (feedItem is RvStickyItems.Header) {
                    // Hide sticky view if first item is header
                    tvHeader.visibility = View.GONE
                } else if (feedItem is RvStickyItems.Content) {
                    // Otherwise show
                    tvHeader.visibility = View.VISIBLE

                    // Find the first header
                    var itemPosition = rvLayoutManager.findFirstVisibleItemPosition()
                    if (itemPosition == RecyclerView.NO_POSITION) return

                    // itemPosition is the first partly visible row and can sit above topPos. Take
                    // a header at 0 and content at 1 to 5: if row 0 is half cut off and row 1 is
                    // the first full row, topPos is 1 and itemPosition is 0, so the label shows
                    // header 0's text. If itemPosition is a content row, the label keeps the last
                    // header text it showed.
                    val rvStickyItems = list[itemPosition]
                    if (rvStickyItems is RvStickyItems.Header) {
                        // Display header for sticky view
                        tvHeader.apply {
                            visibility = View.VISIBLE
                            text = rvStickyItems.model.getHeader()
                        }
                    }

                }
            }
        }
    }

}

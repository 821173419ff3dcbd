/*
 * Lists the signed-in user's journal documents from Firestore in a RecyclerView, with counts, win
 * rate and P&L summed over whatever was loaded. loadData() builds one query from lastQueryBundle
 * and runs it. On success it replaces the shared trades list, refreshes the adapter and recomputes
 * the totals through showTotals(), and both the adapter and the totals read that same list.
 * onCreate, the swipe gesture and the filter dialog's callback each call loadData(), so every
 * reload rebuilds the list from scratch.
 */
package `in`.obnevel.tradingjournal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.Query

import `in`.obnevel.tradingjournal.cls.MyReference
import `in`.obnevel.tradingjournal.cls.SpinnerData
import `in`.obnevel.tradingjournal.databinding.ActivityJournalBinding
import `in`.obnevel.tradingjournal.frgmnt.SortListBottomSheet
import `in`.obnevel.tradingjournal.journal.UpdateJournalActivity

import kotlinx.coroutines.tasks.getReadableDate
import kotlinx.coroutines.tasks.getReadableDateWithoutTime
import kotlinx.coroutines.tasks.showErrorMsg

/**
 * The signed-in user's trades with their totals. The filter dialog's query (lastQueryBundle) limits
 * them; tapping a trade opens it for editing.
 */
class JournalActivity : AppCompatActivity(), SortListBottomSheet.SortListItemClickListener {
    lateinit var binding: ActivityJournalBinding
    /**
     * Null means no filter, so the whole collection is loaded. It is kept after each dialog result
     * and handed back to the next dialog.
     */
    var lastQueryBundle: Bundle? = null
    private val spinnerData = SpinnerData()
    /**
     * Snapshots from the latest successful query, in the order Firestore returned them;
     * TradeAdapter and showTotals() read only this list.
     */
    private val trades = ArrayList<DocumentSnapshot>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJournalBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.journal)
        binding.rvView.layoutManager = LinearLayoutManager(this)
        // The adapter is set before loadData() runs, because its success path calls
        // notifyDataSetChanged() through adapter!!.
        binding.rvView.adapter = TradeAdapter()
        MyApplication.showBannerAd(binding.bannerAd)
        binding.swipeRefresh.setOnRefreshListener { loadData() }
        binding.filter.setOnClickListener {
            SortListBottomSheet(this, lastQueryBundle).show(supportFragmentManager, "SortListBottomSheet")
        }
        loadData()
    }

    override fun sortListItemListener(sortedQueryBundle: Bundle) {
        // Stored before reloading, so loadData() reads the new bundle.
        lastQueryBundle = sortedQueryBundle
        loadData()
    }

    fun loadData() {
        binding.progressbar.visibility = View.VISIBLE
        // JOURNAL_ROOT is rebuilt from the current uid on each read, so the query targets whoever
        // is signed in now.
        var query: Query = MyApplication.instance.firebaseFirestore.collection(MyReference.JOURNAL_ROOT)
        val bundle = lastQueryBundle
        // Cleared first, so an unfiltered load leaves no stale description behind.
        binding.visualQuery.text = ""
        if (bundle != null) {
            // The dates are whole seconds, bounding entryDate exclusively as the dashboard does.
            val start = Timestamp(bundle.getLong("startDate"), 0)
            val end = Timestamp(bundle.getLong("endDate"), 0)
            query = query.whereGreaterThan("entryDate", start).where(Filter.lessThan("entryDate", end))
            var description = getReadableDateWithoutTime(start.toDate()) + " - " + getReadableDateWithoutTime(end.toDate())
            val field = bundle.getString("field")
            val values = bundle.getStringArrayList("queryList")
            // The field filter applies only when a field other than "all" and a value list both
            // came in; with "all", no whereIn is added for any field.
            if (field != null && field != "all" && values != null) {
                query = query.whereIn(field, values)
                // The label is taken from filterOptions at the index of field in firestoreFields,
                // so the two lists must stay in the same order.
                description += "\n" + spinnerData.filterOptions[spinnerData.firestoreFields.indexOf(field)] +
                    ": " + values.joinToString(", ")
            }
            val longShort = bundle.getString("long_short")
            // Any value but "Both" is matched exactly, e.g. "Short" keeps only documents whose
            // longShort field is "Short".
            if (longShort != null && longShort != "Both") {
                query = query.whereEqualTo(MyReference.Journal.TRADETYPE_FIELD, longShort)
                description += "\n$longShort trades"
            }
            binding.visualQuery.text = description
        }
        query.get().addOnSuccessListener { snapshot ->
            trades.clear()
            trades.addAll(snapshot.documents)
            binding.rvView.adapter!!.notifyDataSetChanged()
            showTotals()
            binding.noResult.visibility = if (trades.isEmpty()) View.VISIBLE else View.GONE
            binding.progressbar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }.addOnFailureListener {
            // Both paths stop the progress bar and the swipe indicator; otherwise a failed load
            // would leave them running.
            binding.progressbar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            showErrorMsg()
        }
    }

    /** Only a P&L above 0 is a win, as on the dashboard; with no trades the win rate is 0.00%. */
    private fun showTotals() {
        // A document without a pnl field counts as 0.0 and so lands among the losses. Example: pnl
        // values 120.5, -40 and none give 3 trades, 1 win, 2 losses, a 33.33% win rate and a total
        // of 80.5.
        val pnls = trades.map { it.getDouble(MyReference.Journal.PNL_FIELD) ?: 0.0 }
        val wins = pnls.count { it > 0 }
        binding.totalTrades.text = pnls.size.toString()
        binding.winTrades.text = wins.toString()
        binding.lossTrades.text = (pnls.size - wins).toString()
        val winRate = if (pnls.isEmpty()) 0.0 else wins * 100.0 / pnls.size
        // Formatted in the device's default locale, so the decimal mark may be a comma; the total
        // below is the plain, unrounded Double text.
        binding.winRate.text = String.format("%.2f", winRate) + "%"
        binding.totalPnl.text = pnls.sum().toString()
    }

    private inner class TradeAdapter : RecyclerView.Adapter<TradeAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each !! throws when the holder is created if item_journal lacks that id.
             */
            val symbol: TextView = view.findViewById(R.id.symbol)!!
            val entryDate: TextView = view.findViewById(R.id.entryDate)!!
            val pnl: TextView = view.findViewById(R.id.pnl)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_journal, parent, false))

        override fun getItemCount() = trades.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val trade = trades[position]
            holder.symbol.text = trade.getString("symbol")
            // A missing entryDate shows as blank text, because getReadableDate returns an empty
            // string for null.
            holder.entryDate.text = getReadableDate((trade.get("entryDate") as Timestamp?)?.toDate())
            holder.pnl.text = (trade.getDouble(MyReference.Journal.PNL_FIELD) ?: 0.0).toString()
            holder.itemView.setOnClickListener {
                // Only the document id is passed on; UpdateJournalActivity reads the "id" extra
                // with !!, so it must always be set here.
                startActivity(Intent(this@JournalActivity, UpdateJournalActivity::class.java).putExtra("id", trade.id))
            }
        }
    }
}

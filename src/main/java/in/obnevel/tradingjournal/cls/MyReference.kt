package `in`.obnevel.tradingjournal.cls

import `in`.obnevel.tradingjournal.MyApplication

/**
 * Firestore paths and field names. Both collections belong to the signed-in user, so their paths
 * are built from MyApplication.getUid() each time they are read.
 */
object MyReference {
    val JOURNAL_ROOT: String
        get() = "users/${MyApplication.instance.uid}/journal"

    val STRATEGY_ROOT: String
        get() = "users/${MyApplication.instance.uid}/strategy"

    const val App_Url = "https://play.google.com/store/apps/details?id=in.obnevel.tradingjournal"

    /** Fields a journal document holds beside JournalData's. */
    object Journal {
        const val PNL_FIELD = "pnl"
        const val BROKERAGE_FIELD = "brokerage"
        // The trade's side, "Long" or "Short".
        const val TRADETYPE_FIELD = "longShort"
    }
}

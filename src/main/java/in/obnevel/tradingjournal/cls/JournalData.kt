/*
 * Holds one trading journal entry as mutable properties. Every property has a default, so an
 * instance can be created with no arguments and filled in field by field.
 */
package `in`.obnevel.tradingjournal.cls

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import java.util.Date

/**
 * Keeps this class and its members from being removed or renamed when the app is shrunk.
 */
@Keep
class JournalData {
    /**
     * Both timestamps default to the moment the object is constructed.
     */
    var entryDate: Timestamp = Timestamp(Date())
    var createdAt: Timestamp = Timestamp(Date())
    var symbol: String = "NA"
    var segment: String = "NA"
    var tradeType: String = "NA"
    var timeFrame: String = "NA"
    var entryCondition: String = "NA"
    var exitCondition: String = "NA"
    var entryNotes: String = "NA"
    var exitNotes: String = "NA"
    var remarks: String = "NA"
    var session: String = "NA"
    var isLong: Boolean = true
    var entryList: ArrayList<String>  = ArrayList()
    var exitList: ArrayList<String> = ArrayList()
    /**
     * Entry and exit prices are whole numbers, while brokerage allows fractions.
     */
    var entryPrice: Int = 0
    var exitPrice: Int = 0
    var brokerage: Double = 0.0
    var strategyId: String = "NA"
    var strategyName: String = "NA"
    var id: String = "NA"
    /**
     * This date is nullable, unlike entryDate.
     */
    var exitDate: Timestamp?  = Timestamp(Date())
    var searchList: ArrayList<String> = ArrayList()
    var chartImages : ArrayList<String> = ArrayList()

}

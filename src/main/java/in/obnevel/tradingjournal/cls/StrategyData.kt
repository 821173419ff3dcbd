/*
 * Carries a strategy's name, id and rules, and writes them into an Android Parcel so the object
 * can be passed between components. The Parcel constructor must read the fields in the same order
 * that writeToParcel writes them: name, then id, then rules.
 */
package `in`.obnevel.tradingjournal.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class StrategyData() : Parcelable {
    var strategyName: String = "NA"
    var id: String = "NA"
    var rules: ArrayList<String> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // If the Parcel gives back a null string, toString turns it into the text "null", not the
        // "NA" default.
        strategyName = parcel.readString().toString()
        id = parcel.readString().toString()
        rules = ArrayList()
        // readList adds the stored rules into the fresh list created on the line above.
        parcel.readList(rules, rules.javaClass.classLoader)
    }


    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(strategyName)
        parcel.writeString(id)
        parcel.writeList(rules)
    }

    /**
     * CREATOR is the hook Android uses to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StrategyData> {
        override fun createFromParcel(parcel: Parcel): StrategyData {
            return StrategyData(parcel)
        }

        override fun newArray(size: Int): Array<StrategyData?> {
            return arrayOfNulls(size)
        }
    }
}

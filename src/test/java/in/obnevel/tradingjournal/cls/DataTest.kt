/*
 * Parcel round trips for StrategyData, plus the index alignment of SpinnerData's two lists.
 * roundTrip writes with writeToParcel, rewinds, reads with CREATOR and recycles the parcel. The
 * null-name test writes fields by hand in the order CREATOR reads them: name, id, then the rule
 * list.
 */
package `in`.obnevel.tradingjournal.cls

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private fun roundTrip(data: StrategyData): StrategyData {
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The parcel is recycled only after the copy is read.
        return StrategyData.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun strategyDataSurvivesAParcelInOrder() {
        val data = StrategyData()
        data.strategyName = "Breakout"
        data.id = "s1"
        data.rules = arrayListOf("volume up", "close above high")
        val copy = roundTrip(data)
        assertEquals("Breakout", copy.strategyName)
        assertEquals("s1", copy.id)
        assertEquals(listOf("volume up", "close above high"), copy.rules)
    }

    @Test
    fun aNullStrategyNameReadsBackAsTheTextNull() {
        val parcel = Parcel.obtain()
        // A null name is expected to read back as the four-letter text "null", not as null.
        parcel.writeString(null)
        parcel.writeString("s2")
        // The list must still be written, even when empty, since CREATOR reads it after the id.
        parcel.writeList(arrayListOf<String>())
        parcel.setDataPosition(0)
        val copy = StrategyData.CREATOR.createFromParcel(parcel)
        assertEquals("null", copy.strategyName)
        assertEquals("s2", copy.id)
    }

    @Test
    fun filterOptionsAndFirestoreFieldsStayIndexAligned() {
        val spinnerData = SpinnerData()
        // Equal sizes let a position in filterOptions index firestoreFields; "No Condition" maps
        // to "all", the value JournalTest finds in the applied query.
        assertEquals(spinnerData.filterOptions.size, spinnerData.firestoreFields.size)
        assertEquals("all", spinnerData.firestoreFields[spinnerData.filterOptions.indexOf("No Condition")])
        assertEquals("strategyName", spinnerData.firestoreFields[spinnerData.filterOptions.indexOf("Strategy")])
    }
}

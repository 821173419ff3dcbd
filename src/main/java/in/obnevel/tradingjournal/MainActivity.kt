/*
 * Swaps the dashboard and account fragments in one container as the bottom navigation changes, and
 * starts JournalActivity for the journal item instead of showing a fragment.
 */
package `in`.obnevel.tradingjournal

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import `in`.obnevel.tradingjournal.ui.DashboardFragment
import `in`.obnevel.tradingjournal.ui.MoreFragment

/**
 * Hosts the dashboard and account screens under a toolbar, with a bottom navigation that also
 * opens the journal list.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navJournal -> {
                    startActivity(Intent(this, JournalActivity::class.java))
                    // Returning false leaves the journal item unselected, so the tab that was
                    // showing stays highlighted.
                    false
                }
                R.id.navAccount -> showFragment(MoreFragment())
                else -> showFragment(DashboardFragment())
            }
        }
        // After recreation the fragment manager restores the shown fragment by itself; replacing
        // it here would reset it to a new dashboard.
        if (savedInstanceState == null) showFragment(DashboardFragment())
    }

    /**
     * Returns true so the listener marks the tapped item as selected.
     */
    private fun showFragment(fragment: Fragment): Boolean {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        return true
    }
}

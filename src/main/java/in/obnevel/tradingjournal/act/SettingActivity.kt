/*
 * Binds one switch to the "night_mode" boolean in the "store" preferences and changes AppCompat's
 * night mode whenever the switch changes.
 */
package `in`.obnevel.tradingjournal.act

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.Store

import `in`.obnevel.tradingjournal.R

/**
 * The night-mode switch: it shows the stored "night_mode" flag, and a change is stored and applied
 * at once.
 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        supportActionBar?.title = getString(R.string.settings)
        val preferences = Store.getInstance(this).store
        val nightMode = findViewById<SwitchMaterial>(R.id.nightMode)!!
        // Set before the listener is attached, so filling in the stored value neither writes it
        // back nor changes the mode.
        nightMode.isChecked = preferences.getBoolean("night_mode", false)
        nightMode.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean("night_mode", isChecked).apply()
            // When the mode actually changes, setDefaultNightMode recreates the running
            // activities, this one included.
            AppCompatDelegate.setDefaultNightMode(
                if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}

/*
 * Loads the image at the intent's "url" extra into the screen's ImageView through Glide.
 */
package `in`.obnevel.tradingjournal.act

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide

import `in`.obnevel.tradingjournal.R
import `in`.obnevel.tradingjournal.journal.circularProgressDrawable

/**
 * Shows the chart image at the intent's "url".
 */
class ImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        // The spinning placeholder stays until Glide has loaded the image.
        Glide.with(this).load(intent.getStringExtra("url"))
            .placeholder(application.circularProgressDrawable())
            .into(findViewById<ImageView>(R.id.image)!!)
    }
}

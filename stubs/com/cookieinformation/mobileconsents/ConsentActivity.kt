// Stand-in for Cookie Information's Mobile Consents SDK, which is not served here. Written from the calls
// this app makes: a fixed consent solution of four categories, a small consent screen (ConsentActivity) and
// the choices stored in the app's preferences.
package com.cookieinformation.mobileconsents

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.cookieinformation.mobileconsents.storage.ConsentStorage

/** The consent screen: a switch a category, "Accept selected" and "Accept all". */
class ConsentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val storage = ConsentStorage(this)
        val stored = storage.read()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        column.addView(TextView(this).apply { text = "This app uses cookies. Choose which ones you allow." })
        val boxes = ConsentItem.categories.associateWith { item ->
            CheckBox(this).apply {
                text = item.title
                val necessary = item.type == ConsentItem.Type.TypeNecessary
                isChecked = necessary || stored[item.id]?.consented == true
                isEnabled = !necessary
                column.addView(this)
            }
        }
        fun accept(all: Boolean) {
            storage.write(boxes.entries.associate { (item, box) -> item.id to (all || box.isChecked) })
            setResult(RESULT_OK)
            finish()
        }
        column.addView(Button(this).apply {
            text = "Accept selected"
            setOnClickListener { accept(false) }
        })
        column.addView(Button(this).apply {
            text = "Accept all"
            setOnClickListener { accept(true) }
        })
        setContentView(ScrollView(this).apply { addView(column) })
    }
}

// What the kotlin-android-extensions plugin generates for layout activity_administrator_detail
// (the plugin can't run under Maven): one property per view that AdministratorDetailActivity names.
package kotlinx.android.synthetic.main.activity_administrator_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.cyvivik.ceatechkreactive.R

val Activity.administrator_detail_review: TextView get() = findViewById(R.id.administrator_detail_review)
val Activity.administrator_detail_rating_bar: RatingBar get() = findViewById(R.id.administrator_detail_rating_bar)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.administrator_detail_img: ImageView get() = findViewById(R.id.administrator_detail_img)
val Activity.administrator_detail_content: TextView get() = findViewById(R.id.administrator_detail_content)
val Activity.administrator_detail_chip_container: LinearLayout get() = findViewById(R.id.administrator_detail_chip_container)

/*
 * A screen that shows one demonstrator and lets the user rate it, split into a view and a
 * presenter. The universe and demonstrator ids come from the launching Intent's extras and go to
 * the presenter, which onCreate starts once the layout and listeners are set. The presenter then
 * calls back showDemonstrator, rateSuccess, rateFailure or showError. Rating bar changes flow out
 * through presenter.rate.
 */
package com.cyvivik.ceatechkreactive.ui.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.presenter.AdministratorDetailPresenter
import com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity
import com.cyvivik.ceatechkreactive.ui.custom.ChipCustomView
import com.cyvivik.ceatechkreactive.utils.EXTRA_ID_DEMONSTRATOR
import com.cyvivik.ceatechkreactive.utils.EXTRA_ID_UNIVERSE
import com.cyvivik.ceatechkreactive.utils.picasso
import com.cyvivik.ceatechkreactive.view.AdministratorDetailView

import kotlinx.android.synthetic.main.activity_administrator_detail.*

class AdministratorDetailActivity : AppCompatActivity(), AdministratorDetailView, View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    // This is lazy, so the Intent is read on first use, and a missing Intent or extras bundle
    // throws at that point.
    private val idUniverse: String? by lazy { intent!!.extras!!.getString(EXTRA_ID_UNIVERSE) }
    private val idDemonstrator: String? by lazy { intent!!.extras!!.getString(EXTRA_ID_DEMONSTRATOR) }
    // Null ids become empty strings, so the presenter always receives non-null values.
    private val presenter: AdministratorDetailPresenter by lazy { AdministratorDetailPresenter(idUniverse.orEmpty(), idDemonstrator.orEmpty()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_administrator_detail)
        administrator_detail_review.setOnClickListener(this)
        administrator_detail_rating_bar.setOnRatingBarChangeListener(this)
        // This runs after setContentView because the presenter's callbacks write into the layout's
        // views.
        presenter.initialize(this, this)
    }

    override fun showDemonstrator(demonstratorEntity: DemonstratorEntity) {
        picasso(this, demonstratorEntity.img, administrator_detail_img)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = demonstratorEntity.name
            setDisplayHomeAsUpEnabled(true)
        }
        administrator_detail_content.text = Html.fromHtml(demonstratorEntity.description)

        val mediasName = demonstratorEntity.mediasName
        val mediasImg = demonstratorEntity.mediasImg
        val mediasUrl = demonstratorEntity.mediasUrl

        // Chips are built only when all three media lists are non-empty. They are paired by index,
        // so the name list's length drives the loop and the other two need at least as many
        // entries.
        if (!mediasName.isNullOrEmpty() && !mediasImg.isNullOrEmpty() && !mediasUrl.isNullOrEmpty()) {
            for (i in mediasName.indices) {
                val child = ChipCustomView(this, null).also {
                    it.init(this, mediasName[i], mediasImg[i], mediasUrl[i])
                }
                administrator_detail_chip_container.addView(child)
            }
        }

    }

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Fractional ratings are truncated, so 3.5 stars is sent as 3.
        presenter.rate(this, rating.toInt())
    }

    override fun onSupportNavigateUp(): Boolean {
        // This makes the toolbar's up arrow act like the back button.
        onBackPressed()
        return true
    }

    override fun rateSuccess() {
        Toast.makeText(this, getString(R.string.administrator_detail_review_success), Toast.LENGTH_LONG).show()
    }

    override fun rateFailure() {
        Toast.makeText(this, getString(R.string.administrator_detail_error), Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            else -> {}
        }
    }

}

/*
 * Lets the user create or edit a reminder that a driving licence (SIM A or SIM C) is about to
 * expire, then stores it and schedules a series of local notifications. The vehicle buttons, date
 * picker, spinner and horizontal list each fill a field, and the save click reads all of them
 * together. Saving stores the record on the io scheduler and moves the shared Calendar back by the
 * lead time. It then steps the Calendar forward, calling setNotification at each stop, so each
 * notification takes the Calendar's time at that moment. When the intent carries a Notify with a
 * key, that key is reused and its old reminders are cancelled first.
 */
package com.taldefen.perpanjangsim.View

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.allyants.notifyme.NotifyMe
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.taldefen.perpanjangsim.Model.Notify
import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.UseCase.NotifyUseCase
import com.taldefen.perpanjangsim.Util.Constant.Companion.NOTIFICATION_EXTRA
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvFilterMenu
import com.taldefen.perpanjangsim.View.Interface.IFilterClick
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_notify_detail.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class NotifyDetailActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, View.OnClickListener, IFilterClick {

    /**
     * Set by AndroidInjection.inject in onCreate, before any click handler can use it.
     */
    @Inject
    lateinit var notifyUseCase: NotifyUseCase

    /**
     * Holds the picked expiry date at 9:00. It is null until the picker returns, which blocks
     * saving. The save handler moves this same object back and forth and setNotification reads it,
     * so after a save it no longer equals the picked date.
     */
    private var now : Calendar ?= null
    /**
     * Empty until a vehicle button is pressed: "SIM A" for the car button, "SIM C" for the bicycle
     * button.
     */
    private var type = ""
    /**
     * Set only by onClick(String). Its text must match the when branches in the save handler
     * exactly, or the defaults of a 1-day step and a count of 1 are used.
     */
    private var repeater = ""
    private var date = ""
    /**
     * Empty for a new reminder. A non-empty key means edit mode. It is shared by every
     * notification one save schedules, and NotifyMe.cancel and deleteNotification use it as the
     * lookup.
     */
    private var key = ""

    private val title = listOf("Setiap hari", "Dua hari sekali", "Seminggu sekali")
    /**
     * Passes this activity to the adapter as its IFilterClick.
     */
    private val adapterRvFilterMenu: AdapterRvFilterMenu = AdapterRvFilterMenu(title, this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Dagger Android injection has to happen before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_detail)

        // Edit mode and the delete text are turned on only by an extra that carries a key.
        // Otherwise the screen creates a new reminder.
        intent.getParcelableExtra<Notify>(NOTIFICATION_EXTRA)?.let {
            it.key?.let {
                key = it
                textViewHapus.visibility = View.VISIBLE
            }
        }

        setupSpinner()
        setupRecyclerView()
        setupAds()

        buttonSimpan.setOnClickListener(this)
        imageButtonBicycle.setOnClickListener(this)
        imageButtonCar.setOnClickListener(this)
        textViewDate.setOnClickListener(this)
        textViewHapus.setOnClickListener(this)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun setupRecyclerView() {
        rvRepeater.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvRepeater.adapter=adapterRvFilterMenu
    }

    fun setupSpinner() {
        // The save handler matches these strings literally to decide how many weeks to step back.
        val items = arrayOf("3 Minggu Sebelum", "2 Minggu Sebelum", "1 Minggu Sebelum")
        val dataAdapter = ArrayAdapter<String>(this, R.layout.color_spinner, items)
        spinnerNotification.adapter = dataAdapter
    }

    /**
     * The picker opens on today and allows any day from today up to the same day ten years later.
     * Months use Calendar's zero-based numbering.
     */
    fun showDatePicker() {
        val mcurrentDate = Calendar.getInstance()
        val day = mcurrentDate.get(Calendar.DATE)
        val month = mcurrentDate.get(Calendar.MONTH)
        val year = mcurrentDate.get(Calendar.YEAR)
        val startMonth = month
        val startYear = year
        val endDay = day
        val endMonth = month
        val endYear = 10 + year

        val builder = SpinnerDatePickerDialogBuilder()
            .context(this)
            .callback(this)
            .showTitle(true)
            .showDaySpinner(true)
            .defaultDate(year, month, day)
            .maxDate(endYear, endMonth, endDay)
            .minDate(startYear, startMonth, day)
            .build()

        builder.show()
    }

    override fun onDateSet(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        now = Calendar.getInstance()
        // Fixes the hour at 9:00, so every reminder derived from this Calendar fires at that time
        // of day.
        now?.set(year, monthOfYear, dayOfMonth, 9, 0)

        // Indonesian month names. This text is what insertNotification stores as the date.
        val locale = Locale("in", "ID")
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", locale)
        date = dateFormat.format(now!!.time)

        textViewDate.text = date
    }

    override fun onClick(view: View){
        if (view == buttonSimpan) {
            val selectedNotification = this.spinnerNotification.selectedItem.toString()
            // Local copy of the field so the null check can smart-cast. It is the same Calendar
            // object, so the adds below also change the field that setNotification reads.
            val now = this.now
            // Saving needs a picked date, a licence type, a lead time and a repeat rate. If any
            // one is missing, the toast shows instead.
            if (now != null && !(type.length == 0 || selectedNotification.length == 0 || repeater.length == 0)) {

                if(key.isEmpty()) {
                    // Built before the Calendar is moved, so the key embeds the picked date along
                    // with the three choices.
                    this.key = now.toString() + " + " + type + " + " + selectedNotification + " + " + repeater

                } else {
                    // In edit mode this cancels the earlier reminders and removes the stored
                    // record. The key is kept, so the insert below writes the record back under
                    // the same key.
                    NotifyMe.cancel(applicationContext, key)
                    notifyUseCase.deleteNotification(key)
                }

                // Runs the insert on the io scheduler without waiting for it. The scheduling below
                // and finish go ahead at once.
                Completable.fromCallable { notifyUseCase.insertNotification(type, date, selectedNotification, repeater, key) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()

                // The chosen date, kept before the start point is moved back, so that each label
                // counts the days really left.
                val dueTime = now.timeInMillis
                // titik awal pengingat, jumlah pengulangan dan jarak hari antar notifikasi
                var repeatCount = 1
                var intervalTimer = 1
                // The lead time sets how far back the first reminder goes, and the repeat rate
                // sets the step and how many reminders follow. Example: "3 Minggu Sebelum" with
                // "Seminggu sekali" starts 21 days before, then steps 7 days three times, to 14, 7
                // and 0 days left.
                when (selectedNotification) {
                    "3 Minggu Sebelum" -> {
                        now.add(Calendar.WEEK_OF_YEAR, -3)

                        when (repeater) {
                            "Dua hari sekali" -> {
                                intervalTimer = 2
                                repeatCount = 9
                            }
                            "Seminggu sekali" -> {
                                intervalTimer = 7
                                repeatCount = 2
                            }
                            "Setiap hari" -> {
                                intervalTimer = 1
                                repeatCount = 20
                            }
                        }
                    }
                    "2 Minggu Sebelum" -> {
                        now.add(Calendar.WEEK_OF_YEAR, -2)

                        when (repeater) {
                            "Dua hari sekali" -> {
                                intervalTimer = 2
                                repeatCount = 6
                            }
                            "Seminggu sekali" -> {
                                intervalTimer = 7
                                repeatCount = 1
                            }
                            "Setiap hari" -> {
                                intervalTimer = 1
                                repeatCount = 13
                            }
                        }
                    }
                    "1 Minggu Sebelum" -> {
                        now.add(Calendar.WEEK_OF_YEAR, -1)

                        when (repeater) {
                            "Dua hari sekali" -> {
                                intervalTimer = 2
                                repeatCount = 2
                            }
                            "Seminggu sekali" -> {
                                intervalTimer = 7
                                // With a 7-day step from one week before, the single pass lands on
                                // the picked date itself.
                                repeatCount = 0
                            }
                            "Setiap hari" -> {
                                intervalTimer = 1
                                repeatCount = 6
                            }
                        }
                    }
                }

                // The first notification fires at the start point, is worded with the lead time
                // and shares the key with the rest.
                this.setNotification(this.key, selectedNotification + " masa aktif " + type + " mu habis")
                Log.e("IZN", selectedNotification + " masa aktif " + type + " mu habis")

                // The range is inclusive, so repeatCount + 1 reminders follow the first one. Each
                // pass moves the shared Calendar forward before scheduling. For "2 Minggu Sebelum"
                // with "Dua hari sekali", the start is the date minus 14 days. The loop then fires
                // at minus 12 (label 12), minus 10 and so on, down to the date itself (label 0).
                for (i in 0..repeatCount) {
                    // Adding by DATE keeps the 9:00 wall-clock time across daylight-saving
                    // changes, so the millisecond gap can be off by an hour. That is why the day
                    // count is rounded.
                    now.add(Calendar.DATE, intervalTimer)
                    // The label is the number of days left until the chosen date. It reaches 0 on
                    // the last pass, except that "Dua hari sekali" from an odd number of days ends
                    // one day before the date (label 1).
                    val daysLeft = Math.round((dueTime - now.timeInMillis) / 86_400_000.0)
                    this.setNotification(this.key, daysLeft.toString() + " hari sebelum masa aktif " + type + " mu habis")
                    Log.e("IZN", daysLeft.toString() + " hari sebelum masa aktif " + type + " mu habis")
                }

                // Closes the screen right after scheduling; the background insert is not awaited.
                finish()
            } else {
                Toast.makeText(this, "Mohon diisi semua datanya!", Toast.LENGTH_LONG)
                    .show()
            }
        } else if (view == imageButtonCar) {
            // Each vehicle button sets the type and swaps the pressed background between the two
            // buttons.
            type = "SIM A"
            imageButtonCar.setBackgroundResource(R.drawable.button_press_two)
            imageButtonBicycle.setBackgroundResource(R.drawable.button_unpress)
        } else if (view == imageButtonBicycle) {
            type = "SIM C"
            imageButtonCar.setBackgroundResource(R.drawable.button_unpress)
            imageButtonBicycle.setBackgroundResource(R.drawable.button_press_two)
        } else if (view == textViewDate) {
            showDatePicker()
        } else if (view == textViewHapus) {
            // Cancel and delete both run on the io scheduler, and the screen closes without
            // waiting. The delete text is visible only when a key came with the intent.
            Completable.fromCallable { NotifyMe.cancel(applicationContext, key) ; notifyUseCase.deleteNotification(key) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

            finish()
        }
    }

    /**
     * Schedules one notification at the current time of the field now, under the given key, with
     * an action that opens MainActivity. The time is not a parameter, so callers must move now
     * before each call.
     */
    fun setNotification(key: String, content: String) {
        val resultIntent = Intent(applicationContext, MainActivity::class.java)

        NotifyMe.Builder(applicationContext)
            .title("Masa aktif SIM mu mau habis!")
            .content(content)
            .color(0, 0, 255, 255)
            .led_color(0, 0, 255, 255)
            .time(now)
            .key(key)
            .addAction(resultIntent, "Cek Lokasi SIM")
            .large_icon(R.mipmap.ic_icon)
            .small_icon(R.mipmap.ic_icon_round)
            .build()
    }

    /**
     * IFilterClick callback, separate from the View click overload. The string it receives becomes
     * the repeat rate.
     */
    override fun onClick(type: String) {
        this.repeater = type
    }

    fun setupAds(){
        //        AD MOB
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Loads the AdMob banner first. If it loads, the fallback banner is hidden; if it fails,
        // the fallback is shown and the AdMob view is set to GONE.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                startAppBanner.hideBanner()
                startAppBanner.visibility = View.GONE
            }
            override fun onAdFailedToLoad(errorCode : Int){
                startAppBanner.visibility = View.VISIBLE
                startAppBanner.showBanner()
                adView.visibility = View.GONE
            }
        }
    }
}

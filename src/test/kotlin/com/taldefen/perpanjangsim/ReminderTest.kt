/*
 * Robolectric tests that drive the reminder screens the way a user would, then check what the app
 * stores, schedules and shows. addReminder opens the list activity, follows its button into the
 * detail form, fills in the date, licence type, lead time and repeat, and taps Simpan. The tests
 * then read the shadow AlarmManager's alarms, fire their PendingIntents to collect notifications
 * from the shadow NotificationManager, and reopen the list to read its RecyclerView rows. Every
 * reminder is dated 10 March of next year, and alarm times are compared in whole minutes against
 * 09:00 on days of that month.
 */
package com.taldefen.perpanjangsim

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.taldefen.perpanjangsim.Model.Notify
import com.taldefen.perpanjangsim.View.MainActivity
import com.taldefen.perpanjangsim.View.NotifyActivity
import com.taldefen.perpanjangsim.View.NotifyDetailActivity
import com.tsongkha.spinnerdatepicker.DatePicker

import kotlinx.android.synthetic.main.activity_notify.*
import kotlinx.android.synthetic.main.activity_notify_detail.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1200dp")
class ReminderTest {
    /**
     * JUnit builds a new instance for each test, so the application and both shadows are fetched
     * again for every test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow records every alarm the app sets, which is what alarms() and fire() read.
     */
    private val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notificationManager = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * This is next year, so 10 March and every reminder up to three weeks before it fall after
     * today.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR) + 1
    /**
     * This is the title expected on every fired notification.
     */
    private val titleOf = "Masa aktif SIM mu mau habis!"

    /**
     * Sorting by trigger time puts the alarms in date order, whatever order they were set in.
     */
    private fun alarms() = alarmManager.scheduledAlarms.sortedBy { it.triggerAtTime }

    /** The minute of 09:00 on a day of March next year (lenient: a day below 1 falls in February). */
    private fun march(day: Int) = Calendar.getInstance().apply { clear(); set(year, Calendar.MARCH, day, 9, 0) }.timeInMillis / 60_000

    /**
     * Integer division gives whole minutes since the epoch, the same unit march() returns, so a
     * trigger time with stray seconds or milliseconds still matches.
     */
    private val ScheduledAlarm.minute get() = triggerAtTime / 60_000

    /**
     * Each call builds a new list activity, so it reads the stored reminders afresh rather than
     * reusing an earlier screen.
     */
    private fun openList() = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()

    /**
     * Each laid-out row becomes "type | date | repeater". For example, "SIM A | 10 Maret 2XXX | 1
     * Minggu Sebelum,\nSetiap hari", where the repeater view holds both the lead label and the
     * repeat label.
     */
    private fun rows(list: NotifyActivity) = (0 until list.recyclerViewNotification.childCount).map { row ->
        listOf(R.id.textViewType, R.id.textViewDate, R.id.textViewRepeater)
            .joinToString(" | ") { list.recyclerViewNotification.getChildAt(row).findViewById<TextView>(it).text }
    }

    /**
     * This is a depth-first search for the first DatePicker in the view tree, giving null when
     * there is none; the !! in fill then fails the test.
     */
    private fun findPicker(view: View): DatePicker? = view as? DatePicker
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findPicker(group.getChildAt(it)) } }

    private fun fill(activity: NotifyDetailActivity, type: View, lead: Int, repeat: Int) {
        // Tapping the date text opens the date dialog, which extends AlertDialog and so can be
        // cast here.
        activity.textViewDate.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // This sets the picker to 10 March; the positive button then passes the picker's year,
        // month and day to the app's callback.
        findPicker(dialog.window!!.decorView)!!.updateDate(year, Calendar.MARCH, 10)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs whatever the OK click posted to the main looper before the rest of the form is
        // touched.
        idleMain()
        type.performClick()
        // lead is a spinner index. Index 0 shows "3 Minggu Sebelum", 1 shows "2 Minggu Sebelum"
        // and 2 shows "1 Minggu Sebelum".
        activity.spinnerNotification.setSelection(lead)
        // repeat is a child index of rvRepeater, so only chips already laid out can be chosen.
        // Index 0 gives daily alarms, 1 gives alarms every second day and 2 gives weekly alarms.
        activity.rvRepeater.getChildAt(repeat).performClick()
    }

    /** Adds a reminder the way a user does: the list's button, then the form, then Simpan. */
    private fun addReminder(lead: Int = 2, repeat: Int = 0): NotifyDetailActivity {
        val list = openList()
        list.buttonSetNotification.performClick()
        // The form is built from the intent the list actually started, so it receives exactly the
        // extras that the list's button puts there.
        val activity = Robolectric.buildActivity(NotifyDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        fill(activity, activity.imageButtonCar, lead, repeat)
        // Simpan saves the reminder, schedules its alarms and finishes the form, as the first test
        // checks.
        activity.buttonSimpan.performClick()
        return activity
    }

    /** Fires each alarm in turn and gives the notification that each one shows. */
    private fun fire(alarms: List<ScheduledAlarm>): List<Notification> = alarms.map { alarm ->
        val shown = notificationManager.allNotifications.toSet()
        // Sending the PendingIntent delivers the alarm's broadcast, and idling lets the receiver
        // post its notification. Subtracting the notifications shown before leaves only the new
        // one, and single() fails if there is none or more than one.
        alarm.operation!!.send()
        idleMain()
        (notificationManager.allNotifications - shown).single()
    }

    /**
     * This reads the notification's content text.
     */
    private fun Notification.text() = extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun addReminderStoresItAndSchedulesFromTheLeadTimeToTheDate() {
        val activity = addReminder()
        assertEquals("10 Maret $year", activity.textViewDate.text.toString())
        assertTrue(activity.isFinishing)
        // A one-week lead with daily repeats gives eight alarms at 09:00, from 3 March (seven days
        // before) through 10 March itself.
        assertEquals((3..10).map(::march), alarms().map { it.minute })

        val list = openList()
        // The row is polled rather than read once, since the list may fill after it opens.
        waitFor { rows(list) == listOf("SIM A | 10 Maret $year | 1 Minggu Sebelum,\nSetiap hari") }
    }

    @Test
    fun missingChoiceShowsTheToastAndSavesNothing() {
        // The form is opened with no intent extras and nothing chosen.
        val activity = Robolectric.buildActivity(NotifyDetailActivity::class.java).setup().get()
        activity.buttonSimpan.performClick()
        assertEquals("Mohon diisi semua datanya!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(alarms().isEmpty())
    }

    @Test
    fun reminderFiresWithTitleContentAndTheCekLokasiAction() {
        addReminder()
        val shown = fire(alarms())
        // There is one notification per alarm: eight, matching the 3–10 March schedule.
        assertEquals(List(8) { titleOf }, shown.map { it.extras.getString(Notification.EXTRA_TITLE) })
        // The first notification names the lead label, and the rest count the days left. For
        // example, the 4 March alarm says "6 hari sebelum …" and the 10 March alarm says "0 hari
        // …".
        assertEquals(
            listOf("1 Minggu Sebelum masa aktif SIM A mu habis") + (6 downTo 0).map { "$it hari sebelum masa aktif SIM A mu habis" },
            shown.map { it.text() }
        )
        val action = shown.first().actions.single()
        assertEquals("Cek Lokasi SIM", action.title)
        // The action's PendingIntent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(action.actionIntent).savedIntent.component!!.className)
    }

    @Test
    fun listOpensTheSavedReminderAndTheButtonANewOne() {
        addReminder()
        val list = openList()
        waitFor { list.recyclerViewNotification.childCount == 1 }
        list.recyclerViewNotification.getChildAt(0).performClick()
        // Tapping a row starts the form with the saved Notify under "notificationextra"; its
        // fields hold the same labels the row shows.
        val notify = shadowOf(list).nextStartedActivity.getParcelableExtra<Notify>("notificationextra")!!
        assertEquals(listOf("SIM A", "10 Maret $year", "1 Minggu Sebelum", "Setiap hari"), listOf(notify.type, notify.date, notify.reminder, notify.repeater))

        list.buttonSetNotification.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(NotifyDetailActivity::class.java.name, intent.component!!.className)
        // The button starts the form with no extras at all, unlike a row tap.
        assertNull(intent.extras)
    }

    private fun openSaved(): NotifyDetailActivity {
        val list = openList()
        waitFor { list.recyclerViewNotification.childCount == 1 }
        list.recyclerViewNotification.getChildAt(0).performClick()
        // The form is opened with the intent the row tap started, so it carries the saved
        // reminder.
        return Robolectric.buildActivity(NotifyDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun editCancelsTheOldNotificationsAndRowAndStoresTheNewOnes() {
        addReminder()
        val activity = openSaved()
        // Hapus is shown when the form is opened for a saved reminder.
        assertEquals(View.VISIBLE, activity.textViewHapus.visibility)
        // Bicycle gives SIM C; lead 1 gives two weeks; repeat 2 gives weekly alarms.
        fill(activity, activity.imageButtonBicycle, lead = 1, repeat = 2)
        activity.buttonSimpan.performClick()

        // The eight old daily alarms are gone, leaving only 24 February (march(-4), 14 days
        // before), 3 March and 10 March.
        assertEquals(listOf(march(10 - 14), march(3), march(10)), alarms().map { it.minute })
        val list = openList()
        waitFor { rows(list) == listOf("SIM C | 10 Maret $year | 2 Minggu Sebelum,\nSeminggu sekali") }
    }

    @Test
    fun hapusCancelsTheNotificationsAndDeletesTheRow() {
        addReminder()
        // Firing one alarm first leaves a shown notification, so the test also checks that
        // deleting removes notifications already on screen.
        fire(alarms().take(1))
        openSaved().textViewHapus.performClick()
        val list = openList()
        // Alarms, shown notifications and the row must all be gone.
        waitFor { alarms().isEmpty() && notificationManager.allNotifications.isEmpty() && list.recyclerViewNotification.childCount == 0 }
    }

    @Test
    fun scheduleStartsAtTheLeadTimeAndCountsDownByTheRepeat() {
        // lead (spinner index), repeat (chip index), days before the date of each reminder, labels after the first
        val cases = listOf(
            listOf(0, 1) to (listOf(21, 19, 17, 15, 13, 11, 9, 7, 5, 3, 1) to listOf(19, 17, 15, 13, 11, 9, 7, 5, 3, 1)),
            listOf(1, 0) to (listOf(14) + (13 downTo 0) to (13 downTo 0).toList()),
            listOf(2, 2) to (listOf(7, 0) to listOf(0))
        )
        // Labels by spinner index, used to build the text of each case's first notification.
        val leads = listOf("3 Minggu Sebelum", "2 Minggu Sebelum", "1 Minggu Sebelum")
        for ((choice, expected) in cases) {
            // Alarms from earlier cases may still be scheduled, so only alarms added by this case
            // are compared.
            val before = alarms().toSet()
            addReminder(choice[0], choice[1])
            val scheduled = alarms() - before
            // For example, case (0, 1) has a three-week lead and two-day steps, giving 21, 19, …,
            // 1 days before. That is eleven alarms, and the last falls on 9 March, not on the date
            // itself.
            assertEquals(expected.first.map { march(10 - it) }, scheduled.map { it.minute })
            assertEquals(
                listOf("${leads[choice[0]]} masa aktif SIM A mu habis") + expected.second.map { "$it hari sebelum masa aktif SIM A mu habis" },
                fire(scheduled).map { it.text() }
            )
        }
    }
}

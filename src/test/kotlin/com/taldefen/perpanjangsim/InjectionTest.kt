/*
 * Opens the three injected screens with no intent and checks that their injected fields are filled
 * from the app's Dagger graph.
 */
package com.taldefen.perpanjangsim

import com.taldefen.perpanjangsim.Dependency.ViewModelFactory
import com.taldefen.perpanjangsim.View.DetailLocationActivity
import com.taldefen.perpanjangsim.View.NotifyActivity
import com.taldefen.perpanjangsim.View.NotifyDetailActivity

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    @Test
    fun screensOpenWithTheirFieldsFromTheAppGraph() {
        val detail = Robolectric.buildActivity(DetailLocationActivity::class.java).setup().get()
        val notify = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
        val notifyDetail = Robolectric.buildActivity(NotifyDetailActivity::class.java).setup().get()
        assertTrue(detail.viewModelFactory is ViewModelFactory)
        // assertSame shows that one ViewModelFactory instance is shared across screens.
        assertSame(detail.viewModelFactory, notify.viewModelFactory)
        assertNotNull(detail.simUseCase.simRepository)
        assertNotNull(notifyDetail.notifyUseCase)
    }
}

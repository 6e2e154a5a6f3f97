package com.norsaria.glamour

import android.app.Activity
import android.app.Application
import android.widget.ImageView
import com.norsaria.glamour.databinding.FragmentAdItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DataBindingUtil finds the app's bindings through the mappers, by layout id and root tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingMapperTest {

    @Test
    fun inflatingALayoutBuildsItsBindingWithTheViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = FragmentAdItemBinding.inflate(activity.layoutInflater)
        assertSame(binding.root.findViewById<ImageView>(R.id.ad_image_view), binding.adImageView)
    }

    @Test
    fun tagsAndVariableIdsAreKnownByName() {
        val mapper = DataBinderMapperImpl()
        assertEquals(R.layout.activity_register, mapper.getLayoutId("layout/activity_register_0"))
        assertEquals("agree", mapper.convertBrIdToString(BR.agree))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
    }
}

package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.data.network.pojo.home.HomeRequest
import com.norsaria.glamour.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page's data, fetched through the data layer as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class HomeDataTest {
    @Test
    fun theHomePagesDataIsFetched() {
        TestBackend.signedIn(TestBackend.register("+966550071001", "customer"))
        val answer = runBlocking { RemoteRepository(ServiceGenerator()).homeData(HomeRequest()) }
        assertTrue("$answer", answer is Resource.Success)
    }
}

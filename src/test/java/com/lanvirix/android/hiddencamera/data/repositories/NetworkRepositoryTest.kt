package com.lanvirix.android.hiddencamera.data.repositories

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.lanvirix.android.hiddencamera.arch.extensions.FlowResult
import com.lanvirix.android.hiddencamera.arch.modules.RestModule
import com.lanvirix.android.hiddencamera.data.RemoteDataSource
import com.lanvirix.android.hiddencamera.data.database.AppDatabase
import com.lanvirix.android.hiddencamera.data.local.LocalRepository
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.network.request.OTPRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

// A plain Application: the API client needs no app start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRepositoryTest {

    private val server = BackendServer().start()
    private lateinit var database: AppDatabase
    private lateinit var localRepository: LocalRepository
    private lateinit var repository: NetworkRepository

    @Before
    fun setUp() {
        server.useAsSettings()
        val context = RuntimeEnvironment.getApplication()
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        localRepository = LocalRepository(context.getSharedPreferences("test", Context.MODE_PRIVATE), database.absDao())
        // Joined as SingletonCImpl and ViewModelCImpl join them.
        val rest = RestModule()
        val api = rest.provideApi(rest.provideRetrofit(rest.provideHttpClient(localRepository), rest.provideJsonParser()))
        repository = NetworkRepository(RemoteDataSource(api))
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    // Each flow emits one result; collected whole, as the screens collect them.
    private fun <T> Flow<FlowResult<T>>.result(): FlowResult<T> = runBlocking { toList().single() }

    private fun <T> Flow<FlowResult<T>>.value(): T = (result() as FlowResult.Success).value

    // Request a code, verify it, finish the login and store the tokens as the auth screens do.
    private fun signIn(email: String) {
        repository.login(AuthRequest(email = email)).value()
        val verified = repository.verifyOTP(OTPRequest(email, server.mailedCodes(email).last())).value()
        assertEquals(201, verified.code)
        localRepository.accessToken = verified.data?.accessToken
        val login = repository.loginOTP().value().data!!
        localRepository.accessToken = login.accessToken
        localRepository.refreshToken = login.refreshToken
    }

    @Test
    fun emailCodeSignsInAndUsersMeAnswersForTheToken() {
        signIn("reader@example.com")
        assertEquals("reader@example.com", repository.getUserInfo().value().data?.email)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallGoesThrough() {
        signIn("late@example.com")
        val expired = localRepository.accessToken
        server.expire(expired)
        assertEquals("late@example.com", repository.getUserInfo().value().data?.email)
        assertNotEquals(expired, localRepository.accessToken)
    }

    @Test
    fun refusedRefreshGivesUpWithTheServersAnswer() {
        signIn("gone@example.com")
        server.expire(localRepository.accessToken)
        server.expire(localRepository.refreshToken)
        val result = repository.getUserInfo().result()
        assertEquals("Access token invalid or expired", (result as FlowResult.Error).error.message)
    }

    @Test
    fun createdReportIsListedForItsLocation() {
        fun text(value: String) = value.toRequestBody("text/plain".toMediaType())
        val image = MultipartBody.Part.createFormData("images", "lens.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        val created = repository.createReport(
            listOf(image), text("Hanoi"), text("Vietnam"), text("2026-12-14T10:00:00.000Z"), text("Hotel lobby"), null
        ).value().data!!
        val listed = repository.getAllReportByLocation(1, created.location?.id).value().data!!
        assertEquals(listOf(created.id), listed.map { it.id })
        assertEquals(1, listed[0].images?.size)
    }

    @Test
    fun serverErrorReachesTheCallerWithItsMessage() {
        val result = repository.verifyOTP(OTPRequest("nobody@example.com", "000000")).result()
        assertEquals("The code is wrong or has expired", (result as FlowResult.Error).error.message)
    }
}
